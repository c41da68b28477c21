/*
 * Manages one reusable bottom-anchored popup listing diet records. showAtLocationTop creates the
 * CartPopWin on its first call and shows it; setData and setItemClickListener then reach into its
 * binding's list view. Both use !! on cartPopWin, so calling either before the first show throws a
 * NullPointerException. Item clicks and deletes from the list are forwarded to the stored
 * OnCartPopWinItemClickListener, and the left icon calls its clean. The popup's height is fixed at
 * creation, so a different margin passed later only moves it.
 */
package com.bratalia.healthrecords.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import ui.listeners.DietRecordListener
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ViewDietShoppingCartContentBinding
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum

class CartPopWinManager(
    val mContext: Activity,
) {
    private var cartPopWin: CartPopWin? = null

    fun dismiss() {
        cartPopWin?.dismiss()
    }

    fun isShow(): Boolean {
        return cartPopWin?.isShowing ?: false
    }

    /**
     * Null data is skipped silently, leaving the list as it was.
     */
    fun setData(data: DietRecordItemDataShow?) {
        if (data != null) {
            cartPopWin!!.bind!!.dietRecordListView.setDietData(data)
        }
    }

    /**
     * The anonymous listener reads mListener at click time, so a later call that replaces the
     * listener takes effect immediately.
     */
    fun setItemClickListener(listener: OnCartPopWinItemClickListener) {
        mListener = listener
        cartPopWin!!.bind!!.dietRecordListView.setItemClickListener(object : DietRecordListener {
            override fun onItemClick(
                typeEnum: DietTypeEnum,
                info: ShowDietRecordInfo,
                view: View
            ) {
                mListener?.onItemClick(typeEnum, info, view)
            }

            override fun del(
                typeEnum: DietTypeEnum,
                info: ShowDietRecordInfo,
                view: View
            ) {
                mListener?.del(typeEnum, info, view)
            }
        })
    }

    private var mListener: OnCartPopWinItemClickListener? = null

    /**
     * marginBottomPx is the y offset from the bottom on every call, but it sizes the height only
     * when the popup is first built.
     */
    fun showAtLocationTop(
        v: View, marginBottomPx: Int
    ) {
        if (cartPopWin == null) {
            cartPopWin = CartPopWin(mContext, marginBottomPx)
        }
        cartPopWin!!.showAtLocation(
            v, Gravity.BOTTOM,
            0, marginBottomPx
        )
    }

    inner class CartPopWin(mContext: Context, marginBottomPx: Int) :
        PopupWindow() {

        var bind: ViewDietShoppingCartContentBinding? = null

        init {
            bind = ViewDietShoppingCartContentBinding.inflate(LayoutInflater.from(mContext))
            contentView = bind!!.root
            val point = Point()
            val defaultDisplay = (mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            // The real size covers the whole display, including system bar areas.
            defaultDisplay.getRealSize(point)
            val screenHeight = point.y
            val resources = mContext.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            // Example: screen 2400, margin 200, status bar 63, density 3 gives 15*3+0.5=45.5,
            // truncated to 45, so height = 2400-200-63-45 = 2092. If the status bar dimen isn't
            // found (id 0), nothing is subtracted for it.
            height = screenHeight - marginBottomPx - (if (resourceId > 0) resources.getDimensionPixelSize(
                    resourceId
                ) else 0) - ((15 * mContext.resources.displayMetrics.density) + 0.5f).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT//matchParent
            elevation = 0f
            animationStyle = R.style.MyPopwin_anim

            bind!!.rightIconView.setOnClickListener(this::onCancelClick)
            // This does not close the popup; it only forwards to clean.
            bind!!.leftIconView.setOnClickListener { view -> mListener?.clean() }
            bind!!.contentContainer.setOnClickListener {
                dismiss()
            }
            bind!!.executePendingBindings()

        }

        private fun onCancelClick(view: View) {
            dismiss()
        }
    }

    /**
     * Adds clean to the item-click and delete callbacks of DietRecordListener.
     */
    interface OnCartPopWinItemClickListener: DietRecordListener {

        fun clean()

    }

}
