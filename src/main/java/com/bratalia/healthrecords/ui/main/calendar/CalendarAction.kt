/*
 * Messages for the calendar screen: Get actions carry a timestamp for the day or month to load,
 * Result actions carry what was loaded, and Del/Edit actions name a stored record by UUID. The
 * delete and edit handlers in this package write to the database first, then pass their action
 * unchanged to CalendarRequester.sendResult.
 */
package com.bratalia.healthrecords.ui.main.calendar

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.WeightDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.haibin.calendarview.Calendar as DayRecordsSummary
import java.util.UUID

sealed class CalendarAction {
    data class GetToDayWeightRecords(val timeMillis: Long): CalendarAction()

    data class ResultDayWeightRecord(val dayList: List<WeightDataShow>?): CalendarAction()

    data class GetToDayDietRecords(val timeMillis: Long): CalendarAction()

    /**
     * Unlike the other results, this one is mutable and defaults to null, so it can be built empty
     * and filled in later.
     */
    data class ResultDayDietRecord(var data: DietRecordItemDataShow? = null): CalendarAction()

    data class GetToDayWaterRecords(val timeMillis: Long): CalendarAction()

    data class ResultDayWaterRecord(val dayList: List<WaterRecords>?): CalendarAction()

    data class GetMonthRecords(val timeMillis: Long): CalendarAction()

    /**
     * Defaults to an empty map, so a month with no entries still yields a non-null map.
     */
    data class ResultMonthRecords(val map: HashMap<String, DayRecordsSummary> = HashMap()): CalendarAction()

    /**
     * The UUID names the stored diet record; the diet type and shown info pick one entry inside
     * it.
     */
    data class DelDietRecord(
        val dietRecordUUid: UUID,
        val dietTypeEnum: DietTypeEnum,
        val showDietRecordInfo: DietRecordItemDataShow.ShowDietRecordInfo
    ): CalendarAction()

    data class DelWeightRecord(val uuid: UUID): CalendarAction()

    data class DelWaterRecord(val uuid: UUID): CalendarAction()

    data class EditDietRecord(
        val dietRecordUUid: UUID,
        val dietTypeEnum: DietTypeEnum,
        val showDietRecordInfo: DietRecordItemDataShow.ShowDietRecordInfo,
        val g: Int
    ): CalendarAction()
}
