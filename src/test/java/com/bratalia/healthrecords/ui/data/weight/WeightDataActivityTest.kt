package com.bratalia.healthrecords.ui.data.weight

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.DateFormats
import com.bratalia.healthrecords.databinding.ActivityDataWeightBinding
import com.bratalia.healthrecords.databinding.ViewItemWeightBinding
import com.bratalia.healthrecords.databinding.ViewItemWeightBindingImpl
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.startOfToday
import com.bratalia.healthrecords.waitUntil
import com.bratalia.healthrecords.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WeightDataActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val hour = 3600 * 1000L
    private val todayStart = startOfToday()

    @Before
    fun reset() = resetAppData()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun record(weight: Double, time: Long) =
        WeightRecords(Date(time), weight, "").also { io { DatabaseHolder.weightRecordsDao.insert(it) } }

    private val WeightDataActivity.views get() = binding as ActivityDataWeightBinding

    /** The seven columns the chart is given. */
    private fun WeightDataActivity.columns() =
        uiStates.chartOptions.get()!!.chart.series.firstOrNull()?.data?.map { (it as Number).toDouble() } ?: emptyList()

    /** The day's records the list shows: weight and change. */
    private fun WeightDataActivity.dayRows(): List<Pair<String, String>> {
        val list = views.recordList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ViewItemWeightBindingImpl }
            .map { it.dateText.text.toString() to it.noteText.text.toString() }
    }

    private fun WeightDataActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /** Touches the chart over column [index], as a finger would. */
    private fun WeightDataActivity.touchColumn(index: Int) {
        val chart = views.chartView
        chart.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 700, 300)
        val now = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f * index + 50f, 150f, 0))
        idle()
    }

    /** Waits for the list of the day at [time] that a week's result asks for, before the next tap. */
    private fun WeightDataActivity.waitForDay(time: Long) =
        waitUntil("the day ${DateFormats.isoDate.format(time)}") { uiStates.summary.get()!!.startsWith(DateFormats.isoDate.format(time)) }

    @Test
    fun weeklyChartWeeksTouchedDayAndDelete() {
        DataStoreUtils.saveSync(app, "initial_weight", 80.0)
        record(75.5, todayStart + hour)
        record(75.0, todayStart + 2 * hour)
        record(77.0, todayStart - 7 * 24 * hour + hour)
        val activity = Robolectric.buildActivity(WeightDataActivity::class.java).setup().get()
        idle()
        // this week: the day's latest record in today's column; today's records listed with their changes
        waitUntil("this week") { activity.columns().count { it != 0.0 } == 1 && activity.dayRows().size == 2 }
        val today = activity.columns().indexOf(75.0)
        assertEquals(listOf("75.0" to "0.5", "75.5" to "4.5"), activity.dayRows())
        assertTrue(activity.uiStates.summary.get()!!.endsWith(app.getString(R.string.weight_record)))

        activity.click(R.id.left_arrow)
        waitUntil("previous week") { activity.columns().getOrNull(today) == 77.0 }
        val lastMonday = todayStart + hour - (7 + today) * 24 * hour
        activity.waitForDay(lastMonday)
        assertEquals(1, activity.columns().count { it != 0.0 })
        activity.touchColumn((today + 1) % 7)
        waitUntil("touched empty day") { activity.dayRows().isEmpty() }
        assertTrue(activity.uiStates.summary.get()!!.endsWith(app.getString(R.string.str_record_nothing)))
        activity.touchColumn(today)
        waitUntil("touched day listed") { activity.dayRows() == listOf("77.0" to "3.0") }

        activity.click(R.id.right_arrow)
        waitUntil("next week") { activity.columns().getOrNull(today) == 75.0 }
        activity.waitForDay(todayStart)
        activity.click(R.id.left_arrow)
        waitUntil("previous week again") { activity.columns().getOrNull(today) == 77.0 }
        activity.waitForDay(lastMonday)
        activity.click(R.id.reset_arrow)
        waitUntil("this week again") { activity.columns().getOrNull(today) == 75.0 && activity.dayRows().size == 2 }

        // delete the latest record of today: the list and today's column follow
        val rows = (0 until activity.views.recordList.childCount)
            .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(activity.views.recordList.getChildAt(it)) as? ViewItemWeightBinding }
        rows.first().btnDelete.performClick()
        waitUntil("deleted") { activity.dayRows() == listOf("75.5" to "4.5") && activity.columns().getOrNull(today) == 75.5 }
    }
}
