/*
 * Shows one week of water-intake records as a column chart, with the records of one selected day
 * listed below it. requestWeek sends a week query built from dayOffset. The week result sets the
 * chart, the title range and selectedTime, then calls requestDay. The day result fills the list
 * and subtitle, and also sets the totals that shareData later passes to the share dialog. Hovering
 * over a chart bar, deleting a record, or an app-wide records-changed message sends new requests
 * through the same requester.
 */
package com.bratalia.healthrecords.ui.data.water

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import app.popup.DispatchClickListener
import app.popup.PermissionPopup
import app.popup.PopupManager
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs
import app.variants.Variants
import ui.listeners.WaterRecordListener
import binding.BindingConfig
import binding.ClickHandler
import com.dotools.umlibrary.UMPostUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAMoveOverEventMessageModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util

class WaterDataActivity : BaseDataBindingActivity() {


    /**
     * Both ViewModels are scoped to this activity's viewModelStore and are created on first
     * access, which happens through uiStates, initData or a request method.
     */
    private val uiStatesLazy =
        ViewModelLazy(WaterDataActivityUIStates::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras })
    private val requesterLazy =
        ViewModelLazy(WaterDataRequester::class, { viewModelStore },
            { defaultViewModelProviderFactory }) { defaultViewModelCreationExtras }

    /**
     * Number of days shifted from today for the week query. Zero uses the current time, and any
     * other value goes through DateFormats.dateAfterDays.
     */
    @JvmField var dayOffset = 0

    /**
     * Bound to the layout as BR.state, so calls to set on these states update the views.
     */
    class WaterDataActivityUIStates : StateHolder() {
        @JvmField val titleText = State("")
        @JvmField val subtitleText = State("")
        @JvmField val chartOptions = State(AAOptions())
        @JvmField val loading = State(false)
        @JvmField val isEmpty = State(false)
    }

    private val appMessenger: AppMessenger by lazy { getMessengerViewModel() as AppMessenger }
    /**
     * Reading listAdapter and clickHandler here creates those lazy instances before the layout is
     * bound.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = com.bratalia.healthrecords.R.layout.activity_data_water
            addBindingParam(BR.clickProxy, clickHandler)
            addBindingParam(BR.state, uiStates)
            addBindingParam(BR.adapter, listAdapter)
            addBindingParam(BR.chartCallBack, chartCallback)
        }
    }

    override fun initData() {
        // A records-changed message from elsewhere in the app reloads both the chart week and the
        // selected day.
        appMessenger.output(this) {
            if (it is Variants.WaterRecordsChanged) {
                requestWeek()
                requestDay()
            }
        }

        requesterLazy.value.output(this) { requester ->
            when (requester) {
                is WaterDataEvent.ResultWeekWaterRecord -> {
                    // Kept so that the chart hover callback can turn a bar index into that bar's
                    // timestamp.
                    loadedData = requester

                    uiStates.chartOptions.set(
                        Util.buildColumnChartOptions(
                            this@WaterDataActivity,
                            requester.charTitleArr,
                            requester.charArr,
                            0
                        )
                    )
                    val isChineseMode = Util.isChineseLocale()

                    // The title range uses the first and last entries of timeArr, so it expects at
                    // least one timestamp, for example "start-end" built from two formatted
                    // month-day strings.
                    val startTime =
                        if (isChineseMode) DateFormats.formatChineseMonthDay(requester.timeArr[0]) else DateFormats.formatMonthDay(
                            requester.timeArr[0]
                        )
                    val endTime =
                        if (isChineseMode) DateFormats.formatChineseMonthDay(requester.timeArr[requester.timeArr.size - 1]) else DateFormats.formatMonthDay(
                            requester.timeArr[requester.timeArr.size - 1]
                        )
                    val range = "$startTime-$endTime"
                    uiStates.titleText.set(range)

                    // For the current week the list shows today. For any other week it shows the
                    // week's first day.
                    selectedTime =
                        if (requester.isNowWeek) System.currentTimeMillis() else requester.timeArr[0]

                    // Sent after selectedTime is updated, so the day list matches the week just
                    // loaded.
                    requestDay()
                }

                is WaterDataEvent.ResultDayWaterRecord -> {


                    // The subtitle is date + unit + "(count)" + notUnit. With three records that
                    // gives "<date><unit>(3)<notUnit>", and an empty day shows "(0)".
                    val unit = getString(R.string.unit_record)
                    val notUnit = getString(R.string.no_record)
                    val date = DateFormats.formatDate(selectedTime, false)

                    listAdapter.submitList(requester.dayList)
                    if (requester.dayList.isNullOrEmpty()) {
                        uiStates.isEmpty.set(true)
                        uiStates.subtitleText.set("$date$unit(0)$notUnit")
                    } else {
                        uiStates.isEmpty.set(false)
                        uiStates.subtitleText.set("$date$unit(${requester.dayList.size})$notUnit")
                    }
                    val dayList = requester.dayList

                    if (!dayList.isNullOrEmpty()) {
                        // Read synchronously on each day result. The default is 0 when no target
                        // has been stored.
                        val todayWaterTarget = DataStoreUtils.readSync(
                            AppContextHolder.getApplication(),
                            "water_target",
                            0
                        )
                        var todayWaterSum = 0

                        // Count and history describe only the selected day
                        recordCount = 0
                        // These fields persist between day selections, so they are reset before
                        // summing the new day.
                        historyText = ""
                        for (record in dayList) {
                            recordCount++
                            historyText += "${record.waterMl}ml/"
                            todayWaterSum += record.waterMl
                        }
                        totalWaterMl = todayWaterSum

                        // Percent of the target, truncated and capped at 100. For example, 1500 of
                        // 2000 gives 75, and 2500 of 2000 gives 125, which becomes 100. A stored
                        // target of 0 skips the division and gives 0.
                        progressPercent = if (todayWaterTarget != 0) {
                            progressPercent = (todayWaterSum /
                                    todayWaterTarget.toDouble() * 100).toInt()
                            if (progressPercent > 100) progressPercent = 100
                            progressPercent
                        } else {
                            progressPercent = 0
                            progressPercent
                        }
                    } else {
                        // An empty day clears all share figures, so shareData never reports the
                        // previously selected day.
                        progressPercent = 0
                        totalWaterMl = 0
                        recordCount = 0
                        historyText = ""
                    }
                }

                is WaterDataEvent.DelWaterRecord -> {
                    // After a delete, both the week chart and the day list are reloaded.
                    requestWeek()
                    requestDay()
                }
                else -> {}
            }
        }
    }

    private val listAdapter by lazy { WaterDataListAdapter() }

    override fun initObservers() {
        listAdapter.setOnClickListener(object : WaterRecordListener {
            override fun onDeleteClick(records: WaterRecords, view: View) {
                // The delete is sent by uuid. The list only changes when the DelWaterRecord result
                // triggers the reloads.
                UMPostUtils.onEventMap(applicationContext, "scjlcgs", hashMapOf("type" to "water"))
                requesterLazy.value.input(WaterDataEvent.DelWaterRecord(records.uuid))
            }

            override fun onEditClick(records: WaterRecords, view: View) {
                UMPostUtils.onEventMap(applicationContext, "sjybjjls", hashMapOf("type" to "water"))
                // Opens the add/target screen in edit mode with the record's amount, uuid and date
                // in milliseconds.
                startActivity(
                    WaterAddRecordAndTargetActivity.Navigator.newEditIntent(
                        this@WaterDataActivity,
                        records.waterMl,
                        records.uuid,
                        records.date.time
                    )
                )
            }
        })
        clickHandler.setOnClickListener(DispatchClickListener(this, 3))

        // First load. The day request follows automatically from the week result.
        requestWeek()
    }

    val uiStates: WaterDataActivityUIStates get() = uiStatesLazy.value


    override fun initView() {
    }


    /**
     * Queries the records of the day that contains selectedTime.
     */
    fun requestDay() {
        requesterLazy.value.input(
            WaterDataEvent.GetToDayWaterRecord(selectedTime)
        )
    }

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity starts. The permission result itself is not used.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}

    fun requestWeek() {
        // The first three parts from parseIsoDateParts are passed in order to the week query.
        val time =
            if (dayOffset == 0) System.currentTimeMillis() else DateFormats.dateAfterDays(dayOffset).time
        val time1 = DateFormats.parseIsoDateParts(time)
        requesterLazy.value.input(
            WaterDataEvent.GetToWeekWaterRecord(
                time1[0], time1[1], time1[2]
            )
        )
    }

    /**
     * Timestamp of the day shown in the list. The week result and chart hover change it, and
     * requestDay reads it.
     */
    private var selectedTime: Long = System.currentTimeMillis()
    /**
     * The target is re-read here, but the percent, total, count and history come from the last day
     * result.
     */
    fun shareData() {
        UMPostUtils.onEventMap(applicationContext, "sjyfx", hashMapOf("type" to "water"))
        val todayWaterTarget = DataStoreUtils.readSync(
            AppContextHolder.getApplication(),
            "water_target",
            0
        )
        RecordDialogs.showWaterShare(
            this,
            progressPercent,
            totalWaterMl,
            todayWaterTarget,
            recordCount,
            historyText,
            selectedTime
        )
    }

    private val clickHandler by lazy { ClickHandler() }

    /**
     * Written only by the day-result handler and read only by shareData.
     */
    private var historyText = ""
    private var progressPercent = 0
    private var totalWaterMl = 0
    private var recordCount = 0

    /**
     * Called when the user agrees in the permission popup. It closes the popup first and then
     * launches the system request for the given permissions.
     */
    class PermissionGrantedCallback(
        private val activity: WaterDataActivity,
        private val permissions: Array<String>?
    ) : PermissionPopup.PermissionCallback {
        override fun onAgree() {
            PopupManager.getInstance().dismissPopup()
            activity.permissionLauncher.launch(permissions)
        }
    }

    /**
     * Stays null until the first week result arrives.
     */
    private var loadedData: WaterDataEvent.ResultWeekWaterRecord? = null

    /**
     * Passed to the chart through binding as BR.chartCallBack.
     */
    private val chartCallback = object : AAChartView.AAChartViewCallBack {
        override fun chartViewDidFinishLoad(aaChartView: AAChartView) {

        }

        override fun chartViewMoveOverEventMessage(
            aaChartView: AAChartView,
            messageModel: AAMoveOverEventMessageModel
        ) {
            // Requests only when the hovered bar's day differs from selectedTime, so moving across
            // one bar does not resend queries. This callback expects a week result and a bar index
            // to be present.
            if (selectedTime != loadedData!!.timeArr[messageModel.index!!]) {
                selectedTime = loadedData!!.timeArr[messageModel.index!!]
                requestDay()
                UMPostUtils.onEventMap(applicationContext, "yzdjs", hashMapOf("type" to "water"))
            }
        }

    }

}
