/*
 * Stand-in for com.haibin.calendarview.MonthViewPager (the calendar library's pager of months):
 * one page per month from MIN_YEAR to the current month (no month past it), each a grid of the month's days under a row of
 * weekday names, weeks starting on Sunday.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.text.DateFormatSymbols
import kotlin.math.min

/**
 * Draws each month itself as a fixed grid with weeks starting on Sunday, a 40dp header row and six
 * 40dp week rows. The library's CalendarView instead lets the layout choose the first weekday
 * (week_start_with, with Sunday, Monday or Saturday) and the month_view class that draws the days;
 * this stub reads no such settings.
 */
class MonthViewPager(context: Context, private val calendarView: CalendarView) : ViewPager(context) {

    private val rowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()

    init {
        adapter = object : PagerAdapter() {
            override fun getCount() = calendarView.today().let { indexOf(it.year, it.month) } + 1
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                MonthView(context, yearOf(position), monthOf(position)).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = calendarView.onMonthShown(yearOf(position), monthOf(position))
        })
    }

    /** Redraws the pages that exist, after the selection, marks or colour changed. */
    fun refresh() {
        for (i in 0 until childCount) getChildAt(i).invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A header row and six weeks, unless the layout fixes the height.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(rowHeight * 7, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    private inner class MonthView(context: Context, val year: Int, val month: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
        private val weekdays = DateFormatSymbols.getInstance().shortWeekdays
        private val firstColumn: Int
        private val days: Int
        private var downX = 0f
        private var downY = 0f

        init {
            val c = java.util.Calendar.getInstance()
            c.clear()
            c.set(year, month - 1, 1)
            firstColumn = c.get(java.util.Calendar.DAY_OF_WEEK) - 1
            days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)
        }

        override fun onDraw(canvas: Canvas) {
            val cellW = width / 7f
            val cellH = height / 7f
            val density = resources.displayMetrics.density
            paint.textSize = 12 * resources.displayMetrics.scaledDensity
            paint.color = Color.GRAY
            paint.typeface = Typeface.DEFAULT
            for (i in 0 until 7) canvas.drawText(weekdays[i + 1], cellW * (i + 0.5f), cellH * 0.6f, paint)
            paint.textSize = 14 * resources.displayMetrics.scaledDensity
            val selected = calendarView.selectedCalendar
            val today = calendarView.today()
            for (d in 1..days) {
                val cell = firstColumn + d - 1
                val cx = cellW * (cell % 7 + 0.5f)
                val cy = cellH * (cell / 7 + 1.5f)
                val day = Calendar(year, month, d)
                val isSelected = day == selected
                if (isSelected) {
                    paint.color = calendarView.selectedColor
                    canvas.drawCircle(cx, cy, min(cellW, cellH) * 0.42f, paint)
                }
                paint.color = when {
                    isSelected -> Color.WHITE
                    day == today -> calendarView.selectedColor
                    else -> Color.DKGRAY
                }
                paint.typeface = if (day == today) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                canvas.drawText(d.toString(), cx, cy - (paint.ascent() + paint.descent()) / 2, paint)
                if (day in calendarView.schemes) {
                    paint.color = if (isSelected) Color.WHITE else calendarView.selectedColor
                    canvas.drawCircle(cx, cy + cellH * 0.3f, 2 * density, paint)
                }
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val row = (event.y / (height / 7f)).toInt() - 1
                    val column = (event.x / (width / 7f)).toInt()
                    val d = row * 7 + column - firstColumn + 1
                    if (row >= 0 && column in 0..6 && d in 1..days) calendarView.onDayTapped(Calendar(year, month, d))
                }
            }
            return true
        }
    }

    companion object {
        const val MIN_YEAR = 1971
        const val MAX_YEAR = 2100

        fun indexOf(year: Int, month: Int) = (year - MIN_YEAR) * 12 + month - 1
        fun yearOf(index: Int) = MIN_YEAR + index / 12
        fun monthOf(index: Int) = index % 12 + 1
    }
}
