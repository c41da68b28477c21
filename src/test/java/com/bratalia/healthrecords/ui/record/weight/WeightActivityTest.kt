/*
 * Exercises the weight dashboard, its paged history and the editor that records a weight or sets
 * the target or initial weight, checking views, the database and the settings store. Each test
 * wipes app data, saves the initial and target weights under their settings keys and inserts
 * records through the DAO a whole number of hours from the start of today. Screens are built by
 * hand from the intent the previous screen started, and the history list is measured and laid out
 * so its rows exist as children. Dashboard progress is the share of the way from initial to target
 * weight that the latest record has covered, held between 0 and 100.
 */
package com.bratalia.healthrecords.ui.record.weight

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ActivityRecordWeightBinding
import com.bratalia.healthrecords.databinding.ViewItemWeightBinding
import com.bratalia.healthrecords.databinding.ViewItemWeightBindingImpl
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.bean.WeightDataStatisticsShow
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.startOfToday
import com.bratalia.healthrecords.waitUntil
import com.bratalia.healthrecords.ui.save.SaveActivity
import com.haibin.calendarview.CalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

/**
 * Robolectric runs each test on one thread with a paused main looper, so after every click the
 * tests idle it before reading views.
 */
@RunWith(RobolectricTestRunner::class)
class WeightActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds; records sit whole hours from todayStart, so "today" records stay
     * on today whatever the clock reads.
     */
    private val hour = 3600 * 1000L
    /**
     * Read once per test instance, so every record in a test is placed against the same midnight.
     */
    private val todayStart = startOfToday()

    @Before
    fun reset() = resetAppData()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Both values are saved as Doubles; the target goes under dream_weight, the starting weight
     * under initial_weight.
     */
    private fun settings(initial: Double, target: Double) {
        DataStoreUtils.saveSync(app, "initial_weight", initial)
        DataStoreUtils.saveSync(app, "dream_weight", target)
    }

    /**
     * The note defaults to empty; the record is inserted synchronously and returned for later uuid
     * and date checks.
     */
    private fun record(weight: Double, time: Long, note: String = "") =
        WeightRecords(Date(time), weight, note).also { io { DatabaseHolder.weightRecordsDao.insert(it) } }

    /** Starts the dashboard as the Record tab's weight card does. */
    private fun dashboard(): WeightActivity {
        val activity = Robolectric.buildActivity(WeightActivity::class.java, Intent(app, WeightActivity::class.java)).setup().get()
        idle()
        return activity
    }

    private val WeightActivity.views get() = binding as ActivityRecordWeightBinding

    /** The rows the history list shows, laid out. */
    private fun WeightActivity.rows(): List<View> {
        // Exact 1080 by 4000 measure specs give the list a size, and the layout binds as many rows
        // as fit, enough for these short histories; headers and end rows are included.
        val list: RecyclerView = views.recordRecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Collects the text of every TextView below the view, depth first, so a row can be checked for
     * a string wherever its layout puts it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only record rows carry a ViewItemWeightBinding; header, empty and end rows yield null or
     * another binding and are dropped.
     */
    private fun WeightActivity.recordRows() = rows().mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ViewItemWeightBinding }

    /** Follows the screen the last click opened. */
    private fun <T : android.app.Activity> next(type: Class<T>): T {
        // The queued intent must name the expected screen; that screen is then built from it and
        // the looper drained.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Opens the weight editor in record mode on [value]. */
    private fun addScreen(value: Double) = Robolectric.buildActivity(
        WeightAddRecordAndTargetActivity::class.java,
        Intent(app, WeightAddRecordAndTargetActivity::class.java).putExtra("isRecordMode", true).putExtra("value", value)
    ).setup().get().also { idle() }

    private fun WeightAddRecordAndTargetActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * With initial 80, target 70 and 75 as the latest record (yesterday's 76 is older), progress
     * is (80 - 75) / (80 - 70) = 50 percent. The loss shown and the summary both read 5.0, since
     * 80 - 75 and 75 - 70 are equal.
     */
    @Test
    fun dashboardShowsTargetCurrentProgressChangeAndRemainingFromTheLatestRecord() {
        settings(initial = 80.0, target = 70.0)
        record(76.0, todayStart - 24 * hour)
        record(75.0, todayStart + hour)
        val activity = dashboard()
        waitUntil("current weight") { activity.views.statusText.text.toString() == "75.0" }
        val v = activity.views
        assertEquals(app.getString(R.string.weight_target) + "70.0" + app.getString(R.string.unit_jin), v.weightText.text.toString())
        assertEquals("80.0", v.recordTitleText.text.toString())
        assertEquals(50f, v.progressBar.progress, 0.01f)
        assertEquals(app.getString(R.string.weight_loss), v.progressLabelText.text.toString())
        assertEquals("5.0" + app.getString(R.string.unit_jin), v.progressValueText.text.toString())
        assertEquals("5.0", v.recordSummaryText.text.toString())
        // the ring's one-time tap hint goes after the first tap; the "current weight" label stays
        val ring = v.statusText.parent as android.view.ViewGroup
        fun shown() = (0 until ring.childCount).map { ring.getChildAt(it) as android.widget.TextView }
            .filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        assertTrue(shown().containsAll(listOf(app.getString(R.string.current_weight), app.getString(R.string.weight_click_record))))
        v.progressLayout.performClick()
        idle()
        assertEquals(listOf(app.getString(R.string.current_weight), "75.0"), shown().take(2))
        assertTrue(app.getString(R.string.weight_click_record) !in shown())
    }

    /**
     * Each case starts from wiped data. 80 to 70 at 65 is (80 - 65) / 10 = 150 percent, held at
     * 100; at 85 it is -50 percent, held at 0; a start equal to the target leaves no span and
     * gives 0.
     */
    @Test
    fun progressIsClampedAndAGainIsShownAsGain() {
        // below the target: 100; above the start: 0 and "gain"; start equal to target: 0
        for ((initial, target, current, progress) in listOf(
            listOf(80.0, 70.0, 65.0, 100.0), listOf(80.0, 70.0, 85.0, 0.0), listOf(70.0, 70.0, 72.0, 0.0)
        )) {
            resetAppData()
            settings(initial, target)
            record(current, todayStart + hour)
            val activity = dashboard()
            waitUntil("current weight $current") { activity.views.statusText.text.toString() == current.toString() }
            assertEquals("progress for $initial→$target at $current", progress.toFloat(), activity.views.progressBar.progress, 0.01f)
        }
        // Uses the data the last case left, 72 against a start of 70, so the weight has risen and
        // the label must read gain.
        val gained = dashboard()
        waitUntil("gain label") { gained.views.progressLabelText.text.toString() == app.getString(R.string.weight_gain) }
    }

    /**
     * An empty history shows one row holding the no-data text.
     */
    @Test
    fun historyIsNewestFirstWithDateHeadersChangesAndEndRows() {
        val empty = dashboard()
        waitUntil("no records row") { empty.rows().size == 1 && texts(empty.rows().single()).contains(app.getString(R.string.no_weight_data_str)) }

        resetAppData()
        settings(initial = 80.0, target = 70.0)
        // The 78 sits 47 hours before midnight, two days back, so it gets its own header; 76 and
        // 75 share today's.
        record(78.0, todayStart - 48 * hour + hour)
        record(76.0, todayStart + hour)
        record(75.0, todayStart + 2 * hour)
        val activity = dashboard()
        waitUntil("records") { activity.recordRows().size == 3 }
        val items = (activity.views.recordRecyclerView.adapter as androidx.paging.PagingDataAdapter<*, *>).snapshot().items
        assertEquals(
            listOf("date", "75.0", "76.0", "date", "78.0", "end"),
            items.map {
                when (it) {
                    is WeightDataStatisticsShow.WeightRecordItem -> it.data.weight.toString()
                    is WeightDataStatisticsShow.WeightRecordDateItem -> "date"
                    is WeightDataStatisticsShow.NoMoreWeightRecordItem -> "end"
                    else -> it.toString()
                }
            }
        )
        // each row's change against the next older record, the last one against the initial weight
        val rows = activity.recordRows()
        // On these rows dateText holds the weight, newest first.
        assertEquals(listOf("75.0", "76.0", "78.0"), rows.map { it.dateText.text.toString() })
        // noteText shows each change as a magnitude: 75 against 76 is 1.0, 76 against 78 is 2.0,
        // and the oldest 78 against the initial 80 is 2.0.
        assertEquals(listOf("1.0", "2.0", "2.0"), rows.map { (it as ViewItemWeightBindingImpl).noteText.text.toString() })
    }

    /**
     * The editor opens on the latest weight, 75.0, and one plus step gives 75.1. Saving closes the
     * editor and starts the save screen, which is what stores the record with its note.
     */
    @Test
    fun recordANewWeightThroughTheAddScreenAndSaveScreen() {
        settings(initial = 80.0, target = 70.0)
        record(75.0, todayStart + hour)
        val dashboard = dashboard()
        waitUntil("current weight") { dashboard.views.statusText.text.toString() == "75.0" }
        dashboard.views.addImage.performClick()
        val add = next(WeightAddRecordAndTargetActivity::class.java)
        assertEquals("75.0", add.findViewById<EditText>(R.id.weight_edit).text.toString())
        add.click(R.id.img_add)
        add.findViewById<EditText>(R.id.weight_note_edit).setText("after run")
        add.click(R.id.record_save_text)
        assertTrue(add.isFinishing)
        next(SaveActivity::class.java)
        // Polled until the save screen's write shows as the latest record.
        waitUntil("stored record") { io { DatabaseHolder.weightRecordsDao.getLatest() }!!.weight == 75.1 }
        assertEquals("after run", io { DatabaseHolder.weightRecordsDao.getLatest() }!!.notes)
    }

    /**
     * Steps are 0.1 within 1.0 to 999.9: plus at the top and minus at the bottom leave the value
     * as it is. A typed 1200 becomes 999.9 when done is pressed; an empty value shows the
     * please-enter toast, starts nothing and keeps the screen open.
     */
    @Test
    fun addScreenStepsByATenthWithin1And999_9AndRefusesAnEmptyValue() {
        fun WeightAddRecordAndTargetActivity.shown() = findViewById<EditText>(R.id.weight_edit).text.toString()

        val top = addScreen(999.9)
        top.click(R.id.img_add)
        assertEquals("999.9", top.shown())
        top.click(R.id.img_min)
        assertEquals("999.8", top.shown())
        val bottom = addScreen(1.0)
        bottom.click(R.id.img_min)
        assertEquals("1.0", bottom.shown())
        bottom.click(R.id.img_add)
        assertEquals("1.1", bottom.shown())
        // typed beyond the bounds, then "done": the value shown is the clamped one
        val typed = addScreen(70.0)
        val edit = typed.findViewById<EditText>(R.id.weight_edit)
        edit.setText("1200")
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals("999.9", typed.shown())

        edit.setText("")
        typed.click(R.id.record_save_text)
        assertEquals(app.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(!typed.isFinishing)
    }

    @Test
    fun theDateDialogRefusesADayAfterTodayAndStaysOpen() {
        // Cleared first so the dialog read after the click is the one that click opened.
        RecordDialogs.currentDialog = null
        val screen = addScreen(70.0)
        screen.click(R.id.select_time_layout)
        val dialog = RecordDialogs.currentDialog!!
        fun day(daysFromToday: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysFromToday) }
        fun confirm(daysFromToday: Int) {
            val picked = day(daysFromToday)
            dialog.findViewById<CalendarView>(R.id.calendarView)
                .scrollToCalendar(picked[Calendar.YEAR], picked[Calendar.MONTH] + 1, picked[Calendar.DAY_OF_MONTH])
            dialog.findViewById<View>(R.id.dialog_save_text).performClick()
            idle()
        }
        // Tomorrow is refused with a toast and the dialog stays open; yesterday is accepted,
        // closes it and becomes the record time, compared by day only.
        confirm(1)
        assertEquals(app.getString(R.string.me_health_record_cannot_add_future), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        confirm(-1)
        assertTrue(!dialog.isShowing)
        assertEquals(DateFormats.isoDate.format(day(-1).time), DateFormats.isoDate.format(screen.recordTime))
    }

    @Test
    fun aTapOnTheArcMovesTheValueToThePointTapped() {
        val add = addScreen(100.0)
        val arc = add.findViewById<View>(R.id.arcSeekBar)
        // the top of the ring lies halfway along its 270° sweep from 135°
        val x = arc.width / 2f
        val y = arc.height / 2f - (minOf(arc.width, arc.height) / 2f - 14 * app.resources.displayMetrics.density)
        val now = android.os.SystemClock.uptimeMillis()
        arc.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        arc.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        // One second of looper time lets the work the tap posted run before the value is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(999.9f / 2, add.getUiStates().value.get()!!, 0.1f)
        // The text field mirrors the new value exactly as its toString.
        assertEquals(add.getUiStates().value.get().toString(), add.findViewById<EditText>(R.id.weight_edit).text.toString())
    }

    /**
     * The editor opens on the stored 75.0 and its note; one minus step gives 74.9. Saving updates
     * the row under its uuid with the new note and the original date, then the editor closes and
     * the dashboard and list show 74.9.
     */
    @Test
    fun editARecordFromTheHistoryUpdatesItByUuid() {
        settings(initial = 80.0, target = 70.0)
        val stored = record(75.0, todayStart + hour, "morning")
        val dashboard = dashboard()
        waitUntil("record row") { dashboard.recordRows().size == 1 }
        dashboard.recordRows().single().btnEdit.performClick()
        val edit = next(WeightAddRecordAndTargetActivity::class.java)
        assertEquals("75.0", edit.findViewById<EditText>(R.id.weight_edit).text.toString())
        assertEquals("morning", edit.findViewById<EditText>(R.id.weight_note_edit).text.toString())
        edit.click(R.id.img_min)
        edit.findViewById<EditText>(R.id.weight_note_edit).setText("evening")
        edit.click(R.id.record_save_text)
        waitUntil("updated record") { io { DatabaseHolder.weightRecordsDao.getByUuid(stored.uuid) }.weight == 74.9 }
        val updated = io { DatabaseHolder.weightRecordsDao.getLatest() }!!
        assertEquals(stored.uuid, updated.uuid)
        assertEquals("evening", updated.notes)
        assertEquals(stored.date.time, updated.date.time)
        waitUntil("screen closed, dashboard and list follow") {
            edit.isFinishing && dashboard.views.statusText.text.toString() == "74.9" &&
                dashboard.recordRows().map { it.dateText.text.toString() } == listOf("74.9")
        }
    }

    /**
     * The first row is the newest, 75, so deleting it leaves 76 as current and progress becomes
     * (80 - 76) / (80 - 70) = 40 percent.
     */
    @Test
    fun deleteARecordAndTheListAndProgressFollow() {
        settings(initial = 80.0, target = 70.0)
        record(76.0, todayStart + hour)
        record(75.0, todayStart + 2 * hour)
        val dashboard = dashboard()
        waitUntil("two rows") { dashboard.recordRows().size == 2 && dashboard.views.statusText.text.toString() == "75.0" }
        dashboard.recordRows().first().btnDelete.performClick()
        waitUntil("one row left") { dashboard.recordRows().map { it.dateText.text.toString() } == listOf("76.0") }
        waitUntil("current weight follows") { dashboard.views.statusText.text.toString() == "76.0" }
        assertEquals(40f, dashboard.views.progressBar.progress, 0.01f)
    }

    /**
     * The target link opens the editor titled for the target, and 65.5 is stored under
     * dream_weight by the time the click returns. The current-weight area opens the editor for the
     * starting weight, whose 82.0 goes under initial_weight and shows as the record title.
     */
    @Test
    fun setTheTargetAndEditTheInitialWeightAndTheDashboardShowsThem() {
        val dashboard = dashboard()
        dashboard.findViewById<View>(R.id.edit_weight_target_layout).performClick()
        val target = next(WeightAddRecordAndTargetActivity::class.java)
        assertEquals(app.getString(R.string.target_weight), (target.binding as com.bratalia.healthrecords.databinding.ActivityTargetAndRecordWeightBindingImpl).titleText.text.toString())
        target.findViewById<EditText>(R.id.weight_edit).setText("65.5")
        target.click(R.id.target_save_text)
        assertTrue(target.isFinishing)
        assertEquals(65.5, DataStoreUtils.readSync(app, "dream_weight", 0.0), 0.0)
        waitUntil("target shown") { dashboard.views.weightText.text.toString() == app.getString(R.string.weight_target) + "65.5" + app.getString(R.string.unit_jin) }

        dashboard.findViewById<View>(R.id.current_weight_layout).performClick()
        val initial = next(WeightAddRecordAndTargetActivity::class.java)
        initial.findViewById<EditText>(R.id.weight_edit).setText("82.0")
        initial.click(R.id.target_save_text)
        assertEquals(82.0, DataStoreUtils.readSync(app, "initial_weight", 0.0), 0.0)
        waitUntil("initial shown") { dashboard.views.recordTitleText.text.toString() == "82.0" }
    }
}
