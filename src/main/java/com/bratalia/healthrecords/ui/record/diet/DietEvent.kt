/*
 * Events exchanged with DietRequester. One asks for a day's records, one carries the built list
 * and the calorie total back, and two point at a stored entry by record UUID, meal type and shown
 * item for editing or deleting.
 */
package com.bratalia.healthrecords.ui.record.diet

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import java.util.UUID

sealed class DietEvent {

    data class GetToDayDietaryRecordsList(val time: Long = System.currentTimeMillis()) : DietEvent()

    data class ResultToDayDietaryRecordsList(
        var data: DietRecordItemDataShow? = null,
        var todayCalorie: Int = 0,
    ) : DietEvent()

    /**
     * g is the new value written into the matched entry's g field.
     */
    data class EditDietaryRecord(
        val dietRecordUUid: UUID,
        val dietTypeEnum: DietTypeEnum,
        val showDietRecordInfo: DietRecordItemDataShow.ShowDietRecordInfo,
        val g: Int,
    ) : DietEvent()

    data class DelDietaryRecord(
        val dietRecordUUid: UUID,
        val dietTypeEnum: DietTypeEnum,
        val showDietRecordInfo: DietRecordItemDataShow.ShowDietRecordInfo,
    ) : DietEvent()

}
