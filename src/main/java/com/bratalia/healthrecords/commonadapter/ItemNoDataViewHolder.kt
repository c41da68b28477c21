/*
 * ViewHolder that keeps the inflated no-data binding so adapters can reach its views.
 */
package com.bratalia.healthrecords.commonadapter

import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.databinding.ViewItemNoDataBgBinding

class ItemNoDataViewHolder(val binding: ViewItemNoDataBgBinding) :
    RecyclerView.ViewHolder(binding.root)
