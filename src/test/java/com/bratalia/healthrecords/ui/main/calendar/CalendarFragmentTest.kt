/*
 * Exercises the Calendar tab against records written straight through the DAOs inside io blocks,
 * whose values come back to the caller. Before each test, app data is reset and the shared record
 * dialog is cleared. Each test then opens MainActivity, taps the calendar tab and waits for the
 * CalendarFragment's view before taking its binding. The fragment fills its lists asynchronously,
 * so assertions go through waitUntil polls rather than a single looper drain. The tests cover the
 * month markers and month paging, a picked day's lists against the empty view, editing and
 * deleting from each list, and a reload triggered by an app-wide change message.
 */
package com.bratalia.healthrecords.ui.main.calendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.RecordDialogs
import app.variants.Variants
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.appevent.AppMessenger
import com.bratalia.healthrecords.databinding.FragmentMainCalendarBinding
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.model.entity.DietaryRecords
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.waitUntil
import com.bratalia.healthrecords.ui.main.MainActivity
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity
import com.bratalia.healthrecords.ui.record.weight.WeightAddRecordAndTargetActivity
import com.haibin.calendarview.Calendar as Day
import com.vallelia.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import top.defaults.view.PickerView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalendarFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One timestamp, taken when the test class is built, is shared by every record made "today"
     * and by the ±1 s queries, so those queries bracket exactly the inserted time.
     */
    private val now = System.currentTimeMillis()
    /**
     * Calendar counts months from 0 while the calendar view's Day counts from 1, hence the +1. In
     * March, MONTH is 2, so today becomes Day(year, 3, day).
     */
    private val today = Calendar.getInstance().let { Day(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)) }
    /**
     * Pinning the day to the 1st before stepping back one month gives dayOfLastMonth a fixed base
     * in the previous month on which to set any day.
     */
    private val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }

    private lateinit var main: MainActivity
    private lateinit var fragment: CalendarFragment
    private lateinit var binding: FragmentMainCalendarBinding

    @Before
    fun reset() {
        resetAppData()
        // currentDialog outlives a single test, so it is cleared here. The edit test later reads
        // it to reach the portion picker that its tap opened.
        RecordDialogs.currentDialog = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Works on a copy so that the shared lastMonth is not moved, then sets the given day at noon.
     * For example, day 10 gives 12:00 on the 10th of last month, well inside that day's bounds.
     */
    private fun dayOfLastMonth(day: Int) = Date((lastMonth.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis)

    /** Water 300 ml, weight 70.5 kg and a lunch of 150 g apple, all today. */
    private fun recordToday(): DietaryRecords {
        // Only the category row is inserted. The apple travels inside the diet record's saved map,
        // as 150 g under LUNCH.
        val category = DietaryCategory(Date(now), "fruit")
        val apple = DietaryInfo(Date(now), "apple", 52, 100, category.uuid, true)
        val diet = DietaryRecords(Date(now), DietRecordDataSave(hashMapOf(DietTypeEnum.LUNCH to arrayListOf(DietRecordDataSave.SaveDietRecordUUIDInfo(apple, 150)))))
        io {
            DatabaseHolder.dietaryCategoryDao.insert(category)
            DatabaseHolder.waterRecordsDao.insert(WaterRecords(Date(now), 300))
            DatabaseHolder.weightRecordsDao.insert(WeightRecords(Date(now), 70.5, "after run"))
            DatabaseHolder.dietaryRecordsDao.insert(diet)
        }
        // Returned so that the edit test can fetch the same record by uuid after changing and
        // deleting its food.
        return diet
    }

    /** Main screen, then the Calendar tab. */
    private fun openCalendar() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.main_calendar).performClick()
        // The tab's fragment appears asynchronously, so the test polls until a CalendarFragment
        // with a created view exists before taking it and its binding.
        waitUntil("calendar tab") { main.supportFragmentManager.fragments.any { it is CalendarFragment && it.view != null } }
        fragment = main.supportFragmentManager.fragments.first { it is CalendarFragment } as CalendarFragment
        binding = fragment.binding as FragmentMainCalendarBinding
        idle()
    }

    /**
     * A list with no adapter counts as zero rows, so polls can compare counts before the list is
     * wired up.
     */
    private val RecyclerView.rows get() = adapter?.itemCount ?: 0
    private fun RecyclerView.clickInRow(id: Int) {
        // Robolectric does not lay the window out by itself, and findViewHolderForAdapterPosition
        // gives null for rows that are not laid out. The window is therefore measured first; the
        // !! then fails the test if the list has no first row.
        measureAndLayout()
        findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).performClick()
        idle()
    }
    private fun measureAndLayout() {
        val root = main.window.decorView
        // Width is fixed at 1080 px and height is capped at 1920 px before the layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }
    private val lunchList get() = binding.dietList.findViewById<RecyclerView>(R.id.lunch_record_recyclerView)
    /**
     * The empty view is the parent of the TextView showing no_record_tip. The !! fails the test if
     * that text is nowhere in the tree.
     */
    private val emptyView: View get() = findText(binding.root, app.getString(R.string.no_record_tip))!!.parent as View
    /**
     * Searches depth-first and returns the first TextView whose text equals the string, or null if
     * none matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun monthViewMarksTheDaysWithRecordsAndMovesBetweenMonths() {
        io {
            DatabaseHolder.waterRecordsDao.insert(WaterRecords(dayOfLastMonth(3), 200))
            DatabaseHolder.weightRecordsDao.insert(WeightRecords(dayOfLastMonth(10), 71.0, ""))
            DatabaseHolder.dietaryRecordsDao.insert(DietaryRecords(dayOfLastMonth(20), DietRecordDataSave(hashMapOf())))
        }
        recordToday()
        openCalendar()
        val calendar = binding.calendarView
        // This month, only today carries records, so the marked days must be exactly that one day,
        // even though last month holds three.
        waitUntil("today marked") { calendar.schemes == setOf(today) }
        assertEquals(SimpleDateFormat("yyyy/MM").format(now), binding.tvSelectDate.text.toString())

        val current = calendar.monthViewPager.currentItem
        // Stepping the month pager back one page must show last month's header and mark days 3, 10
        // and 20. Those days hold only a water record, only a weight record and only a diet record
        // with an empty meal map, so each kind alone earns a mark.
        calendar.monthViewPager.currentItem = current - 1
        val y = lastMonth.get(Calendar.YEAR)
        val m = lastMonth.get(Calendar.MONTH) + 1
        waitUntil("last month's marks") { calendar.schemes == setOf(Day(y, m, 3), Day(y, m, 10), Day(y, m, 20)) }
        assertEquals(SimpleDateFormat("yyyy/MM").format(lastMonth.time), binding.tvSelectDate.text.toString())

        calendar.monthViewPager.currentItem = current
        // The test first returns to the current page, then asks for the page after it; the pager
        // must stay on the current month.
        calendar.monthViewPager.currentItem = current + 1
        idle()
        assertEquals("no month past the current one", current, calendar.monthViewPager.currentItem)
        waitUntil("back on this month") { calendar.schemes == setOf(today) }
    }

    @Test
    fun aPickedDayListsItsRecordsOrTheEmptyView() {
        recordToday()
        openCalendar()
        // The three lists fill independently, so the poll waits until water, weight and lunch each
        // show one row.
        waitUntil("today's lists") { binding.rvWaterItems.rows == 1 && binding.rvWeightItems.rows == 1 && lunchList?.rows == 1 }
        assertEquals(View.VISIBLE, binding.rvWaterItems.visibility)
        assertEquals(View.VISIBLE, binding.dietRecordListContainer.visibility)
        assertTrue(emptyView.visibility != View.VISIBLE)
        measureAndLayout()
        val apple = lunchList.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("apple", apple.findViewById<TextView>(R.id.item_name).text.toString())
        // The quantity shows grams in brackets, so the stored 150 g reads "(150)".
        assertEquals("(150)", apple.findViewById<TextView>(R.id.quantity).text.toString())

        // Day 5 of last month holds no record in this test, so the empty view must show and every
        // list must drain.
        binding.calendarView.scrollToCalendar(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1, 5)
        // the lists empty after their diffs, which end after the empty view shows
        waitUntil("the empty view") { emptyView.visibility == View.VISIBLE && binding.rvWaterItems.rows == 0 && binding.rvWeightItems.rows == 0 }
        // The whole diet block is hidden, rather than left showing empty meal sections.
        assertEquals(View.GONE, binding.dietRecordListContainer.visibility)

        binding.calendarView.scrollToCalendar(today.year, today.month, today.day)
        waitUntil("today again") { binding.rvWaterItems.rows == 1 && emptyView.visibility != View.VISIBLE }
    }

    @Test
    fun editOpensTheEditorsAndDeleteReloadsTheDay() {
        val diet = recordToday()
        openCalendar()
        waitUntil("today's lists") { binding.rvWaterItems.rows == 1 && binding.rvWeightItems.rows == 1 && lunchList?.rows == 1 }
        // The ±1 s window brackets the shared now stamp, so single() fails unless exactly one
        // water row was stored at that time.
        val water = io { DatabaseHolder.waterRecordsDao.getRecordsBetween(Date(now - 1000), Date(now + 1000)) }.single()
        val weight = io { DatabaseHolder.weightRecordsDao.getLatest() }

        // The water and weight edit buttons start their editors with the row's uuid as the "uuid"
        // extra. The diet edit button opens a portion picker dialog instead.
        binding.rvWaterItems.clickInRow(R.id.water_edit)
        var next = shadowOf(main).nextStartedActivity
        assertEquals(WaterAddRecordAndTargetActivity::class.java.name, next.component!!.className)
        assertEquals(water.uuid.toString(), next.getStringExtra("uuid"))
        binding.rvWeightItems.clickInRow(R.id.weight_edit)
        next = shadowOf(main).nextStartedActivity
        assertEquals(WeightAddRecordAndTargetActivity::class.java.name, next.component!!.className)
        assertEquals(weight.uuid.toString(), next.getStringExtra("uuid"))
        lunchList.clickInRow(R.id.diet_edit)
        val picker = RecordDialogs.currentDialog!!
        assertTrue("portion picker", picker.isShowing)
        // Position 199 is taken as 200 g, as the "(200)" wait and the stored lunch grams below
        // confirm. Saving writes the new weight back into today's record.
        picker.findViewById<PickerView>(R.id.diet_pickerView).setSelectedItemPosition(199)
        picker.findViewById<View>(R.id.dialog_save_text).performClick()
        waitUntil("lunch reloaded at 200 g") {
            measureAndLayout()
            lunchList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.quantity)?.text.toString() == "(200)"
        }
        assertEquals(200, io { DatabaseHolder.dietaryRecordsDao.getByUuid(diet.uuid) }.data.dataMap[DietTypeEnum.LUNCH]!!.single().g)

        // item_custom_menu deletes the row and the day reloads. For water and weight, the list
        // simply empties.
        binding.rvWaterItems.clickInRow(R.id.item_custom_menu)
        waitUntil("water list reloaded") { binding.rvWaterItems.rows == 0 }
        assertEquals(0, io { DatabaseHolder.waterRecordsDao.getRecordsBetween(Date(now - 1000), Date(now + 1000)) }.size)
        binding.rvWeightItems.clickInRow(R.id.item_custom_menu)
        waitUntil("weight list reloaded") { binding.rvWeightItems.rows == 0 }
        assertNull(io { DatabaseHolder.weightRecordsDao.getLatest() })
        // Removing the only food of the day's only meal deletes the whole diet record. That leaves
        // the day empty and hides the diet block.
        lunchList.clickInRow(R.id.item_custom_menu)
        waitUntil("the empty day") { emptyView.visibility == View.VISIBLE }
        assertNull("the last item takes its day's record with it", io { DatabaseHolder.dietaryRecordsDao.getByUuid(diet.uuid) })
        assertEquals(View.GONE, binding.dietRecordListContainer.visibility)
    }

    @Test
    fun aRecordOfTodayMadeElsewhereRefreshesTheTab() {
        openCalendar()
        waitUntil("the empty day") { emptyView.visibility == View.VISIBLE }
        // The row is inserted behind the screen, then announced with WaterRecordsChanged on the
        // AppMessenger from the application's ViewModel store. The tab must reload today from that
        // message alone, without being reopened.
        io { DatabaseHolder.waterRecordsDao.insert(WaterRecords(Date(now), 250)) }
        val messenger = ViewModelProvider(app as BaseApp, ViewModelProvider.AndroidViewModelFactory.getInstance(app)).get(AppMessenger::class.java)
        messenger.input(Variants.WaterRecordsChanged)
        waitUntil("water list refreshed") { binding.rvWaterItems.rows == 1 }
        assertTrue(emptyView.visibility != View.VISIBLE)
    }
}
