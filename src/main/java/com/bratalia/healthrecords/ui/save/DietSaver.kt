/*
 * Saves one day's diet as a single record. The event's foods, grouped by diet type, are copied
 * into a new map while their heat values are summed. That map then replaces the data of the first
 * record stored for the day, or a new record is inserted. The requester receives the summed heat.
 */
package com.bratalia.healthrecords.ui.save

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryRecords
import java.util.Date
import java.util.HashMap

public suspend fun saveDiet(event: SaveAction.SaveDietRecord, requester: SaveRequester) {
    val format = DateFormats.chineseDate
    val (year, month, day) = DateFormats.parseIsoDateParts(event.timeMillis)
    val dayStart = DateFormats.getStartTime(year, month, day)
    val dayEnd = DateFormats.getEndTime(year, month, day)
    val dietRecords = DatabaseHolder.dietaryRecordsDao
        .getRecordsBetween(dayStart, dayEnd)
    // Only the first record in the day's range is reused; any others are left unchanged.
    var dietRecordsExc = if (!dietRecords.isNullOrEmpty()) {
        dietRecords[0]
    } else {
        null
    }
    val newRecordMap = HashMap<DietTypeEnum, ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>>()
    var heatCount = 0
    val dataMap = event.data.dataMap
    // A null dataMap skips this loop, so an empty map is saved and heat stays 0.
    dataMap?.forEach {
        val dietRecordInfos = newRecordMap[it.key] ?: arrayListOf()
        it.value.forEach { sd ->
            heatCount += sd.heat
            val save =
                DietRecordDataSave.SaveDietRecordUUIDInfo(sd.info, sd.g)
            dietRecordInfos.add(save)
        }
        newRecordMap[it.key] = dietRecordInfos
    }
    val toDayRecordData = DietRecordDataSave(newRecordMap)
    if (null != dietRecordsExc) {
        // The new map replaces the stored data rather than merging with it.
        dietRecordsExc.data = toDayRecordData
        DatabaseHolder.dietaryRecordsDao
            .update(dietRecordsExc)
    } else {
        dietRecordsExc = DietaryRecords(Date(event.timeMillis), toDayRecordData)
        DatabaseHolder.dietaryRecordsDao
            .insert(dietRecordsExc)
    }
    requester.sendResult(SaveAction.ResultSaveDietRecord(heatCount))
}
