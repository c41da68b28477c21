package com.bratalia.healthrecords

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start, as the device would run it: Robolectric creates the manifest's App, then the
 * launcher activity is started and its looper run. Prints which activity shows and saves the screen
 * as target/screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Follows the screens that the shown one goes on to by itself.
        var next: Intent? = shadowOf(app).nextStartedActivity
        while (next != null && next.component != null) {
            activity = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(app).nextStartedActivity
        }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("Showing: ${activity.javaClass.name}" + (dialog?.let { " with a dialog" } ?: ""))
        val view = (dialog?.window ?: activity.window).decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
