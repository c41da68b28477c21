/*
 * Subclasses RecyclerView's adapter data observer, overriding only the item-range-inserted
 * callback.
 */
package com.bratalia.healthrecords.util

import androidx.recyclerview.widget.RecyclerView

class AutoScrollObserver : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    }
}
