/*
 * Reads all styling once in init, then keeps one float progress that onDraw turns into a sweep of
 * the arc, a thumb position and a label. A touch passes through onRing, which decides whether a
 * press starts on the ring, then progressAt, which maps a point to a progress, then
 * setUserProgress, which rounds, clamps, redraws and notifies the listener. The flags tracking and
 * moved carry a gesture from down to up. animator holds the tap animation so that a new press or
 * setProgress can cancel it.
 */
package com.bratalia.healthrecords.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.bratalia.healthrecords.R
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A seek bar bent into an arc from arcStartAngle over arcSweepAngle degrees (0 is three o'clock,
 * clockwise). The part up to the progress is drawn in arcProgressColor, the rest in
 * arcNormalColor, with an optional thumb at the progress, tick marks inside the arc and a label
 * (arcLabelText, or the progress, followed by arcLabelTextUn) in the middle.
 *
 * The user can drag the thumb along the arc (arcEnabledDrag) or tap a point of the arc to move
 * there over arcDuration ms (arcEnabledSingle). Touches count within arcAllowableOffsets of the
 * ring; a drag that would jump more than arcBlockAngle degrees at once (across the gap between the
 * arc's ends) is held back. Values set by the user are rounded to one decimal.
 */
class ArcSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * onProgressChanged is called only from setUserProgress, so fromUser is always true; the start
     * and stop calls pass enabledDrag.
     */
    interface OnChangeListener {
        fun onProgressChanged(progress: Float, max: Float, fromUser: Boolean)
        fun onStartTrackingTouch(isCanDrag: Boolean)
        fun onStopTrackingTouch(isCanDrag: Boolean)
        fun onSingleTapUp()
    }

    private val allowableOffsets: Float
    private val blockAngle: Int
    private val duration: Int
    private val enabledDrag: Boolean
    private val enabledSingle: Boolean
    private val labelPaddingLeft: Float
    private val labelPaddingTop: Float
    private val labelPaddingRight: Float
    private val labelPaddingBottom: Float
    private val labelText: String?
    private val labelUnit: String?
    private val max: Float
    private val normalColor: Int
    private val progressColor: Int
    private val showLabel: Boolean
    private val showThumb: Boolean
    private val showTick: Boolean
    private val startAngle: Int
    private val sweepAngle: Int
    private val strokeWidth: Float
    private val thumbColor: Int
    private val thumbRadius: Float
    private val thumbRadiusEnlarges: Float
    private val thumbStrokeWidth: Float
    private val tickOffsetAngle: Int
    private val tickPadding: Float
    private val tickSplitAngle: Int
    private val tickStrokeWidth: Float

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val arcRect = RectF()
    private var progress = 0f
    private var listener: OnChangeListener? = null
    private var tracking = false
    private var moved = false
    private var downX = 0f
    private var downY = 0f
    private var animator: ValueAnimator? = null
    /**
     * A press whose finger stays within this distance of the down point counts as a tap; past it,
     * the press becomes a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
        val a = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar)
        allowableOffsets = a.getDimension(R.styleable.ArcSeekBar_arcAllowableOffsets, dp(10f))
        blockAngle = a.getInt(R.styleable.ArcSeekBar_arcBlockAngle, 90)
        duration = a.getInt(R.styleable.ArcSeekBar_arcDuration, 500)
        enabledDrag = a.getBoolean(R.styleable.ArcSeekBar_arcEnabledDrag, true)
        enabledSingle = a.getBoolean(R.styleable.ArcSeekBar_arcEnabledSingle, true)
        labelPaddingLeft = a.getDimension(R.styleable.ArcSeekBar_arcLabelPaddingLeft, 0f)
        labelPaddingTop = a.getDimension(R.styleable.ArcSeekBar_arcLabelPaddingTop, 0f)
        labelPaddingRight = a.getDimension(R.styleable.ArcSeekBar_arcLabelPaddingRight, 0f)
        labelPaddingBottom = a.getDimension(R.styleable.ArcSeekBar_arcLabelPaddingBottom, 0f)
        labelText = a.getString(R.styleable.ArcSeekBar_arcLabelText)
        labelUnit = a.getString(R.styleable.ArcSeekBar_arcLabelTextUn)
        labelPaint.color = a.getColor(R.styleable.ArcSeekBar_arcLabelTextColor, Color.DKGRAY)
        labelPaint.textSize = a.getDimension(R.styleable.ArcSeekBar_arcLabelTextSize, dp(30f))
        max = a.getFloat(R.styleable.ArcSeekBar_arcMax, 100f)
        normalColor = a.getColor(R.styleable.ArcSeekBar_arcNormalColor, Color.LTGRAY)
        // Read after max so the clamp uses the configured maximum; coerceIn throws if max is
        // negative.
        progress = a.getFloat(R.styleable.ArcSeekBar_arcProgress, 0f).coerceIn(0f, max)
        progressColor = a.getColor(R.styleable.ArcSeekBar_arcProgressColor, Color.parseColor("#3CC55D"))
        showLabel = a.getBoolean(R.styleable.ArcSeekBar_arcShowLabel, true)
        showThumb = a.getBoolean(R.styleable.ArcSeekBar_arcShowThumb, true)
        showTick = a.getBoolean(R.styleable.ArcSeekBar_arcShowTick, false)
        startAngle = a.getInt(R.styleable.ArcSeekBar_arcStartAngle, 135)
        // 0 and 2 pick BUTT and SQUARE; 1, the default, and any other value give ROUND.
        arcPaint.strokeCap = when (a.getInt(R.styleable.ArcSeekBar_arcStrokeCap, 1)) {
            0 -> Paint.Cap.BUTT
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.ROUND
        }
        strokeWidth = a.getDimension(R.styleable.ArcSeekBar_arcStrokeWidth, dp(12f))
        sweepAngle = a.getInt(R.styleable.ArcSeekBar_arcSweepAngle, 270)
        thumbColor = a.getColor(R.styleable.ArcSeekBar_arcThumbColor, Color.WHITE)
        thumbRadius = a.getDimension(R.styleable.ArcSeekBar_arcThumbRadius, dp(10f))
        thumbRadiusEnlarges = a.getDimension(R.styleable.ArcSeekBar_arcThumbRadiusEnlarges, dp(14f))
        thumbStrokeWidth = a.getDimension(R.styleable.ArcSeekBar_arcThumbStrokeWidth, dp(3f))
        tickOffsetAngle = a.getInt(R.styleable.ArcSeekBar_arcTickOffsetAngle, 0)
        tickPadding = a.getDimension(R.styleable.ArcSeekBar_arcTickPadding, dp(6f))
        // At least 1, so the tick loop in onDraw always advances.
        tickSplitAngle = a.getInt(R.styleable.ArcSeekBar_arcTickSplitAngle, 5).coerceAtLeast(1)
        tickStrokeWidth = a.getDimension(R.styleable.ArcSeekBar_arcTickStrokeWidth, dp(2f))
        a.recycle()
    }

    fun setOnChangeListener(listener: OnChangeListener?) {
        this.listener = listener
    }

    /**
     * Sets the progress from code, at once and without telling the listener. The progress it
     * already has (a tap's animation step written back) leaves a running animation going.
     */
    fun setProgress(value: Float) {
        val clamped = value.coerceIn(0f, max)
        if (clamped == progress) return
        // A new value stops a running tap animation, whose next frame would otherwise overwrite
        // it.
        animator?.cancel()
        progress = clamped
        invalidate()
    }

    fun getProgress(): Float = progress

    private fun setUserProgress(value: Float) {
        // Rounds to tenths before clamping: 42.37 becomes 423.7, then 424, then 42.4.
        val rounded = ((value * 10).roundToInt() / 10f).coerceIn(0f, max)
        // An unchanged tenth gives no redraw and no callback, so animation frames that round to
        // the same value stay silent.
        if (rounded != progress) {
            progress = rounded
            invalidate()
            listener?.onProgressChanged(progress, max, true)
        }
    }

    /**
     * Half the smaller inner side, minus room for the wider of half the stroke and the enlarged
     * thumb. A 300 by 200 px view with no padding, a 12 px stroke and a 14 px enlarged thumb gives
     * 100 - 14 = 86.
     */
    private val radius get() = (min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom) / 2f) -
        maxOf(strokeWidth / 2, thumbRadiusEnlarges)
    private val centerX get() = paddingLeft + (width - paddingLeft - paddingRight) / 2f
    private val centerY get() = paddingTop + (height - paddingTop - paddingBottom) / 2f

    override fun onDraw(canvas: Canvas) {
        val r = radius
        // A view too small to leave room for the arc draws nothing.
        if (r <= 0) return
        val cx = centerX
        val cy = centerY
        arcRect.set(cx - r, cy - r, cx + r, cy + r)
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = normalColor
        canvas.drawArc(arcRect, startAngle.toFloat(), sweepAngle.toFloat(), false, arcPaint)
        // Converts progress to degrees of arc: with sweep 270 and max 100, progress 25 gives 67.5.
        // A max of 0 gives no progress arc.
        val progressSweep = if (max > 0) sweepAngle * progress / max else 0f
        arcPaint.color = progressColor
        if (progressSweep > 0) canvas.drawArc(arcRect, startAngle.toFloat(), progressSweep, false, arcPaint)

        if (showTick) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = tickStrokeWidth
            paint.color = normalColor
            // Ticks sit inside the ring, tickPadding in from the stroke's inner edge, and each is
            // half a stroke width long.
            val outer = r - strokeWidth / 2 - tickPadding
            val inner = outer - strokeWidth / 2
            var angle = tickOffsetAngle
            // The range includes sweepAngle: the defaults 0, 270 and 5 draw ticks at 0, 5 and so
            // on up to 270, 55 in all.
            while (angle <= sweepAngle) {
                val rad = Math.toRadians((startAngle + angle).toDouble())
                val c = cos(rad).toFloat()
                val s = sin(rad).toFloat()
                canvas.drawLine(cx + inner * c, cy + inner * s, cx + outer * c, cy + outer * s, paint)
                angle += tickSplitAngle
            }
        }

        if (showThumb) {
            val rad = Math.toRadians((startAngle + progressSweep).toDouble())
            val tx = cx + r * cos(rad).toFloat()
            val ty = cy + r * sin(rad).toFloat()
            // The thumb is enlarged only while a press is held and dragging is enabled.
            val tr = if (tracking && enabledDrag) thumbRadiusEnlarges else thumbRadius
            paint.style = Paint.Style.FILL
            paint.color = thumbColor
            canvas.drawCircle(tx, ty, tr, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = thumbStrokeWidth
            paint.color = progressColor
            // The outline is inset by half its stroke so its outer edge meets the fill's edge.
            canvas.drawCircle(tx, ty, tr - thumbStrokeWidth / 2, paint)
        }

        if (showLabel) {
            // When labelText is set it replaces the number. Otherwise progress is shown to one
            // decimal, so 7 shows as 7.0, followed by the unit if there is one.
            val text = (labelText ?: ((progress * 10).roundToInt() / 10f).toString()) + (labelUnit ?: "")
            val x = cx + (labelPaddingLeft - labelPaddingRight) / 2
            // Subtracting half of ascent plus descent puts the text's vertical middle on y. The
            // paddings shift the label by half their difference on each axis.
            val y = cy + (labelPaddingTop - labelPaddingBottom) / 2 - (labelPaint.ascent() + labelPaint.descent()) / 2
            canvas.drawText(text, x, y, labelPaint)
        }
    }

    /** The progress at the angle of (x, y); a point in the gap counts as the nearer end. */
    private fun progressAt(x: Float, y: Float): Float {
        // atan2 on screen coordinates, where y grows downward, measures clockwise from three
        // o'clock, as drawArc does.
        var angle = Math.toDegrees(atan2((y - centerY).toDouble(), (x - centerX).toDouble())).toFloat()
        // Gives the angle past startAngle in the range 0 to 360. With start 135, a touch at three
        // o'clock gives -135, then 225, so progress is max * 225 / 270, which is 83.3 for max 100.
        angle = ((angle - startAngle) % 360 + 360) % 360
        // With the default 270 sweep the gap is 90 degrees wide. 300 is 30 past the end, under
        // half the gap, so it snaps to the end; 330 snaps to 0.
        if (angle > sweepAngle) angle = if (angle - sweepAngle < (360 - sweepAngle) / 2f) sweepAngle.toFloat() else 0f
        return max * angle / sweepAngle
    }

    /**
     * True when the distance from the centre is within half the stroke plus allowableOffsets of
     * the radius, inside or outside.
     */
    private fun onRing(x: Float, y: Float): Boolean =
        abs(hypot(x - centerX, y - centerY) - radius) <= strokeWidth / 2 + allowableOffsets

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the touch to the parent.
        if (!isEnabled || (!enabledDrag && !enabledSingle)) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A press off the ring is declined, so the view receives none of the rest of that
                // gesture.
                if (!onRing(event.x, event.y)) return false
                animator?.cancel()
                tracking = true
                moved = false
                downX = event.x
                downY = event.y
                // Keeps a scrolling parent from taking the gesture while the thumb is dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(enabledDrag)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // Once past the slop the gesture stays a drag, even if the finger returns, so its
                // release is never taken as a tap.
                if (!moved && hypot(event.x - downX, event.y - downY) > touchSlop) moved = true
                if (moved && enabledDrag) {
                    val target = progressAt(event.x, event.y)
                    // Jumps wider than blockAngle degrees are skipped. Going from 95 to 2 with max
                    // 100 and sweep 270 is 251.1 degrees, over the default 90, so crossing the gap
                    // does not snap to the other end.
                    if (abs(target - progress) * sweepAngle / max <= blockAngle) setUserProgress(target)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                // A tap counts only on ACTION_UP without a drag; a cancel just ends tracking.
                if (!moved && enabledSingle && event.actionMasked == MotionEvent.ACTION_UP) {
                    // Animates from the current progress to the tapped point. Each frame goes
                    // through setUserProgress, so the listener sees steps rounded to tenths.
                    animator = ValueAnimator.ofFloat(progress, progressAt(event.x, event.y)).apply {
                        duration = this@ArcSeekBar.duration.toLong()
                        addUpdateListener { setUserProgress(it.animatedValue as Float) }
                        start()
                    }
                    listener?.onSingleTapUp()
                }
                // Sent for every release or cancel of a press accepted on the ring.
                listener?.onStopTrackingTouch(enabledDrag)
                invalidate()
            }
        }
        // Reaching this line means the press was accepted, and returning true keeps the gesture's
        // events coming.
        return true
    }
}
