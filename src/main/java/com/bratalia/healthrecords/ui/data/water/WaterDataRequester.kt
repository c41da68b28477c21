/*
 * Turns water events into background database reads and emits results. A week request yields seven
 * per-day totals with labels and day times, a day request yields that day's records, and a delete
 * removes one record and then echoes the event. Each query runs on the IO dispatcher in
 * viewModelScope. Week and day requests each keep their own job, so a newer request cancels the
 * one of the same kind still running.
 */
package com.bratalia.healthrecords.ui.data.water

import androidx.lifecycle.viewModelScope
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.util.Util
import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WaterDataRequester : MviDispatcher<WaterDataEvent>() {

    private var weekJob: Job? = null

    private var dayJob: Job? = null

    override suspend fun handleAction(intent: WaterDataEvent) {
        // Result events that arrive as intents are passed straight out through sendResult.
        when (val event = intent) {
            is WaterDataEvent.ResultDayWaterRecord -> sendResult(event)
            is WaterDataEvent.ResultWeekWaterRecord -> sendResult(event)
            is WaterDataEvent.GetToWeekWaterRecord -> {
                // Cancelling first keeps one week query at a time, so a stale week query stops
                // instead of running alongside the new one.
                weekJob?.run { if (isActive) cancel() }
                weekJob = viewModelScope.launch(Dispatchers.IO) {
                    val dtArr = DateFormats.getWeek(event.year, event.month, event.day)
                    val nowParts = DateFormats.parseIsoDateParts(System.currentTimeMillis())
                    val timeArr = Array(7) { 0L }
                    val charTitleArr = Array(7) { "" }
                    val charArr = Array(7) { 0 }
                    var isNowWeek = false
                    val useEn = !Util.isChineseLocale()   //返回false则使用英文

                    // Each index i is one day from dtArr, and the three arrays stay aligned by
                    // that index.
                    for (i in 0..6) {
                        val nextParts = DateFormats.parseIsoDateParts(dtArr[i]!!.time)
                        val startTime = DateFormats.getStartTime(
                            nextParts[0], nextParts[1], nextParts[2]
                        )
                        val endTime = DateFormats.getEndTime(
                            nextParts[0], nextParts[1], nextParts[2]
                        )

                        val list = DatabaseHolder.waterRecordsDao.getRecordsBetween(startTime, endTime)
                        var size = 0

                        // A null or empty list leaves the total at 0, so days without records
                        // still get an entry of zero.
                        if (!list.isNullOrEmpty()) {
                            list.forEach { size += it.waterMl }
                        }

                        // today is marked only when year, month and day all match
                        if (nowParts[0] == nextParts[0] && nowParts[1] == nextParts[1] && nowParts[2] == nextParts[2]) {
                            // isNowWeek becomes true if any of the seven days is today, and the
                            // loop never resets it.
                            isNowWeek = true
                            DateFormats.weekdayLabel(-1, if (useEn) 1 else 0).let { charTitleArr[i] = it }
                        } else {
                            // Other days get label index i + 1, so i = 0 asks for label 1, while
                            // today's slot uses -1. The second argument is 1 for English and 0
                            // otherwise.
                            DateFormats.weekdayLabel(i + 1, if (useEn) 1 else 0).let { charTitleArr[i] = it }
                        }
                        charArr[i] = size
                        timeArr[i] = dtArr[i]!!.time
                    }
                    sendResult(WaterDataEvent.ResultWeekWaterRecord(timeArr, charTitleArr, charArr, isNowWeek))
                }
            }
            is WaterDataEvent.GetToDayWaterRecord -> {
                dayJob?.run { if (isActive) cancel() }
                dayJob = viewModelScope.launch(Dispatchers.IO) {
                    val timeOfDay = DateFormats.parseIsoDateParts(event.timeMillis) // built from the requested ms
                    val startTime = DateFormats.getStartTime(
                        timeOfDay[0], timeOfDay[1], timeOfDay[2]
                    )
                    val endTime = DateFormats.getEndTime(
                        timeOfDay[0], timeOfDay[1], timeOfDay[2]
                    )

                    val list = DatabaseHolder.waterRecordsDao.getRecordsBetween(startTime, endTime)
                    sendResult(WaterDataEvent.ResultDayWaterRecord(list))
                }
            }
            is WaterDataEvent.DelWaterRecord -> {
                viewModelScope.launch(Dispatchers.IO) {
                    DatabaseHolder.waterRecordsDao.deleteByUuid(event.uuid)
                    // The delete event is echoed only after deleteByUuid returns. Unlike the week
                    // and day jobs, this job is not kept, so later requests never cancel a delete.
                    sendResult(event)
                }
            }
        }
    }

}
