/*
 * Fetches every weight record between the start and end of the event's calendar day and passes
 * that list back to the requester.
 */
package com.bratalia.healthrecords.ui.save

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats

public suspend fun getDayWeight(event: SaveAction.GetToDayWeightRecord, requester: SaveRequester) {
    val format = DateFormats.chineseDate
    val (year, month, day) = DateFormats.parseIsoDateParts(event.timeMillis)
    // Both bounds come from the same date parts, so the range never spans two dates.
    val dayStart = DateFormats.getStartTime(year, month, day)
    val dayEnd = DateFormats.getEndTime(year, month, day)
    val weightRecords = DatabaseHolder.weightRecordsDao
        .getBetweenDates(dayStart, dayEnd)
    requester.sendResult(SaveAction.ResultToDayWeightRecord(weightRecords))
}
