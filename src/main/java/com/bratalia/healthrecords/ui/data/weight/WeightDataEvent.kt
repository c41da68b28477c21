/*
 * Defines the events the weight screen exchanges with its dispatcher: Get and Del events ask for
 * work, Result events carry the loaded data back.
 */
package com.bratalia.healthrecords.ui.data.weight

import com.bratalia.healthrecords.model.bean.WeightDataShow
import java.util.UUID

sealed class WeightDataEvent {

    data class DelWeightRecord(val uuid: UUID) : WeightDataEvent()

    data class GetToWeekWeightRecord(val year: Int, val month: Int, val day: Int) : WeightDataEvent()

    /**
     * The default is computed when the event is built, so omitting it asks for the current day.
     */
    data class GetToDayWeightRecord(var timeMillis: Long = System.currentTimeMillis()) :
        WeightDataEvent()


    data class ResultWeekWeightRecord(
        val timeArr: Array<Long>,
        val charTitleArr: Array<String>,
        val charArr: Array<Double>,
        val isNowWeek: Boolean
    ) : WeightDataEvent()

    data class ResultDayWeightRecord(val dayList: List<WeightDataShow>?) : WeightDataEvent()
}
