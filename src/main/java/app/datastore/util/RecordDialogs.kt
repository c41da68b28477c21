/*
 * Builds and shows modal dialogs for the record screens: a diet entry editor, a portion picker, a
 * date-and-time picker, and share cards for diet, water and weight. Every show method returns
 * early while currentDialog is showing, inflates its layout, fills it and wires click and
 * selection listeners, then stores the built AlertDialog in currentDialog and shows it. Values
 * that listeners change during interaction are kept in Ref holders (IntRef, FloatRef, ObjectRef),
 * so a selection listener and a confirm listener work on the same box. The three share dialogs
 * cannot be cancelled, and 600 ms after showing they post a RecordSaveRunnable with the card view
 * and a PNG path under MediaStorage.imageDirectory.
 */
package app.datastore.util

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bratalia.healthrecords.R
import com.haibin.calendarview.CalendarView
import com.vallelia.base.BaseDataBindingActivity
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity
import com.bratalia.healthrecords.util.Util
import com.yangp.ypwaveview.YPWaveView
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import top.defaults.view.PickerView

object RecordDialogs {

/**
 * Receives the chosen moment as a Long; showDatePicker hands it to CalendarConfirmListener, which
 * makes the call.
 */
interface DateSelectListener {
    fun onDateSelected(date: Long)
}

/**
 * Declared as a fun interface so Kotlin callers can pass a lambda. The position is an index into
 * the picker list, where index n holds the portion value n + 1.
 */
fun interface PortionSelectListener {
    fun onPortionSelected(position: Int)
}

/**
 * In this file, onDelete is called by the edit dialog's delete button. The whole listener is also
 * passed to DietSaveClickListener.
 */
interface DietActionListener {
    fun onEdit(dietaryInfo: DietaryInfo)
    fun onDelete(dietaryInfo: DietaryInfo)
    fun onSelect(heat: Int, name: String)
}

@JvmField
var currentDialog: AlertDialog? = null

/**
 * Shows currentDialog, then sets its window to full width, content height, centred, with
 * DialogAnimStyle as the animation. The attributes are read and written back after show(). Any
 * exception in the block, including one from a null currentDialog or window, is caught and
 * ignored, so callers get no signal if nothing appears.
 */
fun showCurrentDialog() {
    try {
        if (currentDialog!!.isShowing) {
            if (currentDialog?.isShowing == true) {
                currentDialog!!.dismiss()
                currentDialog = null
            }
        }
        currentDialog!!.show()
        // 设置对话框宽度、居中显示及动画
        val layoutParams = currentDialog!!.window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        layoutParams.windowAnimations = R.style.DialogAnimStyle
        currentDialog!!.window!!.attributes = layoutParams
    } catch (e: Exception) {
    }
}

/**
 * 编辑饮食
 * 目前仅支持编辑菜品名称和热量
 */
@JvmStatic
fun showDietAddDialog(
    context: DietAddRecordActivity,
    dietaryInfo: DietaryInfo?,
    listener: DietActionListener,
) {
    // Guard against stacking: a second call while any dialog from this object is visible does
    // nothing.
    if (currentDialog?.isShowing == true) return
    val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle)
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_diet_add_custom_layout, null, false)
    val etDietName = contentView.findViewById<EditText>(R.id.name_edit)
    val tvCalories = contentView.findViewById<EditText>(R.id.calorie_edit)
    val tvSave = contentView.findViewById<TextView>(R.id.dialog_save_text)
    val tvDelete = contentView.findViewById<TextView>(R.id.dialog_del_text)
    // A null entry means a new record, so both fields stay empty and the delete text keeps its
    // layout visibility. For an existing entry, the name comes from Util.getDietName and the
    // calories from heat, and select-all-on-focus lets typing replace the old value.
    if (dietaryInfo != null) {
        tvDelete.visibility = View.VISIBLE
        etDietName.setText(Util.getDietName(dietaryInfo.nameid, false))
        etDietName.setSelectAllOnFocus(true)
        tvCalories.setText(dietaryInfo.heat.toString())
        tvCalories.setSelectAllOnFocus(true)
    }
    // The save listener gets both input fields, the activity, the entry (null for a new one) and
    // the callback.
    tvSave.setOnClickListener(DietSaveClickListener(etDietName, tvCalories, context, dietaryInfo, listener))
    // Delete closes the dialog, then hands the entry to onDelete.
    tvDelete.setOnClickListener {
        // The dialog is dismissed and the field cleared before onDelete runs, so the callback can
        // open another dialog from this object without hitting the isShowing guard.
        currentDialog?.dismiss()
        currentDialog = null
        listener.onDelete(dietaryInfo!!)
    }
    dialogBuilder.setView(contentView)
    // currentDialog must be assigned before showCurrentDialog, which reads only that field.
    currentDialog = dialogBuilder.create()
    showCurrentDialog()
}

