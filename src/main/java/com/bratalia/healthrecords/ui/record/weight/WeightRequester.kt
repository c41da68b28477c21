/*
 * Builds the weight-history paging stream and answers WeightIntent actions. Pager pulls pages from
 * weightRecordsDao. WeightRecordFlow wraps each WeightRecords in a WeightRecordItem, and
 * SeparatedWeightFlow inserts date headers, an empty marker and an end marker. While doing so it
 * fills in each item's change against the following record or the stored initial weight. The
 * result is cached in viewModelScope so repeated collections share one upstream, and the
 * today-weight and delete requests run on Dispatchers.IO.
 */
package com.bratalia.healthrecords.ui.record.weight

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util
import app.convert.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import kotlin.math.abs

/**
 * pagingData loads 60 records first, then pages of 20 with no placeholders, and fetches more when
 * within 2 items of a loaded edge.
 */
class WeightRequester : MviDispatcher<WeightIntent>() {
    // 体重记录分页数据
    val pagingData: Flow<PagingData<WeightDataStatisticsShow>> =
        SeparatedWeightFlow(
            WeightRecordFlow(
                Pager(
                    config = PagingConfig(
                        pageSize = 20,
                        enablePlaceholders = false,
                        initialLoadSize = 60,
                        prefetchDistance = 2
                    ),
                    pagingSourceFactory = PagingSourceProvider
                ).flow
            ), this
        ).cachedIn(viewModelScope)

    /**
     * The paging branch keeps the caller suspended for as long as pagingData emits, while the
     * today and delete branches launch their work and return at once.
     */
    override suspend fun handleAction(intent: WeightIntent) {
        when (intent) {
            is WeightIntent.GetWeightRecordList -> onHandlePaging(intent)
            is WeightIntent.GetTodayLastWeightRecord -> onHandleTodayWeight()
            is WeightIntent.ResultWeightRecord -> sendResult(intent)
            is WeightIntent.DeleteWeightRecord -> onHandleDeleteRecord(intent)
        }
    }

    /**
     * 处理分页结果
     */
    private suspend fun onHandlePaging(intent: WeightIntent.GetWeightRecordList) {
        // collectLatest cancels handling of the previous PagingData when a new one arrives.
        pagingData.collectLatest { pagingData ->
            intent.data = pagingData
            // The same intent object is mutated and resent on each emission, so a consumer holding
            // an earlier result sees its data replaced.
            sendResult(intent)
        }
    }


    /**
     * 处理当天最后一条体重记录
     */
    private fun onHandleTodayWeight() {
        viewModelScope.launch(Dispatchers.IO) {
            val todayLastRecord = DatabaseHolder.weightRecordsDao.getLatest()
            // When getLatest returns null, 0.0 is sent as the weight.
            sendResult(WeightIntent.ResultWeightRecord(todayLastRecord?.weight ?: 0.0))
        }
    }

