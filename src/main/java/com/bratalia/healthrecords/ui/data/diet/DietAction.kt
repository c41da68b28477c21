/*
 * Defines the messages that the diet requester receives and sends back. Get messages ask for one
 * week's records (by year, month and day) or one day's records (by epoch milliseconds). Edit and
 * delete messages name a stored record by uuid, a meal type and one item in it. Result messages
 * carry the week chart arrays or one day's totals and per-meal text. Each subclass is a plain
 * class with hand-written toString, equals and hashCode, so two messages with the same field
 * values compare equal and hash alike.
 */
package com.bratalia.healthrecords.ui.data.diet

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import java.util.UUID

/**
 * Subclasses are not data classes, so a field added to any of them must also be added to its
 * toString, equals and hashCode. Otherwise two messages that differ only in that field will
 * compare equal.
 */
sealed class DietAction {
    /**
     * This holds the week chart result. The three arrays are read through the content helpers in
     * toString, equals and hashCode rather than by array identity.
     */
    class ResultWeekDietRecord(
        val timeArr: Array<Long>,
        val charTitleArr: Array<String>,
        val charArr: Array<Int>,
        val isNowWeek: Boolean
    ) : DietAction() {
        override fun toString(): String {
            return "ResultWeekDietRecord(timeArr=${timeArr.contentToString()}, charTitleArr=${charTitleArr.contentToString()}, charArr=${charArr.contentToString()}, isNowWeek=$isNowWeek)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultWeekDietRecord) return false

            if (!timeArr.contentEquals(other.timeArr)) return false
            if (!charTitleArr.contentEquals(other.charTitleArr)) return false
            if (!charArr.contentEquals(other.charArr)) return false
            if (isNowWeek != other.isNowWeek) return false

            return true
        }

        override fun hashCode(): Int {
            // contentHashCode matches the contentEquals calls in equals. With identity hashes, two
            // equal messages built from separate arrays would hash differently.
            var result = timeArr.contentHashCode()
            result = 31 * result + charTitleArr.contentHashCode()
            result = 31 * result + charArr.contentHashCode()
            result = 31 * result + (if (isNowWeek) 1 else 0)
            return result
        }
    }

    /**
     * Every field is a var with a default, so an instance can be built empty and filled in step by
     * step. Changing a field after the instance is stored in a hash-based collection changes its
     * hashCode.
     */
    class ResultDayDietRecord(
        var data: DietRecordItemDataShow? = null,
        var todayCalorie: Int = 0,
        var breakfastRecordStr: String? = null,
        var lunchRecordStr: String? = null,
        var dinnerRecordStr: String? = null,
        var todayBreakfastHeat: Int = 0,
        var todayLunchHeat: Int = 0,
        var todayDinnerHeat: Int = 0
    ) : DietAction() {
        override fun toString(): String {
            return "ResultDayDietRecord(data=$data," +
                    " todayCalorie=$todayCalorie," +
                    " breakfastRecordStr=$breakfastRecordStr," +
                    " lunchRecordStr=$lunchRecordStr," +
                    " dinnerRecordStr=$dinnerRecordStr," +
                    " todayBreakfastHeat=$todayBreakfastHeat," +
                    " todayLunchHeat=$todayLunchHeat," +
                    " todayDinnerHeat=$todayDinnerHeat)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultDayDietRecord) return false

            if (data != other.data) return false
            if (todayCalorie != other.todayCalorie) return false
            if (breakfastRecordStr != other.breakfastRecordStr) return false
            if (lunchRecordStr != other.lunchRecordStr) return false
            if (dinnerRecordStr != other.dinnerRecordStr) return false
            if (todayBreakfastHeat != other.todayBreakfastHeat) return false
            if (todayLunchHeat != other.todayLunchHeat) return false
            return todayDinnerHeat == other.todayDinnerHeat
        }

        override fun hashCode(): Int {
            // A null field counts as 0. A default-built instance, with all nulls and zeros, keeps
            // result at 0 through every 31 * result + 0 step and hashes to 0.
            var result = data?.hashCode() ?: 0
            result = 31 * result + todayCalorie
            result = 31 * result + (breakfastRecordStr?.hashCode() ?: 0)
            result = 31 * result + (lunchRecordStr?.hashCode() ?: 0)
            result = 31 * result + (dinnerRecordStr?.hashCode() ?: 0)
            result = 31 * result + todayBreakfastHeat
            result = 31 * result + todayLunchHeat
            result = 31 * result + todayDinnerHeat
            return result
        }
    }

