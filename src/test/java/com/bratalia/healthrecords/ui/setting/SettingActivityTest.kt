/*
 * Checks the settings screen under Robolectric: the version line it shows, the pages its rows open
 * and the back button. It also checks the feedback row, which sends a mailto intent when some app
 * handles one and shows a toast when none does. Each test builds the screen afresh. click reads
 * the started activity from the application's shadow, which removes it from the queue, so every
 * click is checked against the intent that click alone started.
 */
package com.bratalia.healthrecords.ui.setting

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.resetAppData
import com.dotools.dtcommon.privacy.AgreementActivity
import com.dotools.dtcommon.privacy.ICPActivity
import com.dotools.dtcommon.privacy.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var setting: SettingActivity

    @Before
    fun start() {
        resetAppData()
        setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when the click starts nothing. This is how the feedback test sees that no mail
     * app was found.
     */
    private fun click(id: Int): Intent? {
        setting.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Collects the text of every TextView under the view, depth first, so the version line is
     * found wherever the layout puts it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsVersionAndChannelAndRowsOpenTheirPages() {
        // The version and the channel are joined by two spaces.
        assertTrue(texts(setting.window.decorView).contains("1.0.0  official"))
        assertEquals(AgreementActivity::class.java.name, click(R.id.agreement)!!.component!!.className)
        assertEquals(PrivacyPolicyActivity::class.java.name, click(R.id.privacy)!!.component!!.className)
        assertEquals(ICPActivity::class.java.name, click(R.id.icpText)!!.component!!.className)
        click(R.id.setting_back)
        assertTrue(setting.isFinishing)
    }

    @Test
    fun feedbackMailsWithAMailAppElseToasts() {
        // With no activity for ACTION_SENDTO on mailto, nothing is started and the toast is shown
        // instead.
        assertNull(click(R.id.feedback))
        assertEquals("手机中未安装邮箱APP！请先到市场中下载", ShadowToast.getTextOfLatestToast())

        // A made-up mail app whose filter matches SENDTO with a mailto uri is enough for the
        // screen to go ahead.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
        val intent = click(R.id.feedback)!!
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto", intent.data!!.scheme)
        val label = app.packageManager.getApplicationLabel(app.applicationInfo)
        // The subject must start with the feedback label, a colon, the app's label and an opening
        // bracket; whatever follows the bracket is not checked.
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("${setting.getString(R.string.setting_feedback)}:$label("))
    }
}
