/*
 * Data-binding adapters that map layout attributes onto views: two visibility toggles, drawing an
 * AAChartView from options, setting circular progress and switching an image tint between two
 * color resources. Because requireAll is false, an adapter still runs when only some of its
 * attributes are bound.
 */
package com.bratalia.healthrecords.util

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.bratalia.healthrecords.R

object BindingAdapters {

    @JvmStatic
    @BindingAdapter(value = ["visible"], requireAll = false)
    fun setVisible(view: View, visible: Boolean) {
        // Only a VISIBLE view is hidden, so a view already INVISIBLE stays INVISIBLE instead of
        // becoming GONE; a state that is already right is not rewritten.
        if (visible) {
            if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
        } else {
            if (view.visibility == View.VISIBLE) view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["invisible"], requireAll = false)
    fun setInvisible(view: View, visible: Boolean) {
        if (visible) {
            if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
        } else {
            // Works like setVisible but hides with INVISIBLE, which keeps the view's layout space;
            // a GONE view stays GONE.
            if (view.visibility == View.VISIBLE) view.visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["aaChartViewData", "aaChartViewCallBack"], requireAll = false)
    fun bindChartOptions(
        view: AAChartView,
        options: AAOptions?,
        callback: AAChartView.AAChartViewCallBack?
    ) {
        if (callback != null) {
            view.setCallBack(callback)
        }
        if (options != null) {
            // Only INVISIBLE is undone here, so a chart that is GONE is drawn but stays hidden.
            if (view.visibility == View.INVISIBLE) {
                view.visibility = View.VISIBLE
            }
            view.aa_drawChartWithChartOptions(options)
        } else {
            // Null options trigger no draw call, so the view's content is left as it was and only
            // its visibility changes.
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.INVISIBLE
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["circularProgress"], requireAll = false)
    fun setCircularProgress(view: CircularProgressBar, progress: Float?) {
        // A null progress leaves the bar's current value untouched.
        progress?.let { view.progress = it }
    }

    @JvmStatic
    @BindingAdapter(value = ["changeSelectBlackSvgColor"])
    fun setSelectBlackSvgTint(view: ImageView, isSelected: Boolean) {
        if (isSelected) {
            view.imageTintList = ContextCompat.getColorStateList(
                view.context,
                R.color.main_theme_color
            )
        } else
            view.imageTintList = ContextCompat.getColorStateList(
                view.context,
                R.color.black_text_color
            )
    }
}
