package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietCategoryBinding

/**
 * 饮食类别 item
 */
class ItemAddRecordDietCategoryDataViewHolder(val binding: ViewItemAddRecordDietCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {
}
