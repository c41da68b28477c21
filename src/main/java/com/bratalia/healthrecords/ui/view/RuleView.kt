/*
 * Keeps the scale's state as one number, position, counted in gradations from minValue, and
 * derives the shown value by rounding it to the nearest gradation. Dragging moves position
 * directly. A fast release hands a fling in pixels to the OverScroller, which computeScroll
 * converts back frame by frame. A slow release, or the end of a fling, snaps to a whole gradation.
 * Every move goes through moveTo, which clamps, redraws and calls report; report tells the
 * listener only when the rounded value differs from the last one sent.
 */
package com.bratalia.healthrecords.ui.view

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
import com.bratalia.healthrecords.R
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * A horizontal ruler. The value under the centre indicator is the current value; dragging or
 * flinging the scale changes it in steps of gv_gradationUnit between gv_minValue and gv_maxValue,
 * and every change is reported to the [OnValueChangedListener].
 *
 * Every gv_numberPerCount-th gradation is long and numbered. Gradations hang from the top edge
 * (with a line along it when zjun_top_line is set); the numbers sit gv_gradationNumberGap below
 * the long ones.
 */
class RuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface OnValueChangedListener {
        fun onValueChanged(value: Float)
    }

    private val minValue: Float
    private val maxValue: Float
    private val unit: Float
    private val numberPerCount: Int
    private val gradationGap: Float
    private val numberGap: Float
    private val shortLen: Float
    private val longLen: Float
    private val indicatorLen: Float
    private val bgColor: Int
    private val topLine: Boolean
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val shortLineWidth: Float
    private val longLineWidth: Float

    /** Current position in gradations from minValue; fractional while moving. */
    private var position = 0f
    private var listener: OnValueChangedListener? = null
    /**
     * NaN equals nothing, so after a reset to NaN the next report always reaches the listener.
     */
    private var lastReported = Float.NaN
    /** The last report has not yet been written back from code (as a bound listener does). */
    private var echoPending = false
    /**
     * Works in pixels, where a position p lies at p * gradationGap.
     */
    private val scroller = OverScroller(context)
    private var velocityTracker: VelocityTracker? = null
    private var lastX = 0f
    private val minFling = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity

    init {
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
        val a = context.obtainStyledAttributes(attrs, R.styleable.RuleView)
        minValue = a.getFloat(R.styleable.RuleView_gv_minValue, 0f)
        maxValue = a.getFloat(R.styleable.RuleView_gv_maxValue, 200f)
        unit = a.getFloat(R.styleable.RuleView_gv_gradationUnit, 0.1f)
        // At least 1, so the modulo in onDraw never divides by zero.
        numberPerCount = a.getInt(R.styleable.RuleView_gv_numberPerCount, 10).coerceAtLeast(1)
        gradationGap = a.getDimension(R.styleable.RuleView_gv_gradationGap, dp(10f))
        numberGap = a.getDimension(R.styleable.RuleView_gv_gradationNumberGap, dp(8f))
        shortLen = a.getDimension(R.styleable.RuleView_gv_shortGradationLen, dp(16f))
        longLen = a.getDimension(R.styleable.RuleView_gv_longGradationLen, dp(24f))
        shortLineWidth = a.getDimension(R.styleable.RuleView_gv_shortLineWidth, dp(1f))
        longLineWidth = a.getDimension(R.styleable.RuleView_gv_longLineWidth, dp(1.5f))
        indicatorLen = a.getDimension(R.styleable.RuleView_gv_indicatorLineLen, dp(35f))
        bgColor = a.getColor(R.styleable.RuleView_zjun_bgColor, Color.TRANSPARENT)
        linePaint.color = a.getColor(R.styleable.RuleView_zjun_gradationColor, Color.LTGRAY)
        indicatorPaint.color = a.getColor(R.styleable.RuleView_zjun_indicatorLineColor, Color.GREEN)
        indicatorPaint.strokeWidth = a.getDimension(R.styleable.RuleView_zjun_indicatorLineWidth, dp(3f))
        indicatorPaint.strokeCap = Paint.Cap.ROUND
        textPaint.color = a.getColor(R.styleable.RuleView_zjun_textColor, Color.BLACK)
        textPaint.textSize = a.getDimension(R.styleable.RuleView_zjun_textSize, dp(14f))
        topLine = a.getBoolean(R.styleable.RuleView_zjun_top_line, false)
        // Clamped but not rounded, so the starting position can lie between gradations until the
        // first settle.
        position = toPosition(a.getFloat(R.styleable.RuleView_gv_currentValue, minValue))
        a.recycle()
    }

    /**
     * Rounding absorbs float error; with the defaults (200 - 0) / 0.1 gives 2000 gradations even
     * if the division lands just below.
     */
    private val maxPosition get() = ((maxValue - minValue) / unit).roundToInt().toFloat()

    private fun toPosition(value: Float) = ((value - minValue) / unit).coerceIn(0f, maxPosition)

    /** The value of the gradation at [pos], rounded to the unit's decimals (72.8, not 72.80001). */
    private fun valueAt(pos: Float): Float {
        // Rounds to the nearest whole gradation, so 728.4 gives 728 and 728.5 gives 729; while
        // dragging, a new value is reported only when position crosses such a half.
        val steps = pos.roundToInt()
        val raw = minValue + steps * unit
        // Keeps three decimals: 728 * 0.1 = 72.80000x becomes 72800 / 1000 = 72.8.
        return ((raw * 1000).roundToLong() / 1000.0).toFloat()
    }

    /** The listener is told at once the value that the scale stands at. */
    fun setOnValueChangedListener(listener: OnValueChangedListener?) {
        this.listener = listener
        // Forces the report below even if the value is unchanged, so a new listener hears the
        // current value.
        lastReported = Float.NaN
        report()
    }

    /**
     * Setting it moves the scale at once and reports the value, even an unchanged one, but for
     * the first write-back of the value just reported.
     */
    var currentValue: Float
        get() = valueAt(position)
        set(value) {
            // Stops a running fling, or computeScroll would move the scale off the value just set.
            scroller.forceFinished(true)
            position = toPosition(value).roundToInt().toFloat()
            invalidate()
            // Only a write of exactly the value just reported, right after that report, keeps
            // lastReported and stays silent. For example, a drag reports 72.8 and a bound listener
            // writes 72.8 back: nothing is reported again. A second write of 72.8 is reported.
            if (!echoPending || currentValue != lastReported) lastReported = Float.NaN
            // Cleared so that only the first write-back is swallowed.
            echoPending = false
            report()
        }

    private fun report() {
        val value = currentValue
        if (value != lastReported) {
            // Set before the listener runs, because a listener that writes the value back from
            // inside onValueChanged reaches the setter, which reads these two fields.
            lastReported = value
            echoPending = true
            listener?.onValueChanged(value)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Long gradation, gap and 1.5 text heights plus padding, but never shorter than the
        // indicator; the defaults give 24 + 8 + 21 = 53 dp before padding.
        val wanted = (longLen + numberGap + textPaint.textSize * 1.5f + paddingTop + paddingBottom).toInt()
            .coerceAtLeast(indicatorLen.toInt())
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        if (bgColor != Color.TRANSPARENT) canvas.drawColor(bgColor)
        val centerX = width / 2f
        val top = paddingTop.toFloat()
        if (topLine) {
            linePaint.strokeWidth = longLineWidth
            canvas.drawLine(0f, top, width.toFloat(), top, linePaint)
        }
        // The half-width divided by the gap is the number of gradations on each side. With a width
        // of 360 px, a gap of 30 px and position 728.4, the range is 722 to 735.
        val first = (position - centerX / gradationGap).toInt().coerceAtLeast(0)
        val last = (position + centerX / gradationGap + 1).toInt().coerceAtMost(maxPosition.toInt())
        for (i in first..last) {
            // The gradation equal to position lands exactly on centerX.
            val x = centerX + (i - position) * gradationGap
            // Counted from minValue, so long marks fall every numberPerCount gradations after
            // minValue.
            val long = i % numberPerCount == 0
            linePaint.strokeWidth = if (long) longLineWidth else shortLineWidth
            canvas.drawLine(x, top, x, top + if (long) longLen else shortLen, linePaint)
            if (long) {
                val value = valueAt(i.toFloat())
                // Whole values drop the ".0": 70.0 draws "70", while 72.5 draws "72.5".
                val text = if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
                canvas.drawText(text, x, top + longLen + numberGap + textPaint.textSize, textPaint)
            }
        }
        // Drawn last, over the gradations.
        canvas.drawLine(centerX, top, centerX, top + indicatorLen, indicatorPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Obtained on the first event of a gesture and recycled when that gesture ends.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastX = event.x
                // Keeps scrolling parents from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger right lowers position, so the scale follows the finger; 30 px
                // right with a 30 px gap is one gradation, or −0.1 at the default unit.
                moveTo(position - (event.x - lastX) / gradationGap)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Pixels per second, capped at the system maximum.
                tracker.computeCurrentVelocity(1000, maxFling.toFloat())
                val velocity = tracker.xVelocity
                if (abs(velocity) > minFling) {
                    // Flings in pixels; computeScroll turns them back into gradations.
                    val px = (position * gradationGap).toInt()
                    // Negated for the same reason as in the drag. Bounded to 0..maxPosition in
                    // pixels with no overscroll, so a fling stops at either end.
                    scroller.fling(px, 0, -velocity.toInt(), 0, 0, (maxPosition * gradationGap).toInt(), 0, 0)
                    postInvalidateOnAnimation()
                } else {
                    settle()
                }
                tracker.recycle()
                velocityTracker = null
            }
        }
        // Claims every event, so the view receives the whole gesture.
        return true
    }

    private fun moveTo(pos: Float) {
        position = pos.coerceIn(0f, maxPosition)
        invalidate()
        report()
    }

    /** Lands on the nearest gradation. */
    private fun settle() = moveTo(position.roundToInt().toFloat())

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Converts the scroller's pixel x back into gradations.
            moveTo(scroller.currX / gradationGap)
            // When the fling ends, settle snaps to a whole gradation; otherwise the next frame
            // continues it.
            if (scroller.isFinished) settle() else postInvalidateOnAnimation()
        }
    }
}
