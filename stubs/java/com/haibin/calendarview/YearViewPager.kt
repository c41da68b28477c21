/*
 * Stand-in for com.haibin.calendarview.YearViewPager (the calendar library's pager of years). This
 * stand-in shows months only, so the year pager stays hidden and has no pages.
 */
package com.haibin.calendarview

import android.content.Context
import androidx.viewpager.widget.ViewPager

class YearViewPager(context: Context) : ViewPager(context)
