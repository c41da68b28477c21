/*
 * Drives two of the app's custom views through the screens that host them, using synthetic touch
 * events: dragging RuleView on the guide screen and holding LongClickButton on the water target
 * screen. touch sends one MotionEvent at the given x and at half the view's height. The main
 * looper is then idled or advanced so that posted work runs before the values are read.
 */
package com.bratalia.healthrecords.ui.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.ui.guide.GuideActivity
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app's own views, as the screens use them. */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    @Before
    fun reset() = resetAppData()

    private fun touch(view: android.view.View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.height / 2f, 0))
    }

    @Test
    fun draggingTheRulerReportsItsValueToTheGuide() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val ruler = guide.findViewById<RuleView>(R.id.ruler_carriers)
        val shown = guide.findViewById<TextView>(R.id.tv_weight_hint)
        // Setting the value in code updates the hint at once, before any touch.
        ruler.currentValue = 70f
        assertEquals("70", shown.text.toString())
        // The finger moves left by 40 and then 200 pixels from the middle; moving left must raise
        // the value above 70.
        val middle = ruler.width / 2f
        touch(ruler, MotionEvent.ACTION_DOWN, middle)
        touch(ruler, MotionEvent.ACTION_MOVE, middle - 40)
        touch(ruler, MotionEvent.ACTION_MOVE, middle - 200)
        touch(ruler, MotionEvent.ACTION_UP, middle - 200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ruler.currentValue > 70f)
        // The hint shows the value cut to a whole number.
        assertEquals(ruler.currentValue.toInt().toString(), shown.text.toString())
    }

    @Test
    fun holdingPlusRepeatsUntilReleased() {
        val screen = Robolectric.buildActivity(WaterAddRecordAndTargetActivity::class.java).setup().get()
        val plus = screen.findViewById<LongClickButton>(R.id.img_add)
        val before = screen.uiStates.valueText.get()!!.toInt()
        touch(plus, MotionEvent.ACTION_DOWN, plus.width / 2f)
        // Two seconds are held with no up event, and in that time the value must grow by more than
        // 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val held = screen.uiStates.valueText.get()!!.toInt()
        assertTrue("$before -> $held", held > before + 2)
        // After the release, another second of looper time must leave the value unchanged, so the
        // repeating stops on ACTION_UP.
        touch(plus, MotionEvent.ACTION_UP, plus.width / 2f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(held, screen.uiStates.valueText.get()!!.toInt())
        assertNotEquals(before, held)
    }
}
