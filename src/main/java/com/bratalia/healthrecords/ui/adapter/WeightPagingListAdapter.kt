/*
 * Shows a paged list of weight records as RecyclerView rows that mix date headers, single records,
 * a no-data placeholder and a no-more-data footer. getItemViewType turns each item into a code
 * from 0 to 3, onCreateViewHolder inflates the binding for that code, and onBindViewHolder fills
 * it from the item at the same position. A record row shows time, weight and notes, plus a button
 * or a change value with an icon chosen by changeMode. Its edit and delete buttons each get a
 * WeightPagingClickListener holding the adapter, the item and a code. DataDayDiffCallback decides
 * which rows rebind when paged data is submitted.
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
import com.bratalia.healthrecords.commonadapter.ItemWeightDataViewHolder
import com.bratalia.healthrecords.databinding.ViewItemNoDataBgBinding
import com.bratalia.healthrecords.databinding.ViewItemNoMoreDataBgBinding
import com.bratalia.healthrecords.databinding.ViewItemTimeHeadBinding
import com.bratalia.healthrecords.databinding.ViewItemWeightBinding
import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow
import ui.listeners.WeightRecordListener
import app.adapter.click.WeightPagingClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.datastore.util.DateFormats

// 此类本身就是初始化视图 viewDataBinding 和绑定数据的适配器
class WeightPagingListAdapter(): PagingDataAdapter<WeightDataStatisticsShow,RecyclerView.ViewHolder>(DataDayDiffCallback()) {


    var job : Job? = null

    // 点击事件回调
    @JvmField var clickListener: WeightRecordListener? = null

    val scope = CoroutineScope(Dispatchers.Main)

    // 0：日期标题，1：记录，2：无数据，3：没有更多数据
    override fun getItemViewType(position: Int): Int {
        // getItem can return null for a position that is not loaded yet. Null falls to code 2
        // together with NoWeightRecordItem.
        val item = getItem(position)
        return when{
            item is WeightDataStatisticsShow.WeightRecordDateItem -> {
                0
            }
            item is WeightDataStatisticsShow.WeightRecordItem -> {
                1
            }
            item is WeightDataStatisticsShow.NoMoreWeightRecordItem -> {
                3
            }
            else -> 2
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is ItemDataViewTimeHolder->{
                // The null check guards the cast below. That cast relies on code 0 being given
                // only to WeightRecordDateItem.
                val item = getItem(position)
                item?.let {
                    val item  = getItem(position) as WeightDataStatisticsShow.WeightRecordDateItem
                    // Only the date is bound for a weight header; no record count is set.
                    holder.binding.date = item.date
                    holder.binding.executePendingBindings()
                }
            }
            is ItemNoDataViewHolder->{
                // isWaterType is true only when the adapter holds at most three items. For
                // example, a lone placeholder with itemCount 1 sets it, while twenty rows do not.
                holder.binding.isWaterType = itemCount <= 3
                holder.binding.text = holder.binding.root.context.getString(R.string.no_weight_data_str)
                holder.binding.executePendingBindings()
            }
            is ItemWeightDataViewHolder -> {
                // This cast holds because getItemViewType returns 1 only for WeightRecordItem.
                val item = getItem(position) as WeightDataStatisticsShow.WeightRecordItem
                val dataBinding = holder.binding
                dataBinding.apply {
                    time = DateFormats.formatHourMinute(item.data.date.time)
                    value = "${item.data.weight}"
                    // Mode 0 shows the button with the weight_xdx_str text and leaves drawable
                    // unchanged. Mode 1 shows changeNum with icon_st04, and any other value, such
                    // as 2, shows changeNum with icon_st03.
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
                    desc = item.data.notes
                    // Code 0 marks the edit button and 1 the delete button. A new listener is
                    // built on every bind, so a recycled holder never keeps the item it showed
                    // before.
                    btnEdit.setOnClickListener(WeightPagingClickListener(this@WeightPagingListAdapter, item, 0))
                    btnDelete.setOnClickListener(WeightPagingClickListener(this@WeightPagingListAdapter, item, 1))
                }
                // Applies the bound values at once, so the row is measured with this record's data
                // before it is drawn.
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
                ItemWeightDataViewHolder(
                   ViewItemWeightBinding.inflate(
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
     * Has the same effect as assigning clickListener directly. Null makes later taps do nothing.
     */
    fun setOnClickListener(clickListener:WeightRecordListener?){
        this.clickListener = clickListener
    }

    class DataDayDiffCallback : DiffUtil.ItemCallback<WeightDataStatisticsShow>(){
        override fun areItemsTheSame(oldItem: WeightDataStatisticsShow, newItem: WeightDataStatisticsShow): Boolean {
            // Identity is equals on the whole item, so contents are compared only for pairs that
            // already match this way.
            return oldItem ==newItem
        }

        override fun areContentsTheSame(oldItem: WeightDataStatisticsShow, newItem: WeightDataStatisticsShow): Boolean {
            // Each branch needs newItem to be the same subtype. Records compare uuid, weight,
            // changeNum and changeMode, so a change to changeMode alone still rebinds the row,
            // while a change to notes alone does not. Headers compare only date, and both
            // placeholder kinds compare flag.
            return when (oldItem) {
                is WeightDataStatisticsShow.WeightRecordDateItem -> {
                    (newItem is WeightDataStatisticsShow.WeightRecordDateItem) && (oldItem.date == newItem.date)
                }
                is WeightDataStatisticsShow.WeightRecordItem -> {
                    (newItem is WeightDataStatisticsShow.WeightRecordItem)  && (oldItem.data.uuid == newItem.data.uuid ) && (oldItem.data.weight == newItem.data.weight)
                            && (oldItem.changeNum == newItem.changeNum) && (oldItem.changeMode == newItem.changeMode)
                }
                is WeightDataStatisticsShow.NoWeightRecordItem -> {
                    (newItem is WeightDataStatisticsShow.NoWeightRecordItem) && (oldItem.flag == newItem.flag)
                }
                is WeightDataStatisticsShow.NoMoreWeightRecordItem -> {
                    (newItem is WeightDataStatisticsShow.NoMoreWeightRecordItem) && (oldItem.flag == newItem.flag)
                }

            }
        }
    }

}