/**
 * 选择份量
 */
@SuppressLint("SetTextI18n")
fun showPortionPicker(
    context: Context,
    info: DietaryInfo,
    grams: Int,
    listener: PortionSelectListener,
) {
    if (currentDialog?.isShowing == true) return
    val dialogBuilder = AlertDialog.Builder(context, R.style.MyDialogStyle)
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.dialog_diet_add_select_layout, null, false)

    val tvTitle = contentView.findViewById<TextView>(R.id.name)
    val tvHint = contentView.findViewById<TextView>(R.id.msg)
    val tvSave = contentView.findViewById<TextView>(R.id.dialog_save_text)
    val tvTips = contentView.findViewById<TextView>(R.id.heat_text)
    val portionPicker = contentView.findViewById<PickerView>(R.id.diet_pickerView)

    tvTitle.text = Util.getDietName(info.nameid, false)

    // Calories per gram, computed in float: heat 200 over grams 100 gives 2.0. If grams is 0, the
    // float division yields Infinity or NaN instead of throwing.
    val heat = info.heat.toFloat() / info.grams
    val unit = context.getString(R.string.diet_unit)
    val unitPortionGram = context.getString(R.string.diet_g)
    // Example hint: heat 200 and grams 100 give "200" + diet_unit + "," + "100" + diet_g.
    tvHint.text = "${info.heat}$unit,${info.grams}$unitPortionGram"

    val items = ArrayList<top.defaults.view.PickerItem>()
    // 选中的index
    val selectedIndex = Ref.IntRef()
    val calories = Ref.FloatRef()

    // 保存按钮点击事件
    tvSave.setOnClickListener(ItemConfirmListener(context, listener, items, selectedIndex))

    // Builds 9999 entries, "01" to "09" and then "10" to "9999", so index = value − 1. A grams of
    // 150 selects index 149. A grams outside 1..9999 leaves the IntRef at its default 0, which is
    // "01".
    for (i in 1 until 10000) {
        if (i < 10) {
            items.add(top.defaults.view.PickerItem("0$i"))
        } else {
            items.add(top.defaults.view.PickerItem("$i"))
        }
        // 判断是否有已选择的份量
        if (grams == i) {
            selectedIndex.element = i - 1
        }
    }

    portionPicker.setOnSelectedItemChangedListener(
        PortionPickerListener(
            selectedIndex, items, calories, heat, tvTips, unit
        )
    )

    dialogBuilder.setView(contentView)
    currentDialog = dialogBuilder.create()

    // 设置数据
    portionPicker.setItems(items)
    // 设置选中的份量
    portionPicker.setSelectedItemPosition(selectedIndex.element)

    // 显示对话框（底部弹出）
    try {
        if (currentDialog!!.isShowing) {
            if (currentDialog?.isShowing == true) {
                currentDialog!!.dismiss()
                currentDialog = null
            }
        }
        currentDialog!!.show()
        val layoutParams = currentDialog!!.window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        currentDialog!!.window!!.attributes = layoutParams
    } catch (e: Exception) {
    }
}

/**
 * 选择日期
 */
