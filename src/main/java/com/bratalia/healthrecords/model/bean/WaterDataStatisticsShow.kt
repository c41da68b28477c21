/*
 * Defines water statistics list items: a record, a date header with a count, and no-records or
 * no-more markers.
 */
package com.bratalia.healthrecords.model.bean

import com.bratalia.healthrecords.model.entity.WaterRecords

sealed class WaterDataStatisticsShow {
    data class WaterRecordItem(
        val data: WaterRecords
    ) : WaterDataStatisticsShow()

    data class WaterRecordDateItem(
        var date: String,
        var num: Int = 0,
    ) : WaterDataStatisticsShow()

    data class NoWaterRecordItem(
        val flag: Long = System.currentTimeMillis(),
    ) : WaterDataStatisticsShow()

    data class NoMoreWaterRecordItem(
        val flag: Long = System.currentTimeMillis(),
    ) : WaterDataStatisticsShow()
}
