/*
 * Drives a screen that works either as a daily water target setter or as a water record editor,
 * with the mode chosen by intent extras. newEditIntent writes the extras that initObservers reads
 * back. In target mode the saved target is loaded from DataStore. In edit mode the record's value,
 * time and UUID replace the defaults. The nested state holder carries the observable values bound
 * to the layout, and the activity's methods change targetValue, the six preset backgrounds and
 * colours, and the date text. recordTime is shared with TimeChangeListener, which stores a picked
 * date and redraws that text.
 */
package com.bratalia.healthrecords.ui.record.water

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import binding.BindingConfig
import binding.ClickHandler
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs
import app.editor.listeners.EditorActionListener
import app.guide.listeners.GuideRuleListener
import app.longclick.listeners.LongClickRepeatAdapter
import app.popup.DispatchClickListener
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.util.AppContextHolder
import java.util.UUID

class WaterAddRecordAndTargetActivity : BaseDataBindingActivity() {

    companion object Navigator {
        /**
         * Sentinel for "no time chosen": a recordTime of 0 makes updateDateText use the current
         * time, and a stored target of 0 leaves the default target untouched.
         */
        const val UNSET = 0

        fun newEditIntent(
            context: AppCompatActivity,
            value: Int,
            uuid: UUID,
            time: Long
        ): Intent {
            // The extra keys here must match the ones initObservers reads. Setting isEdit without
            // isRecordMode would skip the record-mode title handling, so both flags are set true.
            val intent = Intent(context, WaterAddRecordAndTargetActivity::class.java)
            intent.putExtra("isRecordMode", true)
            intent.putExtra("isEdit", true)
            intent.putExtra("value", value)
            // The UUID travels as a string and is parsed back with UUID.fromString in
            // initObservers.
            intent.putExtra("uuid", uuid.toString())
            intent.putExtra("time", time)
            return intent
        }
    }

    lateinit var selectBGDrawable: Drawable
    lateinit var notSelectBGDrawable: Drawable
    /**
     * Stays at UNSET until edit mode or TimeChangeListener supplies a real millisecond timestamp.
     */
    @JvmField var recordTime: Long = UNSET.toLong()
    /**
     * Set only in edit mode and null otherwise.
     */
    var recordUuid: UUID? = null
    @JvmField var isEdit: Boolean = false
    @JvmField var lastValue = 0f

    val clickHandler by lazy {
        ClickHandler()
    }

