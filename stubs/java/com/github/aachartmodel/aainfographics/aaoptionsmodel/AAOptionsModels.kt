/*
 * Stand-in for the label and state options of com.github.aachartmodel.aainfographics (the chart
 * library), set through chained calls.
 */
package com.github.aachartmodel.aainfographics.aaoptionsmodel

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartVerticalAlignType

/** Value labels of the columns: above a column, or inside it (at verticalAlign) when inside. */
class AADataLabels {
    var verticalAlign: AAChartVerticalAlignType? = null
        private set
    var inside = false
        private set
    /** Shift in dp, negative upwards. */
    var y: Number = 0
        private set
    var color: String? = null
        private set
    var style: AAStyle? = null
        private set

    fun verticalAlign(align: AAChartVerticalAlignType) = apply { verticalAlign = align }
    fun inside(inside: Boolean) = apply { this.inside = inside }
    fun y(y: Number) = apply { this.y = y }
    fun color(color: String) = apply { this.color = color }
    fun style(style: AAStyle) = apply { this.style = style }
}

/** fontSize is in sp; textOutline "none" (the only value used) draws no outline. */
class AAStyle {
    var fontSize: Number? = null
        private set
    var textOutline: String? = null
        private set

    fun fontSize(size: Number) = apply { fontSize = size }
    fun textOutline(outline: String) = apply { textOutline = outline }
}

class AAStates {
    var hover: AAHover? = null
        private set

    fun hover(hover: AAHover) = apply { this.hover = hover }
}

/** The colour of the column under the finger. */
class AAHover {
    var color: String? = null
        private set

    fun color(color: String) = apply { this.color = color }
}
