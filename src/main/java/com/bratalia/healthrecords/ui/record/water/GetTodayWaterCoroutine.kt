package com.bratalia.healthrecords.ui.record.water

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats

/**
 * Performs the actual work of loading today's water total. The coroutine computes the date window,
 * sums the records, and dispatches the total as
 * [com.bratalia.healthrecords.ui.record.water.WaterRecordEvent.ResultWaterRecord].
 */
class GetTodayWaterCoroutine(
    private val event: WaterRecordEvent.GetToDayWaterRecord,
    private val requester: WaterRequester
) {
    suspend fun run() {
        val sdf = DateFormats.chineseDate
        val dateSplit = DateFormats.parseIsoDateParts(event.time)
        var ml = 0

        // The range covers the whole calendar day containing event.time, taken from the same date
        // parts for both ends.
        val startDate = DateFormats.getStartTime(dateSplit[0], dateSplit[1], dateSplit[2])
        val endDate = DateFormats.getEndTime(dateSplit[0], dateSplit[1], dateSplit[2])

        val today = DatabaseHolder.waterRecordsDao.getRecordsBetween(startDate, endDate)
        // A null or empty result leaves the total at 0, and ResultWaterRecord(0) is still sent.
        if (!today.isNullOrEmpty()) {
            today.forEach {
                // Example: records of 250 and 300 give 550.
                ml += it.waterMl
            }
        }

        requester.handleAction(WaterRecordEvent.ResultWaterRecord(ml))
    }
}