    val uiStates by viewModels<WaterRecordAndTargetActivityUIStates>()
    /**
     * This is a Lazy object rather than a delegated property, so callers read messenger.value,
     * which does the cast on first access.
     */
    @JvmField val messenger = lazy {
        getMessengerViewModel() as AppMessenger
    }
    /**
     * This matches firstColor's initial value, so the first preset starts out selected, which fits
     * the initial targetValue of 300.
     */
    val selectedColor = Color.parseColor("#3CC55D")
    val unselectedColor = Color.parseColor("#29302D")
    val valueChangedListener = GuideRuleListener(this, 1)
    val editorActionListener = EditorActionListener(this, 1)
    val addAndSubListener = LongClickRepeatAdapter(this, 0)


    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            // The layout's binding variables are filled from these params, so every name bound
            // here must exist in that layout.
            layoutId = R.layout.activity_target_and_record_water
            addBindingParam(BR.clickProxy, clickHandler) // 绑定点击处理器
            addBindingParam(BR.state, uiStates) // 绑定UI状态
            addBindingParam(BR.valueChangedListener, valueChangedListener)
            addBindingParam(BR.editorActionListener, editorActionListener)
            addBindingParam(BR.longClickRepeatListener, addAndSubListener)
        }
    }

    /**
     * 初始化视图
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        // applyBackgroundForValue hands out these two drawables, so it must not run before
        // initView.
        selectBGDrawable = getDrawable(R.drawable.shape_purple_radius_bg)!!
        notSelectBGDrawable = getDrawable(R.drawable.shape_unselected_radius_bg)!!
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    /**
     * 初始化观察者
     */
    override fun initObservers() {
        clickHandler.setOnClickListener(DispatchClickListener(this, 14))
        // 根据传递的isRecordMode参数设置界面模式
        val isRecordMode = intent.getBooleanExtra("isRecordMode", false)
        // Edit mode is read separately from record mode, and its values are applied after the
        // target-mode branch, so an edit value overrides any stored target.
        isEdit = intent.getBooleanExtra("isEdit", false)

        if (!isRecordMode) { // 进入目标模式
            uiStates.title.set(getString(R.string.set_daily_water_target)) // 设置标题为每日目标水量

            // 读取之前保存的目标值
            val application = AppContextHolder.ApplicationLocator.application
            val prefKey = "water_target"
            val defaultValue = 0
            // The read blocks until DataStore returns. It is cast to Number before toInt so that
            // any stored numeric type is accepted.
            val target: Int = (DataStoreUtils.readSync(application, prefKey, defaultValue) as Number).toInt()

            // A stored 0 means no target was saved, so targetValue keeps its State default of
            // 300f.
            if (target != UNSET) {
                uiStates.targetValue.set(target.toFloat())
            }
        }

        if (isEdit){
            uiStates.targetValue.set(intent.getIntExtra("value",0).toFloat())
            recordTime = intent.getLongExtra("time", 0L)
            // This requires the uuid extra, which newEditIntent always writes.
            recordUuid = UUID.fromString(intent.getStringExtra("uuid"))
        }

        // updateDateText is called last so that a recordTime taken from edit extras is already in
        // place.
        uiStates.isRecordMode.set(isRecordMode)

        // 初始显示当前日期时间
        updateDateText()
    }

    /**
     * 更新日期文本显示
     */
    fun updateDateText() {
        // 未指定录入时间时使用当前时间
        var time = recordTime
        // For example, a new record has recordTime 0 and shows the current time, while an edited
        // record shows its own stored time.
        if (time == UNSET.toLong()) {
            time = System.currentTimeMillis()
        }

        // Built from the parts returned by parseIsoDateParts, where index 0 is compared as the
        // year and indices 1 and 2 as month and day. A time in another year gives
        // "year/month/day,". Another day of this year gives "month/day,". The same day leaves the
        // string empty.
        var datetext = ""

        // 仅在年、月、日与今天不同时显示日期
        datetext = DateFormats.parseIsoDateParts(System.currentTimeMillis())
            .let { currentParts ->
                DateFormats.parseIsoDateParts(time).let { recordParts ->
                    datetext.let { baseText ->
                        if (currentParts[0] != recordParts[0]) baseText + recordParts[0] + '/' else baseText
                    }
                        .let { afterYear ->
                            if (currentParts[0] != recordParts[0] || currentParts[1] != recordParts[1] || currentParts[2] != recordParts[2]) afterYear + recordParts[1] + '/' + recordParts[2] + ',' else afterYear
                        }
                }
            }

        // 如果没有改变日期，显示"今天"
        datetext = datetext.ifEmpty { getString(R.string.today) + "," }

        // The hour and minute always follow, so a same-day record reads as the "today" text, a
        // comma, then the time.
        uiStates.dateText.set(datetext + DateFormats.formatHourMinute(time))
    }

    /**
     * 增加目标值
     */
    fun increaseTarget() {
        // Trace: 1495 clamps to 1500 because 1505 > 1500; 5 jumps to 10; 300 becomes 301. Only the
        // clamp check uses 10, and the normal step adds 1.
        if (uiStates.targetValue.get()!! + 10 > 1500) {
            uiStates.targetValue.set(1500f)
        } else if (uiStates.targetValue.get()!! < 10f) {
            uiStates.targetValue.set(10f)
        } else {
            uiStates.targetValue.set(uiStates.targetValue.get()!! + 1)
        }
    }


    /**
     * 减少目标值
     */
    fun decreaseTarget() {
        // Any value below 15 fails the check and is set to 10, so 14 becomes 10. Otherwise the
        // value drops by 1, so 300 becomes 299. The result never goes below 10.
        if (uiStates.targetValue.get()!! - 10 < 5) {
            uiStates.targetValue.set(10f)
        } else {
            uiStates.targetValue.set(uiStates.targetValue.get()!! - 1)
        }
    }


    /**
     * 根据值应用背景
     */
    fun applyBackgroundForValue(targetValue: Int) {
        // 与值对应的项使用选中背景和颜色，其余项为未选择状态
        uiStates.firstBgDrawable.set(if (targetValue == 300) selectBGDrawable else notSelectBGDrawable)
        // Only exact matches with the six presets select an item. A value such as 301 leaves all
        // six items unselected.
        uiStates.firstColor.set(if (targetValue == 300) selectedColor else unselectedColor)
        uiStates.secondBgDrawable.set(if (targetValue == 500) selectBGDrawable else notSelectBGDrawable)
        uiStates.secondColor.set(if (targetValue == 500) selectedColor else unselectedColor)
        uiStates.thirdBgDrawable.set(if (targetValue == 800) selectBGDrawable else notSelectBGDrawable)
        uiStates.thirdColor.set(if (targetValue == 800) selectedColor else unselectedColor)
        uiStates.fourthBgDrawable.set(if (targetValue == 1000) selectBGDrawable else notSelectBGDrawable)
        uiStates.fourthColor.set(if (targetValue == 1000) selectedColor else unselectedColor)
        uiStates.fifthBgDrawable.set(if (targetValue == 1200) selectBGDrawable else notSelectBGDrawable)
        uiStates.fifthColor.set(if (targetValue == 1200) selectedColor else unselectedColor)
        uiStates.sixthBgDrawable.set(if (targetValue == 1500) selectBGDrawable else notSelectBGDrawable)
        uiStates.sixthColor.set(if (targetValue == 1500) selectedColor else unselectedColor)
    }

    /**
     * UI状态管理类
     */
    class WaterRecordAndTargetActivityUIStates : StateHolder() {
        // 标题文本
        @JvmField val title = State(AppContextHolder.ApplicationLocator.application.getString(R.string.drinking_water))

        // 第一个数字（300mL）的背景
        @SuppressLint("UseCompatLoadingForDrawables")
        @JvmField val firstBgDrawable = State(
            AppContextHolder.ApplicationLocator.application.getDrawable(
                R.drawable.shape_purple_radius_bg
            )
        )
        // 第二个数字（500mL）的背景
        @SuppressLint("UseCompatLoadingForDrawables")
        @JvmField val secondBgDrawable = State(
            AppContextHolder.ApplicationLocator.application.getDrawable(
                R.drawable.shape_unselected_radius_bg
            )
        )
        // 第三个数字（800mL）的背景
        @SuppressLint("UseCompatLoadingForDrawables")
        @JvmField val thirdBgDrawable = State(
            AppContextHolder.ApplicationLocator.application.getDrawable(
                R.drawable.shape_unselected_radius_bg
            )
        )
        // 第四个数字（1000mL）的背景
        @SuppressLint("UseCompatLoadingForDrawables")
        @JvmField val fourthBgDrawable = State(
            AppContextHolder.ApplicationLocator.application.getDrawable(
                R.drawable.shape_unselected_radius_bg
            )
        )
        // 第五个数字（1200mL）的背景
        @SuppressLint("UseCompatLoadingForDrawables")
        @JvmField val fifthBgDrawable = State(
            AppContextHolder.ApplicationLocator.application.getDrawable(
                R.drawable.shape_unselected_radius_bg
            )
        )
        // 第六个数字（1500mL）的背景
        @SuppressLint("UseCompatLoadingForDrawables")
        @JvmField val sixthBgDrawable = State(
            AppContextHolder.ApplicationLocator.application.getDrawable(
                R.drawable.shape_unselected_radius_bg
            )
        )

        // 第一个数字颜色
        @JvmField val firstColor = State(Color.parseColor("#3CC55D"))
        // 第二个数字颜色
        @JvmField val secondColor = State(Color.parseColor("#29302D"))
        // 第三个数字颜色
        @JvmField val thirdColor = State(Color.parseColor("#29302D"))
        // 第四个数字颜色
        @JvmField val fourthColor = State(Color.parseColor("#29302D"))
        // 第五个数字颜色
        @JvmField val fifthColor = State(Color.parseColor("#29302D"))
        // 第六个数字颜色
        @JvmField val sixthColor = State(Color.parseColor("#29302D"))

        // 是否为记录模式
        @JvmField val isRecordMode = State(false)

        // 数值
        @JvmField val valueText = State("300")
        /**
         * A Float, because the increase and decrease steps and the intent value are stored as
         * floats. The 300 default lines up with the initially selected first preset.
         */
        @JvmField val targetValue = State(300f)

        // 录入时间
        @JvmField val dateText = State("")
    }

    class TimeChangeListener(private val activity: WaterAddRecordAndTargetActivity) : RecordDialogs.DateSelectListener {
        override fun onDateSelected(dateMillis: Long) {
            // recordTime is set before updateDateText because updateDateText reads it. The reverse
            // order would show the previous time.
            activity.recordTime = dateMillis
            activity.updateDateText()
        }
    }

}