    //获取某一周的饮食记录
    class GetWeekDietRecord(
        val year: Int,
        val month: Int,
        val day: Int
    ) : DietAction() {
        /**
         * The log text uses the label GetToWeekDietRecord, which differs from the class name, so
         * search logs by that label.
         */
        override fun toString(): String =
            "GetToWeekDietRecord(year=$year, month=$month, day=${day})"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetWeekDietRecord) return false

            if (year != other.year) return false
            if (month != other.month) return false
            return day == other.day
        }

        override fun hashCode(): Int {
            // For example, year 1, month 2 and day 3 give (1 * 31 + 2) * 31 + 3 = 1026.
            var result = year
            result = 31 * result + month
            result = 31 * result + day
            return result
        }
    }

    //获取某一天的饮食记录
    class GetTodayDietRecord(
        var timeMillis: Long
    ) : DietAction() {
        /**
         * This constructor takes the time once, when the action is built, not when it is handled.
         */
        constructor() : this(System.currentTimeMillis())

        override fun toString(): String = "GetToDayDietRecord(timeMillis=$timeMillis)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetTodayDietRecord) return false

            // Equality uses the exact millisecond, not the calendar day. Two requests built a
            // moment apart for the same day are not equal.
            return timeMillis == other.timeMillis
        }

        override fun hashCode(): Int {
            return timeMillis.hashCode()
        }
    }

    //编辑某一条饮食记录
    class EditDietaryRecord(
        val dietRecordUuid: UUID,
        val dietType: DietTypeEnum,
        val recordInfo: DietRecordItemDataShow.ShowDietRecordInfo,
        val grams: Int
    ) : DietAction() {
        /**
         * The log labels differ from the property names: dietTypeEnum, showDietRecordInfo and g.
         */
        override fun toString(): String =
            "EditDietaryRecord(dietRecordUU" +
                    "id=$dietRecordUuid," +
                    " dietTypeEnum=$dietType," +
                    " showDietRecordInfo=$recordInfo," +
                    " g=$grams)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditDietaryRecord) return false

            if (dietRecordUuid != other.dietRecordUuid) return false
            if (dietType != other.dietType) return false
            // This comparison relies on ShowDietRecordInfo's own equals.
            if (recordInfo != other.recordInfo) return false
            return grams == other.grams
        }

        override fun hashCode(): Int {
            var result = dietRecordUuid.hashCode()
            result = 31 * result + dietType.hashCode()
            result = 31 * result + recordInfo.hashCode()
            // grams is added as a raw Int, in the same 31-multiplier chain as the other fields.
            result = 31 * result + grams
            return result
        }
    }

    //删除某一条饮食记录
    class DeleteDietaryRecord(
        val dietRecordUuid: UUID,
        val dietType: DietTypeEnum,
        val recordInfo: DietRecordItemDataShow.ShowDietRecordInfo
    ) : DietAction() {
        /**
         * Unlike the edit message, this one carries no grams. The item is named only by record
         * uuid, meal type and recordInfo.
         */
        override fun toString(): String =
            "DelDietaryRecord(dietRecordUU" +
                    "id=$dietRecordUuid, " +
                    "dietTypeEnum=$dietType," +
                    " showDietRecordInfo=$recordInfo)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeleteDietaryRecord) return false

            if (dietRecordUuid != other.dietRecordUuid) return false
            if (dietType != other.dietType) return false
            return recordInfo == other.recordInfo
        }

        override fun hashCode(): Int {
            var result = dietRecordUuid.hashCode()
            result = 31 * result + dietType.hashCode()
            result = 31 * result + recordInfo.hashCode()
            return result
        }
    }

}
