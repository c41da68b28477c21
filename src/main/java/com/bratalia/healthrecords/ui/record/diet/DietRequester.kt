package com.bratalia.healthrecords.ui.record.diet

import androidx.lifecycle.viewModelScope
import com.vallelia.base.MviDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DietRequester : MviDispatcher<DietEvent>() {
    /**
     * Requests run on the IO dispatcher inside viewModelScope, so handle returns at once and
     * pending work is cancelled when the ViewModel is cleared.
     */
    override suspend fun handleAction(action: DietEvent) {
        when (action) {
            is DietEvent.GetTodayRecordsRequest -> {
                viewModelScope.launch(Dispatchers.IO) {
                    GetTodayRecordsCoroutine(action, this@DietRequester)
                }
            }
            is DietEvent.TodayRecordsResult -> {
                // A result is handled directly, without launching a new coroutine.
                sendResult(action)
            }
            is DietEvent.EditDietRecord -> {
                viewModelScope.launch(Dispatchers.IO) {

                    EditDietRecordCoroutine(action, this@DietRequester)
                }
            }
            is DietEvent.DeleteDietRecord -> {
                viewModelScope.launch(Dispatchers.IO) {

                    DeleteDietRecordCoroutine(action, this@DietRequester)
                }
            }
        }
    }

}
