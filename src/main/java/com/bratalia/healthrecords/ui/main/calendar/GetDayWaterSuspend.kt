/*
 * Fetches the water records logged on the calendar day that contains timeMillis. It sends them
 * unchanged to the requester as a ResultDayWaterRecord action.
 */
package com.bratalia.healthrecords.ui.main.calendar

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats

class GetDayWaterSuspend(private val timeMillis: Long, private val requester: CalendarRequester) {

    suspend operator fun invoke() {
        val (year, month, day) = DateFormats.parseIsoDateParts(timeMillis)
        val startTime = DateFormats.getStartTime(year, month, day)
        val endTime = DateFormats.getEndTime(year, month, day)

        // The query spans the start and end times of that single day.
        val data = DatabaseHolder.waterRecordsDao.getRecordsBetween(startTime, endTime)

        requester.sendResult(CalendarAction.ResultDayWaterRecord(data))
    }
}
