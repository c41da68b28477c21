/*
 * Process-wide holder for the HealthRecordsDB instance, its five DAOs and an optional coroutine
 * Job; every lateinit field must be assigned before its first read, or the read throws
 * UninitializedPropertyAccessException.
 */
package app.convert

import app.weight.dao.DietaryCategoryDao
import app.weight.dao.DietaryInfoDao
import app.weight.dao.DietaryRecordDao
import app.weight.dao.WaterRecordsDao
import app.weight.dao.WeightRecordDao
import com.bratalia.healthrecords.model.HealthRecordsDB
import kotlinx.coroutines.Job

object DatabaseHolder {
    lateinit var db: HealthRecordsDB
    lateinit var dietaryRecordsDao: DietaryRecordDao
    lateinit var waterRecordsDao: WaterRecordsDao
    lateinit var weightRecordsDao: WeightRecordDao
    lateinit var dietaryCategoryDao: DietaryCategoryDao
    lateinit var dietaryInfoDao: DietaryInfoDao

    @JvmField
    var job: Job? = null
}
