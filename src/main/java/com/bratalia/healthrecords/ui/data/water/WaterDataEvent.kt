/*
 * Requests for a week, a day or a deletion and the results sent back share one sealed type, so the
 * requester's when over it covers every case.
 */
package com.bratalia.healthrecords.ui.data.water

import com.bratalia.healthrecords.model.entity.WaterRecords
import java.util.UUID

sealed class WaterDataEvent {
    data class GetToWeekWaterRecord(val year: Int, val month: Int, val day: Int) : WaterDataEvent()
    /**
     * Defaults to the moment the event object is created.
     */
    data class GetToDayWaterRecord(var timeMillis: Long = System.currentTimeMillis()) : WaterDataEvent()
    data class DelWaterRecord(val uuid: UUID) : WaterDataEvent()
    data class ResultWeekWaterRecord(
        val timeArr: Array<Long>,
        val charTitleArr: Array<String>,
        val charArr: Array<Int>,
        val isNowWeek:Boolean
    ) : WaterDataEvent()

    data class ResultDayWaterRecord(val dayList: List<WaterRecords>?) : WaterDataEvent()
}
