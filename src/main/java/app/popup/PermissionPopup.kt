/*
 * Shows a full-screen, non-focusable popup with a permission message and one agree button that
 * closes the popup and then calls PermissionCallback.onAgree.
 */
package app.popup

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.dotools.dtcommon.R
import com.vallelia.base.BaseDataBindingActivity

class PermissionPopup(
    activity: BaseDataBindingActivity?,
    msg: String,
    callback: PermissionCallback?
) : PopupWindow() {
    var rootView: View? = null
    var agreeButton: TextView? = null
    var messageView: TextView? = null

    init {
        rootView = LayoutInflater.from(activity).inflate(R.layout.popwin_permission_alert, null)
        agreeButton = rootView?.findViewById(R.id.btn_agree)
        messageView = rootView?.findViewById(R.id.txt_msg)
        
        // The empty listener makes the body clickable, so taps on the body are handled there and
        // go no further.
        rootView?.findViewById<RelativeLayout>(R.id.permission_body)?.setOnClickListener {
            // Consume click
        }

        // An empty message keeps the text that the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            messageView?.text = msg
        }

        val btnTxt = ""
        if (!TextUtils.isEmpty(btnTxt)) {
            agreeButton?.text = btnTxt
        }

        // The popup is dismissed before the callback runs.
        agreeButton?.setOnClickListener {
            dismiss()
            callback?.onAgree()
        }

        contentView = rootView

        height = ViewGroup.LayoutParams.MATCH_PARENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = false
        animationStyle = R.style.popwin_anim
    }

    interface PermissionCallback {
        fun onAgree()
    }
}
