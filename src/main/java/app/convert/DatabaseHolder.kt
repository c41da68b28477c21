package app.convert

import app.weight.dao.DietaryCategoryDao
import app.weight.dao.DietaryInfoDao
import app.weight.dao.DietaryRecordDao
import app.weight.dao.DietaryRecordsDao
import app.weight.dao.WaterRecordsDao
import com.bratalia.healthrecords.model.HealthRecordsDB
import app.coroutines.v1_2

/**
 * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException, so
 * set these before any DAO use.
 */
object DatabaseHolder {
    lateinit var db: HealthRecordsDB
    lateinit var dietDao: DietaryRecordsDao
    lateinit var waterDao: WaterRecordsDao
    lateinit var weightDao: DietaryCategoryDao
    lateinit var userDao: DietaryInfoDao
    lateinit var repository: DietaryRecordDao

    @JvmField
    var job: v1_2? = null
}
