/*
 * Turns diet events into work. List, edit and delete requests each start a coroutine on the IO
 * dispatcher in viewModelScope. A list result is passed to sendResult, which is how the activity's
 * output observer receives it.
 */
package com.bratalia.healthrecords.ui.record.diet

import androidx.lifecycle.viewModelScope
import com.vallelia.base.MviDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DietRequester : MviDispatcher<DietEvent>() {
    override suspend fun handleAction(action: DietEvent) {
        when (action) {
            is DietEvent.GetToDayDietaryRecordsList -> {
                // handleAction returns right after launching, so overlapping requests run
                // concurrently and their results may arrive in any order.
                viewModelScope.launch(Dispatchers.IO) {
                    getTodayRecordsCoroutine(action)
                }
            }
            is DietEvent.ResultToDayDietaryRecordsList -> {
                sendResult(action)
            }
            is DietEvent.EditDietaryRecord -> {
                viewModelScope.launch(Dispatchers.IO) {

                    editDietRecordCoroutine(action)
                }
            }
            is DietEvent.DelDietaryRecord -> {
                viewModelScope.launch(Dispatchers.IO) {

                    deleteDietRecordCoroutine(action)
                }
            }
        }
    }

}
