/*
 * Shows the diet, weight and water records for one calendar day and the days of the visible month
 * that carry records. Listeners and calendar callbacks turn user actions into CalendarAction
 * inputs on the requester. The requester's output turns results into uiStates values and adapter
 * lists. Messenger events from elsewhere trigger a reload of one category. All of these share
 * selectedTimeMillis as the day being shown, and the first load runs at the end of initListeners,
 * after every listener is attached.
 */
package com.bratalia.healthrecords.ui.main.calendar

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.calendar.listeners.CalendarClickListener
import app.calendar.listeners.CalendarMonthListener
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs
import app.variants.Variants
import com.dotools.umlibrary.UMPostUtils
import com.haibin.calendarview.CalendarView
import com.vallelia.base.BaseApp
import com.vallelia.base.BaseDataBindingFragment
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.ui.adapter.WaterDataListAdapter
import com.bratalia.healthrecords.ui.adapter.WeightDataListAdapter
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity
import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity
import com.bratalia.healthrecords.util.Util
import java.util.Calendar
import ui.listeners.DietRecordListener
import ui.listeners.WaterRecordListener
import ui.listeners.WeightRecordListener
import com.haibin.calendarview.Calendar as DayRecordsSummary
import binding.BindingConfig
import binding.ClickHandler

class CalendarFragment: BaseDataBindingFragment() {

