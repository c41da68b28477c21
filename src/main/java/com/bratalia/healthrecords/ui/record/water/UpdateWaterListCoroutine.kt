package com.bratalia.healthrecords.ui.record.water

import androidx.paging.PagingData
import com.bratalia.healthrecords.model.bean.WaterDataStatisticsShow

/**
 * Stores the water list result on the matching event instance and dispatches that event.
 */
class UpdateWaterListCoroutine(
    private val event: WaterRecordEvent,
    private val requester: WaterRequester
) {
    /**
     * The cast fails with ClassCastException unless the event is a GetWaterRecordList.
     */
    suspend fun run(data: PagingData<WaterDataStatisticsShow>) {
        (event as WaterRecordEvent.GetWaterRecordList).data = data

        // The same instance goes out, now holding the new data.
        requester.sendResult(event)
    }
}
