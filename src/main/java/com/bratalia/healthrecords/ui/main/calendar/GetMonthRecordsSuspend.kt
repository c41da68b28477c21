/*
 * Turns one month into a set of marked days. The month's bounds come from the action's time, and
 * each of three DAOs adds the dates of its records in that range. Day keys then collapse repeats
 * before a single result is sent.
 */
package com.bratalia.healthrecords.ui.main.calendar

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import com.haibin.calendarview.Calendar as DayRecordsSummary
import java.util.Date

/**
 * Marks every day of the month containing the action's time that holds a diet, water or weight
 * record, and sends them as one ResultMonthRecords keyed by compactDate (yyyyMMdd).
 */
class GetMonthRecordsSuspend(private val action: CalendarAction.GetMonthRecords, private val requester: CalendarRequester) {

    suspend operator fun invoke() {
        val (year, month) = DateFormats.parseIsoDateParts(action.timeMillis)
        // getActualMaximum gives the real month length, such as 29 for February in a leap year, so
        // the end bound falls on the month's last day.
        val lastDay = java.util.Calendar.getInstance().apply { timeInMillis = action.timeMillis }
            .getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        val startTime = DateFormats.getStartTime(year, month, 1)
        val endTime = DateFormats.getEndTime(year, month, lastDay)

        val dates = ArrayList<Date>()
        // A DAO that returns null adds no dates.
        DatabaseHolder.dietaryRecordsDao.getRecordsBetween(startTime, endTime)?.forEach { dates.add(it.date) }
        DatabaseHolder.waterRecordsDao.getRecordsBetween(startTime, endTime)?.forEach { dates.add(it.date) }
        DatabaseHolder.weightRecordsDao.getBetweenDates(startTime, endTime)?.forEach { dates.add(it.date) }

        val map = HashMap<String, DayRecordsSummary>()
        // Several records on one day share one key, so the map ends with a single entry per day.
        dates.forEach {
            val (y, m, d) = DateFormats.parseIsoDateParts(it.time)
            map[DateFormats.compactDate.format(it)] = DayRecordsSummary(y, m, d)
        }
        requester.sendResult(CalendarAction.ResultMonthRecords(map))
    }
}
