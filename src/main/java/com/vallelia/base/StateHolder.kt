package com.vallelia.base

import androidx.lifecycle.ViewModel

/**
 * Holds a screen's States in a ViewModel, so they survive configuration changes.
 */
open class StateHolder : ViewModel()
