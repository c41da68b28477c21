package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemWeightBinding

/**
 * 记录体重
 */
class ItemWeightDataViewHolder(val binding: ViewItemWeightBinding) :
    RecyclerView.ViewHolder(binding.root)
