/*
 * Shows a paged list of water records as RecyclerView rows that mix four kinds of item: date
 * headers, single records, a no-data placeholder and a no-more-data footer. getItemViewType maps
 * each item to a code from 0 to 3. onCreateViewHolder inflates the binding for that code, and
 * onBindViewHolder fills it from the item at the same position. Edit and delete taps on a record
 * row go to clickListener with the record and the tapped view. DataDayDiffCallback lets the paging
 * adapter work out which rows changed when new paged data is submitted.
 */
package com.bratalia.healthrecords.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.commonadapter.ItemDataViewTimeHolder
import com.bratalia.healthrecords.commonadapter.ItemNoDataViewHolder
import com.bratalia.healthrecords.commonadapter.ItemNoMoreDataViewHolder
import com.bratalia.healthrecords.commonadapter.ItemWaterDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemDrinkingWaterBinding
import com.bratalia.healthrecords.databinding.ViewItemNoDataBgBinding
import com.bratalia.healthrecords.databinding.ViewItemNoMoreDataBgBinding
import com.bratalia.healthrecords.databinding.ViewItemTimeHeadBinding
import com.bratalia.healthrecords.model.bean.WaterDataStatisticsShow
import ui.listeners.WaterRecordListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.datastore.util.DateFormats

// 此类本身就是初始化视图 viewDataBinding 和绑定数据的适配器
class WaterPagingListAdapter(): PagingDataAdapter<WaterDataStatisticsShow,RecyclerView.ViewHolder>(DataDayDiffCallback()) {


    var loadJob : Job? = null

    // 点击事件回调
    @JvmField var clickListener: WaterRecordListener? = null

    val scope = CoroutineScope(Dispatchers.Main)

    // 0：日期标题，1：记录，2：无数据，3：没有更多数据
    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a position that is not loaded yet. Null matches none of the
        // checks below and falls to code 2, as does NoWaterRecordItem.
        val item = getItem(position)
        return when{
            item is WaterDataStatisticsShow.WaterRecordDateItem -> {
                0
            }
            item is WaterDataStatisticsShow.WaterRecordItem -> {
                1
            }
            item is WaterDataStatisticsShow.NoMoreWaterRecordItem -> {
                3
            }
            else -> 2
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ItemDataViewTimeHolder->{
                // The null check guards the cast below. That cast relies on getItemViewType giving
                // code 0 only to WaterRecordDateItem.
                val item = getItem(position)
                item?.let {
                    val item  = getItem(position) as WaterDataStatisticsShow.WaterRecordDateItem
                    holder.binding.date = item.date
                    // For example, num 5 gives "(5" followed by the nums string and ")".
                    holder.binding.count = "(${item.num}${holder.itemView.context.getString(R.string.nums)})"
                    holder.binding.executePendingBindings()
                }
            }
            is ItemNoDataViewHolder->{
                // isWaterType is true only while the adapter holds three items or fewer. A lone
                // placeholder (itemCount 1) sets it, but a list of ten rows does not.
                holder.binding.isWaterType = itemCount <= 3
                holder.binding.text = holder.binding.root.context.getString(R.string.no_water_data_str)
                holder.binding.executePendingBindings()
            }
            is ItemWaterDataViewHolder -> {
                // This cast holds because code 1 is returned only for WaterRecordItem, so no null
                // check is made here.
                val item = getItem(position) as WaterDataStatisticsShow.WaterRecordItem
                val record = item.data
                val dataBinding = holder.binding
                dataBinding.apply {
                    time = DateFormats.formatHourMinute(record.date.time)
                    value = "${record.waterMl}"
                    // Listeners are set again on every bind, so a recycled holder always reports
                    // the record now at its position. clickListener is read when the tap happens,
                    // so a listener set after binding still receives it.
                    btnCompleted.setOnClickListener { clickListener?.onEditClick(record, it) }
                    btnDelete.setOnClickListener { clickListener?.onDeleteClick(record, it) }
                }
                // Applies the bound values at once, so the row is measured with this record's data
                // and not one frame later.
                dataBinding.executePendingBindings()
            }
        }


    }



    /**
     * The viewType codes must match those from getItemViewType. Any other value throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ItemDataViewTimeHolder(
                  ViewItemTimeHeadBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            1 -> {
                ItemWaterDataViewHolder(
                   ViewItemDrinkingWaterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            2 -> {
                ItemNoDataViewHolder(
                  ViewItemNoDataBgBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            3 -> {
                ItemNoMoreDataViewHolder(
                  ViewItemNoMoreDataBgBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
            else -> {
                throw ClassCastException("Unknown viewType ${viewType}")
            }
        }
    }

    /**
     * Has the same effect as assigning clickListener directly. Passing null makes later taps do
     * nothing.
     */
    fun setOnClickListener(clickListener:WaterRecordListener?){
        this.clickListener = clickListener
    }

    class DataDayDiffCallback : DiffUtil.ItemCallback<WaterDataStatisticsShow>(){
        /**
         * Items count as the same only when equals holds for the whole item. areContentsTheSame is
         * therefore consulted only for pairs that already compared equal.
         */
        override fun areItemsTheSame(oldItem: WaterDataStatisticsShow, newItem: WaterDataStatisticsShow): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: WaterDataStatisticsShow, newItem: WaterDataStatisticsShow): Boolean {
            // Each branch needs newItem to be the same subtype before it compares fields. Date
            // headers compare date and num, records compare uuid and waterMl, and both placeholder
            // kinds compare flag. The when has no else, so it must cover all four subtypes.
            return when (oldItem) {
                is WaterDataStatisticsShow.WaterRecordDateItem -> {
                    (newItem is WaterDataStatisticsShow.WaterRecordDateItem) && (oldItem.date == newItem.date && oldItem.num == newItem.num)
                }
                is WaterDataStatisticsShow.WaterRecordItem -> {
                    (newItem is WaterDataStatisticsShow.WaterRecordItem) && (oldItem.data.uuid == newItem.data.uuid && oldItem.data.waterMl == newItem.data.waterMl)
                }
                is WaterDataStatisticsShow.NoMoreWaterRecordItem -> {
                    (newItem is WaterDataStatisticsShow.NoMoreWaterRecordItem) && (oldItem.flag == newItem.flag)
                }
                is WaterDataStatisticsShow.NoWaterRecordItem -> {
                    (newItem is WaterDataStatisticsShow.NoWaterRecordItem) && (oldItem.flag == newItem.flag)
                }

            }
        }
    }

}
