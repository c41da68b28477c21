/*
 * Defines the messages that SaveRequester handles. Save… and Get… requests carry values and a time
 * in milliseconds, and each matching Result… message carries what is sent back once the work is
 * done.
 */
package com.bratalia.healthrecords.ui.save

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.model.entity.WeightRecords

sealed class SaveAction{
    data class SaveToDayWaterRecord(val ml: Int,val timeMillis: Long): SaveAction()
    data class ResultSaveWaterRecord(val ml: Int): SaveAction()
    data class SaveToDayWeightRecord(val weight: Double,val timeMillis: Long, val note: String?):SaveAction()
    data class ResultSaveWeightRecord(val weight: Double): SaveAction()
    data class SaveDietRecord(val data: DietRecordItemDataShow, val timeMillis: Long):SaveAction()
    data class ResultSaveDietRecord(val heat: Int): SaveAction()
    data class GetToDayWaterRecord(var timeMillis: Long): SaveAction()
    data class GetToDayWeightRecord(var timeMillis: Long): SaveAction()
    data class GetToDayDietRecord(var timeMillis: Long): SaveAction()
    data class ResultToDayWaterRecord(val dayList: List<WaterRecords>?): SaveAction()
    data class ResultToDayWeightRecord(val dayList: List<WeightRecords>?): SaveAction()
    /**
     * Every field has a default, so this message can be built empty. The requester fills all seven
     * fields and passes empty strings rather than null when a meal has no items.
     */
    data class ResultToDayDietRecord(
        var todayCalorie: Int = 0,
        var breakfastRecordStr: String? = null,
        var lunchRecordStr: String? = null,
        var dinnerRecordStr: String? = null,
        var todayBreakfastHeat: Int = 0,
        var todayLunchHeat: Int = 0,
        var todayDinnerHeat: Int = 0
    ):SaveAction()
}
