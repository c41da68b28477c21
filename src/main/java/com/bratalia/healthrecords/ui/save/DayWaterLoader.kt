/*
 * Loads the water records of the calendar day containing the event's timestamp and sends them to
 * the requester as one result.
 */
package com.bratalia.healthrecords.ui.save

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats

public suspend fun getDayWater(event: SaveAction.GetToDayWaterRecord, requester: SaveRequester) {
    val format = DateFormats.chineseDate
    val (year, month, day) = DateFormats.parseIsoDateParts(event.timeMillis)
    // The start and end bounds share one year, month and day, taken from the event's timestamp.
    val dayStart = DateFormats.getStartTime(year, month, day)
    val dayEnd = DateFormats.getEndTime(year, month, day)
    val waterRecords = DatabaseHolder.waterRecordsDao
        .getRecordsBetween(dayStart, dayEnd)
    requester.sendResult(SaveAction.ResultToDayWaterRecord(waterRecords))
}
