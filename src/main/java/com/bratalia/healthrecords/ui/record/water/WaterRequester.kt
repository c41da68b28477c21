package com.bratalia.healthrecords.ui.record.water

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.model.bean.WaterDataStatisticsShow
import com.bratalia.healthrecords.model.entity.WaterRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Builds the paged water-record list with one date header per day and keeps the per-day record
 * counts that those headers show.
 */
class WaterRequester : MviDispatcher<WaterRecordEvent>() {

    /*存储不同日期的record的数量*/
    private var groupCount = 0

    /*需要显示header的位置*/
    private var headerIndex = 0

    /**
     * Records per day, in list order; the header pass reads it by headerIndex, so both passes must
     * see the records in the same order.
     */
    var groupCounts = ArrayList<Int>()

    /**
     * Order matters: entities are wrapped first, then counted per day, then given headers that
     * read those counts.
     */
    val pagedRecords = HeaderedRecordFlow(
        SeparatedRecordFlow(
            RecordFlow(
                Pager(
                    // Configure how data is loaded by passing additional properties to
                    // PagingConfig, such as prefetchDistance.
                    config = PagingConfig(pageSize = 20, prefetchDistance = 2, enablePlaceholders = false, initialLoadSize = 20 * 3),
                    pagingSourceFactory = {
                        groupCount = 0
                        headerIndex = 0
                        groupCounts.clear()
                        DatabaseHolder.waterRecordsDao.pagingSource()
                    }
                ).flow
            ),
            this
        ),
        this
    ).cachedIn(
        viewModelScope
    )

