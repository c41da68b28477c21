/*
 * Stand-in for top.defaults.view.PickerView (the wheel picker library): a vertical wheel of text
 * items with the selected one in the middle. The user drags or flings it; once it comes to rest
 * on an item, or a position is set from code, the listener gets that position.
 */
package top.defaults.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Draws its own wheel with a fixed 40dp item height and 18sp text, reads nothing from attrs, and
 * never wraps around. The library's PickerView takes its item height, text size and a cyclic mode
 * from layout attributes (itemHeight, textSize, isCyclic).
 */
class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    fun interface OnSelectedItemChangedListener {
        fun onSelectedItemChanged(position: Int)
    }

    private val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics)
    }
    private var items: List<PickerItem> = emptyList()
    private var listener: OnSelectedItemChangedListener? = null

    /** Scroll position in pixels: item i is in the middle at i * itemHeight. */
    private var offset = 0f
    private var lastY = 0f
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    val selectedItemPosition: Int get() = (offset / itemHeight).roundToInt().coerceIn(0, maxOf(items.size - 1, 0))

    fun setItems(items: List<PickerItem>) {
        this.items = ArrayList(items)
        offset = offset.coerceIn(0f, maxOffset())
        invalidate()
    }

    fun setSelectedItemPosition(position: Int) {
        scroller.forceFinished(true)
        offset = (position * itemHeight).coerceIn(0f, maxOffset())
        invalidate()
        listener?.onSelectedItemChanged(selectedItemPosition)
    }

    fun setOnSelectedItemChangedListener(listener: OnSelectedItemChangedListener?) {
        this.listener = listener
    }

    private fun maxOffset() = maxOf(items.size - 1, 0) * itemHeight

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Five rows: the selected item and two on either side.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((itemHeight * 5).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        val centerX = width / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
        val first = ((offset - centerY) / itemHeight).toInt().coerceAtLeast(0)
        val last = ((offset + centerY) / itemHeight + 1).toInt().coerceAtMost(items.size - 1)
        for (i in first..last) {
            val y = centerY + i * itemHeight - offset
            // Fades from black in the middle to light grey at the edges.
            val distance = (abs(y - centerY) / centerY).coerceIn(0f, 1f)
            val grey = (0x22 + (0xbb - 0x22) * distance).toInt()
            paint.color = Color.rgb(grey, grey, grey)
            canvas.drawText(items[i].text, centerX, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset = (offset - (event.y - lastY)).coerceIn(0f, maxOffset())
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity
                if (abs(velocity) > minFling) {
                    scroller.fling(0, offset.toInt(), 0, -velocity.toInt(), 0, 0, 0, maxOffset().toInt())
                    postInvalidateOnAnimation()
                } else {
                    settle()
                }
                tracker.recycle()
                velocityTracker = null
            }
        }
        return true
    }

    /** Glides to the nearest item, then reports it. */
    private fun settle() {
        val target = (selectedItemPosition * itemHeight).toInt()
        if (target == offset.toInt()) {
            offset = target.toFloat()
            invalidate()
            listener?.onSelectedItemChanged(selectedItemPosition)
        } else {
            scroller.startScroll(0, offset.toInt(), 0, target - offset.toInt(), 150)
            postInvalidateOnAnimation()
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.currY.toFloat()
            invalidate()
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }
}
