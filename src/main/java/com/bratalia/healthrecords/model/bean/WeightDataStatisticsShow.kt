/*
 * Sealed set of row kinds for a weight statistics list: a record with its change, a date header,
 * and placeholders for no records and no more records.
 */
package com.bratalia.healthrecords.model.bean

import com.bratalia.healthrecords.model.entity.WeightRecords

sealed class WeightDataStatisticsShow {

    data class WeightRecordItem(
        val data: WeightRecords,
        var changeNum: Double,
        var changeMode: Int,// 与上一次记录相比的变化方式
    ) : WeightDataStatisticsShow()

    data class WeightRecordDateItem(var date: String) : WeightDataStatisticsShow()

    /**
     * The flag defaults to the creation time, so separately built placeholders compare unequal as
     * data classes.
     */
    data class NoWeightRecordItem(val flag: Long = System.currentTimeMillis()) :
        WeightDataStatisticsShow()

    data class NoMoreWeightRecordItem(val flag: Long = System.currentTimeMillis()) :
        WeightDataStatisticsShow()
}
