/*
 * Runs a weight-tracking screen that shows a paged list of weight records and a progress panel
 * comparing an initial weight, the latest weight and a stored target. Data binding hands the click
 * handler, the UI state holder and the list adapter to the layout. Row taps either open the edit
 * screen or send a delete intent to the requester. The requester's output then drives the screen:
 * list results go to the adapter, the latest weight fills currentWeight and recomputes progress,
 * and a finished delete asks for the latest weight again. App-wide messages about target or record
 * changes trigger the same refreshes.
 */
package com.bratalia.healthrecords.ui.record.weight

import android.view.View
import androidx.activity.viewModels
import androidx.paging.PagingData
import binding.BindingConfig
import binding.ClickHandler
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.ui.adapter.WeightPagingListAdapter
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util
import app.datastore.util.DataStoreUtils
import app.popup.DispatchClickListener
import app.variants.Variants
import kotlinx.coroutines.launch
import ui.listeners.WeightRecordListener
import kotlin.math.abs

class WeightActivity : BaseDataBindingActivity() {


    private val clickHandler: ClickHandler by lazy { ClickHandler() }
    val uiStates: WeightActivityUIStates by viewModels()
    val requester: WeightRequester by viewModels()
    private val adapter by lazy { WeightPagingListAdapter() }
    /**
     * The cast throws ClassCastException if the base class returns a messenger of another type.
     */
    private val messenger by lazy { getMessengerViewModel() as AppMessenger }



    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_record_weight
        addBindingParam(BR.clickProxy, clickHandler)
        addBindingParam(BR.state, uiStates)
        addBindingParam(BR.adapter, adapter)
    }

    override fun initView() {
        refreshTargetDisplay()
    }

    override fun initObservers() {

        clickHandler.setOnClickListener(DispatchClickListener(this, 15))
        adapter.setOnClickListener(object : WeightRecordListener {
            override fun onEditClick(data: WeightRecords, view: View) {
                UMPostUtils.onEventMap(
                    applicationContext,
                    "jlybjjl",
                    hashMapOf("type" to "weight")
                )
                // Passes the record's weight, notes, uuid and date, with the date as epoch
                // milliseconds.
                startActivity(
                    WeightAddRecordAndTargetActivity.RecordIntentBuilder.createIntent(
                        this@WeightActivity,
                        data.weight,
                        data.notes,
                        data.uuid,
                        data.date.time
                    )
                )
            }

            override fun onDeleteClick(data: WeightRecords, view: View) {
                UMPostUtils.onEventMap(
                    applicationContext,
                    "scjlcgs",
                    hashMapOf("type" to "weight")
                )
                // The row is not removed here; once the requester reports the delete, only today's
                // weight is fetched again.
                requester.input(
                    WeightIntent.DeleteWeightRecord(
                        data.uuid,
                    )
                )
            }

        })

        // 刷新今日已保存的体重
        requester.input(WeightIntent.GetTodayLastWeightRecord(0))
        // 拉取体重记录
        requester.input(WeightIntent.GetWeightRecordList(null))
    }

    override fun initData() {
        messenger.output(this) {
            when (it) {
                is Variants.TargetChanged -> {
                    refreshTargetDisplay()
                    // This runs after refreshTargetDisplay so progress is computed against the new
                    // target; adapter.refresh() then reloads the pages.
                    updateProgress(this)
                    adapter.refresh()
                }

                is Variants.WeightRecordsChanged -> {
                    // 刷新今日已保存的体重
                    requester.input(WeightIntent.GetTodayLastWeightRecord(0))
                }

                else -> {}
            }

        }
        // 监听
        requester.output(this) {
            when (it) {
                is WeightIntent.GetWeightRecordList -> {
                    val listAdapter = adapter
                    // The `!!` throws if a list result arrives without paging data.
                    val data: PagingData<WeightDataStatisticsShow> = it.data!!
                    // Cancel the previous submission before submitting new paging data
                    val job = listAdapter.job
                    // submitData suspends while a PagingData is active, so the earlier submission
                    // is cancelled first. Keeping the new job on the adapter lets the next result
                    // cancel it in turn.
                    if (job != null && job.isActive) {
                        listAdapter.job?.cancel(null)
                    }
                    listAdapter.job = listAdapter.scope.launch {
                        listAdapter.submitData(data)
                    }
                }

                is WeightIntent.ResultWeightRecord -> {
                    // A value of 0.0 is read by updateProgress as "no weight recorded".
                    uiStates.currentWeight.set(it.weight)
                    updateProgress(this)
                }

                is WeightIntent.DeleteWeightRecord -> {
                    requester.input(WeightIntent.GetTodayLastWeightRecord(0))
                }

                else -> {}
            }
        }
    }

    private fun refreshTargetDisplay() {
        // 获取用户目标和初始值，默认为0
        val targetWeight = DataStoreUtils.readSync(
            AppContextHolder.getApplication(),
            "dream_weight",
            0.0
        )
        // targetHidden is only ever set to false, so once shown the target stays visible for the
        // life of this state holder. The text is set even when the target is 0.
        if (targetWeight > 0.0) {
            uiStates.targetHidden.set(false)
        }
        uiStates.targetWeightText.set(getString(R.string.weight_target) + targetWeight + getString(R.string.unit_jin))

        uiStates.initialWeight.set(
            DataStoreUtils.readSync(
                AppContextHolder.getApplication(),
                "initial_weight",
                0.0
            ).toString()
        )
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Example: start 70, target 60, current 65 gives totalNeeded 10, achieved 5 and 50%
         * progress, a loss of 5.0 and 5.0 remaining. With current 72, achieved is -2, progress is
         * clamped to 0 and the label shows a gain of 2.0.
         */
        fun updateProgress(activity: WeightActivity) {
            // 体重跟进进度条
            val startWeight = activity.uiStates.initialWeight.get()!!.toDouble()
            // With no current weight, the start weight is used, so both progress and change come
            // out as 0.
            val currentWeight = if (activity.uiStates.currentWeight.get() == 0.0) {
                startWeight
            } else {
                activity.uiStates.currentWeight.get()!!
            }
            // The target is read as a Float and widened back to Double, so a small float rounding
            // error can enter the sums.
            val targetWeight = DataStoreUtils.readSync(
                AppContextHolder.getApplication(),
                "dream_weight",
                0.0
            ).toFloat()
            val totalNeeded = startWeight - targetWeight
            val achieved = startWeight - currentWeight
            var progress = (achieved / totalNeeded) * 100
            if (progress > 100) progress = 100.0
            // This catches a zero denominator (start equals target, giving Infinity or NaN) as
            // well as movement away from the target.
            if (progress.isInfinite() || progress.isNaN() || progress <= 0.0) progress = 0.0
            activity.uiStates.progress.set(progress.toFloat())
            val change = currentWeight - startWeight
            activity.uiStates.currentWeightText.set(Util.roundToOneDecimal(currentWeight).toString())
            // A current weight below the target shows 0.0 remaining instead of a negative number.
            val remainingWeight = currentWeight - targetWeight
            activity.uiStates.remainingText.set(
                Util.roundToOneDecimal(
                    if (remainingWeight < 0) 0.0 else remainingWeight
                ).toString()
            )
            // A change of exactly zero takes the loss branch and shows 0.0.
            if (change > 0) {
                activity.uiStates.changeLabel.set(activity.getString(R.string.weight_gain))
                activity.uiStates.changeText.set("${Util.roundToOneDecimal(change)}${activity.getString(
                    R.string.unit_jin)}")
            } else {
                activity.uiStates.changeLabel.set(activity.getString(R.string.weight_loss))
                activity.uiStates.changeText.set(
                    "${Util.roundToOneDecimal(abs(change))}${activity.getString(
                        R.string.unit_jin
                    )}"
                )
            }


        }
    }

    /**
     * The numeric currentWeight feeds updateProgress, while currentWeightText is the rounded value
     * shown on screen.
     */
    class WeightActivityUIStates : StateHolder() {
        @JvmField val targetWeightText = State("")
        @JvmField val initialWeight = State("")
        @JvmField val progress = State(0f)
        @JvmField val changeText = State("0.0")
        /**
         * The `!!` requires the application held by AppContextHolder to be set before this holder
         * is created.
         */
        @JvmField val changeLabel = State(AppContextHolder.getApplication()!!.getString(R.string.weight_loss))
        @JvmField val remainingText = State("0.0")
        @JvmField val currentWeightText = State("0.0")
        val currentWeight = State(0.0)
        @JvmField val targetHidden = State(true)
        /**
         * The value defaults to true when the key has never been written.
         */
        @JvmField val progressClickEnabled = State(
            DataStoreUtils.readSync(
                AppContextHolder.getApplication(),
                "weight_progress_click_show",
                true
            )
        )
    }

}
