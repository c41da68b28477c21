/*
 * Shows today's water intake against a stored daily target, plus a paged list of water records
 * that can be edited or deleted. The layout is bound to a click handler, a UI state holder and a
 * paging adapter. Requests go to WaterRequester as WaterRecordEvent inputs, and its results come
 * back through requester.output, where the adapter and the state fields are updated. The app-wide
 * messenger reports target and record changes, and each one triggers a reload of today's total.
 * The target itself is read synchronously from DataStoreUtils under "water_target", both for the
 * label and for the progress maths.
 */
package com.bratalia.healthrecords.ui.record.water

import android.view.View
import androidx.activity.viewModels
import binding.BindingConfig
import binding.ClickHandler
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.ui.adapter.WaterPagingListAdapter
import com.bratalia.healthrecords.util.AppContextHolder
import app.popup.DispatchClickListener
import kotlinx.coroutines.launch
import ui.listeners.WaterRecordListener
import app.variants.Variants
import app.datastore.util.DataStoreUtils

class WaterActivity : BaseDataBindingActivity() {
    val clickHandler by lazy { ClickHandler() }

    /**
     * Exposed through uiStates so the layout binding and the companion's refreshProgress can both
     * read and write the same holder.
     */
    private val uiStatesModel : WaterActivityUIStates by viewModels()
    val uiStates : WaterActivityUIStates
        get() = uiStatesModel

    private val requesterModel : WaterRequester by viewModels()
    private val requester : WaterRequester
        get() = requesterModel

    val mPagingAdapter by lazy { WaterPagingListAdapter() }
    val messenger by lazy { (getMessengerViewModel() as AppMessenger) }
    /**
     * The layout reaches the click handler, state and adapter through the clickProxy, state and
     * adapter binding variables.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = R.layout.activity_record_water
            addBindingParam(BR.clickProxy, clickHandler)
            addBindingParam(BR.state, uiStates)
            addBindingParam(BR.adapter, mPagingAdapter)
        }
    }

    override fun initView() {
        updateTargetText()
    }


    override fun initObservers() {
        mPagingAdapter.setOnClickListener(object : WaterRecordListener{
            // Posts an analytics event first, then asks the requester to delete by uuid; today's
            // total is reloaded when the requester echoes DelWaterRecord back.
            override fun onDeleteClick(records: WaterRecords, view: View) {
                // 删除
                val params:MutableMap<String, String> = java.util.HashMap()
                params["type"] = "water"
                UMPostUtils.onEventMap(this@WaterActivity.applicationContext, "scjlcgs", params);

                requester.input(WaterRecordEvent.DelWaterRecord(records.uuid))
            }

            override fun onEditClick(records: WaterRecords, view: View) {
                // 编辑
                // 事件
                val params:MutableMap<String, String> = java.util.HashMap()
                params["type"] = "water"
                UMPostUtils.onEventMap(this@WaterActivity.applicationContext, "jlybjjl", params);

                // The edit screen receives the amount, the uuid and the record time in epoch
                // milliseconds.
                startActivity(
                    WaterAddRecordAndTargetActivity.newEditIntent(
                        this@WaterActivity,
                        records.waterMl,
                        records.uuid,
                        records.date.time
                    )
                )
            }

        })

        clickHandler.setOnClickListener(DispatchClickListener(this, 13))

        // These two requests are answered asynchronously in the requester.output handler set up in
        // initData.
        requester.input(WaterRecordEvent.GetToDayWaterRecord())
        requester.input(WaterRecordEvent.GetWaterRecordList(null))
    }

    override fun initData() {
        // A target change only recomputes progress from the amount already held, while a record
        // change re-requests today's total, and progress is recomputed once ResultWaterRecord
        // arrives.
        messenger.output(this) {
            when(it) {
                is Variants.TargetChanged -> {
                    updateTargetText()
                    refreshProgress(this)
                }
                is Variants.WaterRecordsChanged -> {
                    requester.input(WaterRecordEvent.GetToDayWaterRecord())

                }
                else -> {}
            }

        }

        requester.output(this) { event ->
            when (event) {
                is WaterRecordEvent.ResultWaterRecord -> { // 当日摄入量
                    uiStates.currentAmount.set(event.ml.toString())
                    refreshProgress(this)
                }
                is WaterRecordEvent.GetWaterRecordList -> { // 加载记录列表
                    val adapter = mPagingAdapter
                    // The non-null assertion throws if a list event arrives without data.
                    val data = event.data!!
                    // 取消尚未完成的加载任务
                    val job = adapter.loadJob
                    // Cancels the previous submission so that only the newest paging data is being
                    // collected by the adapter.
                    if (job != null && job.isActive) {
                        adapter.loadJob?.cancel(null)
                    }
                    adapter.loadJob = adapter.scope.launch {
                        adapter.submitData(data)
                    }
                }
                is WaterRecordEvent.DelWaterRecord -> { // 删除
                    requester.input(WaterRecordEvent.GetToDayWaterRecord())
                }
                else -> {}

            }
        }
    }


    /**
     * 更新目标升度文本
     */
    private fun updateTargetText() {
        // The default is 0 when no target has been saved.
        val storedTarget = DataStoreUtils.readSync(
            AppContextHolder.ApplicationLocator.application, "water_target", 0
        )
        // The hint is only ever hidden here, never shown again, so it stays hidden for this screen
        // once a positive target has been seen.
        if (storedTarget > 0) {
            uiStates.hintVisible.set(false)
        }
        // For example, a target of 2000 produces the label text followed by "2000ML".
        uiStates.targetText.set(getString(R.string.str_target_amount) + storedTarget + "ML")
    }

