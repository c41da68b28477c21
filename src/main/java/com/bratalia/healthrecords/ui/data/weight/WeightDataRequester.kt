/*
 * Turns weight events into database work and results. Week and day requests each launch a
 * coroutine on Dispatchers.Default that reads the weight-records DAO one calendar day at a time
 * and reports through sendResult. A delete removes the record by UUID and then echoes the event,
 * and Result events passed in are forwarded unchanged. weekJob and dayJob hold the latest load of
 * each kind, so a newer request cancels an older one that is still active; delete coroutines are
 * not kept.
 */
package com.bratalia.healthrecords.ui.data.weight

import androidx.lifecycle.viewModelScope
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.model.bean.WeightDataShow
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util
import app.convert.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats

class WeightDataRequester : MviDispatcher<WeightDataEvent>() {

    /**
     * Replaced on every week request; checked and cancelled before the next launch so an older
     * week query does not keep running alongside the new one.
     */
    var weekJob: Job? = null
    var dayJob: Job? = null

    override suspend fun handleAction(event: WeightDataEvent) {
        when (event) {
            is WeightDataEvent -> {
                when (event) {
                    is WeightDataEvent.GetToWeekWeightRecord -> {
                        weekJob?.apply {
                            if (isActive) {
                                cancel()
                            }
                        }

                        weekJob = viewModelScope.launch(Dispatchers.Default) {
                            // Only picks the label style passed to weekdayLabel: 1 for non-Chinese
                            // locales, 0 for Chinese.
                            val notChinese = !Util.isChineseLocale()
                            // Indexed 0 to 6 below with !!, so this must return seven non-null
                            // dates.
                            val weekDates = DateFormats.getWeek(event.year, event.month, event.day)
                            val todayParts = DateFormats.parseIsoDateParts(System.currentTimeMillis())

                            var isThisWeek = false
                            // All three arrays share the same index, one slot per day of the
                            // requested week.
                            val timeArr = Array(7) { 0L }
                            val charTitleArr = Array(7) { "" }
                            val charArr = Array(7) { 0.0 }
                            for (index in 0 until 7) {
                                val dateParts = DateFormats.parseIsoDateParts(weekDates[index]!!.time)
                                // Each day's start and end bounds limit the DAO query to that
                                // single calendar day.
                                val startTime = DateFormats.getStartTime(dateParts[0], dateParts[1], dateParts[2])
                                val endTime = DateFormats.getEndTime(dateParts[0], dateParts[1], dateParts[2])
                                val mealRecords = DatabaseHolder.weightRecordsDao.getBetweenDates(startTime, endTime)

                                // A day without records charts as 0.0; otherwise the first row the
                                // DAO returns is used, so the DAO's ordering decides which weight
                                // of the day is shown.
                                val value = if (mealRecords.isNullOrEmpty()) {
                                    0.0
                                } else {
                                    mealRecords.first().weight
                                }
                                // Compares year, month and day separately against today; a match
                                // marks the week as the current one and passes -1 instead of the
                                // weekday position.
                                val char = if (todayParts[0] == dateParts[0] &&
                                    todayParts[1] == dateParts[1] &&
                                    todayParts[2] == dateParts[2]
                                ) {
                                    isThisWeek = true
                                    DateFormats.weekdayLabel(-1, if (notChinese) 1 else 0)
                                } else {
                                    // Positions passed are 1 to 7, following the order of
                                    // weekDates.
                                    DateFormats.weekdayLabel(index + 1, if (notChinese) 1 else 0)
                                }

                                charTitleArr[index] = char
                                charArr[index] = value
                                timeArr[index] = weekDates[index]!!.time
                            }
                            // One result carries the whole week, sent only after all seven days
                            // are read.
                            sendResult(
                                WeightDataEvent.ResultWeekWeightRecord(
                                    timeArr,
                                    charTitleArr,
                                    charArr,
                                    isThisWeek
                                )
                            )
                        }
                    }

                    is WeightDataEvent.GetToDayWeightRecord -> {
                        // Same cancellation rule as the week load, tracked separately so day and
                        // week loads do not cancel each other.
                        dayJob?.apply {
                            if (isActive) {
                                cancel()
                            }
                        }

                        dayJob = viewModelScope.launch(Dispatchers.Default) {
                            val dateParts = DateFormats.parseIsoDateParts(event.timeMillis)
                            val startTime = DateFormats.getStartTime(dateParts[0], dateParts[1], dateParts[2])
                            val endTime = DateFormats.getEndTime(dateParts[0], dateParts[1], dateParts[2])
                            val mealRecords = DatabaseHolder.weightRecordsDao.getBetweenDates(startTime, endTime)

                            if (mealRecords.isNullOrEmpty()) {
                                // A null list, not an empty one, tells observers the day has no
                                // records.
                                sendResult(WeightDataEvent.ResultDayWeightRecord(null))
                            } else {
                                // status: 0 unchanged, 1 gained, 2 lost, compared with the following record
                                // or, for the last one, with the initial weight
                                val dayList = mealRecords.indices.map { index ->
                                    val curRecords = mealRecords.getOrNull(index)
                                    // Null only for the last index, which then falls back to the
                                    // stored initial weight. Example: weights 70.5 then 70.0 give
                                    // the first entry status 1 with value 0.5.
                                    val nextRecords = mealRecords.getOrNull(index + 1)
                                    // Stays 0.0 when the two weights are equal.
                                    var value = 0.0
                                    val status = if (nextRecords != null) {
                                        if (nextRecords.weight == curRecords!!.weight) {
                                            0
                                        }
                                        else if (curRecords.weight - nextRecords.weight > 0) {
                                            value = Util.roundToOneDecimal(curRecords.weight - nextRecords.weight)
                                            1
                                        } else {
                                            value = Util.roundToOneDecimal(nextRecords.weight - curRecords.weight)
                                            2
                                        }
                                    } else {
                                        // Read synchronously, once for the last record of each
                                        // load; if nothing is stored the default 0.0 applies, so a
                                        // last weight of 68.2 yields status 1 with value 68.2.
                                        val initialWeight = DataStoreUtils.readSync(
                                            AppContextHolder.getApplication(),
                                            "initial_weight",
                                            0.0
                                        )
                                        if (curRecords!!.weight == initialWeight) {
                                            0
                                        } else if (curRecords.weight - initialWeight > 0) {
                                            value = Util.roundToOneDecimal(curRecords.weight - initialWeight)
                                            1
                                        } else {
                                            value = Util.roundToOneDecimal(initialWeight - curRecords.weight)
                                            2
                                        }
                                    }
                                    // Each record is wrapped with its difference and status,
                                    // keeping the DAO's order.
                                    WeightDataShow(curRecords!!, value, status)
                                }

                                sendResult(WeightDataEvent.ResultDayWeightRecord(dayList))
                            }
                        }

                    }

                    is WeightDataEvent.ResultDayWeightRecord -> {
                        // Result events sent in directly reach observers unchanged.
                        sendResult(event)
                    }

                    is WeightDataEvent.ResultWeekWeightRecord -> {
                        sendResult(event)
                    }

                    is WeightDataEvent.DelWeightRecord -> {
                        // Not stored in a job field, so deletes are never cancelled by later
                        // requests.
                        viewModelScope.launch(Dispatchers.Default) {
                            DatabaseHolder.weightRecordsDao.deleteByUuid(event.uuid)
                            // Sent only after deleteByUuid returns, so observers can reload
                            // knowing the row is already gone.
                            sendResult(event)
                        }
                    }
                }
            }

            else -> {}

        }
    }
}
