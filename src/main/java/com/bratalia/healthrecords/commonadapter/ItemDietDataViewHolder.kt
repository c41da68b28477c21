package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemRecordDietBinding

/**
 * 记录饮食 item
 */
class ItemDietDataViewHolder(val binding: ViewItemRecordDietBinding) :
    RecyclerView.ViewHolder(binding.root)
