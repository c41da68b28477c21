package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietInfoBinding

/**
 * 构建记录饮食 item
 */
class ItemAddRecordDietInfoDataViewHolder(val binding: ViewItemAddRecordDietInfoBinding) :
    RecyclerView.ViewHolder(binding.root)
