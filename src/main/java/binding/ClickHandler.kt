package binding

import android.view.View

/**
 * Bound into a layout so its clickable views share one listener, which the screen sets later; the
 * binding reads [clickListener] when it sets the views' listeners.
 */
class ClickHandler {
    @JvmField
    var clickListener: View.OnClickListener? = null

    fun setOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }
}