@JvmStatic
fun showDatePicker(
    activity: BaseDataBindingActivity,
    recordType: Int,
    dateMillis: Long,
    listener: DateSelectListener,
) {
    if (currentDialog?.isShowing == true) return
    val dialogBuilder = AlertDialog.Builder(activity, R.style.MyDialogStyle)
    val rootView = LayoutInflater.from(activity)
        .inflate(R.layout.dialog_date_select_layout, null, false)
    val mNextMonthView = rootView.findViewById<ImageView>(R.id.right_arrow)
    val mPreMonthView = rootView.findViewById<ImageView>(R.id.left_arrow)
    val mCalendarView = rootView.findViewById<CalendarView>(R.id.calendarView)
    val mTimeView = rootView.findViewById<TextView>(R.id.dialog_time_text)
    val mMonthNameView = rootView.findViewById<TextView>(R.id.dialog_date_title)
    val tvSureView = rootView.findViewById<TextView>(R.id.dialog_save_text)
    val hourPickerView = rootView.findViewById<PickerView>(R.id.hour_pickerView)
    val minutePickerView = rootView.findViewById<PickerView>(R.id.minute_pickerView)
    val ivTime = rootView.findViewById<ImageView>(R.id.date_select_time_blue_bg_img)
    val llPickers = rootView.findViewById<RelativeLayout>(R.id.time_select_layout)

    // Next-month starts disabled. MonthChangeListener gets this view together with the calendar's
    // month at open time.
    mNextMonthView.isEnabled = false

    // Used as hour, minute, second in that order. Hour and minute sit in IntRefs because the
    // time-picker and confirm listeners share them. The seconds value is passed to the confirm
    // listener unchanged.
    val time = DateFormats.parseTimeParts(dateMillis)
    val hourRef = Ref.IntRef()
    hourRef.element = time[0]        // 时
    val minuteRef = Ref.IntRef()
    minuteRef.element = time[1]      // 分
    val second = time[2]             // 秒

    // Used as year, month, day, compared below with the calendar's current date.
    val date = DateFormats.parseIsoDateParts(dateMillis)
    val positionHour = Ref.IntRef()
    val positionMinute = Ref.IntRef()
    val listHour = ArrayList<top.defaults.view.PickerItem>()
    val listMinute = ArrayList<top.defaults.view.PickerItem>()
    val arrowTint: ColorStateList?
    // 根据不同类型显示不同颜色
    if (recordType == 0) {
        ivTime.setImageResource(R.mipmap.dialog_date_select_time_green_bg)
        tvSureView.setBackgroundResource(R.drawable.green_btn_selector)
        mCalendarView.setSelectedColor(Color.parseColor("#3CC55D"))
        arrowTint = ContextCompat.getColorStateList(rootView.context, R.color.green_deep)
    } else {
        ivTime.setImageResource(R.mipmap.dialog_date_select_time_blue_bg)
        tvSureView.setBackgroundResource(R.drawable.blue_btn_selector)
        mCalendarView.setSelectedColor(Color.parseColor("#243EFE"))
        arrowTint = ContextCompat.getColorStateList(rootView.context, R.color.blue_deep)
    }

    // At click time, the confirm listener combines the calendar's state with the shared hour and
    // minute holders and the seconds value, and it holds the caller's DateSelectListener.
    val selectTimeListener =
        CalendarConfirmListener(
            mCalendarView,
            listener,
            hourRef,
            minuteRef,
            second,
            activity
        )

    tvSureView.setOnClickListener(selectTimeListener)

    // This listener shares the picker lists, the position holders, the time label and the hour and
    // minute holders. It is attached to the picker container, not to a button.
    val timeListener = TimePickerConfirmListener(
        llPickers, listHour, positionHour, listMinute, positionMinute, mTimeView, hourRef, minuteRef
    )

    // 时间选择器的选择结果
    llPickers.setOnClickListener(timeListener)

    // The second argument picks the direction: 0 for the previous-month arrow, 1 for the
    // next-month arrow.
    mPreMonthView.setOnClickListener(CalendarPageNavListener(mCalendarView, 0))
    mNextMonthView.setOnClickListener(CalendarPageNavListener(mCalendarView, 1))
    // curMonth is read before scrollToCalendar, and the month listener is registered before the
    // calendar moves to the record's date.
    val current = mCalendarView.curMonth
    val monthChangeListener =
        MonthChangeListener(current, mNextMonthView, arrowTint, rootView, mMonthNameView)
    mCalendarView.setOnMonthChangeListener(monthChangeListener)

    // The calendar scrolls only when the record's year, month or day differs from the calendar's
    // current date.
    if (mCalendarView.curYear != date[0] || mCalendarView.curMonth != date[1] || mCalendarView.curDay != date[2]) {
        mCalendarView.scrollToCalendar(date[0], date[1], date[2])
    }

    // The title and time label are filled directly from dateMillis, not from the calendar's state.
    val monthName = DateFormats.slashYearMonth.format(dateMillis)
    mMonthNameView.text = monthName
    mTimeView.text = DateFormats.formatHourMinute(dateMillis)
    // Only the previous arrow is tinted here. The same tint is also given to MonthChangeListener
    // along with the next-month view.
    mPreMonthView.imageTintList = arrowTint

    // 添加小时
    for (i in 0 until 24) {
        if (i < 10) {
            listHour.add(top.defaults.view.PickerItem("0$i"))
        } else {
            listHour.add(top.defaults.view.PickerItem("$i"))
        }
        // 判断是否已选择了小时
        if (hourRef.element == i) {
            positionHour.element = i
        }
    }

    // 添加分钟
    for (i in 0 until 60) {
        if (i < 10) {
            listMinute.add(top.defaults.view.PickerItem("0$i"))
        } else {
            listMinute.add(top.defaults.view.PickerItem("$i"))
        }
        // 判断是否已选择了分钟
        if (minuteRef.element == i) {
            positionMinute.element = i
        }
    }

    // 时间选择器选择
    mTimeView.setOnClickListener(TimePickerShowListener(
        hourPickerView, listHour, minutePickerView, listMinute, llPickers,
        positionHour, positionMinute
    ))

    // 小时选择器的选择结果
    hourPickerView.setOnSelectedItemChangedListener(
        PickerPositionListener(positionHour, 0)
    )
    // 分钟选择器的选择结果
    minutePickerView.setOnSelectedItemChangedListener(
        PickerPositionListener(positionMinute, 1)
    )

    dialogBuilder.setView(rootView)
    currentDialog = dialogBuilder.create()
    // 设置数据
    hourPickerView.setItems(listHour)
    minutePickerView.setItems(listMinute)
    showCurrentDialog()
}

