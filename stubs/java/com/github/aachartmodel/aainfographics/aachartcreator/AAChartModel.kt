/*
 * Stand-in for AAChartModel of com.github.aachartmodel.aainfographics (the chart library): the
 * settings of a chart, filled through its Builder and turned into AAOptions for AAChartView.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context

class AAChartModel {
    var chartType = AAChartType.Column
    var title = ""
    var stacking: AAChartStackingType? = null
    var yAxisTitle = ""
    var yAxisLabelsEnabled = true
    var yAxisGridLineWidth = 0f
    var categories: Array<String> = emptyArray()
    var gradientColorEnable = false
    var legendEnabled = true
    var dataLabelsEnabled = false
    var tooltipEnabled = true
    var touchEventEnabled = false
    var animationType = AAChartAnimationType.EaseOutCubic
    var animationDuration = 0
    var zoomType = AAChartZoomType.None
    var series: List<AASeriesElement> = emptyList()

    class Builder(context: Context) {
        private val model = AAChartModel()

        fun setChartType(type: AAChartType) = apply { model.chartType = type }
        fun setTitle(title: String) = apply { model.title = title }
        fun setStacking(stacking: AAChartStackingType) = apply { model.stacking = stacking }
        fun setYAxisTitle(title: String) = apply { model.yAxisTitle = title }
        fun setYAxisLabelsEnabled(enabled: Boolean) = apply { model.yAxisLabelsEnabled = enabled }
        fun setYAxisGridLineWidth(width: Float) = apply { model.yAxisGridLineWidth = width }
        fun setCategories(categories: Array<String>) = apply { model.categories = categories }
        fun setGradientColorEnable(enabled: Boolean) = apply { model.gradientColorEnable = enabled }
        fun setLegendEnabled(enabled: Boolean) = apply { model.legendEnabled = enabled }
        fun setDataLabelsEnabled(enabled: Boolean) = apply { model.dataLabelsEnabled = enabled }
        fun setTooltipEnabled(enabled: Boolean) = apply { model.tooltipEnabled = enabled }
        fun setTouchEventEnabled(enabled: Boolean) = apply { model.touchEventEnabled = enabled }
        fun setAnimationType(type: AAChartAnimationType) = apply { model.animationType = type }
        fun setAnimationDuration(duration: Int) = apply { model.animationDuration = duration }
        fun setZoomType(type: AAChartZoomType) = apply { model.zoomType = type }
        fun setSeries(vararg series: AASeriesElement) = apply { model.series = series.toList() }
        fun build() = model
    }
}

/** The options AAChartView draws from this model. */
fun AAChartModel.aa_toAAOptions() = AAOptions(this)