    /**
     * 删除记录
     */
    private fun onHandleDeleteRecord(intent: WeightIntent.DeleteWeightRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            // The delete runs in viewModelScope, so it is cancelled if that scope is cleared
            // first.
            deleteWeightCoroutine(intent)
        }
    }

    /**
     * 分页数据源
     */
    object PagingSourceProvider : Function0<PagingSource<Int, WeightRecords>> {
        override fun invoke(): PagingSource<Int, WeightRecords> {
            // A fresh PagingSource is returned on every call because Pager asks for a new one
            // after each invalidation and an invalidated source cannot be reused.
            return DatabaseHolder.weightRecordsDao.getAllPagingSource()
        }
    }

    /**
     * 用于为PagingData填充WeightItem
     */
    class WeightRecordFlow(
        private val flow: Flow<PagingData<WeightRecords>>
    ) : Flow<PagingData<WeightDataStatisticsShow.WeightRecordItem>> {
        class WeightRecordFlowCollector(private val collector: FlowCollector<PagingData<WeightDataStatisticsShow.WeightRecordItem>>) :
            FlowCollector<PagingData<WeightRecords>> {
            override suspend fun emit(value: PagingData<WeightRecords>) {
                collector.emit(value.map {
                    // Every record starts with zero change values, and SeparatedWeightFlow later
                    // sets changeMode and changeNum on these same item objects.
                    WeightDataStatisticsShow.WeightRecordItem(it, 0.0, 0)
                }
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<PagingData<WeightDataStatisticsShow.WeightRecordItem>>) {
            // The flow is cold: each collect starts collecting the Pager flow and maps every
            // PagingData it emits.
            flow.collect(WeightRecordFlowCollector(collector))
        }
    }

    /**
     * 用于为PagingData插入其他Item
     */
    class SeparatedWeightFlow(
        private val flow: Flow<PagingData<WeightDataStatisticsShow.WeightRecordItem>>,
        private val requester: WeightRequester
    ) : Flow<PagingData<WeightDataStatisticsShow>> {
        class SeparatedWeightFlowCollector(
            private val collector: FlowCollector<PagingData<WeightDataStatisticsShow>>,
            private val requester: WeightRequester
        ) : FlowCollector<PagingData<WeightDataStatisticsShow.WeightRecordItem>> {
            override suspend fun emit(value: PagingData<WeightDataStatisticsShow.WeightRecordItem>) {
                // insertSeparators calls the lambda for each adjacent pair, with item null before
                // the first element and item1 null after the last; both are null only when there
                // is no data. The lambda sets the change fields on item as a side effect while
                // choosing the separator to return.
                collector.emit(
                    value.insertSeparators { item, item1 ->
                        if (item != null && item1 != null) {
                            // Equal weights leave the item's zero change values from
                            // WeightRecordFlow untouched.
                            if (item1.data.weight != item.data.weight) {
                                // For example, item 72.0 after item1 71.2 gives mode 1 with about
                                // 0.8, and item 70.5 after item1 71.2 gives mode 2 with about 0.7,
                                // each passed through roundToOneDecimal.
                                val change = item.data.weight - item1.data.weight
                                if (change > 0) {
                                    item.changeMode = 1
                                    item.changeNum = Util.roundToOneDecimal(change)
                                } else {
                                    item.changeMode = 2
                                    item.changeNum = Util.roundToOneDecimal(abs(change))
                                }
                            }
                        } else if (item != null) {
                            // 读取初始体重
                            val initial =
                                DataStoreUtils.readSync(AppContextHolder.getApplication(), "initial_weight", 0.0)
                            // The last item, which has no successor, is compared with the value
                            // readSync returns for "initial_weight" (default 0.0). If that is 0.0,
                            // any positive weight gets mode 1 and a changeNum equal to its own
                            // weight.
                            if (initial != item.data.weight) {
                                // This uses the same sign rule against the stored initial weight:
                                // for example, initial 68.0 and a last record of 66.5 give mode 2
                                // with 1.5.
                                val change = item.data.weight - initial
                                if (change > 0) {
                                    item.changeMode = 1
                                    item.changeNum = Util.roundToOneDecimal(change)
                                } else {
                                    item.changeMode = 2
                                    item.changeNum = Util.roundToOneDecimal(abs(change))
                                }
                            }
                        }

                        when {
                            // 没有记录
                            item == null && item1 == null -> WeightDataStatisticsShow.NoWeightRecordItem()
                            // 第一条记录 显示第一条记录日期
                            item == null && item1 != null -> {
                                // The header above the first record always uses flag false,
                                // whatever its year.
                                val date = DateFormats.formatDate(item1.data.date.time, false)
                                WeightDataStatisticsShow.WeightRecordDateItem(date)
                            }
                            item == null -> null
                            // 后一个Item为空，表示没有更多数据
                            item1 == null -> {
                                // Because insertSeparators only passes a null item1 once the
                                // source reports no more data, this end marker appears after the
                                // real last record and not at each page boundary.
                                WeightDataStatisticsShow.NoMoreWeightRecordItem()
                            }
                            else -> {
                                // 都不是，比较两个Item的日期
                                val itemTime = item.data.date.time
                                // A header with item1's date is inserted only when the two records
                                // fall on different days, using flag false within the same year and
                                // true across years.
                                val item1Time = item1.data.date.time
                                // 日期不同
                                if (!DateFormats.isSameDay(
                                        itemTime, item1Time
                                    )
                                ) {
                                    // Both years come from the same yearFormat, so only the
                                    // formatted year strings decide which flag the header uses.
                                    val itemYear = DateFormats.yearFormat.format(itemTime)
                                    val item1Year = DateFormats.yearFormat.format(item1Time)
                                    val date =
                                        if (itemYear == item1Year)
                                            DateFormats.formatDate(item1Time, false)
                                        else
                                            DateFormats.formatDate(item1Time, true)
                                    WeightDataStatisticsShow.WeightRecordDateItem(date)
                                } else {
                                    // Records on the same day get no separator, so they stay
                                    // grouped under one header.
                                    null
                                }
                            }
                        }
                    }
                )
            }
        }

        override suspend fun collect(collector: FlowCollector<PagingData<WeightDataStatisticsShow>>) {
            // A new collector wrapper is made for each collect, just as in WeightRecordFlow.
            flow.collect(SeparatedWeightFlowCollector(collector, requester))
        }
    }
}
