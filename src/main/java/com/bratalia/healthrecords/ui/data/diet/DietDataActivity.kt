/*
 * Shows one week of diet records as a column chart, with the records of one selected day below it.
 * initObservers calls requestWeek, which sends a GetWeekDietRecord action to the requester, and
 * initData observes the requester's output. A week result stores dateRange, rebuilds the chart,
 * formats the range text, picks a day and calls requestDay. A day result fills the UI states and
 * the fields that shareData reads. Edit and delete actions come back through the same output and
 * reload both the week and the day, and hovering over a chart column switches the selected day.
 */
package com.bratalia.healthrecords.ui.data.diet

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import binding.BindingConfig
import binding.ClickHandler
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.dotools.umlibrary.UMPostUtils
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AAMoveOverEventMessageModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAOptions
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util
import ui.listeners.DietRecordListener
import app.popup.DispatchClickListener
import app.popup.PermissionPopup
import app.popup.PopupManager
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs

class DietDataActivity : BaseDataBindingActivity() {
    /**
     * Stays null until the first week result arrives. chartCallback and updateDateRange
     * dereference it with !!, so they depend on a week result having been received first.
     */
    var dateRange: DietAction.ResultWeekDietRecord? = null
    /**
     * Sets the day whose records are requested and whose date is shown. It starts at the current
     * time, is reset after every week result and is moved by chart hovers.
     */
    var selectedTimeMillis: Long = System.currentTimeMillis()
    /**
     * Holds the selected day's todayCalorie, set in dayRecordBuild, and shareData reads it as the
     * consumed amount.
     */
    var consumedValue = 0
    var breakfastText: String? = null
    var lunchText: String? = null
    var dinnerText: String? = null
    var breakfastCalories = 0
    var lunchCalories = 0
    var dinnerCalories = 0
    val clickHandler: ClickHandler by lazy { ClickHandler() }
    /**
     * Both view models are created lazily and are read through the uiStates and requester getters
     * declared further down.
     */
    val uiStatesLazy by viewModels<DietDataActivityUIStates>()
    val requesterLazy by viewModels<DietDataRequester>()

