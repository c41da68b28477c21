/*
 * Stand-in for com.yangp.ypwaveview.YPWaveView (the wave progress library): a circle filled with
 * water up to the progress (0 to 100), the water's surface drawn as a still wave.
 */
package com.yangp.ypwaveview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

class YPWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var progress = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val clip = Path()
    private val water = Path()

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = min(width, height) / 2f
        val cx = width / 2f
        val cy = height / 2f
        paint.color = Color.parseColor("#E3F2FD")
        canvas.drawCircle(cx, cy, radius, paint)
        clip.reset()
        clip.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        // The surface sits at the progress's height, with a wave of two crests across the circle.
        val level = cy + radius - 2 * radius * progress / 100f
        val amplitude = if (progress in 1..99) radius * 0.06f else 0f
        water.reset()
        water.moveTo(cx - radius, level)
        var x = cx - radius
        while (x <= cx + radius) {
            water.lineTo(x, level + amplitude * sin(2 * PI * 2 * (x - cx + radius) / (2 * radius)).toFloat())
            x += 4f
        }
        water.lineTo(cx + radius, cy + radius)
        water.lineTo(cx - radius, cy + radius)
        water.close()
        paint.color = Color.parseColor("#2196F3")
        canvas.drawPath(water, paint)
        canvas.restore()
    }
}
