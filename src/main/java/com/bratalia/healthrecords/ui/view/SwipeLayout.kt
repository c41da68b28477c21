package com.bratalia.healthrecords.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.bratalia.healthrecords.R
import kotlin.math.abs

/**
 * A list row that swipes sideways to show its buttons. The first child is the content; every other
 * child is a menu button, laid out beside the content: on the left when its layout_gravity is
 * start/left, otherwise on the right. Dragging the row uncovers them; on release it settles open
 * or closed, whichever is nearer.
 *
 * designer (a string containing "classic", "overlay" or "parallax"): classic moves content and
 * buttons together, overlay keeps the content still and slides the buttons over it, parallax
 * moves the buttons at half speed from under the content. autoClose closes the row after a button
 * is tapped. preview (none/left/right) shows a side open in the layout editor only.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val autoClose: Boolean
    private val designer: String
    private val preview: Int

    /** Horizontal shift of the content: positive shows the left buttons, negative the right ones. */
    private var offset = 0
    private var downX = 0f
    private var downY = 0f
    private var downOffset = 0
    private var dragging = false
    private var animator: ValueAnimator? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout)
        autoClose = a.getBoolean(R.styleable.SwipeLayout_autoClose, true)
        designer = a.getString(R.styleable.SwipeLayout_designer) ?: "classic"
        preview = a.getInt(R.styleable.SwipeLayout_preview, 0)
        a.recycle()
    }

    val isOpen: Boolean get() = offset != 0

    private fun content(): View? = if (childCount > 0) getChildAt(0) else null

    private fun isLeftMenu(child: View): Boolean {
        val gravity = Gravity.getAbsoluteGravity((child.layoutParams as LayoutParams).gravity, layoutDirection)
        return gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT
    }

    private fun onMenu(x: Float): Boolean = (1 until childCount).map { getChildAt(it) }
        .any { it.visibility != GONE && x >= it.left && x < it.right }

    private fun menuWidth(left: Boolean): Int =
        (1 until childCount).map { getChildAt(it) }
            .filter { it.visibility != GONE && isLeftMenu(it) == left }
            .sumOf { it.measuredWidth }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isInEditMode && preview != 0) {
            offset = if (preview == 1) menuWidth(true) else -menuWidth(false)
        }
        placeChildren()
    }

    private fun placeChildren() {
        val content = content() ?: return
        val w = width
        val contentLeft = if (designer.contains("overlay")) 0 else offset
        content.layout(contentLeft, paddingTop, contentLeft + w, paddingTop + content.measuredHeight)
        val leftWidth = menuWidth(true)
        val rightWidth = menuWidth(false)
        val shown = abs(offset)
        val parallax = designer.contains("parallax")
        // Where the button strip of each side starts, for the current offset.
        var x = if (parallax) w - rightWidth + (rightWidth - shown) / 2 else w - minOf(shown, rightWidth)
        if (offset > 0) x = w
        var lx = if (parallax) -(leftWidth - shown) / 2 else -leftWidth + minOf(shown, leftWidth)
        if (offset < 0) lx = -leftWidth
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val cw = child.measuredWidth
            if (isLeftMenu(child)) {
                child.layout(lx, paddingTop, lx + cw, paddingTop + child.measuredHeight)
                lx += cw
            } else {
                child.layout(x, paddingTop, x + cw, paddingTop + child.measuredHeight)
                x += cw
            }
        }
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val content = content()
        if (child === content || content == null || designer.contains("overlay")) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // Buttons only show in the strip the content has uncovered.
        canvas.save()
        if (offset >= 0) canvas.clipRect(0, 0, content.left, height) else canvas.clipRect(content.right, 0, width, height)
        val drawn = super.drawChild(canvas, child, drawingTime)
        canvas.restore()
        return drawn
    }

    private fun setOffset(value: Int) {
        val clamped = value.coerceIn(-menuWidth(false), menuWidth(true))
        if (clamped != offset) {
            offset = clamped
            placeChildren()
            invalidate()
        }
    }

    private fun settleTo(target: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(offset, target).apply {
            duration = 200
            addUpdateListener { setOffset(it.animatedValue as Int) }
            start()
        }
    }

    fun open(left: Boolean) = settleTo(if (left) menuWidth(true) else -menuWidth(false))

    fun close() = settleTo(0)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                downX = ev.x
                downY = ev.y
                downOffset = offset
                dragging = false
                // A touch on an open row outside its buttons only closes it.
                if (isOpen && !onMenu(ev.x)) return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > touchSlop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) setOffset(downOffset + (event.x - downX).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    close()
                } else {
                    // Settles on the side that is more than half uncovered, else closes.
                    when {
                        offset > 0 && offset * 2 >= menuWidth(true) -> open(true)
                        offset < 0 && -offset * 2 >= menuWidth(false) -> open(false)
                        else -> close()
                    }
                }
                dragging = false
            }
        }
        return true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = super.dispatchTouchEvent(ev)
        if (autoClose && isOpen && !dragging && ev.actionMasked == MotionEvent.ACTION_UP && onMenu(ev.x)) {
            // The button's own click runs first; the row closes after it.
            post { close() }
        }
        return handled
    }
}
