package com.bratalia.healthrecords.ui.record.weight

import androidx.paging.PagingData
import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow

/**
 * Passing any intent other than GetWeightRecordList makes the cast throw ClassCastException before
 * a result is sent.
 */
suspend fun WeightRequester.onHandlePagingCoroutine(
    event: WeightIntent,
    data: PagingData<WeightDataStatisticsShow>
) {
    // The incoming event is always a list request; attach the page data and send it back.
    (event as WeightIntent.GetWeightRecordList).data = data
    sendResult(event)
}
