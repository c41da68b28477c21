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

    /**
     * Hands [view] to the listener as if it had been tapped, so another input (an editor's action
     * key, say) can do what that view's click does.
     */
    fun setDispatchClickEvent(view: View) {
        clickListener?.onClick(view)
    }
}
