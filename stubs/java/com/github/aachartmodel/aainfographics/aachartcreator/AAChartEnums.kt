/*
 * Stand-in for the chart option constants of com.github.aachartmodel.aainfographics (the chart
 * library), holding the values this app picks.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType { Column }

enum class AAChartStackingType { Normal }

/** EaseOutCubic: fast at first, slowing to a stop. */
enum class AAChartAnimationType { EaseOutCubic }

enum class AAChartZoomType { None }

enum class AAChartVerticalAlignType { Middle }
