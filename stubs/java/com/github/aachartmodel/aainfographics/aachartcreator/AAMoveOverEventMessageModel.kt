/*
 * Stand-in for AAMoveOverEventMessageModel of com.github.aachartmodel.aainfographics (the chart
 * library): which column the finger is over.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

class AAMoveOverEventMessageModel(val index: Int?)
