/*
 * Shows today's diet intake against a stored calorie target and lets the user delete or re-portion
 * records. UI values live in DietActivityUIStates, which is bound to the layout together with the
 * click handler and the item listener. Events go to DietRequester through input, and its output
 * writes results back into the states. Startup requests today's list, and each result sets intake,
 * visibility and records before updateProgress recomputes the bar and the remaining calories.
 * Edits, deletions and app messages about target or record changes each lead to a fresh list
 * request or a progress recompute.
 */
package com.bratalia.healthrecords.ui.record.diet

import android.view.View
import androidx.activity.viewModels
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.AppContextHolder
import binding.BindingConfig
import binding.ClickHandler
import app.variants.Variants
import ui.listeners.DietRecordListener
import app.datastore.util.DataStoreUtils
import app.datastore.util.RecordDialogs
import app.popup.DispatchClickListener

/**
 * Screen for today's diet records. Its buttons go through DispatchClickListener kind 9 (add record,
 * target, calorie question, statistics, back).
 */
class DietActivity : BaseDataBindingActivity() {
    /**
     * Each State is a binding source for the layout. progressHintVisible is read synchronously
     * from the data store when the holder is created, and it defaults to true.
     */
    class DietActivityUIStates : StateHolder() {
        // 摄入目标
        @JvmField val targetText = State("")

        // 还可以摄入
        @JvmField val remainingCalories = State("0")

        //进度条百分比
        @JvmField val progress = State(0F)

        //多余的状态，未被引用
        init {
            State("0")
        }

        //已摄入
        @JvmField val intakeCalories = State("0")

        //是否可以点击设置摄取目标
        @JvmField val setTargetHintVisible = State(true)

        //是否显示创建记录按钮
        @JvmField val addRecordVisible = State(false)

        //是否点击了设置按钮
        @JvmField val progressHintVisible = State(DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_progress_click_show", true))

        //总的记录
        @JvmField val dietRecords = State(DietRecordItemDataShow())
    }

    /**
     * Both are activity-scoped ViewModels, so the states and the requester survive configuration
     * changes such as rotation.
     */
    private val stateViewModel: DietActivityUIStates by viewModels()
    private val requesterViewModel: DietRequester by viewModels()
    val requester get() = requesterViewModel

    val uiStates get() = stateViewModel

    private val clickHandler by lazy { ClickHandler() }

    private val messenger by lazy { getMessengerViewModel() as AppMessenger }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * A private extension in the companion lets this read the activity's uiStates. For
         * example, target 2000 and intake 500 give 25% with 1500 left. Target 0 and intake 300
         * divide to +Infinity, which is capped to 100, and remaining clamps to 0. Target 0 and
         * intake 0 give NaN, which is forced to 0.
         */
        private fun DietActivity.updateProgress() {
            val targetStr = DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_target", 0)
            val target = targetStr.toInt()
            // intakeCalories must hold an integer string, or toInt throws.
            val intake = uiStates.intakeCalories.get()!!.toInt()
            var percent = (intake.toDouble() / target.toDouble()) * 100
            if (percent > 100) {
                percent = 100.0
            }
            // NaN from 0/0 and any negative ratio both become 0, so the bar never drops below
            // empty.
            percent = if (percent == Double.NEGATIVE_INFINITY || percent.isNaN() || percent <= 0.0) 0.0 else percent
            uiStates.progress.set(percent.toFloat())
            val remaining = target - intake
            // When intake overshoots the target, this shows 0 instead of a negative number.
            uiStates.remainingCalories.set((if (remaining > 0) remaining else 0).toString())
        }
    }



