package com.bratalia.healthrecords.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.R

/**
 * File-level constant, visible only within this file.
 */
private const val TAG = "SwipeMenuRecyclerView"

/**
 * A list of [SwipeLayout] rows that keeps at most one row open: touching the list closes every
 * other open row. With enableTouchAlways false (the default) that touch only closes the rows;
 * with it true the touch also goes on to the list and the row under it.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val enableTouchAlways: Boolean
    private var swallowing = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuRecyclerView)
        enableTouchAlways = a.getBoolean(R.styleable.SwipeMenuRecyclerView_enableTouchAlways, false)
        a.recycle()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val touched = findChildViewUnder(ev.x, ev.y)
            var closed = false
            for (i in 0 until childCount) {
                val row = getChildAt(i)
                if (row !== touched && row is SwipeLayout && row.isOpen) {
                    row.close()
                    closed = true
                }
            }
            swallowing = closed && !enableTouchAlways
        }
        if (swallowing) {
            if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) swallowing = false
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
