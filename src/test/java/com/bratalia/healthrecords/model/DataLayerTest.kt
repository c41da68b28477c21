package com.bratalia.healthrecords.model

import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.model.entity.DietaryRecords
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.resetAppData
import kotlinx.coroutines.coroutineScope
import com.bratalia.healthrecords.io
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val day = 24 * 3600 * 1000L
    private val now = System.currentTimeMillis()
    private val todayStart = Date(now - 3600 * 1000L)
    private val todayEnd = Date(now + 3600 * 1000L)

    @Before
    fun reset() = resetAppData()

    @Test
    fun waterRecordsByDayAndDelete() = io {
        val dao = DatabaseHolder.waterRecordsDao
        val today = WaterRecords(Date(now), 300)
        dao.insert(today)
        dao.insert(WaterRecords(Date(now - 2 * day), 500))
        assertEquals(listOf(300), dao.getRecordsBetween(todayStart, todayEnd)!!.map { it.waterMl })
        dao.deleteByUuid(today.uuid)
        assertEquals(0, dao.getRecordsBetween(todayStart, todayEnd)!!.size)
    }

    @Test
    fun weightRecordsUpdateLatestAndDelete() = io {
        val dao = DatabaseHolder.weightRecordsDao
        val older = WeightRecords(Date(now - day), 70.5, "")
        val latest = WeightRecords(Date(now), 70.0, "")
        dao.insert(older)
        dao.insert(latest)
        val stored = dao.getByUuid(latest.uuid)
        stored.weight = 69.8
        dao.update(stored)
        assertEquals(69.8, dao.getLatest()!!.weight, 0.0)
        assertEquals(1, dao.getBetweenDates(todayStart, todayEnd).size)
        dao.deleteByUuid(latest.uuid)
        assertEquals(older.uuid, dao.getLatest()!!.uuid)
    }

    @Test
    fun dietRecordKeepsItsMealsThroughTheConverter() = io {
        val dao = DatabaseHolder.dietaryRecordsDao
        val apple = DietaryInfo(Date(now), "apple", 52, 100, UUID.randomUUID())
        val meals = hashMapOf(DietTypeEnum.values()[0] to arrayListOf(DietRecordDataSave.SaveDietRecordUUIDInfo(apple, 150)))
        val record = DietaryRecords(Date(now), DietRecordDataSave(meals))
        dao.insert(record)
        val stored = dao.getRecordsBetween(todayStart, todayEnd)!!.single()
        assertEquals(150, stored.data.dataMap[DietTypeEnum.values()[0]]!!.single().g)
        assertEquals("apple", stored.data.dataMap[DietTypeEnum.values()[0]]!!.single().dietaryInfo.nameid)
        stored.data.dataMap[DietTypeEnum.values()[0]]!!.single().g = 200
        dao.update(stored)
        assertEquals(200, dao.getByUuid(record.uuid)!!.data.dataMap[DietTypeEnum.values()[0]]!!.single().g)
        dao.deleteByUuid(record.uuid)
        assertNull(dao.getByUuid(record.uuid))
    }

    @Test
    fun firstRunSeedsTheFoodCatalogueOnce() = io {
        coroutineScope { AppInitCoroutine(app, true).invoke(this) }
        val categories = DatabaseHolder.dietaryCategoryDao.getAll()
        assertEquals(7, categories.size)
        val foods = { categories.sumOf { DatabaseHolder.dietaryInfoDao.getByCategoryUuid(it.uuid).size } }
        assertEquals(74, foods())
        coroutineScope { AppInitCoroutine(app, false).invoke(this) }
        assertEquals(7, DatabaseHolder.dietaryCategoryDao.getAll().size)
        assertEquals(74, foods())
    }

    @Test
    fun settingsReadTheirDefaultUntilWritten() {
        assertEquals(60.0, DataStoreUtils.readSync(app, "dream_weight", 60.0), 0.0)
        DataStoreUtils.saveSync(app, "dream_weight", 55.5)
        assertEquals(55.5, DataStoreUtils.readSync(app, "dream_weight", 60.0), 0.0)
        DataStoreUtils.saveSync(app, "water_target", 2000)
        val target: Int = DataStoreUtils.readSync(app, "water_target", 0)
        assertEquals(2000, target)
    }
}