/**
 * 饮食的分享弹窗
 */
@SuppressLint("SetTextI18n")
fun showDietSummaryShare(
    context: Context,
    percentage: Int,
    remainingCalories: Int,
    consumedCalories: Int,
    targetCalories: Int,
    breakfastCalories: Int,
    lunchCalories: Int,
    dinnerCalories: Int,
    breakfastText: String?,
    lunchText: String?,
    dinnerText: String?,
    date: Long,
) {
    if (currentDialog?.isShowing == true) return
    val builder = AlertDialog.Builder(context, R.style.MyDialogStyle)
    val shareView = LayoutInflater.from(context).inflate(R.layout.dialog_share_diet_layout, null, false)
    val mCardView = shareView.findViewById<CardView>(R.id.content)
    val tvDate = shareView.findViewById<TextView>(R.id.dateText)
    val tvConsumed = shareView.findViewById<TextView>(R.id.dietText)
    val tvRemaining = shareView.findViewById<TextView>(R.id.alsoAvailableText)
    val tvTarget = shareView.findViewById<TextView>(R.id.dietTargetText)

    // 早餐布局
    val breakfastLayout = shareView.findViewById<LinearLayout>(R.id.todayBreakfastLayout)
    // 早餐热量
    val tvBreakfastCalories =
        shareView.findViewById<TextView>(R.id.breakfastHeat)
    // 早餐吃的什么
    val tvBreakfast = shareView.findViewById<TextView>(R.id.breakfastInfo)
    val lunchLayout = shareView.findViewById<LinearLayout>(R.id.todayLunchLayout)
    val tvLunchCalories = shareView.findViewById<TextView>(R.id.lunchHeat)
    val tvLunch = shareView.findViewById<TextView>(R.id.lunchInfo)
    val dinnerLayout = shareView.findViewById<LinearLayout>(R.id.todayDinnerLayout)
    val tvDinnerCalories = shareView.findViewById<TextView>(R.id.dinnerHeat)
    val tvDinner = shareView.findViewById<TextView>(R.id.dinnerInfo)
    val share = shareView.findViewById<ImageView>(R.id.dialog_x)
    val mPbSummary = shareView.findViewById<CircularProgressBar>(R.id.restProgress)
    // The ring takes the caller's percentage as is. No clamping is done here.
    mPbSummary.progress = percentage.toFloat()

    val unitCal = context.getString(R.string.diet_unit)
    // weekdayLabel gets style 1 outside a Chinese locale and 0 inside one.
    val labelStyle = if (!Util.isChineseLocale()) 1 else 0
    val dateText = DateFormats.dottedDate.format(date)
    val weekStr = DateFormats.weekdayLabel(DateFormats.dayOfWeekIndex(date), labelStyle)
    // The date line is the dotted date, a space, then the weekday label.
    tvDate.text = "$dateText $weekStr"
    tvConsumed.text = consumedCalories.toString()
    tvRemaining.text = remainingCalories.toString()
    tvTarget.text = targetCalories.toString()
    tvBreakfastCalories.text = "${breakfastCalories}$unitCal"
    tvLunchCalories.text = "${lunchCalories}$unitCal"
    tvDinnerCalories.text = "${dinnerCalories}$unitCal"

    // A meal with null or empty text hides its whole row, so the calorie label already set for it
    // is not seen.
    if (breakfastText.isNullOrEmpty()) {
        breakfastLayout.visibility = View.GONE
    } else {
        tvBreakfast.text = breakfastText
    }
    if (lunchText.isNullOrEmpty()) {
        lunchLayout.visibility = View.GONE
    } else {
        tvLunch.text = lunchText
    }
    if (dinnerText.isNullOrEmpty()) {
        dinnerLayout.visibility = View.GONE
    } else {
        tvDinner.text = dinnerText
    }

    builder.setView(shareView)
    currentDialog = builder.create()
    showCurrentDialog()
    // The cancel flags are set after show(). Once set, neither the back key nor a touch outside
    // closes the card.
    currentDialog!!.setCanceledOnTouchOutside(false)
    currentDialog!!.setCancelable(false)
    // Nothing adds a separator between the directory and the file name, so imageDirectory must end
    // with one for shareDiet.png to land inside it.
    val imageFilePath = Ref.ObjectRef<String>()
    imageFilePath.element = MediaStorage.imageDirectory
    MediaStorage.ensureDirectory(imageFilePath.element)
    imageFilePath.element += "shareDiet.png"

    // 600 ms after posting, the runnable gets the card, the path holder, the context, the dialog_x
    // view and the type code 0. Water passes 2 and weight passes 1.
    shareView.postDelayed(
        RecordSaveRunnable(mCardView, imageFilePath, context, share, 0),
        600
    )
}