    // Application-scoped messenger, taken from the provider cached in the base fragment
    private val messengerLazy by lazy {
        // viewModelProvider is created once, on first access, and later reads reuse the cached
        // provider.
        if (viewModelProvider == null) {
            // The provider is built on the application's ViewModelStore rather than this
            // fragment's, so AppMessenger is not tied to this fragment's lifecycle.
            val app = requireActivity().application as BaseApp
            val application = requireActivity().application
                ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
            viewModelProvider = ViewModelProvider(app, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
        }
        // get returns the instance already held in that store when one exists, so repeated reads
        // reach the same messenger.
        viewModelProvider!!.get(AppMessenger::class.java)
    }

    private val clickHandler by lazy { ClickHandler() }

    /**
     * Both are scoped to this fragment through viewModels() and are created on first access.
     */
    val uiStates: CalendarFragmentUIStates by viewModels()
    val requester: CalendarRequester by viewModels()

    /**
     * Both adapters are handed to the binding in getBindingConfig and receive their click
     * listeners in initListeners.
     */
    val waterAdapter by lazy { WaterDataListAdapter() }
    val weightAdapter by lazy { WeightDataListAdapter() }

    /**
     * Starts at the current moment and changes only in onCalendarSelect; every per-day request
     * reads it when the request is sent.
     */
    var selectedTimeMillis: Long = System.currentTimeMillis()

    /**
     * The three listener properties declared further down are initialised at construction, so they
     * are already set when this config is built.
     */
    override fun getBindingConfig() = BindingConfig()
        .apply {
            layoutId = R.layout.fragment_main_calendar
            addBindingParam(BR.clickProxy, clickHandler)
            addBindingParam(BR.state, uiStates)
            addBindingParam(BR.calendarSelectListener, calendarSelectListener)
            addBindingParam(BR.calendarMonthListener, monthChangeListener)
            addBindingParam(BR.dietListener, dietItemListener)
            addBindingParam(BR.waterAdapter, waterAdapter)
            addBindingParam(BR.weightAdapter, weightAdapter)
        }

    override fun initView() {

    }

    override fun onResumeLoad() {

    }

    override fun initData() {
        // A change event reloads only its own category, and only while the selected day formats to
        // the same compactDate string as now. With an earlier day selected, the event is dropped.
        messengerLazy.output(this@CalendarFragment) {
            val currentDate = DateFormats.compactDate.format(System.currentTimeMillis())
            val selectedDate = DateFormats.compactDate.format(selectedTimeMillis)
            if (currentDate == selectedDate) {
                if (it is Variants.DietRecordsChanged) {
                    requester.input(CalendarAction.GetToDayDietRecords(selectedTimeMillis))
                } else if (it is Variants.WaterRecordsChanged) {
                    requester.input(CalendarAction.GetToDayWaterRecords(selectedTimeMillis))
                } else if (it is Variants.WeightRecordsChanged) {
                    requester.input(CalendarAction.GetToDayWeightRecords(selectedTimeMillis))
                }
            }
        }

        // Each result updates its own part of uiStates. Each delete or edit reply triggers a full
        // reload of that category for the selected day.
        requester.output(this@CalendarFragment) {
            when (it) {
                is CalendarAction.DelDietRecord, is CalendarAction.EditDietRecord -> {
                    requester.input(CalendarAction.GetToDayDietRecords(selectedTimeMillis))
                }
                is CalendarAction.ResultDayDietRecord -> {
                    // isNullOrEmpty is true for a null data, a null dataMap or an empty map.
                    // Reaching the true branch therefore means data is non-null, which the !!
                    // below relies on.
                    if (!it.data?.dataMap.isNullOrEmpty()) {
                        uiStates.dietLoaded.set(true)
                        uiStates.apply {
                            selectedDietRecord.set(it.data!!)
                        }
                    } else {
                        uiStates.dietLoaded.set(false)
                    }
                    // This is called after each of the three day results. The three requests in
                    // requestAllData reply separately, so emptyFlag can briefly combine one new
                    // flag with two flags from the previous day.
                    updateEmptyFlag(this)
                }

                is CalendarAction.DelWeightRecord -> {
                    requester.input(CalendarAction.GetToDayWeightRecords(selectedTimeMillis))
                }
                is CalendarAction.ResultDayWeightRecord -> {
                    if (!it.dayList.isNullOrEmpty()) {
                        uiStates.weightLoaded.set(true)
                    } else {
                        uiStates.weightLoaded.set(false)
                    }
                    // The list is submitted even when it is null or empty, so the adapter receives
                    // this day's result rather than keeping the previous day's rows.
                    weightAdapter.submitList(it.dayList)
                    updateEmptyFlag(this)
                }

                is CalendarAction.DelWaterRecord -> {
                    requester.input(CalendarAction.GetToDayWaterRecords(selectedTimeMillis))
                }
                is CalendarAction.ResultDayWaterRecord -> {
                    if (!it.dayList.isNullOrEmpty()) {
                        uiStates.waterLoaded.set(true)
                    } else {
                        uiStates.waterLoaded.set(false)
                    }
                    waterAdapter.submitList(it.dayList)
                    updateEmptyFlag(this)
                }

                is CalendarAction.ResultMonthRecords -> {
                    // The whole map is replaced rather than merged, so only the latest requested
                    // month stays marked.
                    uiStates.markedDates.set(it.map)
                }
                else -> {}
            }
        }
    }

    /**
     * emptyFlag is true only when all three flags read false. For example, diet false, weight true
     * and water false gives emptyFlag false. The comparison with == false also treats a null value
     * as not false.
     */
    private fun updateEmptyFlag(fragment: CalendarFragment) {
        if (fragment.uiStates.dietLoaded.get() == false &&
            fragment.uiStates.weightLoaded.get() == false &&
            fragment.uiStates.waterLoaded.get() == false
        ) {
            fragment.uiStates.emptyFlag.set(true)
        } else {
            fragment.uiStates.emptyFlag.set(false)
        }
    }

    override fun initListeners() {
        clickHandler.setOnClickListener(CalendarClickListener())

        waterAdapter.setOnClickListener(object : WaterRecordListener {
            override fun onDeleteClick(records: WaterRecords, view: View) {
                // A delete logs two analytics events: a plain one, and a keyed one whose "type"
                // names the record category.
                UMPostUtils.onEvent(appContext, "rlyscjls")
                HashMap<String, String>().apply {
                    this["type"] = "water"
                    UMPostUtils.onEventMap(appContext, "scjlcgs", this)
                }
                requester.input(CalendarAction.DelWaterRecord(records.uuid))
            }

            override fun onEditClick(records: WaterRecords, view: View) {
                UMPostUtils.onEvent(appContext, "rlyxgjls")
                // The edit screen receives the amount, the uuid and the record's date in epoch
                // millis.
                startActivity(WaterAddRecordAndTargetActivity.Navigator.newEditIntent(hostActivity, records.waterMl, records.uuid, records.date.time))
            }
        })

        weightAdapter.setOnClickListener(object : WeightRecordListener {
            override fun onEditClick(data: WeightRecords, view: View) {
                UMPostUtils.onEvent(appContext, "rlyxgjls")
                startActivity(
                    WeightAddRecordAndTargetActivity.RecordIntentBuilder.createIntent(
                        hostActivity,
                        data.weight,
                        data.notes,
                        data.uuid,
                        data.date.time
                    )
                )
            }

            override fun onDeleteClick(data: WeightRecords, view: View) {
                UMPostUtils.onEvent(appContext, "rlyscjls")
                HashMap<String, String>().apply {
                    this["type"] = "weight"
                    UMPostUtils.onEventMap(appContext, "scjlcgs", this)
                }
                requester.input(CalendarAction.DelWeightRecord(data.uuid))
            }
        })

        // Initial data load
        requestAllData()
        // loadMonth subtracts 1 from the month, so date[1] must be 1-based. A month value of 3
        // becomes Calendar.MONTH 2, which is March.
        val date = DateFormats.parseIsoDateParts(selectedTimeMillis)
        loadMonth(date[0], date[1])
    }

    /**
     * Three independent requests are sent, one per category, and each answers through its own
     * Result action.
     */
    fun requestAllData() {
        requester.input(CalendarAction.GetToDayDietRecords(selectedTimeMillis))
        requester.input(CalendarAction.GetToDayWeightRecords(selectedTimeMillis))
        requester.input(CalendarAction.GetToDayWaterRecords(selectedTimeMillis))
    }

    fun loadMonth(year: Int, month: Int) {
        // The calendar is set to local midnight on the 1st of the given month. Passing month 1
        // sets Calendar.MONTH to 0, which is January.
        val cal = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val firstDayOfMonth = cal.time

        // The header text uses a Chinese year-month pattern under a Chinese locale and a slash
        // pattern otherwise.
        var dateStr = if (Util.isChineseLocale()) {
            DateFormats.chineseYearMonth.format(firstDayOfMonth.time)
        } else {
            DateFormats.slashYearMonth.format(firstDayOfMonth.time)
        }
        uiStates.dateText.set(dateStr)

        // The reply arrives as ResultMonthRecords and fills markedDates.
        requester.input(CalendarAction.GetMonthRecords(firstDayOfMonth.time))
    }

    val dietItemListener = object : DietRecordListener {
        override fun del(dietTypeEnum: DietTypeEnum, info: DietRecordItemDataShow.ShowDietRecordInfo, view: View) {
            UMPostUtils.onEvent(appContext, "rlyscjls")
            HashMap<String, String>().apply {
                this["type"] = "diet"
                UMPostUtils.onEventMap(appContext, "scjlcgs", this)
            }
            // The deleted item is identified by the uuid of the day record currently held in
            // selectedDietRecord, together with the meal type and the item info.
            requester.input(CalendarAction.DelDietRecord(uiStates.selectedDietRecord.get()!!.dietRecordUUid!!, dietTypeEnum, info))
        }

        override fun onItemClick(dietTypeEnum: DietTypeEnum, info: DietRecordItemDataShow.ShowDietRecordInfo, view: View) {
            // The edit is only sent once the picker reports a portion. Dismissing the picker sends
            // nothing.
            RecordDialogs.showPortionPicker(hostActivity, info.info, info.g, object : RecordDialogs.PortionSelectListener {
                override fun onPortionSelected(portionAmount: Int) {
                    UMPostUtils.onEvent(appContext, "rlyxgjls")
                    HashMap<String, String>().apply {
                        // The tag joins the meal type's enum name and the item's category with a
                        // hyphen.
                        this["type"] = "${dietTypeEnum.name}-${info.categoryName}"
                        UMPostUtils.onEventMap(appContext, "xgjrys", this)
                    }
                    requester.input(
                        CalendarAction.EditDietRecord(
                            uiStates.selectedDietRecord.get()!!.dietRecordUUid!!,
                            dietTypeEnum,
                            info,
                            portionAmount
                        )
                    )
                }
            })
        }
    }

    /**
     * The listener is given this fragment itself.
     */
    val monthChangeListener = CalendarMonthListener(this)

    val calendarSelectListener = object : CalendarView.OnCalendarSelectListener {
        override fun onCalendarOutOfRange(calendar: DayRecordsSummary) {

        }

        override fun onCalendarSelect(calendar: DayRecordsSummary) {
            // Selecting the day that is already shown changes nothing and sends no requests. The
            // comparison is on exact millis, so a different time value for the same day still
            // reloads.
            if (selectedTimeMillis != calendar.timeInMillis) {
                selectedTimeMillis = calendar.timeInMillis
                UMPostUtils.onEvent(appContext, "rlyckrl")
                requestAllData()
            }
        }
    }

    /**
     * Holds the screen's state; dietLoaded, weightLoaded and waterLoaded are combined into
     * emptyFlag.
     */
    class CalendarFragmentUIStates : StateHolder() {

        /**
         * All flags start false. emptyFlag also starts false, so the empty view stays hidden until
         * the first result arrives.
         */
        @JvmField val dietLoaded = State<Boolean>(false)
        @JvmField val weightLoaded = State<Boolean>(false)
        @JvmField val waterLoaded = State<Boolean>(false)
        @JvmField val emptyFlag = State<Boolean>(false)

        @JvmField val dateText = State<String>("")
        /**
         * Holds the current month's marked days, keyed by String, exactly as returned in
         * ResultMonthRecords.
         */
        @JvmField val markedDates = State<HashMap<String, DayRecordsSummary>>(HashMap())

        /**
         * Starts as an empty DietRecordItemDataShow. It is replaced only when a day result has a
         * non-empty dataMap, so the diet delete and edit handlers read the uuid from the last such
         * result.
         */
        @JvmField val selectedDietRecord = State<DietRecordItemDataShow>(DietRecordItemDataShow())
    }

}
