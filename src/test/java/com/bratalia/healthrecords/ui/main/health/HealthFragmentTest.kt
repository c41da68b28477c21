/*
 * Opens the main screen, switches to the Health tab and walks each of its five cards. Every card
 * must start HealthInfoActivity. The test builds that activity from the very intent it was sent,
 * checks its title and body against the string pair mapped to the card, then taps back, which must
 * finish the article screen. The map fixes which article each card carries, so changing a card's
 * content means changing its pair here.
 */
package com.bratalia.healthrecords.ui.main.health

import android.os.Looper
import android.view.View
import android.widget.TextView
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
class HealthFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = resetAppData()

    @Test
    fun eachCardOpensItsArticleAndBackReturns() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.main_health).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Card ids and article strings are paired as they stand; for example, health_egg carries
        // the weight article and health_breakfast the heart-rate one.
        val articles = mapOf(
            R.id.health_doctor to (R.string.str_health_title to R.string.str_health_content),
            R.id.health_egg to (R.string.str_weight_title to R.string.str_weight_content),
            R.id.health_food to (R.string.str_run_title to R.string.str_run_content),
            R.id.health_life to (R.string.str_blood_pressure_title to R.string.str_blood_pressure_content),
            R.id.health_breakfast to (R.string.str_heart_rate_title to R.string.str_heart_rate_content),
        )
        for ((card, article) in articles) {
            main.findViewById<View>(card).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(HealthInfoActivity::class.java.name, intent.component!!.className)
            // Building from the captured intent means the article shown is decided by what the
            // card put into that intent.
            val info = Robolectric.buildActivity(HealthInfoActivity::class.java, intent).setup().get()
            assertEquals(app.getString(article.first), info.findViewById<TextView>(R.id.tv_info_title).text.toString())
            assertEquals(app.getString(article.second), info.findViewById<TextView>(R.id.tv_info_text).text.toString())
            info.findViewById<View>(R.id.iv_back).performClick()
            assertTrue(info.isFinishing)
        }
    }
}
