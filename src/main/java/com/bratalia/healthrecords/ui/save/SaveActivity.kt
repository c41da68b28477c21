/*
 * Shows the result of saving one water, weight or diet record and offers a share summary of the
 * day. initView reads the mode and payload from the launching intent. initObservers then styles
 * the screen for that mode and sends one save action to SaveRequester, whose output initData
 * consumes. Save results drive updateProgress and, two seconds later, resetUi. Today-summary
 * results compute a capped percentage against targets read through DataStoreUtils and open a
 * RecordDialogs share dialog. SaveActivityUIStates is bound into the layout, so each set on its
 * fields reaches the view, and onDestroy posts a records-changed message and an analytics event.
 */
package com.bratalia.healthrecords.ui.save

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableField
import binding.BindingConfig
import binding.ClickHandler
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.util.AppContextHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.RecordDialogs
import json.JsonConverter
import app.variants.Variants
import app.popup.DispatchClickListener
import java.util.HashMap

class SaveActivity : BaseDataBindingActivity() {

    /**
     * Bound to the layout as clickProxy; its listener is attached in initObservers.
     */
    private val clickHandler: ClickHandler by lazy { ClickHandler() }
    private val uiStates by viewModels<SaveActivityUIStates>()
    /**
     * Receives the save action sent in initObservers and delivers results to the observer
     * registered in initData.
     */
    val requester by viewModels<SaveRequester>()
    /**
     * Lazy, so the messenger view model is fetched only when onDestroy posts a change message.
     */
    private val messengerLazy = lazy { getMessengerViewModel() as AppMessenger }

    // 0 = water, 1 = weight, any other value = diet
    @JvmField
    var saveMode: Int = -1
    /**
     * Raw amount from the intent: converted to Int for water, used as is for weight, and unused
     * for diet, whose payload comes from valueJson instead.
     */
    private var value: Double = 0.0
    private var valueJson: String? = null
    /**
     * Timestamp sent with every save action; it is 0 when the extra is missing.
     */
    @JvmField
    var time: Long = 0
    /**
     * Only the weight save passes the note on.
     */
    private var note: String? = null

    override fun getBindingConfig(): BindingConfig {
        val bindingConfig = BindingConfig()
        bindingConfig.layoutId = com.bratalia.healthrecords.R.layout.activity_save
        bindingConfig.addBindingParam(BR.clickProxy, clickHandler)
        bindingConfig.addBindingParam(BR.state, uiStates)
        return bindingConfig
    }

    override fun initView() {
        // Missing extras fall back to these defaults, so a missing saveMode (-1) takes the diet
        // branch in initObservers, updateProgress and resetUi.
        saveMode = intent.getIntExtra("saveMode", -1)
        value = intent.getDoubleExtra("value", 0.0)
        valueJson = intent.getStringExtra("valueJson")
        time = intent.getLongExtra("time", 0)
        note = intent.getStringExtra("note")
    }

    override fun initObservers() {
        // One listener serves both the bound buttons and the two layouts wired below.
        val dispatchClickListener = DispatchClickListener(this, 17)
        clickHandler.setOnClickListener(dispatchClickListener)
        // The binding wires the other buttons; lunch and dinner carry no binding slot.
        findViewById<View>(R.id.lunch_layout).setOnClickListener(dispatchClickListener)
        findViewById<View>(R.id.dinner_layout).setOnClickListener(dispatchClickListener)

        // Relies on initView having set saveMode first. Water keeps the default icon and colour
        // already held by SaveActivityUIStates.
        when (saveMode) {
            1 -> {
                uiStates.completedIcon.set(R.mipmap.ic_weight_completed)
                uiStates.progressColor.set(Color.parseColor("#01ADFB"))
                requester.input(
                    SaveAction.SaveToDayWeightRecord(
                        value.toDouble(),
                        time,
                        note
                    )
                )
            }
            0 -> {
                requester.input(SaveAction.SaveToDayWaterRecord(value.toInt(), time))
            }
            else -> {
                uiStates.completedIcon.set(R.mipmap.ic_diet_completed)
                uiStates.progressColor.set(Color.parseColor("#FFB418"))
                // If fromJson returns null, the !! on the next line throws a NullPointerException
                // before any save is requested.
                val dietRecord = JsonConverter().fromJson(DietRecordItemDataShow::class.java, valueJson)
                requester.input(SaveAction.SaveDietRecord(dietRecord!!, time))
            }
        }
    }

