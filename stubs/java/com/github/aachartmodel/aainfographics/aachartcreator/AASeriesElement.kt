/*
 * Stand-in for AASeriesElement of com.github.aachartmodel.aainfographics (the chart library): one
 * data series with its look, set through chained calls.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStates

class AASeriesElement {
    var borderWidth: Number = 0
        private set
    var borderRadius: Number = 0
        private set
    /** A colour string such as "#3CC55D" or an AAGradientColor.Linear. */
    var color: Any? = null
        private set
    var dataLabels: AADataLabels? = null
        private set
    var states: AAStates? = null
        private set
    var data: Array<Any> = emptyArray()
        private set

    fun borderWidth(width: Number) = apply { borderWidth = width }
    fun borderRadius(radius: Number) = apply { borderRadius = radius }
    fun color(color: Any) = apply { this.color = color }
    fun dataLabels(labels: AADataLabels) = apply { dataLabels = labels }
    fun states(states: AAStates) = apply { this.states = states }
    fun data(data: Array<Any>) = apply { this.data = data }
}
