/*
 * Stand-in for the gradient tools of com.github.aachartmodel.aainfographics (the chart library).
 */
package com.github.aachartmodel.aainfographics.aatools

/** ToTop runs from the start colour at the bottom to the end colour at the top. */
enum class AALinearGradientDirection { ToTop }

object AAGradientColor {
    class Linear(val direction: AALinearGradientDirection, val startColor: String, val endColor: String)

    fun linearGradient(direction: AALinearGradientDirection, startColor: String, endColor: String) =
        Linear(direction, startColor, endColor)
}
