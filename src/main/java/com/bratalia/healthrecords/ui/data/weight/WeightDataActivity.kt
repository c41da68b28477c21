/*
 * Shows one week of weight records as a column chart and one selected day's records as a list, and
 * computes progress toward a stored target weight for a share dialog. initObservers sends the
 * first week request. Each week result sets the chart, the date range label and selectedTime, then
 * requests that day, and the day result fills the list, summary and progress fields. Touching a
 * chart column changes selectedTime and requests only that day. A deletion sets needsRefresh so
 * that onDestroy broadcasts WeightRecordsChanged, and the permission launcher's result decides
 * whether sharing runs or a settings dialog appears.
 */
package com.bratalia.healthrecords.ui.data.weight

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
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
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter
import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity
import com.bratalia.healthrecords.util.AppContextHolder.ApplicationLocator
import com.bratalia.healthrecords.util.Util
import app.variants.Variants
import ui.listeners.WeightRecordListener
import app.popup.DispatchClickListener
import app.popup.PermissionPopup
import app.popup.PopupManager
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs

class WeightDataActivity : BaseDataBindingActivity() {
    /**
     * Day shift read by requestWeek: 0 anchors the week on the current time, and any other value
     * goes through DateFormats.dateAfterDays.
     */
    @JvmField var dayOffset = ZERO_VALUE
    /**
     * Holds the latest week result. The chart callback indexes its timeArr by the touched column,
     * so it must be set before any column is touched.
     */
    private var chartData : WeightDataEvent.ResultWeekWeightRecord? = null
    /**
     * Whole-number progress from the last day result, capped at 100 above, reset to 0 when the day
     * has no record; only shareWeightReport reads it.
     */
    private var progressPercent = 0
    private var currentWeight = 0.0
    /**
     * Set after a delete result so that onDestroy tells other screens the records changed.
     */
    private var needsRefresh = false
    private val clickHandler by lazy {
        ClickHandler()
    }

    private val listAdapter by lazy {
        WeightDataListAdapter()
    }
    /**
     * Day whose records the list shows. The week result resets it to now or to the week's first
     * day, and a chart touch sets it to that column's time.
     */
    private var selectedTime : Long = System.currentTimeMillis()
    private val uiStatesViewModel by viewModels<WeightDataActivityUIStates>()
    private val requesterViewModel by viewModels<WeightDataRequester>()

