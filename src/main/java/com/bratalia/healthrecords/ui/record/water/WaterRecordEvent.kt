/*
 * Requests and answers for the water screen: a today request is answered with a summed
 * ResultWaterRecord, while list and delete requests come back as the same instance.
 */
package com.bratalia.healthrecords.ui.record.water

import androidx.paging.PagingData
import com.bratalia.healthrecords.model.bean.WaterDataStatisticsShow
import java.util.UUID

// --- UI事件 (Event) ---
sealed class WaterRecordEvent {
    data class ResultWaterRecord(val ml: Int) : WaterRecordEvent() // 饮水量的结果事件
    /**
     * Null until UpdateWaterListCoroutine stores the loaded page on this instance.
     */
    data class GetWaterRecordList(var data: PagingData<WaterDataStatisticsShow>? = null) : WaterRecordEvent()
    data class DelWaterRecord(val uuid: UUID) : WaterRecordEvent() // 删除饮水记录事件
    /**
     * Defaults to construction time; the records summed are those between the start and end times
     * of that day.
     */
    data class GetToDayWaterRecord(val time: Long = System.currentTimeMillis()) : WaterRecordEvent()
}
