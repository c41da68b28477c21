/*
 * Drives the water dashboard, its paged history and the add, edit and target screen through
 * Robolectric, then checks the views and what reached the database or the settings store. Each
 * test starts from wiped app data, seeds records straight through the DAO, builds its screens by
 * hand and idles the main looper so posted work runs. Robolectric records started screens instead
 * of running them, so a test pops the intent and builds the next activity itself; the save screen
 * only stores anything once a test builds it. Waits poll until the asynchronous paging and
 * database work shows on screen.
 */
package com.bratalia.healthrecords.ui.record.water

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ActivityRecordWaterBinding
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.bean.WaterDataStatisticsShow
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.waitUntil
import com.bratalia.healthrecords.ui.save.SaveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** The water card's screens: dashboard and history, the add/edit/target screen, and what they store. */
@RunWith(RobolectricTestRunner::class)
class WaterActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds, 86,400,000, used to place records on earlier days.
     */
    private val day = 24 * 3600 * 1000L

    /**
     * Runs before every test so no record or target carries over from one test into the next.
     */
    @Before
    fun reset() = resetAppData()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Inserts synchronously and returns the entity, so a test can compare its uuid and date with
     * what is stored later.
     */
    private fun store(ml: Int, time: Long) = WaterRecords(Date(time), ml).also { io { DatabaseHolder.waterRecordsDao.insert(it) } }

    /**
     * The range from the epoch to the largest date covers every stored record, whatever its time.
     */
    private fun all() = io { DatabaseHolder.waterRecordsDao.getRecordsBetween(Date(0), Date(Long.MAX_VALUE)) }

    private fun setTarget(ml: Int) = DataStoreUtils.saveSync(app, "water_target", ml)

    /**
     * Falls back to 0 when no target was ever saved, which the empty-value test relies on to show
     * nothing was written.
     */
    private fun storedTarget(): Int = DataStoreUtils.readSync(app, "water_target", 0)

    /**
     * setup() takes the activity through create, start and resume; the idle afterwards drains what
     * those steps posted to the main looper.
     */
    private fun water() = Robolectric.buildActivity(WaterActivity::class.java).setup().get().also { idle() }

    private fun WaterActivity.view() = binding as ActivityRecordWaterBinding

    /**
     * The items the paging adapter has loaded, headers, empty and end rows included, not only
     * record rows.
     */
    private fun WaterActivity.rows() = mPagingAdapter.snapshot().items

    /**
     * The list has no size under Robolectric until it is measured and laid out; the 4000-pixel
     * height binds every row of these short histories as a child. Header rows lack the water_edit
     * view, so the first child holding it is the first record row.
     */
    private fun WaterActivity.firstRecordRow(): View {
        val list = findViewById<RecyclerView>(R.id.drinking_record_recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.water_edit) != null }
    }

    private fun click(screen: android.app.Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Pops the oldest started intent still queued, or null if none.
     */
    private fun nextIntent(): Intent = shadowOf(app).nextStartedActivity

    private fun addScreen(intent: Intent) =
        Robolectric.buildActivity(WaterAddRecordAndTargetActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Only today's records count: 500 + 700 = 1200, and the 900 two days back is left out. With no
     * target the screen offers to set one and shows 0 remaining; with 2000 it shows 1200 / 2000 =
     * 60 percent and 800 remaining.
     */
    @Test
    fun dashboardShowsTodaysTotalAgainstTheTarget() {
        val now = System.currentTimeMillis()
        store(500, now)
        store(700, now)
        store(900, now - 2 * day)
        var screen = water()
        waitUntil("today's total") { screen.view().currentAmountView.text == "1200" }
        assertEquals("目标：0ML", screen.view().targetTextView.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.water_set_target_drink_text).visibility)
        assertEquals("0", screen.view().remainingAmountView.text.toString())

        setTarget(2000)
        screen = water()
        waitUntil("today's total") { screen.view().currentAmountView.text == "1200" }
        assertEquals("目标：2000ML", screen.view().targetTextView.text.toString())
        assertTrue(screen.findViewById<View>(R.id.water_set_target_drink_text).visibility != View.VISIBLE)
        assertEquals("60", screen.view().progressTextView.text.toString())
        assertEquals("800", screen.view().remainingAmountView.text.toString())
    }

    /**
     * 2500 ml against a 1000 ml target is 250 percent, shown as 100, and remaining shows 0 rather
     * than -1500.
     */
    @Test
    fun percentIsClampedTo100AndNothingRemainsOverTheTarget() {
        setTarget(1000)
        store(1500, System.currentTimeMillis())
        store(1000, System.currentTimeMillis())
        val screen = water()
        waitUntil("today's total") { screen.view().currentAmountView.text == "2500" }
        assertEquals("100", screen.view().progressTextView.text.toString())
        assertEquals("0", screen.view().remainingAmountView.text.toString())
    }

    /**
     * With no records the list holds just the empty row.
     */
    @Test
    fun historyGroupsRecordsUnderDateHeadersWithCountsAndEnds() {
        var screen = water()
        waitUntil("empty row") { screen.rows().isNotEmpty() }
        assertEquals(1, screen.rows().size)
        assertTrue(screen.rows()[0] is WaterDataStatisticsShow.NoWaterRecordItem)

        val now = System.currentTimeMillis()
        store(300, now - 2 * day)
        store(500, now)
        store(800, now - 60_000)
        store(1000, now - 400 * day)
        screen = water()
        // Eight rows, newest first: today's header, 500, 800, the header two days back, 300, the
        // header 400 days back, 1000, and the end row.
        waitUntil("history") { screen.rows().size == 8 }
        val rows = screen.rows()
        val headers = rows.filterIsInstance<WaterDataStatisticsShow.WaterRecordDateItem>()
        assertEquals(listOf(2, 1, 1), headers.map { it.num })
        // Only a header in another year than the record above it names the year.
        assertEquals(listOf(DateFormats.formatDate(now, false), DateFormats.formatDate(now - 2 * day, DateFormats.yearFormat.format(now - 2 * day) != DateFormats.yearFormat.format(now)),
            DateFormats.formatDate(now - 400 * day, true)), headers.map { it.date })
        assertEquals(listOf(500, 800, 300, 1000), rows.filterIsInstance<WaterDataStatisticsShow.WaterRecordItem>().map { it.data.waterMl })
        assertTrue(rows[0] is WaterDataStatisticsShow.WaterRecordDateItem && rows[3] is WaterDataStatisticsShow.WaterRecordDateItem)
        assertTrue(rows.last() is WaterDataStatisticsShow.NoMoreWaterRecordItem)
        // Called only to lay the list out, so its first child, today's header, is bound and its
        // count text can be read.
        screen.firstRecordRow()
        val count = screen.findViewById<RecyclerView>(R.id.drinking_record_recyclerView).getChildAt(0)
            .findViewById<TextView>(R.id.item_date_num).text.toString()
        assertEquals("(2次)", count)
    }

    /**
     * Each preset button sets the entry value to its amount; the last pick, 800, is the one saved.
     */
    @Test
    fun recordingAnIntakeFromThePresetsStoresItThroughTheSaveScreen() {
        val screen = water()
        click(screen, R.id.water_add)
        val add = addScreen(nextIntent())
        val presets = listOf(R.id.one_btn to 300, R.id.two_btn to 500, R.id.three_btn to 800,
            R.id.four_btn to 1000, R.id.five_btn to 1200, R.id.six_btn to 1500)
        for ((id, ml) in presets) {
            click(add, id)
            assertEquals("$ml", add.uiStates.valueText.get())
        }
        click(add, R.id.three_btn)
        // Saving closes the entry screen and starts the save screen; nothing is stored until that
        // screen is built below.
        click(add, R.id.record_save_text)
        assertTrue(add.isFinishing)
        val saving = nextIntent()
        assertEquals(SaveActivity::class.java.name, saving.component?.className)
        val save = Robolectric.buildActivity(SaveActivity::class.java, saving).setup()
        waitUntil("stored record") { all().size == 1 }
        assertEquals(800, all()[0].waterMl)
        // Leaving the save screen tells the dashboard to re-read today's total.
        save.pause().stop().destroy()
        waitUntil("dashboard total") { screen.view().currentAmountView.text == "800" }
    }

    /**
     * Editing reopens the entry screen on the record's 500 ml. Saving 1200 updates the same row:
     * count, uuid and date stay, only the amount changes, and no save screen is started on this
     * path.
     */
    @Test
    fun editingARecordFromTheHistoryReplacesItUnderItsUuid() {
        val record = store(500, System.currentTimeMillis() - 60_000)
        val screen = water()
        waitUntil("history") { screen.rows().size == 3 }
        screen.firstRecordRow().findViewById<View>(R.id.water_edit).performClick()
        val edit = addScreen(nextIntent())
        assertEquals("500", edit.uiStates.valueText.get())
        click(edit, R.id.five_btn)
        click(edit, R.id.record_save_text)
        waitUntil("edit saved") { edit.isFinishing }
        assertNull(shadowOf(app).nextStartedActivity)
        val stored = all()
        assertEquals(1, stored.size)
        assertEquals(record.uuid, stored[0].uuid)
        assertEquals(1200, stored[0].waterMl)
        assertEquals(record.date.time, stored[0].date.time)
        waitUntil("dashboard total") { screen.view().currentAmountView.text == "1200" }
    }

    /**
     * A tap on the row's menu view deletes at once here, with no confirmation; the total drops to
     * 0 and the list falls back to its single empty row.
     */
    @Test
    fun deletingARecordFromTheHistoryRemovesItAndItsAmount() {
        store(500, System.currentTimeMillis() - 60_000)
        val screen = water()
        waitUntil("history") { screen.rows().size == 3 && screen.view().currentAmountView.text == "500" }
        screen.firstRecordRow().findViewById<View>(R.id.item_custom_menu).performClick()
        waitUntil("deleted") { all().isEmpty() && screen.view().currentAmountView.text == "0" }
        waitUntil("empty row") { screen.rows().singleOrNull() is WaterDataStatisticsShow.NoWaterRecordItem }
    }

    /**
     * The target link opens the same entry screen with record mode off. The 1000 ml target is
     * stored by the time the click returns, and after idling the dashboard shows 500 / 1000 = 50
     * percent and 500 remaining.
     */
    @Test
    fun settingTheDailyTargetStoresItAndTheDashboardShowsIt() {
        store(500, System.currentTimeMillis())
        val screen = water()
        waitUntil("today's total") { screen.view().currentAmountView.text == "500" }
        click(screen, R.id.water_set_target_drink_text)
        val target = addScreen(nextIntent())
        assertEquals(target.getString(R.string.set_daily_water_target), target.uiStates.title.get())
        assertFalse(target.uiStates.isRecordMode.get()!!)
        click(target, R.id.four_btn)
        click(target, R.id.target_save_text)
        assertTrue(target.isFinishing)
        assertEquals(1000, storedTarget())
        idle()
        assertEquals("目标：1000ML", screen.view().targetTextView.text.toString())
        assertEquals("50", screen.view().progressTextView.text.toString())
        assertEquals("500", screen.view().remainingAmountView.text.toString())
        assertTrue(screen.findViewById<View>(R.id.water_set_target_drink_text).visibility != View.VISIBLE)
        // Opening the target screen again starts from the stored target.
        click(screen, R.id.edit_water_target_layout)
        assertEquals("1000", addScreen(nextIntent()).uiStates.valueText.get())
    }

    /**
     * Each call sets the ruler value, taps a button and reads the result. Pinned cases: plus takes
     * 1491 to 1500, 1490 to 1491, 1500 to 1500 and 5 to 10; minus takes 15 to 14, 14 to 10 and 10
     * to 10.
     */
    @Test
    fun plusAndMinusStayWithin10To1500() {
        val add = addScreen(Intent().putExtra("isRecordMode", true))
        val value = add.uiStates.targetValue
        fun after(start: Float, id: Int): Float { value.set(start); click(add, id); return value.get()!! }
        assertEquals(1500f, after(1491f, R.id.img_add))
        assertEquals(1491f, after(1490f, R.id.img_add))
        assertEquals(1500f, after(1500f, R.id.img_add))
        assertEquals(10f, after(5f, R.id.img_add))
        assertEquals(14f, after(15f, R.id.img_min))
        assertEquals(10f, after(14f, R.id.img_min))
        assertEquals(10f, after(10f, R.id.img_min))
        assertEquals("10", add.uiStates.valueText.get())
        // typed beyond the bound the ruler already stands at, then "done": the field shows the bound
        click(add, R.id.six_btn)
        val edit = add.findViewById<android.widget.EditText>(R.id.water_edit)
        edit.setText("3000")
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals("1500", edit.text.toString())
    }

    /**
     * The same check runs in record mode and target mode, each with its own save button: an empty
     * value shows the toast, keeps the screen open and starts nothing.
     */
    @Test
    fun anEmptyValueIsTurnedAwayWithAToastInBothModes() {
        for (recordMode in listOf(true, false)) {
            val screen = addScreen(Intent().putExtra("isRecordMode", recordMode))
            screen.uiStates.valueText.set("")
            click(screen, if (recordMode) R.id.record_save_text else R.id.target_save_text)
            assertEquals("请输入数值", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
            assertNull(shadowOf(app).nextStartedActivity)
        }
        // Neither mode wrote anything: no record, and the target still reads its default 0.
        assertTrue(all().isEmpty())
        assertEquals(0, storedTarget())
    }
}
