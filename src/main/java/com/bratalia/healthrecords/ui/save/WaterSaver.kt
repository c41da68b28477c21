/*
 * Adds a water entry at the event's timestamp and reports the day's total. The millilitres already
 * stored for that day are summed, the new entry is inserted, and its amount is added.
 */
package com.bratalia.healthrecords.ui.save

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import com.bratalia.healthrecords.model.entity.WaterRecords
import java.util.Date

public suspend fun saveWater(event: SaveAction.SaveToDayWaterRecord, requester: SaveRequester) {
    val format = DateFormats.chineseDate
    val (year, month, day) = DateFormats.parseIsoDateParts(event.timeMillis)
    val dayStart = DateFormats.getStartTime(year, month, day)
    val dayEnd = DateFormats.getEndTime(year, month, day)
    val waterList = DatabaseHolder.waterRecordsDao
        .getRecordsBetween(dayStart, dayEnd)
    var total = 0
    if (!waterList.isNullOrEmpty()) {
        for (waterRecord in waterList) {
            total += waterRecord.waterMl
        }
    }
    val water = WaterRecords(Date(event.timeMillis), event.ml)
    DatabaseHolder.waterRecordsDao.insert(water)
    // The new amount is added here rather than re-read. Example: stored 250 and 300 plus 200 new
    // gives 750.
    total += event.ml
    requester.sendResult(SaveAction.ResultSaveWaterRecord(total))
}
