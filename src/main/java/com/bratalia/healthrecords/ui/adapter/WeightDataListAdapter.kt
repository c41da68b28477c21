/*
 * Binds a plain, non-paged list of weight records, all in one row layout, and ListAdapter diffs
 * each submitted list through WeightDataWeekDiffCallback. Each row shows time, weight and notes,
 * plus either a button or a change value with an icon, chosen by changeMode. Its edit and delete
 * buttons each get a WeightDataClickListener built from the adapter, the item and a code.
 */
package com.bratalia.healthrecords.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.commonadapter.ItemWeightDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemWeightBinding
import com.bratalia.healthrecords.model.bean.WeightDataShow
import ui.listeners.WeightRecordListener
import app.datastore.util.DateFormats
import app.adapter.click.WeightDataClickListener

class WeightDataListAdapter() : ListAdapter<WeightDataShow, RecyclerView.ViewHolder>(WeightDataWeekDiffCallback()) {

    @JvmField var clickListener: WeightRecordListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemWeightDataViewHolder is handled, which matches the single holder type that
        // onCreateViewHolder creates.
        when (holder) {
            is ItemWeightDataViewHolder -> {
                val item = getItem(position)
                val record = item.data
                val dataBinding = holder.binding
                dataBinding.apply {
                    time = DateFormats.formatHourMinute(record.date.time)
                    value = "${record.weight}"
                    // changeMode 0 shows the button with the weight_xdx_str text. Mode 1 shows
                    // changeNum with icon_st04, and any other value, such as 2, shows changeNum
                    // with icon_st03. drawable is not set for mode 0, so it keeps the value the
                    // binding last held.
                    when (item.changeMode) {
                        0 -> {
                            isButtonMode = true
                            extra = btnEdit.context.getString(R.string.weight_xdx_str)
                        }
                        1 -> {
                            isButtonMode = false
                            extra = item.changeNum.toString()
                            drawable = R.drawable.icon_st04
                        }
                        else -> {
                            isButtonMode = false
                            extra = item.changeNum.toString()
                            drawable = R.drawable.icon_st03
                        }
                    }
                    desc = record.notes
                    // Code 0 is passed for the edit button and 1 for delete. A new listener object
                    // is made on every bind, so it always holds the item now at this position.
                    btnEdit.setOnClickListener(WeightDataClickListener(this@WeightDataListAdapter, item, 0))
                    btnDelete.setOnClickListener(WeightDataClickListener(this@WeightDataListAdapter, item, 1))
                }
                dataBinding.executePendingBindings()
            }
        }
    }

    /**
     * Ignores viewType, because every row in this list uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemWeightDataViewHolder(
            ViewItemWeightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Has the same effect as assigning clickListener directly.
     */
    fun setOnClickListener(clickListener: WeightRecordListener?) {
        this.clickListener = clickListener
    }

    class WeightDataWeekDiffCallback : DiffUtil.ItemCallback<WeightDataShow>() {
        /**
         * equals on the whole item decides whether two entries are the same item.
         */
        override fun areItemsTheSame(oldItem: WeightDataShow, newItem: WeightDataShow): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: WeightDataShow, newItem: WeightDataShow): Boolean {
            // 仅比较 oldItem 自身的字段
            return oldItem.data.date == oldItem.data.date && (oldItem.data.weight == oldItem.data.weight) && (oldItem.data.uuid == oldItem.data.uuid) && (oldItem.data.notes == oldItem.data.notes)
        }
    }
}
