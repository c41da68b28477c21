package com.vallelia.base

import androidx.databinding.ObservableField

/**
 * A value of a screen's UI state; views bound to it are updated whenever it is set.
 */
open class State<T>(value: T) : ObservableField<T>(value)
