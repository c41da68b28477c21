/*
 * Stand-in for the day bean of com.haibin.calendarview (the month calendar library): a date whose
 * month counts from 1.
 */
package com.haibin.calendarview

data class Calendar(val year: Int = 0, val month: Int = 0, val day: Int = 0) {

    /** Start of the day in the default time zone. */
    val timeInMillis: Long
        get() = java.util.Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day)
        }.timeInMillis
}
