/*
 * ViewHolder for the no-more-data footer; NoMoreAdapter inflates it and sets its visibility.
 */
package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemNoMoreDataBgBinding

class ItemNoMoreDataViewHolder(val binding: ViewItemNoMoreDataBgBinding) :
    RecyclerView.ViewHolder(binding.root)