    override suspend fun handleAction(action: WaterRecordEvent) {
        when(action) {
            is WaterRecordEvent.GetWaterRecordList -> {
                // collectLatest cancels the running list update when a newer PagingData arrives.
                pagedRecords.collectLatest {
                    UpdateWaterListCoroutine(action, this).run(it)
                }
            }
            is WaterRecordEvent.GetToDayWaterRecord -> {
                // Database work runs on the IO dispatcher so it does not block the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    GetTodayWaterCoroutine(action, this@WaterRequester).run()
                }
            }
            is WaterRecordEvent.ResultWaterRecord -> sendResult(action)
            is WaterRecordEvent.DelWaterRecord -> {
                viewModelScope.launch(Dispatchers.IO) {
                    DeleteWaterRecordCoroutine(action, this@WaterRequester).run()
                }
            }
        }
    }

    /**
     * Wraps each WaterRecords entity in a WaterRecordItem and inserts nothing.
     */
    class RecordFlow(private val upstream: Flow<PagingData<WaterRecords>>) :
        Flow<PagingData<WaterDataStatisticsShow.WaterRecordItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<WaterDataStatisticsShow.WaterRecordItem>>) {

            val mapCollector =
                object : FlowCollector<PagingData<WaterRecords>> {
                    override suspend fun emit(value: PagingData<WaterRecords>) {
                        collector.emit(value.map { WaterDataStatisticsShow.WaterRecordItem(it) })
                    }
                }
            upstream.collect(mapCollector)
        }
    }

    /**
     * Adds no separators and always returns null; it only fills groupCounts. For records dated D1,
     * D1, D2 it leaves groupCounts as [2, 1].
     */
    class SeparatedRecordFlow(
        private val upstream: Flow<PagingData<WaterDataStatisticsShow.WaterRecordItem>>,
        private val requester: WaterRequester
    ) : Flow<PagingData<WaterDataStatisticsShow.WaterRecordItem>> {
        override suspend fun collect(collector: FlowCollector<PagingData<WaterDataStatisticsShow.WaterRecordItem>>) {

            val separatorInsertCollector =
                object : FlowCollector<PagingData<WaterDataStatisticsShow.WaterRecordItem>> {
                    override suspend fun emit(value: PagingData<WaterDataStatisticsShow.WaterRecordItem>) {
                        collector.emit(
                            value.insertSeparators<WaterDataStatisticsShow.WaterRecordItem, WaterDataStatisticsShow.WaterRecordItem> { before, after ->
                                if (before == null && after != null) {
                                    //本次生成Record始终是从上一个结尾开始的，所以需要从零开始
                                    requester.groupCount = 0
                                }
                                // Only a boundary between two records can end a day's group.
                                if (before != null && after != null) {
                                    if (!DateFormats.isSameDay(
                                            before.data.date.getTime(),
                                            after.data.date.getTime()
                                        )
                                    ) {
                                        //两个不同日期的record之间
                                        requester.groupCounts.add(requester.groupCount)
                                        // Starts the count for the next day; the increment below
                                        // then counts `after` as its first record.
                                        requester.groupCount = 0
                                    }
                                }
                                //当前生成的数量是一组
                                if (after == null) {
                                    //如果列表的结尾为null，表示是最后一组
                                    requester.groupCounts.add(requester.groupCount)
                                } else {
                                    // Counts `after` as part of the current day's group.
                                    requester.groupCount++
                                }
                                // Returning null keeps the list unchanged.
                                null
                            }
                        )
                    }
                }
            upstream.collect(separatorInsertCollector)
        }
    }


    /**
     * Adds an empty-state item, a date header at the start of each day, and a footer after the
     * last record.
     */
    class HeaderedRecordFlow(
        private val upstream: Flow<PagingData<WaterDataStatisticsShow.WaterRecordItem>>,
        private val requester: WaterRequester
    ) : Flow<PagingData<WaterDataStatisticsShow>> {
        override suspend fun collect(collector: FlowCollector<PagingData<WaterDataStatisticsShow>>) {

            val headerInsertCollector =
                object : FlowCollector<PagingData<WaterDataStatisticsShow.WaterRecordItem>> {
                    override suspend fun emit(value: PagingData<WaterDataStatisticsShow.WaterRecordItem>) {
                        collector.emit(
                            value.insertSeparators<WaterDataStatisticsShow.WaterRecordItem, WaterDataStatisticsShow> { before, after ->
                                if (before == null && after == null) {
                                    // No records at all, so an empty-state item is shown instead
                                    // of headers.
                                    return@insertSeparators WaterDataStatisticsShow.NoWaterRecordItem()
                                }
                                if (before == null && after != null) {
                                    // The first record always gets a header, holding the count of
                                    // the first group.
                                    return@insertSeparators WaterDataStatisticsShow.WaterRecordDateItem(
                                        DateFormats.formatDate(
                                            after.data.date.getTime(),
                                            false
                                        ),
                                        requester.groupCounts[requester.headerIndex]
                                    ).also { requester.headerIndex++ }
                                }
                                if (before == null) {
                                    //如果before为null就不显示分组
                                    return@insertSeparators null
                                }
                                // Marks the end of the loaded list.
                                if (after == null) {
                                    //如果列表的结尾为null，添加尾巴
                                    return@insertSeparators WaterDataStatisticsShow.NoMoreWaterRecordItem()
                                }
                                // A header appears only where the day changes between neighbouring
                                // records.
                                if (!DateFormats.isSameDay(
                                        before.data.date.getTime(),
                                        after.data.date.getTime()
                                    )
                                ) {
                                    val yearFormat = DateFormats.yearFormat
                                    // The year is shown only when the new day is in a different
                                    // year from the record before it.
                                    val dataformat =
                                        if (yearFormat.format(before.data.date.getTime()) == yearFormat.format(
                                                after.data.date.getTime()
                                            )
                                        ) DateFormats.formatDate(
                                            after.data.date.getTime(),
                                            false
                                        )
                                        else DateFormats.formatDate(
                                            after.data.date.getTime(),
                                            true
                                        )
                                    // headerIndex advances once per header, so the n-th header
                                    // shows the n-th group's count.
                                    return@insertSeparators WaterDataStatisticsShow.WaterRecordDateItem(
                                        dataformat,
                                        requester.groupCounts[requester.headerIndex]
                                    ).also { requester.headerIndex++ }
                                } else {
                                    // Records from the same day share the header above them.
                                    return@insertSeparators null
                                }
                            }
                        )
                    }
                }
            upstream.collect(headerInsertCollector)
        }
    }

}
