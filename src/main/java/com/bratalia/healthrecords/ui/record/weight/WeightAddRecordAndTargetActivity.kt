/*
 * Shows a screen for entering or editing a weight, either as a record or as a target, with an
 * optional note and a date. initObservers reads the intent extras to set the mode flags, title,
 * starting value, note, record id and time, then fills the UI state holder. RecordIntentBuilder
 * builds those extras for editing an existing record. The seek bar listener and the step methods
 * always write value and valueText together so the number and its text match. updateDateText turns
 * recordTime into dateText and runs at setup and again from TimeChangeListener.
 */
package com.bratalia.healthrecords.ui.record.weight

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import app.datastore.util.DateFormats
import app.editor.listeners.EditorActionListener
import app.longclick.listeners.LongClickRepeatAdapter
import app.popup.DispatchClickListener
import androidx.appcompat.app.AppCompatActivity
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.ui.view.ArcSeekBar
import com.bratalia.healthrecords.util.AppContextHolder
import com.bratalia.healthrecords.util.Util
import binding.BindingConfig
import binding.ClickHandler
import java.util.UUID

class WeightAddRecordAndTargetActivity : BaseDataBindingActivity() {


    /**
     * The title's starting text comes from the application context, so the `!!` throws if no
     * application is held when this state holder is created.
     */
    class WeightRecordAndTargetActivityUIStates : StateHolder(){
        @JvmField val title = State(AppContextHolder.getApplication()!!.getString(R.string.weight))

        @JvmField val isRecordMode = State(false)
        @JvmField val valueText = State("100.0")
        /**
         * This starts equal to valueText ("100.0"), and every writer below updates both.
         */
        @JvmField val value = State(100f)
        @JvmField val dateText = State("")
        @JvmField val note = State("")
    }
    object RecordIntentBuilder{
        /**
         * The intent always opens an edit of an existing record: record mode on, target off, edit
         * on. The uuid is passed as a string and parsed back in initObservers.
         */
        fun createIntent(context: AppCompatActivity,value: Double,note: String?,uuid: UUID,time: Long): Intent {
            return Intent(context, WeightAddRecordAndTargetActivity::class.java).apply {
                putExtra("isRecordMode",true)
                putExtra("isTarget",false)
                putExtra("isEdit",true)
                putExtra("value",value)
                putExtra("note",note)
                putExtra("uuid",uuid.toString())
                putExtra("time",time)
            }
        }

    }

    /**
     * 0 means no time has been chosen, and updateDateText then uses the current time.
     */
    @JvmField var recordTime: Long = 0

    //模式
    @JvmField var isTarget = false
    @JvmField var isEdit = false
    /**
     * Set only in edit mode, from the "uuid" extra.
     */
    var recordId: UUID? = null

    private val clickHandler: ClickHandler by lazy { ClickHandler() }

    private val viewModel by viewModels<WeightRecordAndTargetActivityUIStates>()
    fun getUiStates(): WeightRecordAndTargetActivityUIStates {
        return viewModel
    }
    /**
     * The `as` cast throws if the messenger view model is not an AppMessenger.
     */
    val messenger: AppMessenger by lazy { getMessengerViewModel() as AppMessenger }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {

    }

    private val editorActionListener = EditorActionListener(this, 2)
    /**
     * Every progress change, whether from the user or not, overwrites both value and its text.
     */
    private val seekBarListener = object : ArcSeekBar.OnChangeListener{
        override fun onProgressChanged(
            progress: Float,
            max: Float,
            fromUser: Boolean
        ) {
            getUiStates().valueText.set(progress.toString())
            getUiStates().value.set(progress)
        }

        override fun onStartTrackingTouch(isCanDrag: Boolean) {

        }

        override fun onStopTrackingTouch(isCanDrag: Boolean) {

        }

        override fun onSingleTapUp() {

        }

    }

    private val longClickRepeatListener = LongClickRepeatAdapter(this, 1)

    /**
     * Steps up by 0.1 with a ceiling of 999.9; a value below the floor of 1 is raised to 1.
     */
    fun increaseWeight(){
        // The `!!` depends on value never being set to null. Its start is 100f.
        val value = getUiStates().value.get()!!
        // The ceiling is checked before the floor. For example, 999.85 + 0.1 = 999.95 clamps to
        // 999.9, and 0.5 is raised to 1 instead of stepping to 0.6.
        if (value + 0.1f > 999.9f){
            getUiStates().value.set(999.9f)
        }else if (value < 1f){
            getUiStates().value.set(1f)
        }else{
            // Adding a Double makes the sum a Double before it is rounded back to a Float.
            getUiStates().value.set(Util.roundToOneDecimalFloat(value + 0.1.toDouble()))
        }
        getUiStates().valueText.set(getUiStates().value.get().toString())
    }

