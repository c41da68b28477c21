/*
 * Lists water records through ListAdapter: callers submit lists and WaterDataWeekDiffCallback
 * works out which rows changed. Each row shows the record's time as hours and minutes and its
 * amount in millilitres, with a completed button and a delete button. Both buttons pass this
 * adapter, the record and a code (0 for completed, 1 for delete) to WaterDataClickListener.
 * clickListener holds the WaterRecordListener given to setOnClickListener.
 */
package com.bratalia.healthrecords.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.WaterDataClickListener
import com.bratalia.healthrecords.commonadapter.ItemWaterDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemDrinkingWaterBinding
import com.bratalia.healthrecords.model.entity.WaterRecords
import ui.listeners.WaterRecordListener
import app.datastore.util.DateFormats

class WaterDataListAdapter : ListAdapter<WaterRecords, RecyclerView.ViewHolder>(
    WaterDataWeekDiffCallback()
) {
    @JvmField var clickListener: WaterRecordListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder returns only this holder type, so the check always passes for holders
        // this adapter creates.
        if (holder is ItemWaterDataViewHolder) {
            val record = getItem(position)

            val binding = holder.binding

            // date.time is epoch milliseconds, which formatHourMinute turns into the row's
            // hour-and-minute text.
            binding.time = DateFormats.formatHourMinute(record.date.time)
            binding.value = record.waterMl.toString()

            // Listeners are rebuilt on each bind, so they carry the record now at this position,
            // not one from an earlier list.
            binding.btnCompleted.setOnClickListener(
                WaterDataClickListener(
                    this,
                    record, 0
                )
            )
            binding.btnDelete.setOnClickListener(
                WaterDataClickListener(
                    this,
                    record, 1
                )
            )

            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ViewItemDrinkingWaterBinding.inflate(inflater, parent, false)

        return ItemWaterDataViewHolder(binding)
    }


    fun setOnClickListener(listener: WaterRecordListener?) {
        clickListener = listener
    }

    /**
     * WaterRecords is a data class whose equals covers date, waterMl and uuid but not id. Two
     * items therefore count as the same item exactly when their contents also match, since
     * areContentsTheSame checks those three fields again.
     */
    class WaterDataWeekDiffCallback : DiffUtil.ItemCallback<WaterRecords>() {
        override fun areContentsTheSame(
            oldItem: WaterRecords,
            newItem: WaterRecords
        ): Boolean {
            return oldItem.date == newItem.date && oldItem.waterMl == newItem.waterMl && oldItem.uuid == newItem.uuid
        }

        override fun areItemsTheSame(oldItem: WaterRecords, newItem: WaterRecords): Boolean {
            return oldItem == newItem
        }
    }
}
