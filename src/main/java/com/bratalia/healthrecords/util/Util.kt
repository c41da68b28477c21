/*
 * Static helpers for one-decimal rounding, for building a seven-category stacked column chart
 * whose colors depend on an index, for resolving diet names from string resources with a fallback
 * to the raw name, for checking for a Chinese default locale and for sending an image to a share
 * chooser. Resource lookups go through AppContextHolder.
 */
package com.bratalia.healthrecords.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartAnimationType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartStackingType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.aa_toAAOptions
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAHover
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStates
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle
import com.github.aachartmodel.aainfographics.aatools.AAGradientColor
import com.github.aachartmodel.aainfographics.aatools.AALinearGradientDirection
import com.vallelia.base.BaseDataBindingActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object Util {
    // 保留一位小数（HALF_DOWN）
    @JvmStatic
    fun roundToOneDecimal(number: Double): Double {
        // BigDecimal(Double) keeps the exact binary value, so HALF_DOWN acts only on true ties.
        // For example, 2.25 is exact and rounds to 2.2, but 2.35 is stored slightly above 2.35 and
        // rounds to 2.4. NaN or infinite input throws NumberFormatException.
        val bigDecimal = BigDecimal(number)
        return bigDecimal.setScale(1, RoundingMode.HALF_DOWN).toDouble()
    }

    @JvmStatic
    fun roundToOneDecimalFloat(number: Double): Float {
        // Same rounding as roundToOneDecimal, narrowed to Float at the end.
        val bigDecimal = BigDecimal(number)
        return bigDecimal.setScale(1, RoundingMode.HALF_DOWN).toFloat()
    }

    // 柱状图配置方法，index 决定配色
    @JvmStatic
    fun buildColumnChartOptions(
        activity: BaseDataBindingActivity,
        titleArr: Array<String>,
        dataArr: Array<out Any>,
        index: Int
    ): AAOptions {
        // These defaults apply to index 0 and to any value other than 1 or 2.
        var gradient = arrayOf("#3CC55D", "#00E1FF")
        var hoverColor = "#175728"

        when (index) {
            1 -> {
                gradient = arrayOf("#00B2FF", "#24ECF8")
                hoverColor = "#060C43"
            }
            2 -> {
                gradient = arrayOf("#3CC5B3", "#FFB418")
                hoverColor = "#E09B0B"
            }
        }

        // Builds a single-series stacked column model with y-axis labels, legend and tooltip
        // hidden but data labels shown, then converts it to AAOptions for AAChartView.
        return AAChartModel.Builder(activity)
            .setChartType(AAChartType.Column)
            .setTitle("")
            .setStacking(AAChartStackingType.Normal)
            .setYAxisTitle("")
            .setYAxisLabelsEnabled(false)
            .setYAxisGridLineWidth(0.5f)
            .setCategories(arrayOf(titleArr[0], titleArr[1], titleArr[2], titleArr[3], titleArr[4], titleArr[5], titleArr[6]))
            .setGradientColorEnable(false)
            .setLegendEnabled(false)
            .setDataLabelsEnabled(true)
            .setTooltipEnabled(false)
            .setTouchEventEnabled(true)
            .setAnimationType(AAChartAnimationType.EaseOutCubic)
            .setAnimationDuration(1200)
            .setZoomType(AAChartZoomType.None)
            .setSeries(
                AASeriesElement()
                    .borderWidth(6)
                    .borderRadius(12)
                    .color(AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToTop,
                        gradient[0],
                        gradient[1]
                    ))
                    .dataLabels(
                        AADataLabels()
                            .verticalAlign(AAChartVerticalAlignType.Middle)
                            .inside(false)
                            .y(-5)
                            .color("#4D6B68")
                            .style(
                                AAStyle()
                                    .fontSize(11)
                                    .textOutline("none")
                            )
                    )
                    .states(AAStates().hover(AAHover().color(hoverColor)))
                    .data(arrayOf(*dataArr))
            ).build()
            .aa_toAAOptions()
    }

    // 根据资源名获取饮食名称，找不到时返回原名称
    @JvmStatic
    fun getDietName(name: String, isDiet: Boolean): String {
        var diet = name
        // The resource name is the prefix plus name: isDiet true with "rice" gives
        // diet_category_rice, and false gives diet_rice.
        val prefix = if (isDiet) "diet_category_" else "diet_"
        try {
            val resId = AppContextHolder.getApplication()?.resources?.getIdentifier(
                "$prefix$diet",
                "string",
                AppContextHolder.getApplication()?.packageName
            )
            // getIdentifier returns 0, not null, for an unknown name. getString(0) then throws
            // Resources.NotFoundException, which the empty catch absorbs, so the original name
            // comes back. A failed Application lookup throws and ends the same way.
            if (resId != null) {
                AppContextHolder.getApplication()?.let { diet = it.getString(resId) }
            }
        } catch (e: Exception) { }
        return diet
    }

    // 是否是中文语言
    @JvmStatic
    fun isChineseLocale(): Boolean {
        // Compares only the language code, so zh-CN, zh-TW and every other zh region count.
        return Locale.getDefault().language == "zh"
    }

    /**
     * 分享图片
     * @param context Context
     * @param uri Uri
     */
    @JvmStatic
    fun shareImage(context: Context, uri: Uri) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open a content URI it does not own. It is added
        // with addFlags because the earlier flags assignment replaces all flags.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Wraps the send intent in a system chooser titled with a fixed Chinese label.
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }
}
