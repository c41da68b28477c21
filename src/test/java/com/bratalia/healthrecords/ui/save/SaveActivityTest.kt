/*
 * Drives the save screen under Robolectric in each of its three modes (0 water, 1 weight, 2 diet
 * as these tests use them). It checks what the screen stores, how its progress ring measures the
 * day against the targets written in reset, where its follow-up buttons lead and how its share
 * card becomes a PNG. Each test opens the screen through save, which builds the launch intent and
 * idles the main looper. Tests then wait or idle again, because the screen's work finishes after
 * setup returns.
 */
package com.bratalia.healthrecords.ui.save

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.MediaScanCompletedListener
import app.datastore.util.MediaStorage
import app.datastore.util.RecordDialogs
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.model.entity.WeightRecords
import com.bratalia.healthrecords.ui.data.weight.WeightDataActivity
import com.bratalia.healthrecords.resetAppData
import com.bratalia.healthrecords.waitUntil
import com.bratalia.healthrecords.ui.record.diet.DietActivity
import com.bratalia.healthrecords.ui.record.water.WaterActivity
import com.bratalia.healthrecords.ui.record.weight.WeightActivity
import com.skydoves.progressview.ProgressView
import json.JsonConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SaveActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * now is read once per test instance, since JUnit makes one instance per test. Every Date
     * built from it and the two-minute window dayStart..dayEnd therefore agree, and the DAO
     * queries use that window to find today's records.
     */
    private val now = System.currentTimeMillis()
    private val dayStart = Date(now - 60_000)
    private val dayEnd = Date(now + 60_000)

    @Before
    fun reset() {
        resetAppData()
        // Cleared so that a wait on currentDialog can only see a share card opened by the current
        // test.
        RecordDialogs.currentDialog = null
        // These targets are what every ring is measured against: water 2000, weight from 80.0
        // toward 70.0, diet 500. The expected numbers in the tests below are derived from them.
        DataStoreUtils.saveSync(app, "water_target", 2000)
        DataStoreUtils.saveSync(app, "initial_weight", 80.0)
        DataStoreUtils.saveSync(app, "dream_weight", 70.0)
        DataStoreUtils.saveSync(app, "diet_target", 500)
    }

    /**
     * Runs every main-looper task that is due now without moving the clock. Delayed work, such as
     * the follow-up panel or the PNG, needs idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** Starts the screen with the extras the water, weight and diet add screens put in. */
    private fun save(mode: Int, value: Double = 0.0, json: String? = null, time: Long = now): SaveActivity {
        // Both saveMode and time always go in, so a screen opened for an earlier day gets that
        // day's time rather than the clock's.
        val intent = Intent(app, SaveActivity::class.java).putExtra("saveMode", mode).putExtra("time", time)
        // Only one of value or valueJson is put: a diet carries its meals as JSON and never a
        // numeric value.
        if (json == null) intent.putExtra("value", value) else intent.putExtra("valueJson", json)
        // setup runs create, start and resume. The idle that follows lets work posted during them
        // run before the caller reads any view.
        return Robolectric.buildActivity(SaveActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Every mode, weight and diet included, shows its ring in ml_progress and its total in
     * ml_text.
     */
    private val Activity.ring get() = findViewById<ProgressView>(R.id.ml_progress)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    /**
     * The category is inserted first because the apple refers to its uuid. One LUNCH entry of the
     * given grams is then serialized with JsonConverter. With this apple, 600 g comes out as 600
     * kcal in the first test.
     */
    private fun dietJson(grams: Int): String {
        val category = DietaryCategory(Date(now), "fruit")
        io { DatabaseHolder.dietaryCategoryDao.insert(category) }
        val apple = DietaryInfo(Date(now), "apple", 100, 100, category.uuid, true)
        val meal = DietRecordItemDataShow.ShowDietRecordInfo(apple, grams, "apple", "fruit")
        return JsonConverter().toJson(DietRecordItemDataShow(hashMapOf(DietTypeEnum.LUNCH to arrayListOf(meal))))
    }

    @Test
    fun eachKindIsStoredAndTheRingShowsTheDayAgainstItsTarget() {
        // This earlier 1000 ml record makes the ring show the day's total rather than just the new
        // amount: 1000 + 500 = 1500 of the 2000 target.
        io { DatabaseHolder.waterRecordsDao.insert(WaterRecords(Date(now - 1000), 1000)) }
        // 500.9 is stored as 500, as the sorted list below shows, so the fraction is dropped
        // rather than rounded.
        val water = save(0, 500.9)
        waitUntil("water ring") { water.ring.progress == 1500f }
        assertEquals(2000f, water.ring.max)
        assertEquals("1500ml", water.text(R.id.ml_text))
        assertEquals(app.getString(R.string.in_progress), water.text(R.id.sp_title))
        assertEquals(listOf(500, 1000), io { DatabaseHolder.waterRecordsDao.getRecordsBetween(dayStart, dayEnd) }.map { it.waterMl }.sorted())

        // Weight progress is the share of the way from 80.0 to 70.0: (80 - 72) / (80 - 70) = 0.8,
        // shown as 80 of 100.
        val weight = save(1, 72.0)
        waitUntil("weight ring") { weight.ring.progress == 80f }
        assertEquals(100f, weight.ring.max)
        assertEquals(72.0, io { DatabaseHolder.weightRecordsDao.getLatest() }.weight, 0.0)
        assertEquals(app.getString(R.string.in_progress), weight.text(R.id.sp_title))
        // 69.5 passes the dream weight. (80 - 69.5) / 10 would be 1.05, but the ring stops at 100
        // and the title turns to completed.
        val reached = save(1, 69.5)
        waitUntil("weight at the dream weight") { reached.text(R.id.sp_title) == app.getString(R.string.completed) }
        assertEquals(100f, reached.ring.progress)

        // 600 kcal against a target of 500 already counts as completed, while the ring's max stays
        // at the target.
        val diet = save(2, json = dietJson(600))
        waitUntil("diet ring") { diet.text(R.id.ml_text) == "600" + app.getString(R.string.unit_kcal) }
        assertEquals(500f, diet.ring.max)
        assertEquals(app.getString(R.string.completed), diet.text(R.id.sp_title))
        // single() also shows that the diet was stored as one record holding the LUNCH list.
        val stored = io { DatabaseHolder.dietaryRecordsDao.getRecordsBetween(dayStart, dayEnd) }.single()
        assertEquals(600, stored.data.dataMap[DietTypeEnum.LUNCH]!!.single().g)
    }

    @Test
    fun aDietSavedForAnEarlierDayIsStoredOnThatDay() {
        // The record is looked up in a two-minute window around yesterday, so the save must take
        // the time extra rather than the clock.
        val yesterday = now - 86_400_000L
        val diet = save(2, json = dietJson(300), time = yesterday)
        waitUntil("diet saved") { diet.text(R.id.ml_text) == "300" + app.getString(R.string.unit_kcal) }
        val stored = io { DatabaseHolder.dietaryRecordsDao.getRecordsBetween(Date(yesterday - 60_000), Date(yesterday + 60_000)) }
        assertEquals(300, stored.single().data.dataMap[DietTypeEnum.LUNCH]!!.single().g)
    }

    @Test
    fun theFollowUpPanelShowsAfterAMomentAndItsButtonsMoveOn() {
        // A water add screen is opened first so the test can check that moving on from the save
        // screen closes it too.
        val waterScreen = Robolectric.buildActivity(WaterActivity::class.java).setup().get()
        val water = save(0, 250.0)
        waitUntil("water saved") { water.ring.progress == 250f }
        // The panel is hidden right after saving and appears only once 2 seconds of main-looper
        // time have passed.
        assertEquals(View.GONE, water.findViewById<View>(R.id.add_one_layout).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, water.findViewById<View>(R.id.add_one_layout).visibility)
        water.click(R.id.add_one_layout)
        // After water, the first button leads to the weight screen.
        assertEquals(WeightActivity::class.java.name, shadowOf(water).nextStartedActivity.component!!.className)
        assertTrue(water.isFinishing)
        assertTrue("the water screen it replaces is closed", waterScreen.isFinishing)

        val weight = save(1, 75.0)
        weight.click(R.id.add_one_layout)
        // After weight, the first button leads to water; after water, the second button leads to
        // water as well.
        assertEquals(WaterActivity::class.java.name, shadowOf(weight).nextStartedActivity.component!!.className)
        val again = save(0, 100.0)
        again.click(R.id.add_two_layout)
        assertEquals(WaterActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)

        // Each meal row opens the diet screen and closes this one.
        for (meal in listOf(R.id.breakfast_layout, R.id.lunch_layout, R.id.dinner_layout)) {
            val screen = save(0, 100.0)
            screen.click(meal)
            assertEquals(DietActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            assertTrue(screen.isFinishing)
        }
        val done = save(0, 100.0)
        // The complete text only closes the screen.
        done.click(R.id.complete_text)
        assertTrue(done.isFinishing)
    }

    @Test
    fun shareDrawsTheCardToAPngScansItAndOpensTheShareSheet() {
        io { DatabaseHolder.waterRecordsDao.insert(WaterRecords(Date(now - 1000), 1000)) }
        val water = save(0, 500.0)
        waitUntil("water saved") { water.ring.progress == 1500f }
        water.click(R.id.save_share)
        // The card is shown through RecordDialogs, so it is read from currentDialog rather than
        // from the activity's views.
        waitUntil("share card") { RecordDialogs.currentDialog?.isShowing == true }
        val card = RecordDialogs.currentDialog!!
        // 75 is 1500 / 2000 as a whole percent. The record line lists each entry followed by a
        // slash, with the newer 500 ml entry first.
        assertEquals("75", card.findViewById<TextView>(R.id.waterPercentageText).text.toString())
        assertEquals("1500ml", card.findViewById<TextView>(R.id.todayWaterText).text.toString())
        assertEquals("2000ml", card.findViewById<TextView>(R.id.targetWaterText).text.toString())
        assertEquals("500ml/1000ml/", card.findViewById<TextView>(R.id.recordText).text.toString())

        val png = File(MediaStorage.imageDirectory + "shareWater.png")
        // Deleted before the delay so that an image left by an earlier test cannot pass the
        // checks.
        png.delete()
        // The card reaches the file only after a delay; 600 ms of looper time is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue("PNG written", png.length() > 0)
        // Bytes 1 to 3 of every PNG file are the letters PNG of its signature.
        val header = png.readBytes().copyOfRange(1, 4)
        assertEquals("PNG", String(header))
        // The written path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.path))

        // Robolectric's scanner does not call back: do as the scanner would. A failed scan
        // passes no uri and shares nothing.
        MediaScanCompletedListener(water, 2).onScanCompleted(png.path, null)
        assertEquals(null, shadowOf(water).nextStartedActivity)
        val uri = Uri.parse("content://media/external/images/media/1")
        MediaScanCompletedListener(water, 2).onScanCompleted(png.path, uri)
        val chooser = shadowOf(water).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        assertEquals(uri, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // The close button dismisses the card.
        card.findViewById<View>(R.id.dialog_x).performClick()
        idle()
        assertFalse(card.isShowing)
    }

    @Test
    fun theWeeklyWeightScreenSharesItsCardAsAPngToo() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        io { DatabaseHolder.weightRecordsDao.insert(WeightRecords(Date(now), 75.0, "")) }
        val screen = Robolectric.buildActivity(WeightDataActivity::class.java).setup().get()
        idle()
        val png = File(MediaStorage.imageDirectory + "shareWeight.png")
        png.delete()
        screen.click(R.id.data_weight_share)
        waitUntil("weight card") { RecordDialogs.currentDialog?.isShowing == true }
        val card = RecordDialogs.currentDialog!!
        // The card shows the initial and dream weights written in reset. Only the start of each
        // text is checked, so whatever follows 80.0 and 70.0 is ignored.
        assertTrue(card.findViewById<TextView>(R.id.initialWeightText).text.startsWith("80.0"))
        assertTrue(card.findViewById<TextView>(R.id.weightTargetText).text.startsWith("70.0"))
        // As with the water card, the PNG is checked only after 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("PNG", String(png.readBytes().copyOfRange(1, 4)))
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.path))
    }
}
