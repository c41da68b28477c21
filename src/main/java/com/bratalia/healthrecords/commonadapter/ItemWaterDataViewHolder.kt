package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemDrinkingWaterBinding

/**
 * 记录饮水 item
 */
class ItemWaterDataViewHolder(val binding: ViewItemDrinkingWaterBinding) :
    RecyclerView.ViewHolder(binding.root)