    /**
     * Steps down by 0.1 with a floor of 1.
     */
    fun decreaseWeight(){
        val value = getUiStates().value.get()!!
        // For example, 1.05 - 0.1 = 0.95 is below the floor, so the value becomes 1.
        if (value - 0.1f < 1f){
            getUiStates().value.set(1f)
        }else{
            getUiStates().value.set(Util.roundToOneDecimalFloat(value - 0.1.toDouble()))
        }
        getUiStates().valueText.set(getUiStates().value.get().toString())
    }

    /**
     * Only parts that differ from today are shown. Part 0 is prefixed when it differs, and parts 1
     * and 2 are shown together when any part differs. The hour and minute are always appended.
     */
    fun updateDateText(){
        val currentDateParts = DateFormats.parseIsoDateParts(System.currentTimeMillis())
        // A new entry has recordTime 0, so the current time is shown until a date is picked.
        val time = if (recordTime == 0L){
            System.currentTimeMillis()
        }else{
            recordTime
        }
        val recordDateParts = DateFormats.parseIsoDateParts(time)
        var resultDate = ""
        if (currentDateParts.get(0) != recordDateParts.get(0)){
            resultDate += recordDateParts.get(0)
            resultDate += '/'
        }
        if (currentDateParts.get(0) != recordDateParts.get(0) || currentDateParts.get(1) != recordDateParts.get(1) || currentDateParts.get(2) != recordDateParts.get(2)){
            resultDate += recordDateParts.get(1)
            resultDate += '/'
            resultDate += recordDateParts.get(2)
            resultDate += ","

        }
        // An empty result means the record's parts all match today's.
        if (resultDate.isEmpty()){
            resultDate = getString(R.string.today)
            resultDate += ","
        }
        getUiStates().dateText.set(resultDate + DateFormats.formatHourMinute(time))
    }

    override fun initData() {
    }

    override fun initObservers() {
        clickHandler.setOnClickListener(DispatchClickListener(this, 16))

        // If the extras are missing, the defaults give a new record that is not a target, with
        // value 100.0.
        val isRecordMode = intent.getBooleanExtra("isRecordMode",false)
        isTarget = intent.getBooleanExtra("isTarget",false)
        isEdit = intent.getBooleanExtra("isEdit",false)
        val value = intent.getDoubleExtra("value",100.0)
        // In record mode the title keeps its starting weight text.
        if (!isRecordMode){
            //目标还是记录
            if (isTarget){
                getUiStates().title.set(getString(R.string.target_weight))
            }else{
                getUiStates().title.set(getString(R.string.current_weight))
            }

        }

        // An explicit 0.0 is treated the same as a missing value and replaced by 100.
        if (value != 0.0){
            getUiStates().value.set(value.toFloat())
        }else{
            getUiStates().value.set(100.0F)
        }

        if (isEdit){
            val note = intent.getStringExtra("note")
            if (!note.isNullOrEmpty()) {
                getUiStates().note.set(note)
            }
            // An edit intent must carry a valid uuid string, or UUID.fromString throws.
            recordId = UUID.fromString(intent.getStringExtra("uuid"))
            // A missing time gives 0, which updateDateText shows as the current time.
            recordTime = intent.getLongExtra("time", 0L)
        }

        // The text is derived only after value is final, and updateDateText runs last because it
        // reads the recordTime set above.
        getUiStates().valueText.set(getUiStates().value.get().toString())
        getUiStates().isRecordMode.set(isRecordMode)
        updateDateText()
    }

    override fun getBindingConfig(): BindingConfig {
        // Each binding parameter name in BR must match a variable declared in this layout for the
        // state and listeners to reach the views.
        return BindingConfig()
            .apply {
                layoutId = R.layout.activity_target_and_record_weight
                addBindingParam(BR.clickProxy,clickHandler)
                addBindingParam(BR.state,getUiStates())
                addBindingParam(BR.editorActionListener,editorActionListener)
                addBindingParam(BR.longClickRepeatListener,longClickRepeatListener)
                addBindingParam(BR.changeListener,seekBarListener)
            }
    }
}
