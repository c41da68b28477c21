package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemTimeHeadBinding

/**
 * 偏向于头部信息
 */
class ItemDataViewTimeHolder(val binding: ViewItemTimeHeadBinding) :
    RecyclerView.ViewHolder(binding.root)