    /**
     * WaterActivity 的 UI 状态类
     */
    class WaterActivityUIStates : StateHolder() {
        @JvmField val targetText = State("")
        @JvmField val progressFraction = State(0f)
        @JvmField val progressPercent = State(0)
        @JvmField val currentAmount = State("0")
        @JvmField val remainingAmount = State("0")
        @JvmField val progressText = State("0")
        @JvmField val hintVisible = State(true)
        /**
         * Read once, when the holder is created.
         */
        @JvmField val progressClickEnabled = State(
            DataStoreUtils.readSync(
                AppContextHolder.ApplicationLocator.application, "water_progress_click_show", true
            )
        )

    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * 刷新进度显示
         */
        private fun refreshProgress(activity: WaterActivity) {
            val targetAmount =  (DataStoreUtils.readSync(
                AppContextHolder.ApplicationLocator.application,"water_target",0
            )).toInt()
            val currentAmount: Double = activity.uiStates.currentAmount.get()!!.toDouble()
            var remaining = 0.0
            // With a zero target, the percent fields keep their previous values and remaining is
            // set to 0.
            if (targetAmount != 0) {
                // For example, 1500 ml against a 2000 ml target gives 75 percent and 500
                // remaining. 2500 ml gives 125 percent, which is capped at 100, and a difference
                // of -500, so remaining stays 0.
                var percent = (currentAmount / targetAmount.toDouble()) * 100
                if (percent > 100.0) {
                    percent = 100.0
                }
                // This clamps NaN and negative results to 0, so the bar never goes below empty.
                if (percent == Double.NEGATIVE_INFINITY || percent.isNaN() || percent <= 0) {
                    percent = 0.0
                }
                activity.uiStates.progressPercent.set(percent.toInt())
                // This field receives the 0–100 percent value, not a 0–1 fraction.
                activity.uiStates.progressFraction.set(percent.toFloat())
                activity.uiStates.progressText.set(percent.toInt().toString())
                val difference = targetAmount - currentAmount
                if (!(difference < 0)) {
                    remaining = difference
                }
            }
            // toInt truncates, so 499.7 is shown as 499.
            activity.uiStates.remainingAmount.set(remaining.toInt().toString())
        }

    }
}
