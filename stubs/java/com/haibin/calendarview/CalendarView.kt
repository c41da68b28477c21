/*
 * Stand-in for com.haibin.calendarview.CalendarView (the month calendar library): a pager of
 * month grids. The user swipes between months and taps a day to select it; the days given to
 * setSchemeDate carry a dot. Month changes go to the OnMonthChangeListener, selections to the
 * OnCalendarSelectListener. Months run from MonthViewPager.MIN_YEAR to the current month.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface OnMonthChangeListener {
        /** [month] counts from 1. */
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        /** A day outside the calendar's years was asked for; the selection stays. */
        fun onCalendarOutOfRange(calendar: Calendar)
        fun onCalendarSelect(calendar: Calendar)
    }

    @JvmField
    val monthViewPager = MonthViewPager(context, this)

    /** Week and year pagers: this stand-in shows months only, so both stay hidden. */
    @JvmField
    val weekViewPager = ViewPager(context).apply { visibility = GONE }

    @JvmField
    val yearViewPager = YearViewPager(context).apply { visibility = GONE }

    var selectedCalendar: Calendar = today()
        private set

    internal var selectedColor = Color.parseColor("#3CC55D")
    internal val schemes = HashSet<Calendar>()
    private var monthChangeListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null

    val curYear: Int get() = today().year
    val curMonth: Int get() = today().month
    val curDay: Int get() = today().day

    init {
        addView(monthViewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(weekViewPager)
        addView(yearViewPager)
        monthViewPager.setCurrentItem(MonthViewPager.indexOf(curYear, curMonth), false)
    }

    internal fun today(): Calendar {
        val now = java.util.Calendar.getInstance()
        return Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH))
    }

    /** Colour of the selected day's circle, today's number and the marks. */
    fun setSelectedColor(color: Int) {
        selectedColor = color
        monthViewPager.refresh()
    }

    /** Selects the day and shows its month. */
    fun scrollToCalendar(year: Int, month: Int, day: Int) {
        val calendar = Calendar(year, month, day)
        if (year < MonthViewPager.MIN_YEAR || year > MonthViewPager.MAX_YEAR) {
            selectListener?.onCalendarOutOfRange(calendar)
            return
        }
        select(calendar)
        monthViewPager.setCurrentItem(MonthViewPager.indexOf(year, month), false)
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    /** Marks the days among the map's values; null clears the marks. The keys are not read. */
    fun setSchemeDate(dates: Map<String, Calendar>?) {
        schemes.clear()
        dates?.values?.let { schemes.addAll(it) }
        monthViewPager.refresh()
    }

    internal fun onDayTapped(calendar: Calendar) = select(calendar)

    internal fun onMonthShown(year: Int, month: Int) {
        monthChangeListener?.onMonthChange(year, month)
    }

    private fun select(calendar: Calendar) {
        selectedCalendar = calendar
        monthViewPager.refresh()
        selectListener?.onCalendarSelect(calendar)
    }
}
