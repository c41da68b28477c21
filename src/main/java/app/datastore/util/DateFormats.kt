/*
 * Holds shared SimpleDateFormat instances and turns epoch milliseconds into labels, numeric date
 * and time parts, day boundaries and week ranges. Formatting and day comparisons use fixed
 * patterns in the default time zone, while the Calendar helpers set fields on a fresh
 * Calendar.getInstance(). parseIsoDateParts and parseTimeParts feed dayOfWeekIndex, whose
 * Sunday-first 0-based result lines up with weekdayLabel. Month arguments to the Calendar helpers
 * are 1-based and shifted down by one before use.
 */
package app.datastore.util

import android.annotation.SuppressLint
import com.bratalia.healthrecords.util.Util
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 应用内统一日期/时间格式化工具。
 *
 * 年月日分量通过 [parseIsoDateParts]，时分秒分量通过 [parseTimeParts] 获取。
 */
object DateFormats {

    // ====== 标准格式化器（静态常量）======

    /** 中文日期 yyyy年M月d日 */
    @SuppressLint("SimpleDateFormat")
    val chineseDate = SimpleDateFormat("yyyy年M月d日")
    /** 中文年月 yyyy年M月 */
    val chineseYearMonth = SimpleDateFormat("yyyy年M月")
    /** 中文月日 M月d日 */
    val chineseMonthDay = SimpleDateFormat("M月d日")

    /** 日期 yyyy/MM/dd */
    val slashDate = SimpleDateFormat("yyyy/MM/dd")
    /** 年月 yyyy/MM */
    val slashYearMonth = SimpleDateFormat("yyyy/MM")
    /** 月日 MM/dd */
    val slashMonthDay = SimpleDateFormat("MM/dd")
    /** 年份 yyyy */
    val yearFormat = SimpleDateFormat("yyyy")

    /** ISO 日期 yyyy-MM-dd */
    @SuppressLint("SimpleDateFormat")
    val isoDate = SimpleDateFormat("yyyy-MM-dd")
    /** 时间分量 HH-mm-ss */
    val timeFormat = SimpleDateFormat("HH-mm-ss")

    /** 点分日期 yyyy.M.d */
    val dottedDate = SimpleDateFormat("yyyy.M.d")
    /** 时分 HH:mm */
    val hourMinute = SimpleDateFormat("HH:mm")
    /** 八位紧凑日期 yyyyMMdd */
    val compactDate = SimpleDateFormat("yyyyMMdd")

    // ====== 直接格式化 ======

    fun formatChineseMonthDay(millis: Long): String =
        chineseMonthDay.format(millis)

    /**
     * Zero-padded month and day joined by a slash, so month 3, day 5 gives 03/05.
     */
    fun formatMonthDay(millis: Long): String =
        slashMonthDay.format(millis)

    /** 将 yyyy-MM-dd 格式化为 Array(year, month, day)。 */
    fun parseIsoDateParts(millis: Long): Array<Int> = isoDate.format(millis)
        .split("-").let { listOf(it[0].toInt(), it[1].toInt(), it[2].toInt()).toTypedArray() }