    val itemListener: DietRecordListener = object : DietRecordListener {
        override fun onItemClick(
            dietTypeEnum: DietTypeEnum,
            showDietRecordInfo: ShowDietRecordInfo,
            view: View
        ) {
            // The picker is given the item's info and g values, and the position chosen in it
            // becomes the new portion in the edit action.
            RecordDialogs.showPortionPicker(
                this@DietDataActivity,
                showDietRecordInfo.info,
                showDietRecordInfo.g,
                object : RecordDialogs.PortionSelectListener {
                    override fun onPortionSelected(position: Int) {
                        UMPostUtils.onEventMap(
                            applicationContext,
                            "sjybjjls",
                            hashMapOf("type" to "diet")
                        )
                        UMPostUtils.onEventMap(
                            applicationContext,
                            "xgjrys",
                            hashMapOf("type" to dietTypeEnum.name + "-" + showDietRecordInfo.categoryName)
                        )
                        // Takes the record UUID from the day record currently shown. Both !! calls
                        // throw if no day record has been loaded or the record has no UUID.
                        requester.input(
                            DietAction.EditDietaryRecord(
                                uiStates.selectedRecord.get()!!.dietRecordUUid!!,
                                dietTypeEnum,
                                showDietRecordInfo,
                                position
                            )
                        )
                    }
                }
            )
        }

        override fun del(
            dietTypeEnum: DietTypeEnum,
            showDietRecordInfo: ShowDietRecordInfo,
            view: View
        ) {
            UMPostUtils.onEventMap(
                applicationContext,
                "scjlcgs",
                hashMapOf("type" to "diet")
            )
            // The same !! rule as for edits applies: deleting needs a loaded day record that
            // carries a UUID.
            requester.input(
                DietAction.DeleteDietaryRecord(
                    uiStates.selectedRecord.get()!!.dietRecordUUid!!,
                    dietTypeEnum,
                    showDietRecordInfo
                )
            )
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed. The Activity Result API requires this before the activity reaches STARTED.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback { result: Map<String, Boolean> ->
                var allGranted = true
                // Any denied permission skips the share. An empty result leaves allGranted true.
                for (granted in result.values) {
                    if (!granted) {
                        allGranted = false
                        break
                    }
                }
                if (allGranted) {
                    shareData()
                }
            })

    /**
     * Binds the layout's clickProxy, state, chartCallBack and listener variables to this
     * activity's objects.
     */
    override fun getBindingConfig(): BindingConfig {
        val config = BindingConfig()
        config.layoutId = R.layout.activity_data_diet
        config.addBindingParam(BR.clickProxy, clickHandler)
        config.addBindingParam(BR.state, uiStates)
        config.addBindingParam(BR.chartCallBack, chartCallback)
        config.addBindingParam(BR.listener, itemListener)
        return config
    }

    override fun initObservers() {
        clickHandler.setOnClickListener(DispatchClickListener(this, 2))

        requestWeek()
    }

    override fun initView() {

    }

    override fun initData() {
        // A week result must be stored before updateDateRange runs, because that method reads
        // dateRange. Edit and delete results reload both the week and the day, so the chart totals
        // and the list both reflect the change.
        requester.output(this) { dietAction ->
            when (dietAction) {
                is DietAction.ResultWeekDietRecord -> {
                    buildDateMap(dietAction)
                    updateChartOptions(dietAction)
                    updateDateRange()
                }

                is DietAction.ResultDayDietRecord -> {
                    dayRecordBuild(dietAction)
                }

                is DietAction.DeleteDietaryRecord -> {
                    requestWeek()
                    requestDay()
                }

                is DietAction.EditDietaryRecord -> {
                    requestWeek()
                    requestDay()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Sets the day offset used to pick the week. When it is 0, the current time is used instead of
     * calling DateFormats.
     */
    @JvmField
    var dateOffset = 0
    fun requestWeek() {
        val dateSource =
            if (dateOffset == 0) System.currentTimeMillis() else DateFormats.dateAfterDays(
                dateOffset
            ).time
        // The three parsed parts are passed to GetWeekDietRecord in the order that
        // parseIsoDateParts returns them.
        val parts: Array<Int> = DateFormats.parseIsoDateParts(dateSource)
        requester.input(DietAction.GetWeekDietRecord(parts[0], parts[1], parts[2]))
    }

    // Shares the selected day's intake against the stored diet target.
    fun shareData() {
        UMPostUtils.onEventMap(
            applicationContext,
            "sjyfx",
            hashMapOf("type" to "diet")
        )

        // Reads the stored target synchronously, with 0 as the default.
        val target = DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_target", 0)
        val consumed = consumedValue
        // The division is done in Double. For example, 1500 consumed against a target of 2000
        // gives 75.0, and 2500 consumed gives 125, which is capped to 100. With a target of 0, a
        // positive intake gives +Infinity, which is capped to 100, and an intake of 0 gives NaN,
        // which becomes 0 below.
        var percentage = consumed.toDouble() / target * 100
        if (percentage > 100) {
            percentage = 100.0
        }
        if (percentage == Double.NEGATIVE_INFINITY || percentage.isNaN()) {
            percentage = 0.0
        }
        // The remaining amount is clamped at 0 when it is passed on. For example, a target of 2000
        // with 2500 consumed gives -500, which is shown as 0.
        val remaining = target - consumed
        // toInt truncates the percentage, so 74.9 is passed as 74.
        RecordDialogs.showDietSummaryShare(
            this@DietDataActivity,
            percentage.toInt(),
            if (remaining > 0) remaining else 0,
            consumed,
            target,
            breakfastCalories,
            lunchCalories,
            dinnerCalories,
            breakfastText,
            lunchText,
            dinnerText,
            selectedTimeMillis
        )
    }

    fun dayRecordBuild(dietAction: DietAction.ResultDayDietRecord) {
        // The date label comes from selectedTimeMillis, not from the record itself.
        val date = DateFormats.isoDate.format(selectedTimeMillis)
        // The empty state is shown when data is null or its dataMap has no entries.
        if (dietAction.data?.dataMap.isNullOrEmpty()) {
            uiStates.isEmpty.set(true)
        } else {
            uiStates.isEmpty.set(false)
        }
        uiStates.dateText.set(date + getString(R.string.diet_record))
        // The item listener later reads the record UUID from this state.
        uiStates.selectedRecord.set(dietAction.data!!)
        // These values are kept for the summary that shareData shows.
        breakfastText = dietAction.breakfastRecordStr
        lunchText = dietAction.lunchRecordStr
        dinnerText = dietAction.dinnerRecordStr
        breakfastCalories = dietAction.todayBreakfastHeat
        lunchCalories = dietAction.todayLunchHeat
        dinnerCalories = dietAction.todayDinnerHeat
        consumedValue = dietAction.todayCalorie
    }

    // Moving over a chart column loads the record of that day.
    val chartCallback: AAChartView.AAChartViewCallBack = object : AAChartView.AAChartViewCallBack {
        override fun chartViewDidFinishLoad(aaChartView: AAChartView) {
        }

        override fun chartViewMoveOverEventMessage(
            aaChartView: AAChartView,
            messageModel: AAMoveOverEventMessageModel
        ) {
            // The hover index selects an entry of timeArr. A request and an analytics event are
            // sent only when the day actually changes, so hovering the same column again does
            // nothing.
            if (selectedTimeMillis != dateRange!!.timeArr[messageModel.index!!]) {
                selectedTimeMillis = dateRange!!.timeArr[messageModel.index!!]
                requestDay()
                UMPostUtils.onEventMap(
                    applicationContext,
                    "yzdjs",
                    hashMapOf("type" to "diet")
                )
            }
        }
    }

    fun buildDateMap(result: DietAction.ResultWeekDietRecord) {
        // Keeps the week result for hover lookups and for the range text.
        dateRange = result
    }

    fun updateChartOptions(result: DietAction.ResultWeekDietRecord) {
        // Builds the chart from the week's column titles and values.
        uiStates.chartOptions.set(
            Util.buildColumnChartOptions(
                this,
                result.charTitleArr,
                result.charArr,
                2
            )
        )
    }

    fun updateDateRange() {
        val zh = Util.isChineseLocale()
        // Uses the first and last entries of timeArr as the range ends, so an empty timeArr would
        // throw here.
        val start = dateRange!!.timeArr[0]
        val end = dateRange!!.timeArr[dateRange!!.timeArr.size - 1]
        val formatted = if (zh) {
            DateFormats.formatChineseMonthDay(start) + "-" + DateFormats.formatChineseMonthDay(end)
        } else {
            DateFormats.formatMonthDay(start)
                    .toString() + "-" + DateFormats.formatMonthDay(end)
        }
        uiStates.dateRangeText.set(formatted)
        // For the current week the selected day is now, otherwise it is the week's first day. The
        // day record is then loaded for that time.
        selectedTimeMillis =
            if (dateRange!!.isNowWeek) System.currentTimeMillis() else dateRange!!.timeArr[0]
        requestDay()
    }

    fun requestDay() {
        // Callers must update selectedTimeMillis before calling this, because the request is built
        // from it.
        requester.input(DietAction.GetTodayDietRecord(selectedTimeMillis))
    }

    /**
     * Both getters only return the lazily created view models.
     */
    val requester: DietDataRequester
        get() = requesterLazy

    val uiStates: DietDataActivityUIStates
        get() = uiStatesLazy

    /**
     * These observable states are exposed to the layout through BR.state.
     */
    class DietDataActivityUIStates : StateHolder() {
        @JvmField val dateRangeText: State<String> = State("")
        @JvmField val dateText: State<String> = State("")
        @JvmField val chartOptions: State<AAOptions> = State(AAOptions())
        @JvmField val isLoading: State<Boolean> = State(false)
        @JvmField val isEmpty: State<Boolean> = State(false)
        @JvmField val selectedRecord: State<DietRecordItemDataShow> =
            State(DietRecordItemDataShow())
    }

    /**
     * When the user agrees in the permission popup, the popup is dismissed and the system
     * permission request is started. If every permission is granted, the launcher callback then
     * calls shareData.
     */
    inner class PermissionGrantCallback(val permissions: Array<String>) :
        PermissionPopup.PermissionCallback {
        override fun onAgree() {
            PopupManager.getInstance().dismissPopup()
            permissionLauncher.launch(permissions)
        }
    }
}
