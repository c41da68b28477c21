/*
 * Checks what the splash screen does on a first start and on later starts: the privacy dialog, the
 * second dialog shown on refusal, the is_first flag that agreeing writes, and which screen comes
 * next. start builds the screen and idles the main looper so that the dialog or the next activity
 * is in place. nextScreen takes the started activity from the application's shadow. shownDialog
 * returns the latest dialog only while it is showing, so a dismissed dialog reads as null.
 */
package com.bratalia.healthrecords.ui.splash

import android.app.Dialog
import android.os.Looper
import android.view.View
import app.datastore.util.DataStoreUtils
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.ui.guide.GuideActivity
import com.bratalia.healthrecords.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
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

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = resetAppData()

    private fun start(): SplashActivity {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun nextScreen(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartShowsPrivacyDialogAndAgreeEndsTheFirstRun() {
        start()
        val dialog = shownDialog()!!
        assertTrue(dialog.findViewById<View>(R.id.privacy_bot_text) != null)
        dialog.click(R.id.user_privacy_ok)
        assertEquals(false, dialog.isShowing)
        // readSync falls back to true, so false here means that agreeing wrote is_first.
        assertEquals(false, DataStoreUtils.readSync(app, "is_first", true))
        assertEquals(GuideActivity::class.java.name, nextScreen())
    }

    @Test
    fun refuseOpensTheNoJoinDialogWhoseAgreeGoesOn() {
        start()
        val privacy = shownDialog()!!
        privacy.click(R.id.user_privacy_none)
        val noJoin = shownDialog()!!
        // Refusing opens a new dialog, which has no privacy text view.
        assertNotSame(privacy, noJoin)
        assertNull(noJoin.findViewById<View>(R.id.privacy_bot_text))
        // Refusing alone does not end the first run.
        assertEquals(true, DataStoreUtils.readSync(app, "is_first", true))
        // Its agree goes on as the privacy dialog's does (its refuse ends the process: not testable).
        noJoin.click(R.id.user_privacy_ok)
        assertEquals(false, noJoin.isShowing)
        assertEquals(false, DataStoreUtils.readSync(app, "is_first", true))
        assertEquals(GuideActivity::class.java.name, nextScreen())
    }

    @Test
    fun laterStartSkipsTheDialogToTheGuideUntilItIsDone() {
        // With is_first already false, no dialog shows and the screen finishes as it moves on.
        DataStoreUtils.saveSync(app, "is_first", false)
        val activity = start()
        assertNull(shownDialog())
        assertTrue(activity.isFinishing)
        assertEquals(GuideActivity::class.java.name, nextScreen())
        // Only once is_guide is also false does the next start skip the guide and go to the main
        // screen.
        DataStoreUtils.saveSync(app, "is_guide", false)
        start()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
