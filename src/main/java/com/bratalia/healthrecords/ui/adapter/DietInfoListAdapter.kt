/*
 * Lists dietary items from a plain list field, with no diffing and no notification when that field
 * or selectionEnabled is assigned. Each row shows a name from Util.getDietName with false and a
 * heat-and-portion line. Every row shows the same selected state. Taps on the icon and on the
 * badge icon go to DietInfoClickListener with this adapter, the item and a code that tells the two
 * views apart.
 */
package com.bratalia.healthrecords.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.DietInfoClickListener
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.commonadapter.ItemAddRecordDietInfoDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietInfoBinding
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.util.Util
import ui.listeners.DietaryInfoListener

class DietInfoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no rows, because getItemCount then returns 0.
     */
    var dietaryInfos: List<DietaryInfo>? = null
    /**
     * Applies to all rows at once, not to single items.
     */
    var selectionEnabled = false
    @JvmField
    var clickListener: DietaryInfoListener? = null

    override fun getItemCount(): Int {
        return dietaryInfos?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemAddRecordDietInfoDataViewHolder) {
            val binding = holder.binding
            // getItemCount reports 0 for a null list, so rows are bound only once dietaryInfos has
            // been set.
            val selectedItem = dietaryInfos!![position]

            val context: Context = holder.itemView.context
            binding.setDietName(Util.getDietName(selectedItem.nameid, false))
            // For heat 120 and grams 50 this gives "120", then the diet_kcal string, a comma, "50"
            // and the str_jin string.
            binding.setDietHeatAndPortion(selectedItem.heat.toString() + context.getString(R.string.diet_kcal) + "," + selectedItem.grams + context.getString(R.string.str_jin))
            binding.setDietSelected(selectionEnabled)

            // Code 0 marks the icon and code 1 the badge icon.
            binding.iconView.setOnClickListener(DietInfoClickListener(this, selectedItem, 0))
            binding.badgeIconView.setOnClickListener(DietInfoClickListener(this, selectedItem, 1))

            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: ViewItemAddRecordDietInfoBinding = ViewItemAddRecordDietInfoBinding
            .inflate(layoutInflater, parent, false)

        return ItemAddRecordDietInfoDataViewHolder(binding)
    }


    fun setOnClickListener(listener: DietaryInfoListener?) {
        clickListener = listener
    }
}