/**
 * 饮水的分享弹窗
 */
@SuppressLint("SetTextI18n")
fun showWaterShare(
    context: Context,
    percent: Int,
    intakeMl: Int,
    targetMl: Int,
    recordCount: Int,
    recordStr: String,
    date: Long,
) {
    if (currentDialog?.isShowing == true) return
    val builder = AlertDialog.Builder(context, R.style.MyDialogStyle)
    val shareView = LayoutInflater.from(context).inflate(R.layout.dialog_share_water_layout, null, false)
    val mCardView = shareView.findViewById<CardView>(R.id.content)
    val tvTarget = shareView.findViewById<TextView>(R.id.targetWaterText)
    val tvIntake = shareView.findViewById<TextView>(R.id.todayWaterText)
    val tvIntakeNumber = shareView.findViewById<TextView>(R.id.waterToDayText)
    val tvRecordCount = shareView.findViewById<TextView>(R.id.countText)
    // 显示日期
    val tvDate = shareView.findViewById<TextView>(R.id.dateText)
    val tvRecords = shareView.findViewById<TextView>(R.id.recordText)
    val ypWaveview = shareView.findViewById<YPWaveView>(R.id.waveView)
    val tvPercent = shareView.findViewById<TextView>(R.id.waterPercentageText)
    val share = shareView.findViewById<ImageView>(R.id.dialog_x)
    val mPbSummary = shareView.findViewById<CircularProgressBar>(R.id.restProgress)
    // The same percent drives both the wave fill and the ring.
    ypWaveview.setProgress(percent)
    mPbSummary.progress = percent.toFloat()
    val labelStyle = if (!Util.isChineseLocale()) 1 else 0
    val dateText = DateFormats.dottedDate.format(date)
    val weekStr = DateFormats.weekdayLabel(DateFormats.dayOfWeekIndex(date), labelStyle)
    tvDate.text = "$dateText $weekStr"
    tvPercent.text = percent.toString()
    // Intake and target are labelled in ml. The intake also appears in tvIntakeNumber without the
    // unit.
    tvTarget.text = "${targetMl}ml"
    tvIntake.text = "${intakeMl}ml"
    tvIntakeNumber.text = intakeMl.toString()
    // The record count is followed by the localized R.string.times text.
    tvRecordCount.text = "$recordCount${context.getString(R.string.times)}"
    tvRecords.text = recordStr
    builder.setView(shareView)
    currentDialog = builder.create()
    showCurrentDialog()
    currentDialog!!.setCanceledOnTouchOutside(false)
    currentDialog!!.setCancelable(false)
    val imageFilePath = Ref.ObjectRef<String>()
    imageFilePath.element = MediaStorage.imageDirectory
    MediaStorage.ensureDirectory(imageFilePath.element)
    imageFilePath.element += "shareWater.png"
    shareView.postDelayed(
        RecordSaveRunnable(mCardView, imageFilePath, context, share, 2),
        600
    )
}