    /** 获取当前日期加上 days 天后的 Date。 */
    fun dateAfterDays(days: Int): Date =
        Calendar.getInstance().apply {
            // The day field becomes today's day plus days, and the lenient Calendar rolls any
            // overflow into later months: day 30 plus 5 in a 31-day month lands on day 4 of the
            // next month. Negative days move backwards.
            time = Date()
            set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + days)
        }.time

    /** 0=周日 ... 6=周六 */
    fun dayOfWeekIndex(millis: Long): Int {
        // Year, month and day come from millis, but hour, minute and second come from the current
        // clock.
        val date = parseIsoDateParts(millis)
        val time = parseTimeParts(System.currentTimeMillis())
        // Month from the formatted string is 1-based, hence the -1. DAY_OF_WEEK runs from SUNDAY=1
        // to SATURDAY=7, so subtracting 1 gives Sunday 0 to Saturday 6; a Wednesday, field 4,
        // returns 3.
        return Calendar.getInstance().apply {
            set(Calendar.YEAR, date[0])
            set(Calendar.MONTH, date[1] - 1)
            set(Calendar.DATE, date[2])
            set(Calendar.HOUR_OF_DAY, time[0])
            set(Calendar.MINUTE, time[1])
            set(Calendar.SECOND, time[2])
        }.get(Calendar.DAY_OF_WEEK) - 1
    }

    /** 判断两个毫秒戳是否在同一天（按 yyyyMMdd 比较）。 */
    fun isSameDay(first: Long, second: Long): Boolean =
        compactDate.format(first) == compactDate.format(second)

    /** 将 HH-mm-ss 格式化为 Array(hour, minute, second)。 */
    fun parseTimeParts(millis: Long): Array<Int> = timeFormat.format(millis)
        .split("-").let { listOf(it[0].toInt(), it[1].toInt(), it[2].toInt()).toTypedArray() }

    /**
     * 周视图用短标签。style=0 中文 周一~周日（或 "今天"）。
     * style=1 英文 Mon~Sun（或 "Today"）。
     */
    fun weekdayLabel(index: Int, style: Int): String =
        if (style == 0) when (index) {
            // -1 表示当天
            -1 -> "今天"
            // Indexes 1 to 6 map to Monday to Saturday. 0, 7 and any other unmatched value fall to
            // the Sunday label in the else branch.
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            else -> "周日"
        } else when (index) {
            // -1 表示当天
            -1 -> "Today"
            // Same index mapping as the Chinese branch, so a 0 for Sunday from dayOfWeekIndex also
            // reaches the else label.
            1 -> "Mon"
            2 -> "Tues"
            3 -> "Wed"
            4 -> "Thur"
            5 -> "Fri"
            6 -> "Sat"
            else -> "Sun"
        }

    // ====== 复合格式化 ======

    /** 通用日期标签：根据中英文语言返回格式化字符串，containYear 为 false 时只包含月、日。 */
    fun formatDate(strTime: Long, containYear: Boolean): String =
        if (containYear)
            /**
             * Util.isChineseLocale() picks the Chinese pattern, otherwise the zero-padded
             * yyyy/MM/dd. The branch below makes the same choice without the year.
             */
            if (Util.isChineseLocale()) chineseDate.format(strTime) else slashDate.format(strTime)
        else if (Util.isChineseLocale()) chineseMonthDay.format(strTime) else slashMonthDay.format(strTime)

    /** 格式化为 HH:mm。 */
    fun formatHourMinute(strTime: Long): String =
        hourMinute.format(strTime)

    /** 将指定年月日设为当天的 23:59:59.999。 */
    fun getEndTime(year: Int, month: Int, day: Int): Date {
        // Starts from now in the default time zone and overwrites each field. A 1-based month 12
        // becomes Calendar.DECEMBER (11).
        val currentTime = Calendar.getInstance()
        currentTime.set(Calendar.YEAR, year)
        currentTime.set(Calendar.MONTH, month - 1)
        currentTime.set(Calendar.DATE, day)
        currentTime[Calendar.HOUR_OF_DAY] = 23
        currentTime[Calendar.MINUTE] = 59
        currentTime[Calendar.SECOND] = 59
        // Setting the last millisecond makes the result an inclusive upper bound for the whole
        // day.
        currentTime[Calendar.MILLISECOND] = 999
        return currentTime.time
    }

    /** 将指定年月日设为当天的 00:00:00。 */
    fun getStartTime(year: Int, month: Int, day: Int): Date {
        val currentTime = Calendar.getInstance()
        currentTime.set(Calendar.YEAR, year)
        currentTime.set(Calendar.MONTH, month - 1)
        currentTime.set(Calendar.DATE, day)
        currentTime[Calendar.HOUR_OF_DAY] = 0
        currentTime[Calendar.MINUTE] = 0
        currentTime[Calendar.SECOND] = 0
        // Clearing milliseconds as well makes this the first instant of the day, matching
        // getEndTime's last one.
        currentTime[Calendar.MILLISECOND] = 0
        return currentTime.time
    }

    /** 日历周视图：根据传入日期返回所在周一至周日共 7 个 Date。 */
    fun getWeek(year: Int, month: Int, day: Int): Array<Date?> {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        // The lenient Calendar accepts out-of-range days such as 32 and rolls them into the next
        // month.
        calendar[Calendar.MONTH] = month - 1 // 月份从 0 开始
        calendar[Calendar.DATE] = day
        // 将HH:mm:ss设为0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // DAY_OF_WEEK counts from Sunday, but the week built here starts on Monday, so each other
        // day steps back by its distance from Monday.
        val week = calendar[Calendar.DAY_OF_WEEK]
        // 回退到所在周的周一
        when (week) {
            // Sunday is the last day of this Monday-based week, so it steps back six days. MONDAY
            // has no branch because it needs no shift.
            Calendar.SUNDAY -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -6
            )
            Calendar.TUESDAY -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -1
            )
            Calendar.WEDNESDAY -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -2
            )
            Calendar.THURSDAY -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -3
            )
            Calendar.FRIDAY -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -4
            )
            Calendar.SATURDAY -> calendar.add(
                Calendar.DAY_OF_MONTH,
                -5
            )
        }
        // Each later element advances the same Calendar by one day before reading time. Arguments
        // are evaluated in order, so the array runs Monday to Sunday. getTime returns a new Date
        // on each call, so earlier entries keep their values.
        return arrayOf(
            calendar.time, /*周一*/
            calendar.apply { add(Calendar.DAY_OF_MONTH, +1) }.time, /*周二*/
            calendar.apply { add(Calendar.DAY_OF_MONTH, +1) }.time, /*周三*/
            calendar.apply { add(Calendar.DAY_OF_MONTH, +1) }.time, /*周四*/
            calendar.apply { add(Calendar.DAY_OF_MONTH, +1) }.time, /*周五*/
            calendar.apply { add(Calendar.DAY_OF_MONTH, +1) }.time, /*周六*/
            calendar.apply { add(Calendar.DAY_OF_MONTH, +1) }.time /*周日*/
        )
    }

    // ====== 未使用的格式化器 ======

    /** 中文年 yyyy年 */
    private val chineseYear = SimpleDateFormat("yyyy年")

    /** 日 dd */
    private val dayOfMonth = SimpleDateFormat("dd")

    /** yyyy.M.d HH:mm */
    @SuppressLint("SimpleDateFormat")
    private val dayTime = SimpleDateFormat("yyyy.M.d HH:mm")

    /** M.d */
    private val dottedMonthDay = SimpleDateFormat("M.d")
}