    private val appMessenger by lazy {
        getMessengerViewModel() as AppMessenger
    }
    /**
     * Binds the click proxy, UI states, list adapter and chart callback to the layout variables of
     * activity_data_weight.
     */
    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_data_weight
        addBindingParam(BR.clickProxy, clickHandler)
        addBindingParam(BR.state, uiStates)
        addBindingParam(BR.adapter, listAdapter)
        addBindingParam(BR.chartCallBack, chartCallback)
    }


    override fun initView() {
    }

    override fun initObservers() {
        // Edit opens the add-and-target screen prefilled with the record's weight, notes, uuid and
        // date in millis; delete sends the record's uuid to the requester.
        listAdapter.setOnClickListener(object : WeightRecordListener {
            override fun onEditClick(record: WeightRecords, view: View) {
                UMPostUtils.onEventMap(applicationContext, "sjybjjls", hashMapOf("type" to "weight"))
                startActivity(WeightAddRecordAndTargetActivity.RecordIntentBuilder.createIntent(this@WeightDataActivity,record.weight,record.notes,record.uuid,record.date.time))
            }

            override fun onDeleteClick(record: WeightRecords, view: View) {
                UMPostUtils.onEventMap(applicationContext, "scjlcgs", hashMapOf("type" to "weight"))
                requesterViewModel.input(
                    WeightDataEvent.DelWeightRecord(record.uuid)
                )
            }
        })
        clickHandler.setOnClickListener(DispatchClickListener(this, 4))
        // Only the week is requested here; the day request follows from the week result.
        requestWeek()
    }

    override fun initData() {
        // Another screen reporting changed records reloads both the week chart and the selected
        // day.
        appMessenger.output(this){
            if(it is Variants.WeightRecordsChanged){
                requestWeek()
                requestDay()
            }
        }

        requesterViewModel.output(this) { result ->
            when (result) {
                is WeightDataEvent.ResultWeekWeightRecord -> {
                    chartData = result
                    uiStates.chartOptions.set(
                        Util.buildColumnChartOptions(
                            this,
                            chartData!!.charTitleArr,
                            chartData!!.charArr,
                            1
                        )
                    )
                    // The first and last entries of timeArr bound the range label, which uses the
                    // Chinese month-day format when the locale is Chinese and the plain month-day
                    // format otherwise.
                    val from = chartData!!.timeArr[0]
                    val end = chartData!!.timeArr[chartData!!.timeArr.size - 1]
                    uiStates.dateRange.set(if (Util.isChineseLocale()) {
                        DateFormats.formatChineseMonthDay(from) + "-" + DateFormats.formatChineseMonthDay(end)
                    }else{
                        DateFormats.formatMonthDay(from) + "-" + DateFormats.formatMonthDay(end)
                    })
                    // The current week keeps today selected; any other week selects its first day.
                    selectedTime = if(chartData!!.isNowWeek){
                        System.currentTimeMillis()
                    }else{
                        chartData!!.timeArr[0]
                    }
                    // Must run after selectedTime is set above, because requestDay reads it.
                    requestDay()
                }
                is WeightDataEvent.ResultDayWeightRecord -> {
                    listAdapter.submitList(result.dayList)
                    var summary = ""
                    val dateDescriptor = getString(R.string.str_record_nothing)
                    val dateText = DateFormats.isoDate.format(selectedTime)
                    val list = result.dayList
                    // A null or empty list shows the date followed by the "nothing recorded" text
                    // and flags the empty state.
                    if (list == null || list.isEmpty()) {
                        summary = dateText + dateDescriptor
                        uiStates.isEmpty.set(true)
                    } else {
                        summary = dateText + getString(R.string.weight_record)
                        uiStates.isEmpty.set(false)
                    }
                    uiStates.summary.set(summary)
                    // Only the first record of the day feeds currentWeight and progress.
                    val record = if (list != null && !list.isEmpty()) list.first() else null
                    if (record != null){
                        currentWeight = record.data.weight
                        // Both stored weights default to 0.0 and are read as Number so any numeric
                        // stored type converts.
                        val initialWeight =
                            (DataStoreUtils.readSync(ApplicationLocator.application, "initial_weight", 0.0) as Number).toDouble()
                        val dreamWeight =
                            (DataStoreUtils.readSync(ApplicationLocator.application, "dream_weight", 0.0) as Number).toFloat()
                        // Progress from the initial towards the target weight, capped at 100
                        var percent = (initialWeight - if(currentWeight == 0.0){
                            initialWeight
                        }else{
                            currentWeight
                        }) / (initialWeight - dreamWeight) * 100
                        // Example: initial 80, target 70, current 75 gives (80−75)/(80−70)×100 =
                        // 50; current 68 gives 120, capped to 100; current 82 gives −20, which is
                        // kept. A current weight of 0.0 gives 0.
                        if(percent > 100){
                            percent = 100.0
                        }
                        // Equal initial and target weights divide by zero, giving an infinite or
                        // NaN value, which becomes 0.
                        progressPercent = if(percent.isInfinite() || percent.isNaN()) 0 else percent.toInt()
                    }else{
                        // With no record, the share dialog receives zero progress and a zero
                        // current weight.
                        progressPercent = 0
                        currentWeight = 0.0
                    }
                }
                is WeightDataEvent.DelWeightRecord ->{
                    // After a delete, both the chart and the list reload so they no longer show
                    // the removed record.
                    needsRefresh = true
                    requestWeek()
                    requestDay()
                }
                else -> {}
            }

        }
    }

    /**
     * Below Android Q every requested permission must be granted. From Q onward a denied
     * ACCESS_BACKGROUND_LOCATION is ignored. An empty result map leaves isAllGranted true, so
     * sharing runs.
     */
    private val permissionLauncher : ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()){
            permissions ->
        var isAllGranted = true

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            for ((t,u) in permissions){
                if (!u){
                    isAllGranted = false
                    break
                }
            }
        }else{
            for ((t,u) in permissions){
                if (!t.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
                    if (!u){
                        isAllGranted = false
                        break
                    }
                }
            }
        }

        if (isAllGranted){
            shareWeightReport()
        } else{
            // The dialog cannot be cancelled, so the user must choose settings or cancel.
            AlertDialog.Builder(this)
                .setIcon(com.bratalia.healthrecords.R.mipmap.ic_launcher)
                .setTitle(com.bratalia.healthrecords.R.string.str_permission)
                .setMessage(com.bratalia.healthrecords.R.string.str_no_permission_share)
                .setPositiveButton(
                    com.bratalia.healthrecords.R.string.str_permission_settings,
                    dialogClick
                )
                .setNegativeButton(com.bratalia.healthrecords.R.string.str_cancle, dialogClick)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Cancel only closes the dialog. The settings button opens this app's details page and
     * finishes the activity.
     */
    private val dialogClick = DialogInterface.OnClickListener { dialog, which ->
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            dialog.dismiss()
        }else if(which == DialogInterface.BUTTON_POSITIVE)
        {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:"+packageName)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Called when the user agrees in the permission popup: it closes the popup and starts the
     * system request, whose result arrives in permissionLauncher.
     */
    class PermissionRequestCallback(private val activity: WeightDataActivity, private val permissions: Array<String>) : PermissionPopup.PermissionCallback {
        override fun onAgree() {
            PopupManager.getInstance().dismissPopup()
            activity.permissionLauncher.launch(permissions)
        }

    }

    private val chartCallback = object : AAChartView.AAChartViewCallBack{
        override fun chartViewMoveOverEventMessage(
            aaChartView: AAChartView,
            messageModel: AAMoveOverEventMessageModel
        ) {
            // Moving over the column that is already selected does nothing, so repeated move-over
            // events send no duplicate day request or analytics event.
            if(selectedTime == chartData!!.timeArr[messageModel.index!!]) return
            selectedTime = chartData!!.timeArr[messageModel.index!!]
            requestDay()
            UMPostUtils.onEventMap(applicationContext, "yzdjs", hashMapOf("type" to "weight"))
        }

        override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
        }

    }

    val uiStates get() = obtainUiStates()
    private fun requestDay() {
        requesterViewModel.input(WeightDataEvent.GetToDayWeightRecord(selectedTime))
    }
    /**
     * Observable fields bound in the layout; the requester results write dateRange, summary,
     * chartOptions and isEmpty.
     */
    class WeightDataActivityUIStates : StateHolder() {
        @JvmField val dateRange = State("")
        @JvmField val summary = State("")
        @JvmField val chartOptions = State(AAOptions())
        @JvmField val isLoading = State(false)
        @JvmField val isEmpty = State(false)


    }

    private fun obtainUiStates() : WeightDataActivityUIStates{
        return uiStatesViewModel
    }

    /**
     * The change broadcast is sent only when a record was deleted while this screen was open.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (needsRefresh) {
            appMessenger.input(Variants.WeightRecordsChanged)
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }

    fun requestWeek() {
        // dayOffset 0 anchors on today. Any other value shifts the anchor by that many days
        // through dateAfterDays. The week request is built from the anchor's year, month and day.
        val targetTime = if (dayOffset == 0) {
            System.currentTimeMillis()
        } else {
            DateFormats.dateAfterDays(dayOffset).time
        }
        val (year, month, day) = DateFormats.parseIsoDateParts(targetTime)
        requesterViewModel.input(WeightDataEvent.GetToWeekWeightRecord(year, month, day))
    }


    /**
     * Reads the initial and target weights again at share time. It pairs them with
     * progressPercent, currentWeight and selectedTime from the last day result, so the report
     * matches the selected day.
     */
    fun shareWeightReport() {
        UMPostUtils.onEventMap(applicationContext, "sjyfx", hashMapOf("type" to "weight"))

        val targetWeight = (DataStoreUtils.readSync(ApplicationLocator.application, "dream_weight", 0.0) as Number).toDouble()
        val completionRate = progressPercent
        val initialWeightValue = (DataStoreUtils.readSync(ApplicationLocator.application, "initial_weight", 0.0) as Number).toDouble()
        RecordDialogs.showWeightShare(this, completionRate,initialWeightValue,currentWeight,targetWeight,selectedTime)
    }
}