    private val itemListener = object : DietRecordListener {
        override fun del(dietTypeEnum: DietTypeEnum, showDietRecordInfo: ShowDietRecordInfo, view: View) {
            // The analytics event is logged first, then the delete is sent. The refreshed list
            // comes back through the DelDietaryRecord/EditDietaryRecord branch in initData.
            UMPostUtils.onEventMap(
                applicationContext, "scjlcgs",
                hashMapOf("type" to "diet")
            )
            // This needs a record loaded into dietRecords, or the !! throws.
            requester.input(
                DietEvent.DelDietaryRecord(
                    uiStates.dietRecords.get()!!.dietRecordUUid!!, dietTypeEnum, showDietRecordInfo
                )
            )
        }

        override fun onItemClick(dietTypeEnum: DietTypeEnum, showDietRecordInfo: ShowDietRecordInfo, view: View) {
            // The picker is seeded with the item's info and g. Its lambda gets the chosen value,
            // logs two analytics events and sends an edit for the current record.
            RecordDialogs.showPortionPicker(this@DietActivity, showDietRecordInfo.info, showDietRecordInfo.g) { value ->
                UMPostUtils.onEventMap(
                    applicationContext, "jlybjjl",
                    hashMapOf("type" to "diet")
                )
                UMPostUtils.onEventMap(
                    applicationContext,
                    "xgjrys",
                    hashMapOf("type" to "${dietTypeEnum.name}-${showDietRecordInfo.categoryName}")
                )

                requester.input(
                    DietEvent.EditDietaryRecord(
                        uiStates.dietRecords.get()!!.dietRecordUUid!!,
                        dietTypeEnum, showDietRecordInfo, value
                    )
                )
            }
        }

    }

    /**
     * The clickProxy, state and listener variables must match the variable names declared in
     * activity_record_diet.
     */
    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_record_diet
        addBindingParam(BR.clickProxy, clickHandler)
        addBindingParam(BR.state, uiStates)
        addBindingParam(BR.listener, itemListener)
    }

    override fun initView() {}

    override fun initObservers() {
        // The click listener is attached first. The target text is then filled from storage, and
        // today's list is requested, and its result fills intake and progress.
        clickHandler.setOnClickListener(DispatchClickListener(this, 9))
        refreshTargetText()
        requester.input(DietEvent.GetToDayDietaryRecordsList())

    }


    /**
     * 刷新目标文案显示
     */
    private fun refreshTargetText() {
        val targetStr = DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_target", 0)
        val target = targetStr.toInt()
        // This only ever clears setTargetHintVisible, so a saved positive target skips the dialog on
        // the next launch.
        if (target > 0) uiStates.setTargetHintVisible.set(false)
        // The shown text is your_goal, then the number, then cal. For example, target 1800 puts
        // 1800 between the two strings.
        uiStates.targetText.set(getString(R.string.your_goal) + target + getString(R.string.cal))
    }

    override fun initData() {

        // These are app-wide messages. A target change re-reads the target and recomputes progress
        // against the intake already held, without reloading records.
        messenger.output(this) { msg ->
            when (msg) {
                is Variants.TargetChanged -> {
                    //修改文案
                    refreshTargetText()
                    updateProgress()

                }

                is Variants.DietRecordsChanged -> {
                    //增加了饮食数据
                    requester.input(DietEvent.GetToDayDietaryRecordsList())

                }
                else -> {}
            }
        }

        // Requester results are observed with this activity as the lifecycle owner.
        requester.output(this) { intent ->
            when (intent) {
                is DietEvent.ResultToDayDietaryRecordsList -> {
                    uiStates.intakeCalories.set(intent.todayCalorie.toString())
                    // addRecordVisible is set only when the map exists and is empty.
                    if (intent.data?.dataMap?.isEmpty() == true) {
                        uiStates.addRecordVisible.set(true)
                    } else {
                        uiStates.addRecordVisible.set(false)
                    }

                    uiStates.dietRecords.set(intent.data!!)

                    // Runs after intakeCalories is updated, so the progress uses the new intake.
                    updateProgress()
                }

                is DietEvent.DelDietaryRecord, is DietEvent.EditDietaryRecord -> {
                    // A delete or edit result triggers a full reload, so intake, records and
                    // progress reflect the change.
                    requester.input(DietEvent.GetToDayDietaryRecordsList())

                }
                else -> {}
            }
        }
    }
}
