package com.bratalia.healthrecords.ui.data.diet

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.datastore.util.RecordDialogs
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ActivityDataDietBinding
import com.bratalia.healthrecords.model.entity.DietTypeEnum.BREAKFAST
import com.bratalia.healthrecords.ui.record.diet.DietActivity
import com.bratalia.healthrecords.ui.record.diet.DietFixture
import com.bratalia.healthrecords.ui.record.diet.Portion
import com.bratalia.healthrecords.ui.record.diet.click
import com.bratalia.healthrecords.ui.record.diet.row
import com.bratalia.healthrecords.ui.record.diet.waitUntil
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
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DietDataActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var f: DietFixture
    private val day = 24 * 3600 * 1000L

    @Before
    fun seed() {
        f = DietFixture()
    }

    /** The dashboard's statistics button opens the screen; it shows once the week and the selected day are loaded. */
    private fun open(): DietDataActivity {
        val dashboard = Robolectric.buildActivity(DietActivity::class.java, Intent(app, DietActivity::class.java)).setup().get()
        dashboard.findViewById<View>(R.id.record_diet_data).click()
        val a = Robolectric.buildActivity(DietDataActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitUntil { a.dateRange != null && a.uiStates.dateText.get()!!.isNotEmpty() }
        return a
    }

    private val DietDataActivity.b get() = binding as ActivityDataDietBinding
    private val DietDataActivity.columns get() = uiStates.chartOptions.get()!!.chart.series[0].data.map { (it as Number).toInt() }
    private fun DietDataActivity.todayColumn() = dateRange!!.timeArr.indexOfFirst { sameDay(it, System.currentTimeMillis()) }
    private fun sameDay(a: Long, b: Long) = Calendar.getInstance().run {
        timeInMillis = a; val d = get(Calendar.YEAR) * 400 + get(Calendar.DAY_OF_YEAR)
        timeInMillis = b; d == get(Calendar.YEAR) * 400 + get(Calendar.DAY_OF_YEAR)
    }
    private fun DietDataActivity.touchColumn(i: Int) {
        val chart = b.chart
        waitUntil { chart.width > 0 }
        val x = chart.paddingLeft + (chart.width - chart.paddingLeft - chart.paddingRight) * (i + 0.5f) / 7
        val t = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, chart.height / 2f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, chart.height / 2f, 0))
    }
    private val DietDataActivity.breakfast get() = findViewById<RecyclerView>(R.id.breakfast_record_recyclerView)

    @Test
    fun weekChartDayFoodsOnTouchAndTheirEditAndDelete() {
        val record = f.day(System.currentTimeMillis(), BREAKFAST to listOf(f.rice to 150))
        val a = open()
        val today = a.todayColumn()
        assertEquals(7, a.columns.size)
        assertEquals(List(7) { if (it == today) 174 else 0 }, a.columns)
        waitUntil { a.uiStates.selectedRecord.get()!!.dataMap!!.isNotEmpty() }
        assertEquals("174", a.breakfast.row(0).findViewById<android.widget.TextView>(R.id.diet_kilocalorie_num).text.toString())

        val other = if (today == 0) 1 else 0
        a.touchColumn(other)
        waitUntil { a.uiStates.isEmpty.get() == true }
        a.touchColumn(today)
        waitUntil { a.uiStates.isEmpty.get() == false }

        a.breakfast.row(0).findViewById<View>(R.id.diet_edit).click()
        assertEquals(150, Portion.shownGrams)
        Portion.pick(200)
        waitUntil { a.columns[today] == 232 && a.breakfast.row(0).findViewById<android.widget.TextView>(R.id.diet_kilocalorie_num).text.toString() == "232" }
        assertEquals(200, f.stored(record)!!.data.dataMap[BREAKFAST]!![0].g)

        a.breakfast.row(0).findViewById<View>(R.id.item_custom_menu).click()
        waitUntil { a.columns[today] == 0 && a.uiStates.isEmpty.get() == true }
        assertNull(f.stored(record))
    }

    @Test
    fun previousNextAndThisWeek() {
        f.day(System.currentTimeMillis() - 7 * day, BREAKFAST to listOf(f.rice to 100))
        val a = open()
        val thisWeek = a.uiStates.dateRangeText.get()
        assertEquals(0, a.columns.sum())

        a.findViewById<View>(R.id.left_arrow).click()
        waitUntil { a.uiStates.dateRangeText.get() != thisWeek }
        val lastWeek = a.uiStates.dateRangeText.get()
        assertEquals(116, a.columns.sum())
        assertTrue(a.uiStates.isLoading.get()!!)

        a.findViewById<View>(R.id.right_arrow).click()
        waitUntil { a.uiStates.dateRangeText.get() == thisWeek }
        assertFalse(a.uiStates.isLoading.get()!!)

        // each week is shown before the next tap: a slower, earlier week can't land after a later one
        a.findViewById<View>(R.id.left_arrow).click()
        waitUntil { a.uiStates.dateRangeText.get() == lastWeek }
        a.findViewById<View>(R.id.left_arrow).click()
        waitUntil { a.uiStates.dateRangeText.get() !in listOf(thisWeek, lastWeek) }
        assertEquals(-14, a.dateOffset)
        a.findViewById<View>(R.id.reset_arrow).click()
        waitUntil { a.uiStates.dateRangeText.get() == thisWeek }
        assertEquals(0, a.dateOffset)
    }

    @Test
    fun shareWaitsForTheStoragePermission() {
        f.day(System.currentTimeMillis(), BREAKFAST to listOf(f.rice to 150))
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = open()
        a.findViewById<View>(R.id.data_diet_share).click()
        assertNull(RecordDialogs.currentDialog)
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)

        val grant = popup.contentView.findViewById<android.widget.TextView>(R.id.btn_agree)
        assertEquals(app.getString(com.dotools.dtcommon.R.string.dtcommon_grant), grant.text.toString())
        grant.click()
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        waitUntil { RecordDialogs.currentDialog?.isShowing == true }
        assertTrue(RecordDialogs.currentDialog!!.findViewById<View>(R.id.content) != null)
    }
}
