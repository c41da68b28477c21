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

/**
 * Screen for today's diet records. The "set target" button first asks for a daily target and, once
 * one is saved, opens the add-record flow.
 */
class DietActivity : BaseDataBindingActivity() {
    class DietActivityUIStates : StateHolder() {
        // 摄入目标
        val a = State("")

        // 还可以摄入
        val b = State("0")

        //进度条百分比
        val c = State(0F)

        //多余的状态，未被引用
        init {
            State("0")
        }

        //已摄入
        val d = State("0")

        //是否可以点击设置摄取目标
        val e = State(true)

        //是否显示创建记录按钮
        val f = State(false)

        //是否点击了设置按钮
        val g = State(DataStoreUtils.saveSync(AppContextHolder.application, "diet_progress_click_show", true))

        //总的记录
        val h = State(DietRecordItemDataShow())
    }

    private val stateViewModel: DietActivityUIStates by viewModels()
    private val requesterViewModel: DietRequester by viewModels()
    val requester get() = requesterViewModel

    private val uiStates get() = stateViewModel

    private val actionButton by lazy { ClickHandler() }

    private val messenger by lazy { getMessengerViewModel() as AppMessenger }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Percent is kept within 0..100 and the remaining amount never goes below 0. With intake
         * 1500 and target 2000 this gives 75% and 500 left; with intake 2500 it gives 100% and 0
         * left.
         */
        private fun DietActivity.updateProgress() {
            val targetStr = DataStoreUtils.saveSync(AppContextHolder.application, "diet_target", 0)
            val target = targetStr.toInt()
            // d must hold an integer string, or toInt throws.
            val intake = uiStates.d.get()!!.toInt()
            var percent = (intake.toDouble() / target.toDouble()) * 100
            if (percent > 100) {
                percent = 100.0
            }
            // With 0/0 the result is NaN, which fails the cap check above, so it is cleared here
            // to 0.
            percent = if (percent == Double.NEGATIVE_INFINITY || percent.isNaN() || percent <= 0.0) 0.0 else percent
            uiStates.c.set(percent.toFloat())
            val remaining = target - intake
            uiStates.b.set((if (remaining > 0) remaining else 0).toString())
        }
    }



    private val itemListener = object : DietRecordListener {
        override fun del(dietTypeEnum: DietTypeEnum, showDietRecordInfo: ShowDietRecordInfo, view: View) {
            UMPostUtils.onEventMap(
                applicationContext, "scjlcgs",
                hashMapOf("type" to "diet")
            )
            // This needs a record loaded into h, or the !! throws.
            requester.input(
                DietEvent.DeleteDietRecord(
                    uiStates.h.get()!!.dietRecordUUid!!, dietTypeEnum, showDietRecordInfo
                )
            )
        }

        override fun onItemClick(dietTypeEnum: DietTypeEnum, showDietRecordInfo: ShowDietRecordInfo, view: View) {
            // The edit is only sent once the user confirms a value in the picker.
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
                    DietEvent.EditDietRecord(
                        uiStates.h.get()!!.dietRecordUUid!!,
                        dietTypeEnum, showDietRecordInfo, value
                    )
                )
            }
        }

    }

    override fun getBindingConfig() = BindingConfig().apply {
        layoutId = R.layout.activity_diet
        addBindingParam(BR.clickProxy, actionButton)
        addBindingParam(BR.state, uiStates)
        addBindingParam(BR.listener, itemListener)
    }

    override fun initView() {}

    override fun initObservers() {
        actionButton.setOnClickListener {
            val flag = 0

            //这里判断逻辑
            if (uiStates.e.get()!!) {
                //还没有设置目标
                RecordDialogs.showDietTargetInputDialog(
                    this, getString(R.string.setting_diet_target),
                    getString(R.string.please_input_diet_target_intake_value)
                ) {
                    //判断卡控 记录大于0 并且小于5000 ，不然会乱
                    val input = it.toDoubleOrNull()
                    // Only values strictly between 0 and 5000 are accepted. Decimals are cut off,
                    // so 1999.9 is saved as 1999.
                    if (input != null && input > 0.0 && input < 5000.0) {
                        val data = input.toInt()
                        DataStoreUtils.saveAsync(
                            this, "diet_target", data
                        )
                        // Clearing e here sends later clicks to the add-record path.
                        uiStates.e.set(false)
                        //更新数据
                        messenger.input(Variants.SecondVariant)

                    } else {
                        //提示超出范围
                        ToastUtils.showToast(this,
                            getString(R.string.please_enter_valid_data))
                    }

                }

            } else {
                requester.input(DietEvent.GetDietAddRecord)
                UMPostUtils.onEventMap(
                    this@DietActivity, EventId.JUMP_ADD_DEITA,
                    hashMapOf("type" to "diet")
                )
            }

        }
        // Show the saved target before today's records arrive.
        refreshTargetText()
        requester.input(DietEvent.GetTodayRecordsRequest(DEFAULT_FLAG))

    }


    /**
     * 刷新目标文案显示
     */
    private fun refreshTargetText() {
        val targetStr = DataStoreUtils.saveSync(AppContextHolder.application, "diet_target", 0)
        val target = targetStr.toInt()
        // This only ever clears e, so a saved positive target skips the dialog on the next launch.
        if (target > 0) uiStates.e.set(false)
        // Shows 0 when no target is saved.
        uiStates.a.set(getString(R.string.your_goal) + target + getString(R.string.cal))
    }

    override fun initData() {

        messenger.output(this) { msg ->
            when (msg) {
                is Variants.SecondVariant -> {
                    //修改文案
                    refreshTargetText()
                    updateProgress()

                }

                is Variants.FirstVariant -> {
                    //增加了饮食数据
                    requester.input(DietEvent.GetTodayRecordsRequest(DEFAULT_FLAG))

                }
            }
        }

        requester.output(this) { intent ->
            when (intent) {
                is DietEvent.TodayRecordsResult -> {
                    uiStates.d.set(intent.todayCalorie.toString())
                    // f is set only when the map exists and is empty.
                    if (intent.data?.dataMap?.isEmpty() == true) {
                        uiStates.f.set(true)
                    } else {
                        uiStates.f.set(false)
                    }

                    uiStates.h.set(intent.data!!)

                    // Runs after d is updated, so the progress uses the new intake.
                    updateProgress()
                }

                is DietEvent.DeleteDietRecord, is DietEvent.EditDietRecord -> {
                    // An edit or delete changes the totals, so today's records are reloaded.
                    requester.input(DietEvent.GetTodayRecordsRequest(DEFAULT_FLAG))

                }
            }
        }
    }
}
