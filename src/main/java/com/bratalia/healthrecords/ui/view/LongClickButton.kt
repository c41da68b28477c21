package com.bratalia.healthrecords.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton

/**
 * A button whose long press repeats an action every [REPEAT_INTERVAL] ms until it is released. A
 * short tap stays a normal click; a press that repeated sends no click on release.
 */
class LongClickButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    interface LongClickRepeatListener {
        fun repeatAction(view: View)
    }

    private var repeatListener: LongClickRepeatListener? = null
    private var repeating = false

    private val repeater = object : Runnable {
        override fun run() {
            if (!repeating || !isPressed) return
            repeatListener?.repeatAction(this@LongClickButton)
            postDelayed(this, REPEAT_INTERVAL)
        }
    }

    init {
        setOnLongClickListener {
            // Returning true keeps the release from also counting as a click.
            repeating = repeatListener != null
            post(repeater)
            repeating
        }
    }

    fun setLongClickRepeatListener(listener: LongClickRepeatListener?) {
        repeatListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            repeating = false
            removeCallbacks(repeater)
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        repeating = false
        removeCallbacks(repeater)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val REPEAT_INTERVAL = 100L
    }
}
