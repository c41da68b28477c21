package com.bratalia.healthrecords.ui.guide

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.datastore.util.DataStoreUtils
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var guide: GuideActivity

    @Before
    fun start() {
        resetAppData()
        guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(id: Int) {
        guide.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int) = guide.findViewById<TextView>(id).text.toString()

    private fun stored(key: String) = DataStoreUtils.readSync(app, key, -1.0)

    @Test
    fun twoStepsSaveTheWeightsAndOpenTheMainScreen() {
        // the first step opens on a weight, and shows it before any drag
        assertEquals(100f, guide.rule.currentValue, 0f)
        assertEquals("100", text(R.id.tv_weight_hint))
        guide.rule.currentValue = 62f
        assertEquals("62", text(R.id.tv_weight_hint))
        click(R.id.rightButton)
        assertEquals(62.0, stored("initial_weight"), 0.0)
        assertEquals("2/2", text(R.id.tv_weight_sub_hint))
        assertEquals(guide.getString(R.string.guide_dream_weight), text(R.id.tv_weight_unit))
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.leftButton).visibility)

        guide.rule.currentValue = 55f
        click(R.id.rightButton)
        assertEquals(55.0, stored("dream_weight"), 0.0)
        assertEquals(false, DataStoreUtils.readSync(app, "is_guide", true))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun backOnStepTwoReturnsToStepOneWithTheSavedWeight() {
        guide.rule.currentValue = 70f
        click(R.id.rightButton)
        assertEquals(100f, guide.rule.currentValue, 0f)
        click(R.id.leftButton)
        assertEquals("1/2", text(R.id.tv_weight_sub_hint))
        assertEquals(guide.getString(R.string.guide_current_weight), text(R.id.tv_weight_unit))
        assertEquals(guide.getString(R.string.guide_next_step), text(R.id.rightButton))
        assertEquals(70f, guide.rule.currentValue, 0f)
        assertEquals(View.INVISIBLE, guide.findViewById<View>(R.id.leftButton).visibility)
        // The next confirm is step 1 again: it saves the initial weight and does not end the guide.
        guide.rule.currentValue = 68f
        click(R.id.rightButton)
        assertEquals(68.0, stored("initial_weight"), 0.0)
        assertEquals("2/2", text(R.id.tv_weight_sub_hint))
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
