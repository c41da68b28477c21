/*
 * Turns calendar actions into background coroutines on viewModelScope with Dispatchers.Default,
 * handing each worker the action or its timeMillis together with this dispatcher. Each of the four
 * load kinds keeps one Job and cancels the previous one before starting another, so only the
 * newest request of that kind stays live. Delete and edit work is launched without being tracked,
 * and result actions go straight to sendResult.
 */
package com.bratalia.healthrecords.ui.main.calendar

import androidx.lifecycle.viewModelScope
import com.vallelia.base.MviDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.calendar.listeners.DayWeightLoader

class CalendarRequester: MviDispatcher<CalendarAction>() {

    /**
     * One handle per load kind; each is null until the first request of that kind, then holds the
     * latest launched job, whether or not it has finished.
     */
    var monthLoadJob: Job? = null
    var dietLoadJob: Job? = null
    var waterLoadJob: Job? = null
    var weightLoadJob: Job? = null

    override suspend fun handleAction(action: CalendarAction) {
        when(action) {
            is CalendarAction.GetToDayDietRecords -> {
                val dateTime = action.timeMillis
                // If two diet requests arrive back to back, the first job is cancelled and
                // dietLoadJob then holds the second; cancellation is cooperative, so the first
                // stops only at its next suspension point or cancellation check.
                dietLoadJob?.let { if (it.isActive) it.cancel() }
                dietLoadJob = viewModelScope.launch(
                    Dispatchers.Default,
                    block = { GetDayDietSuspend(dateTime, this@CalendarRequester)() }
                )
            }
            is CalendarAction.GetToDayWeightRecords -> {
                val dateTime = action.timeMillis
                weightLoadJob?.let { if (it.isActive) it.cancel() }
                weightLoadJob = viewModelScope.launch(
                    Dispatchers.Default,
                    block = { DayWeightLoader(this@CalendarRequester, dateTime).load() }
                )
            }
            is CalendarAction.GetToDayWaterRecords -> {
                val dateTime = action.timeMillis
                waterLoadJob?.let { if (it.isActive) it.cancel() }
                waterLoadJob = viewModelScope.launch(
                    Dispatchers.Default,
                    block = { GetDayWaterSuspend(dateTime, this@CalendarRequester)() }
                )
            }
            is CalendarAction.GetMonthRecords -> {
                // Unlike the day loads, the month load receives the whole action rather than only
                // a timestamp.
                monthLoadJob?.let { if (it.isActive) it.cancel() }
                monthLoadJob = viewModelScope.launch(
                    Dispatchers.Default,
                    block = { GetMonthRecordsSuspend(action, this@CalendarRequester)() }
                )
            }
            is CalendarAction.ResultMonthRecords,
            is CalendarAction.ResultDayDietRecord,
            is CalendarAction.ResultDayWeightRecord,
            is CalendarAction.ResultDayWaterRecord -> {
                // Result actions launch nothing. They go straight to sendResult.
                sendResult(action)
            }
            is CalendarAction.DelDietRecord -> {
                // Delete and edit jobs are not stored, so a second request never cancels the first
                // and several may run at once on Default threads.
                viewModelScope.launch(
                    Dispatchers.Default,
                    block = { delDiet(action, this@CalendarRequester) }
                )
            }
            is CalendarAction.DelWeightRecord -> {
                viewModelScope.launch(
                    Dispatchers.Default,
                    block = { delWeight(action, this@CalendarRequester) }
                )
            }
            is CalendarAction.EditDietRecord -> {
                viewModelScope.launch(
                    Dispatchers.Default,
                    block = { editDiet(action, this@CalendarRequester) }
                )
            }
            is CalendarAction.DelWaterRecord -> {
                viewModelScope.launch(
                    Dispatchers.Default,
                    block = { delWater(action, this@CalendarRequester) }
                )
            }
        }
    }
}
