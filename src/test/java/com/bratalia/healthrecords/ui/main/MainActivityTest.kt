/*
 * Drives the main screen under Robolectric. Before each test, app data is wiped, MainActivity is
 * built through its full lifecycle and the main looper is drained so that posted work has run
 * before any view is read. Every tap goes through a helper that clicks a view by id and drains the
 * looper again, so the pager and the tab colours have settled by the next assertion. One test
 * checks that the three bottom tabs switch the pager and recolour themselves; the other checks
 * that the Record tab's cards and the settings icon each start their own screen.
 */
package com.bratalia.healthrecords.ui.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.ui.record.diet.DietActivity
import com.bratalia.healthrecords.ui.record.water.WaterActivity
import com.bratalia.healthrecords.ui.record.weight.WeightActivity
import com.bratalia.healthrecords.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        resetAppData()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Colours come back in tab order (record, calendar, health), so a list such as (on, off, off)
     * means only the first tab is drawn as selected.
     */
    private fun tabColours() = listOf(R.id.main_record, R.id.main_calendar, R.id.main_health)
        .map { main.findViewById<TextView>(it).currentTextColor }

    @Test
    fun tappingATabShowsItsPageInTheSelectedColour() {
        val pager = main.findViewById<ViewPager2>(R.id.pager)
        // Swiping is switched off, so each page change asserted below comes from a tab tap.
        assertFalse(pager.isUserInputEnabled)
        assertEquals(3, pager.adapter!!.itemCount)
        val on = main.selectedColor
        val off = main.unselectedColor
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(on, off, off), tabColours())
        click(R.id.main_calendar)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(off, on, off), tabColours())
        click(R.id.main_health)
        assertEquals(2, pager.currentItem)
        assertEquals(listOf(off, off, on), tabColours())
        click(R.id.main_record)
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(on, off, off), tabColours())
    }

    @Test
    fun recordTabCardsAndSettingsIconOpenTheirScreens() {
        val screens = mapOf(
            R.id.record_drink_water_card to WaterActivity::class.java,
            R.id.record_record_diet_card to DietActivity::class.java,
            R.id.record_weight_card to WeightActivity::class.java,
            R.id.setting_img to SettingActivity::class.java,
        )
        // nextStartedActivity takes the oldest queued start off the queue, so each click is
        // checked against the start it caused. A click that started nothing yields null and fails
        // the comparison.
        for ((id, screen) in screens) {
            click(id)
            assertEquals(screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
    }
}
