/*
 * Stand-in for AAOptions of com.github.aachartmodel.aainfographics (the chart library): what
 * AAChartView draws. AAOptions() is an empty chart.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

class AAOptions(val chart: AAChartModel = AAChartModel())
