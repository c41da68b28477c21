/*
 * Declares the Room database holding the water, dietary category, dietary info, dietary record and
 * weight record tables, with one DAO getter per table. Converters handles the column types Room
 * cannot store directly. getDatabase hands out a single process-wide instance and builds it on the
 * first call.
 */
package com.bratalia.healthrecords.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.convert.Converters
import app.weight.dao.DietaryCategoryDao
import app.weight.dao.DietaryInfoDao
import app.weight.dao.DietaryRecordDao
import app.weight.dao.WaterRecordsDao
import app.weight.dao.WeightRecordDao
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.model.entity.DietaryRecords
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.model.entity.WeightRecords

@Database(
    entities = [
        WaterRecords::class,
        DietaryCategory::class,
        DietaryInfo::class,
        DietaryRecords::class,
        WeightRecords::class
    ],
    version = 1,
    exportSchema = true
)
@TypeConverters(Converters::class)
abstract class HealthRecordsDB : RoomDatabase() {
    abstract fun dietaryCategoryDao(): DietaryCategoryDao
    abstract fun dietaryInfoDao(): DietaryInfoDao
    abstract fun weightRecordsDao(): WeightRecordDao
    abstract fun waterRecordsDao(): WaterRecordsDao
    abstract fun dietaryRecordsDao(): DietaryRecordDao
    companion object {

        @Volatile
        private var instance: HealthRecordsDB? = null
        /**
         * The whole check-and-build runs under the companion's lock, so concurrent first calls
         * build only one database. The application context is used so that the singleton does not
         * hold on to the caller's Activity.
         */
        fun getDatabase(context: Context): HealthRecordsDB {
            return synchronized(this) {
                // Builds only while instance is null. Because of fallbackToDestructiveMigration, a
                // version change with no migration drops and recreates the tables, so stored
                // records are lost.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    HealthRecordsDB::class.java,
                    "health_records_db"
                ).fallbackToDestructiveMigration()
                    .build().also { instance = it }
            }
        }
    }

}
