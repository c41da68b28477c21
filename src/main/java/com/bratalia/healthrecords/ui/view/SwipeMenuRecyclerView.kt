package com.bratalia.healthrecords.ui.view

/**
 * File-level constant, visible only within this file.
 */
private const val TAG = "SwipeMenuRecyclerView"
