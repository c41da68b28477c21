/*
 * Paging load-state footer that tells the user the list has loaded its last page.
 */
package com.bratalia.healthrecords.commonadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.R

class NoMoreAdapter : LoadStateAdapter<RecyclerView.ViewHolder>() {
    /**
     * The view is hidden but still lays out during Loading and Error, so the footer keeps its
     * height and shows no text.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        // This cast holds because onCreateViewHolder only ever creates ItemNoMoreDataViewHolder.
        val h: ItemNoMoreDataViewHolder = holder as ItemNoMoreDataViewHolder
        h.binding.noMoreView.visibility =
            if (loadState is LoadState.NotLoading && loadState.endOfPaginationReached) View.VISIBLE else View.INVISIBLE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder {
        return ItemNoMoreDataViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_item_no_more_data_bg,
                parent,
                false
            )
        )
    }

    /**
     * The footer counts as an item while loading, on error, or when the last page is reached. An
     * ordinary NotLoading state with more pages to come gives no footer at all.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading || loadState is LoadState.Error || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }
}