/**
 * 体重的分享弹窗
 */
@SuppressLint("SetTextI18n")
fun showWeightShare(
    context: Context,
    percent: Int,
    before: Double,
    now: Double,
    target: Double,
    date: Long,
) {
    if (currentDialog?.isShowing == true) return
    val builder = AlertDialog.Builder(context, R.style.MyDialogStyle)
    val shareView = LayoutInflater.from(context).inflate(R.layout.dialog_share_weight_layout, null, false)
    val mCardView = shareView.findViewById<CardView>(R.id.content)
    // 之前体重
    val tvBeforeWeight = shareView.findViewById<TextView>(R.id.initialWeightText)
    // 现在体重
    val tvNowWeight = shareView.findViewById<TextView>(R.id.weightText)
    // 体重状态
    val tvState = shareView.findViewById<TextView>(R.id.totalTipText)
    // 体重差值
    val tvDiff = shareView.findViewById<TextView>(R.id.totalText)
    // 目标体重
    val tvTargetWeight = shareView.findViewById<TextView>(R.id.weightTargetText)
    // 显示日期
    val tvDate = shareView.findViewById<TextView>(R.id.dateText)
    // 之前体重
    val tvWeightBeforeWeight = shareView.findViewById<TextView>(R.id.weightInitialText)
    // 体重差值
    val tvWeightDiff = shareView.findViewById<TextView>(R.id.weightChangeText)
    // 现在体重
    val tvWeightNowWeight = shareView.findViewById<TextView>(R.id.nowWeightText)

    val share = shareView.findViewById<ImageView>(R.id.dialog_x)
    val mPbSummary = shareView.findViewById<CircularProgressBar>(R.id.restProgress)
    mPbSummary.progress = percent.toFloat()
    val labelStyle = if (!Util.isChineseLocale()) 1 else 0
    // This localized unit is appended to every weight label below except tvNowWeight.
    val unitKg = context.getString(R.string.unit_jin)
    var statsString: String? = null

    // A current weight of 0.0 forces the no-change branch. Otherwise the difference is the rounded
    // now − before. Example: before 60.0 and now 58.4 give about −1.6, which goes to the else
    // branch, becomes 1.6, shows "-1.6" + unit and weight_loss. tvDiff then shows the unsigned
    // 1.6.
    var difference = if (now == 0.0) now else Util.roundToOneDecimal(now - before)
    // 显示体重差值及状态
    when {
        difference == 0.0 -> {
            statsString = context.getString(R.string.no_change)
            tvWeightDiff.text = statsString
        }
        difference > 0.0 -> {
            tvWeightDiff.text = "+${difference}${unitKg}"
            statsString = context.getString(R.string.weight_gain)
        }
        else -> {
            difference = abs(difference)
            tvWeightDiff.text = "-${difference}${unitKg}"
            statsString = context.getString(R.string.weight_loss)
        }
    }
    tvWeightBeforeWeight.text = "${before}${unitKg}"
    val dateText = DateFormats.dottedDate.format(date)
    val weekStr = DateFormats.weekdayLabel(DateFormats.dayOfWeekIndex(date), labelStyle)
    tvDate.text = "$dateText $weekStr"
    tvBeforeWeight.text = "$before$unitKg"
    // Shown without the unit, unlike the same value in tvWeightNowWeight.
    tvNowWeight.text = now.toString()
    tvState.text = statsString
    tvDiff.text = "${difference}${unitKg}"
    tvTargetWeight.text = "${target}${unitKg}"
    tvWeightNowWeight.text = "${now}${unitKg}"
    builder.setView(shareView)
    currentDialog = builder.create()
    showCurrentDialog()
    currentDialog!!.setCanceledOnTouchOutside(false)
    currentDialog!!.setCancelable(false)
    // The path is built as in the diet card, with shareWeight.png appended, and type code 1 goes
    // to the runnable.
    val imageFilePath = Ref.ObjectRef<String>()
    imageFilePath.element = MediaStorage.imageDirectory
    MediaStorage.ensureDirectory(imageFilePath.element)
    imageFilePath.element += "shareWeight.png"
    shareView.postDelayed(
        RecordSaveRunnable(mCardView, imageFilePath, context, share, 1),
        600
    )
}
}
