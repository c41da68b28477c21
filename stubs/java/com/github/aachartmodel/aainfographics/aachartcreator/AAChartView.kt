/*
 * Stand-in for AAChartView of com.github.aachartmodel.aainfographics (the chart library, which
 * draws in a WebView): draws the options' first column series as plain bars over the categories,
 * with value labels and grid lines, growing them over the animation duration. Touching the chart
 * (when touch events are enabled) highlights the column under the finger in its hover colour and
 * reports that column's index to the callback. Titles, legend, tooltip and zoom are not drawn.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor

class AAChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface AAChartViewCallBack {
        fun chartViewDidFinishLoad(aaChartView: AAChartView)
        fun chartViewMoveOverEventMessage(aaChartView: AAChartView, messageModel: AAMoveOverEventMessageModel)
    }

    private var callBack: AAChartViewCallBack? = null
    private var chart = AAChartModel()
    private var touchedIndex = -1
    private var grow = 1f
    private var animator: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bar = RectF()

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)

    fun setCallBack(callBack: AAChartViewCallBack?) {
        this.callBack = callBack
    }

    fun aa_drawChartWithChartOptions(options: AAOptions) {
        chart = options.chart
        touchedIndex = -1
        animator?.cancel()
        if (chart.animationDuration > 0) {
            // EaseOutCubic, the only animation type offered, is a cubic deceleration.
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = chart.animationDuration.toLong()
                interpolator = DecelerateInterpolator(1.5f)
                addUpdateListener { grow = it.animatedValue as Float; invalidate() }
                start()
            }
        } else {
            grow = 1f
            invalidate()
        }
        // This stub calls the callback at once, before the view is first drawn. The library calls
        // it only when its web page has finished loading.
        callBack?.chartViewDidFinishLoad(this)
    }

    private fun values(): List<Float> =
        chart.series.firstOrNull()?.data?.map { (it as? Number)?.toFloat() ?: 0f } ?: emptyList()

    private fun columnCount() = maxOf(values().size, chart.categories.size)

    override fun onDraw(canvas: Canvas) {
        val n = columnCount()
        if (n == 0) return
        val series = chart.series.firstOrNull()
        val values = values()
        val labelSize = sp(12f)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = height - paddingBottom - labelSize * 1.8f
        val top = paddingTop + labelSize * 2f
        val column = (right - left) / n

        if (chart.yAxisGridLineWidth > 0) {
            paint.shader = null
            paint.color = Color.parseColor("#E6E6E6")
            paint.strokeWidth = dp(chart.yAxisGridLineWidth)
            for (i in 0..4) {
                val y = bottom - (bottom - top) * i / 4
                canvas.drawLine(left, y, right, y, paint)
            }
        }

        textPaint.textSize = labelSize
        textPaint.color = Color.GRAY
        chart.categories.forEachIndexed { i, name ->
            canvas.drawText(name, left + column * (i + 0.5f), height - paddingBottom - labelSize * 0.5f, textPaint)
        }

        val max = values.maxOrNull()?.takeIf { it > 0 } ?: 1f
        val inset = dp((series?.borderWidth ?: 0).toFloat()) / 2
        val radius = dp((series?.borderRadius ?: 0).toFloat())
        val labels = series?.dataLabels
        values.forEachIndexed { i, value ->
            val barWidth = column * 0.5f - 2 * inset
            val cx = left + column * (i + 0.5f)
            val barTop = bottom - (bottom - top) * (value / max) * grow
            bar.set(cx - barWidth / 2, barTop, cx + barWidth / 2, bottom)
            val hover = series?.states?.hover?.color
            val color = series?.color
            paint.shader = null
            when {
                i == touchedIndex && hover != null -> paint.color = Color.parseColor(hover)
                color is String -> paint.color = Color.parseColor(color)
                color is AAGradientColor.Linear -> paint.shader = LinearGradient(
                    0f, bottom, 0f, top, Color.parseColor(color.startColor), Color.parseColor(color.endColor), Shader.TileMode.CLAMP
                )
                else -> paint.color = Color.parseColor("#3CC55D")
            }
            if (value > 0) canvas.drawRoundRect(bar, minOf(radius, barWidth / 2), minOf(radius, barWidth / 2), paint)

            if (chart.dataLabelsEnabled && labels != null) {
                textPaint.textSize = sp((labels.style?.fontSize ?: 11).toFloat())
                textPaint.color = labels.color?.let { Color.parseColor(it) } ?: Color.DKGRAY
                val text = if (value == value.toInt().toFloat()) value.toInt().toString() else "%.1f".format(value)
                val y = if (labels.inside) {
                    if (labels.verticalAlign == AAChartVerticalAlignType.Middle) (barTop + bottom) / 2 + textPaint.textSize / 3
                    else barTop + textPaint.textSize
                } else {
                    barTop - dp(4f)
                }
                canvas.drawText(text, cx, y + dp(labels.y.toFloat()), textPaint)
            }
        }
        paint.shader = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val n = columnCount()
        if (!chart.touchEventEnabled || n == 0) return false
        if (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE) {
            val column = (width - paddingLeft - paddingRight) / n.toFloat()
            val index = ((event.x - paddingLeft) / column).toInt().coerceIn(0, n - 1)
            if (index != touchedIndex) {
                touchedIndex = index
                invalidate()
                callBack?.chartViewMoveOverEventMessage(this, AAMoveOverEventMessageModel(index))
            }
        }
        return true
    }
}
