/*
 * Shows diet categories in a RecyclerView, with DataDayDiffCallback working out changes between
 * submitted lists. Each row is named through Util.getDietName with true and coloured by comparing
 * its position with selectedPosition. A tap on the label hands the holder, this adapter and the
 * row's item to DietCategoryClickListener. clickListener holds the DietaryCategoryListener passed
 * to setOnClickListener.
 */
package com.bratalia.healthrecords.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.DietCategoryClickListener
import com.bratalia.healthrecords.commonadapter.ItemAddRecordDietCategoryDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietCategoryBinding
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.util.Util
import ui.listeners.DietaryCategoryListener

class DietCategoryListAdapter : ListAdapter<DietaryCategory, RecyclerView.ViewHolder>(
    DataDayDiffCallback()
) {
    /**
     * Starts at 0, so the first row is drawn selected. Setting it redraws nothing by itself; rows
     * show the new value only when they are bound again.
     */
    @JvmField
    var selectedPosition = 0
    val selectedColor: Int = Color.parseColor("#2F2E2E")
    val unselectedColor: Int = Color.parseColor("#999999")
    @JvmField
    var clickListener: DietaryCategoryListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns this holder type; a holder of any other type would be
        // left unbound.
        if (holder is ItemAddRecordDietCategoryDataViewHolder) {
            val binding = holder.binding

            // 判断选项和当前项是否相等，然后相应地设置颜色
            if (selectedPosition == position) binding.setCategoryColor(selectedColor) else binding.setCategoryColor(
                unselectedColor
            )

            val categoryEntity = getItem(position)
            binding.setCategoryName(Util.getDietName(categoryEntity.nameid, true))
            binding.setCategoryColor(binding.categoryColor)

            // A new listener is attached on every bind, so it always holds the item bound at this
            // position.
            binding.categoryLabel.setOnClickListener(
                DietCategoryClickListener(
                    holder, this, categoryEntity
                )
            )

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: ViewItemAddRecordDietCategoryBinding = ViewItemAddRecordDietCategoryBinding
            .inflate(layoutInflater, parent, false)

        return ItemAddRecordDietCategoryDataViewHolder(binding)
    }

    fun setOnClickListener(listener: DietaryCategoryListener?) {
        clickListener = listener
    }

    /**
     * areItemsTheSame relies on DietaryCategory's own equals; areContentsTheSame compares nameid,
     * uuid and date.
     */
    class DataDayDiffCallback : DiffUtil.ItemCallback<DietaryCategory>() {
        override fun areContentsTheSame(oldItem: DietaryCategory, newItem: DietaryCategory): Boolean {
            return oldItem.nameid == newItem.nameid && oldItem.uuid == newItem.uuid && oldItem.uuid == newItem.uuid && oldItem.date == newItem.date
        }

        override fun areItemsTheSame(oldItem: DietaryCategory, newItem: DietaryCategory): Boolean {
            return oldItem == newItem
        }
    }
}