    override fun initData() {
        // Save results refresh the ring and schedule resetUi after 2000 ms. Today-summary results
        // open a share dialog instead, and any other action is ignored.
        requester.output(this) { action ->
            when (action) {
                is SaveAction.ResultSaveWaterRecord -> {
                    updateProgress(action.ml.toDouble())
                    postDelayed({ resetUi() }, 2000)
                }
                is SaveAction.ResultSaveWeightRecord -> {
                    updateProgress(action.weight)
                    postDelayed({ resetUi() }, 2000)
                }
                is SaveAction.ResultSaveDietRecord -> {
                    updateProgress(action.heat.toDouble())
                    postDelayed({ resetUi() }, 2000)
                }
                is SaveAction.ResultToDayWaterRecord -> {
                    val records = action.dayList
                    val waterProgress: Int
                    val waterTotal: Int
                    val waterRecordCount: Int
                    var logString = ""

                    // Example: records of 250 and 300 ml give logString "250ml/300ml/" and a total
                    // of 550. With a target of 2000, that is 27.5%, shown as 27.
                    if (records.isNullOrEmpty()) {
                        waterProgress = 0
                        waterTotal = 0
                        waterRecordCount = 0
                    } else {
                        val target = DataStoreUtils.readSync(AppContextHolder.getApplication(), "water_target", 0)
                        var recordCount = 0
                        var totalAmount = 0.0
                        records.forEach {
                            recordCount++
                            logString += "${it.waterMl}ml/"
                            totalAmount += it.waterMl
                        }
                        waterRecordCount = recordCount
                        waterTotal = totalAmount.toInt()
                        // A zero target leaves progress at 0 rather than dividing by zero. A total
                        // of 2500 against a target of 2000 gives 125%, which is capped to 100.
                        if (target != 0) {
                            val percent = (totalAmount / target * 100).let {
                                if (it > 100) 100.0 else it
                            }
                            waterProgress = if (percent.isInfinite() || percent.isNaN()) 0 else percent.toInt()
                        } else {
                            waterProgress = 0
                        }
                    }

                    // The target is passed even when there are no records and every count is 0.
                    val waterTarget = DataStoreUtils.readSync(AppContextHolder.getApplication(), "water_target", 0)
                    RecordDialogs.showWaterShare(
                        this, waterProgress, waterTotal, waterTarget,
                        waterRecordCount, logString, System.currentTimeMillis()
                    )
                }
                is SaveAction.ResultToDayWeightRecord -> {
                    val records = action.dayList
                    // Records come newest first, so the first is the day's latest weight.
                    val weightRecord = if (records.isNullOrEmpty()) null else records.first()
                    var currentWeight = 0.0
                    val progress: Int

                    if (weightRecord == null) {
                        progress = 0
                    } else {
                        currentWeight = weightRecord.weight
                        val initialWeight = DataStoreUtils.readSync(AppContextHolder.getApplication(), "initial_weight", 0.0)
                        // Example: initial 80, current 75 and dream 70 give (80 - 75) / (80 - 70)
                        // * 100 = 50. A stored weight of 0.0 is treated as the initial weight,
                        // which yields 0%.
                        var percent = ((initialWeight - (if (currentWeight == 0.0) initialWeight else currentWeight)) /
                                (initialWeight - DataStoreUtils.readSync(AppContextHolder.getApplication(), "dream_weight", 0.0).toFloat()) * 100)
                        if (percent > 100) percent = 100.0
                        progress = if (percent.isInfinite() || percent.isNaN()) 0 else percent.toInt()
                    }

                    RecordDialogs.showWeightShare(
                        this, progress,
                        DataStoreUtils.readSync(AppContextHolder.getApplication(), "initial_weight", 0.0),
                        currentWeight,
                        DataStoreUtils.readSync(AppContextHolder.getApplication(), "dream_weight", 0.0),
                        System.currentTimeMillis()
                    )
                }
                is SaveAction.ResultToDayDietRecord -> {
                    val dietTarget = DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_target", 0)
                    var percent = action.todayCalorie.toDouble() / dietTarget * 100
                    if (percent > 100) percent = 100.0
                    percent = if (percent.isInfinite() || percent.isNaN()) 0.0 else percent

                    // Eating past the target makes this negative, so the dialog is given 0
                    // instead.
                    val remaining = dietTarget - action.todayCalorie
                    RecordDialogs.showDietSummaryShare(
                        this, percent.toInt(), if (remaining <= 0) 0 else remaining,
                        action.todayCalorie, dietTarget, action.todayBreakfastHeat, action.todayLunchHeat, action.todayDinnerHeat,
                        action.breakfastRecordStr, action.lunchRecordStr, action.dinnerRecordStr, System.currentTimeMillis()
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * progress is the saved amount in ml, kg or kcal, not a percentage. Water and diet show that
     * amount against targetValue, while weight converts it to a percentage of a fixed 100.
     */
    private fun updateProgress(progress: Double) {
        when (saveMode) {
            0 -> {
                // Example: 550.0 shows as "550ml". It counts as completed once the amount reaches
                // the target. With no target, statusText keeps its previous value.
                uiStates.valueText.set("${progress.toInt()}ml")
                val target = DataStoreUtils.readSync(AppContextHolder.getApplication(), "water_target", 0)
                if (target != 0) {
                    uiStates.targetValue.set(target.toFloat())
                    if (progress >= target) {
                        uiStates.statusText.set(getString(R.string.completed))
                    } else {
                        uiStates.statusText.set(getString(R.string.in_progress))
                    }
                } else {
                    // No target set: the ring is full at the current amount
                    uiStates.targetValue.set(progress.toFloat())
                }
                uiStates.progress.set(progress.toFloat())
            }
            1 -> {
                uiStates.valueText.set(progress.toString() + getString(R.string.unit_kg))
                val target = DataStoreUtils.readSync(AppContextHolder.getApplication(), "dream_weight", 0.0)
                uiStates.targetValue.set(100f)
                val initialWeight = DataStoreUtils.readSync(AppContextHolder.getApplication(), "initial_weight", 0.0)
                // Example: initial 80, dream 70 and a saved 72.5 give (80 - 72.5) / 10 * 100 = 75.
                var percent = ((initialWeight - progress) / (initialWeight - target) * 100).toFloat()
                if (percent > 100) percent = 100f
                // Equal initial and dream weights divide by zero; as in the share dialog, that is 0.
                if (percent.isInfinite() || percent.isNaN()) percent = 0f
                // Completed once at or below the dream weight. With no dream weight stored (0.0),
                // any positive weight stays in progress.
                if (progress <= target) {
                    uiStates.statusText.set(getString(R.string.completed))
                } else {
                    uiStates.statusText.set(getString(R.string.in_progress))
                }
                uiStates.progress.set(percent)
            }
            else -> {
                uiStates.valueText.set("${progress.toInt()}${getString(R.string.unit_kcal)}")
                val target = DataStoreUtils.readSync(AppContextHolder.getApplication(), "diet_target", 0)
                if (target != 0) {
                    uiStates.targetValue.set(target.toFloat())
                    if (progress >= target) {
                        uiStates.statusText.set(getString(R.string.completed))
                    } else {
                        uiStates.statusText.set(getString(R.string.in_progress))
                    }
                } else {
                    // No target set: the ring is full at the current amount
                    uiStates.targetValue.set(progress.toFloat())
                }
                uiStates.progress.set(progress.toFloat())
            }
        }
    }

    /**
     * Switches to the post-save state: it hides the value panel and swaps the title, icon and
     * texts. Only the diet mode shows the button.
     */
    private fun resetUi() {
        uiStates.panelVisible.set(false)
        when (saveMode) {
            1 -> {
                uiStates.title.set(getString(R.string.complete))
                uiStates.icon.set(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_goal_ring))
            }
            0 -> {
                uiStates.title.set(getString(R.string.custom_record))
                uiStates.icon.set(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_water_drop))
            }
            else -> {
                uiStates.title.set(getString(R.string.custom_record))
                uiStates.buttonText.set(getString(R.string.complete))
                uiStates.showButton.set(true)
                uiStates.icon.set(AppCompatResources.getDrawable(applicationContext, R.drawable.ic_fan))
            }
        }
        uiStates.hint.set(getString(R.string.saving))
        uiStates.statusText.set(getString(R.string.check_record_status))
    }

    override fun onDestroy() {
        super.onDestroy()
        // params stays empty when saveMode is not 0, 1 or 2, and the event is still posted. Only
        // mode 2 sends the diet change message, although initObservers treats every other mode as
        // diet.
        val analyticsKey = "wcdjs"
        val params = HashMap<String, String>()

        when (saveMode) {
            1 -> {
                params["type"] = "weight"
                messengerLazy.value.input(Variants.WeightRecordsChanged)
            }
            0 -> {
                params["type"] = "water"
                messengerLazy.value.input(Variants.WaterRecordsChanged)
            }
            2 -> {
                params["type"] = "diet"
                messengerLazy.value.input(Variants.DietRecordsChanged)
            }
        }

        UMPostUtils.onEventMap(applicationContext, analyticsKey, params)
    }

    /**
     * The defaults describe the water mode, and initObservers overrides the icon and colour for
     * weight and diet. The text defaults read strings through AppContextHolder, so the application
     * must be available when this holder is created.
     */
    class SaveActivityUIStates : StateHolder() {
        @JvmField val panelVisible = State(true)
        @JvmField val hint = State(AppContextHolder.getApplication()!!.getString(R.string.custom_name_hint))
        @JvmField val statusText = State(AppContextHolder.getApplication()!!.getString(R.string.in_progress))
        @JvmField val title = State(AppContextHolder.getApplication()!!.getString(R.string.custom_record))
        @JvmField val buttonText = State(AppContextHolder.getApplication()!!.getString(R.string.complete))
        @JvmField val showButton = State(false)
        /**
         * A plain ObservableField that starts null until resetUi sets a drawable.
         */
        @JvmField val icon = ObservableField<Drawable>()
        @JvmField val valueText = State("0ml")
        @JvmField val progress = State(0f)
        @JvmField val progressColor = State(Color.parseColor("#3CC55D"))
        /**
         * The ring's maximum for progress. It is 100 for weight percentages and is replaced by the
         * target or the amount for water and diet.
         */
        @JvmField val targetValue = State(100f)
        @JvmField val completedIcon = State(R.mipmap.ic_water_completed)
    }
}
