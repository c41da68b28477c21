/*
 * Actions handled by WeightRequester. GetWeightRecordList is also sent back as the result with its
 * mutable data filled in, and ResultWeightRecord carries a weight back to observers.
 */
package com.bratalia.healthrecords.ui.record.weight

import androidx.paging.PagingData
import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow
import java.util.UUID

sealed class WeightIntent {
    /**
     * 获得所有数据
     */
    data class GetWeightRecordList(var data: PagingData<WeightDataStatisticsShow>? = null) : WeightIntent()

    /**
     * 获取当天的最后一次体重
     */
    data class GetTodayLastWeightRecord(val time: Long = System.currentTimeMillis()) : WeightIntent()

    /**
     * 返回体重结果
     */
    data class ResultWeightRecord(val weight: Double) : WeightIntent()

    /**
     * 删除体重记录
     */
    data class DeleteWeightRecord(val uuid: UUID) : WeightIntent()
}
