/*
 * Shows the diet records of one DietTypeEnum as rows with name, amount in parentheses and heat,
 * each with an edit and a delete button. Assigning showRecords redraws the whole list through
 * notifyDataSetChanged. A null list gives no rows, and a null entry leaves its row unbound. Button
 * taps build DietRecordItemClickListener with this adapter, the entry and code 0 for edit or 1 for
 * delete.
 */
package com.bratalia.healthrecords.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.DietRecordItemClickListener
import com.bratalia.healthrecords.commonadapter.ItemDietDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemRecordDietBinding
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import ui.listeners.DietRecordListener

class DietRecordItemListAdapter(val dietTypeEnum: DietTypeEnum) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var clickListener: DietRecordListener? = null
    /**
     * Entries may be null; such a row keeps whatever its view already showed.
     */
    var showRecords: List<DietRecordItemDataShow.ShowDietRecordInfo?>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(showRecords) {
            field = showRecords
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (showRecords != null) showRecords!!.size else 0
    }

    /**
     * Each position reports its own view type; onCreateViewHolder ignores viewType, so every type
     * inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders from this adapter, because onCreateViewHolder returns only
        // ItemDietDataViewHolder.
        val itemDietDataViewHolder = holder as ItemDietDataViewHolder
        val showDietRecordInfo: DietRecordItemDataShow.ShowDietRecordInfo? =
            if (showRecords != null) showRecords!![position] else null

        if (showDietRecordInfo != null) {
            val binding = itemDietDataViewHolder.binding

            binding.setDietName(showDietRecordInfo.showName)
            // The amount is wrapped in parentheses, so g of 150 is shown as "(150)".
            binding.setDietAmount("(" + showDietRecordInfo.g + ")")
            binding.setDietHeat(showDietRecordInfo.heat.toString())

            // Code 0 marks the edit button; the delete button below uses code 1.
            binding.editView.setOnClickListener(
                DietRecordItemClickListener(
                    this,
                    showDietRecordInfo,
                    0
                )
            )
            binding.deleteView.setOnClickListener(
                DietRecordItemClickListener(
                    this,
                    showDietRecordInfo,
                    1
                )
            )
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ViewItemRecordDietBinding
            .inflate(inflater, parent, false)

        return ItemDietDataViewHolder(binding)
    }

    fun setOnClickListener(listener: DietRecordListener?) {
        clickListener = listener
    }
}
