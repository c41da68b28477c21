package com.bratalia.healthrecords.ui.data.water

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import app.popup.PopupManager
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ActivityDataWaterBinding
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.waitUntil
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity
import com.github.aachartmodel.aainfographics.aachartcreator.AAMoveOverEventMessageModel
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Date

/** The water statistics screen: a week of ml per day, the touched day's records, and sharing. */
@RunWith(RobolectricTestRunner::class)
class WaterDataActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val day = 24 * 3600 * 1000L
    private val now = System.currentTimeMillis()
    /** Today's column: the week runs Monday to Sunday. */
    private val todayColumn = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7
    private lateinit var screen: WaterDataActivity

    @Before
    fun reset() = resetAppData()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun store(ml: Int, time: Long) = WaterRecords(Date(time), ml).also { io { DatabaseHolder.waterRecordsDao.insert(it) } }

    private fun start() {
        screen = Robolectric.buildActivity(WaterDataActivity::class.java).setup().get()
        idle()
    }

    private fun columns(): List<Any> = screen.uiStates.chartOptions.get()!!.chart.series.firstOrNull()?.data?.toList() ?: emptyList()

    private fun waitForColumns(expected: List<Int>) = waitUntil("columns $expected, have ${columns()}") { columns() == expected }

    private fun week(vararg mlByColumn: Pair<Int, Int>) = List(7) { i -> mlByColumn.filter { it.first == i }.sumOf { it.second } }

    private fun click(id: Int) {
        screen.findViewById<View>(id).performClick()
        idle()
    }

    private fun touchColumn(index: Int) {
        val binding = screen.binding as ActivityDataWaterBinding
        binding.mChartCallback.chartViewMoveOverEventMessage(binding.chartView, AAMoveOverEventMessageModel(index))
        idle()
    }

    private fun subtitle() = screen.uiStates.subtitleText.get()!!

    private fun rows(): List<View> {
        val list = screen.findViewById<RecyclerView>(R.id.data_water_record_recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Waits for the list of the day at [time] with its [count] rows: the rows follow the subtitle, after the list's diff. */
    private fun waitForDay(time: Long, count: Int) {
        val expected = "${DateFormats.formatDate(time, false)}饮水记录(${count})条"
        waitUntil("$expected, have ${subtitle()}") { subtitle() == expected && rows().size == count }
    }

    @Test
    fun weekChartSumsEachDayAndTouchingAColumnListsThatDay() {
        store(500, now)
        store(700, now - 60_000)
        store(300, now - 7 * day)
        start()
        waitForColumns(week(todayColumn to 1200))
        waitForDay(now, 2)
        assertFalse(screen.uiStates.loading.get()!!)

        // another week lists its first day; each week's list is waited for before the next tap
        val lastMonday = now - (7 + todayColumn) * day
        click(R.id.left_arrow)
        waitForColumns(week(todayColumn to 300))
        waitForDay(lastMonday, if (todayColumn == 0) 1 else 0)
        assertTrue(screen.uiStates.loading.get()!!)
        touchColumn(todayColumn)
        waitForDay(now - 7 * day, 1)
        assertEquals("300", rows().single().findViewById<TextView>(R.id.water_ml_text).text.toString())
        touchColumn((todayColumn + 1) % 7)
        waitUntil("a day without records") { screen.uiStates.isEmpty.get() == true && subtitle().endsWith("饮水记录(0)条") }

        click(R.id.right_arrow)
        waitForColumns(week(todayColumn to 1200))
        waitForDay(now, 2)
        assertFalse(screen.uiStates.loading.get()!!)
        click(R.id.right_arrow) // no weeks after this one
        waitForColumns(week(todayColumn to 1200))
        click(R.id.left_arrow)
        waitForColumns(week(todayColumn to 300))
        waitForDay(lastMonday, if (todayColumn == 0) 1 else 0)
        click(R.id.left_arrow)
        waitForColumns(week())
        waitForDay(lastMonday - 7 * day, 0)
        click(R.id.reset_arrow)
        waitForColumns(week(todayColumn to 1200))
        waitForDay(now, 2)

        click(R.id.data_water_back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editAndDeleteFromTheDayListUpdateChartAndList() {
        val record = store(500, now - 60_000)
        store(200, now)
        start()
        waitForColumns(week(todayColumn to 700))
        waitUntil("day list") { rows().size == 2 }
        val row = rows().first { it.findViewById<TextView>(R.id.water_ml_text).text == "500" }
        row.findViewById<View>(R.id.water_edit).performClick()
        val edit = Robolectric.buildActivity(WaterAddRecordAndTargetActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertEquals("500", edit.uiStates.valueText.get())
        edit.findViewById<View>(R.id.six_btn).performClick()
        idle()
        assertEquals("1500", edit.uiStates.valueText.get())
        edit.findViewById<View>(R.id.record_save_text).performClick()
        waitForColumns(week(todayColumn to 1700))
        val stored = io { DatabaseHolder.waterRecordsDao.getRecordsBetween(Date(0), Date(Long.MAX_VALUE)) }
        assertEquals(1500, stored.single { it.uuid == record.uuid }.waterMl)

        waitUntil("edited row") { rows().any { it.findViewById<TextView>(R.id.water_ml_text).text == "1500" } }
        rows().first { it.findViewById<TextView>(R.id.water_ml_text).text == "1500" }
            .findViewById<View>(R.id.item_custom_menu).performClick()
        waitForColumns(week(todayColumn to 200))
        waitUntil("one row left") { rows().size == 1 }
        assertNull(io { DatabaseHolder.waterRecordsDao.getRecordsBetween(Date(0), Date(Long.MAX_VALUE)) }.find { it.uuid == record.uuid })
    }

    @Test
    fun shareAsksForStoragePermissionFirstThenShowsTheDaysFigures() {
        DataStoreUtils.saveSync(app, "water_target", 2000)
        store(500, now)
        store(700, now - 60_000)
        start()
        waitUntil("today's list") { rows().size == 2 }

        click(R.id.data_water_share)
        assertTrue(PopupManager.getInstance().popup!!.isShowing)
        assertNull(ShadowDialog.getLatestDialog())
        PopupManager.getInstance().dismissPopup()

        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        click(R.id.data_water_share)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView) texts += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(dialog.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("60", "1200ml", "2000ml")))
        assertTrue(texts.toString(), texts.any { it.contains("500ml/") && it.contains("700ml/") })
        dialog.dismiss()
    }
}
