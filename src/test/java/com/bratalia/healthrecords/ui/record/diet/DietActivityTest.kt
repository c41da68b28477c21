/*
 * Covers the diet dashboard. A fresh DietFixture per test supplies the foods, sets the calorie
 * target and writes day records, and the screen is started with a plain intent. Loaded values
 * arrive asynchronously, so each test waits on one shown value before checking the rest. Calories
 * follow kcal × portion grams / food grams: rice gives 174 for 150 g (116 per 100 g), and bread
 * 313 per 100 g. The tests cover the summary ring and remainder, clamping, target editing, the
 * question page, and changing and deleting portions.
 */
package com.bratalia.healthrecords.ui.record.diet

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ActivityRecordDietBinding
import com.bratalia.healthrecords.model.entity.DietTypeEnum.BREAKFAST
import com.bratalia.healthrecords.model.entity.DietTypeEnum.LUNCH
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity
import com.bratalia.healthrecords.ui.record.diet.question.CalorieQuestionActivity
import com.bratalia.healthrecords.ui.record.diet.target.DietTargetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class DietActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var f: DietFixture

    @Before
    fun seed() {
        f = DietFixture()
    }

    /** As the Record tab's diet card does. */
    private fun start(): DietActivity =
        Robolectric.buildActivity(DietActivity::class.java, Intent(app, DietActivity::class.java)).setup().get()

    /**
     * Takes the next started activity, checks its class and builds it through its whole lifecycle
     * from that intent, so the new screen sees exactly what the caller sent.
     */
    private fun <T : android.app.Activity> next(cls: Class<T>, from: android.app.Activity): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The binding is exposed as a base type; the cast reaches the dashboard's own views.
     */
    private val DietActivity.b get() = binding as ActivityRecordDietBinding
    private fun DietActivity.meal(id: Int) = findViewById<RecyclerView>(id)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsTodaysCaloriesAgainstTheTargetAndTheFoodsByMeal() {
        f.target(200)
        f.day(System.currentTimeMillis(), BREAKFAST to listOf(f.rice to 150))
        val a = start()
        // 150 g of rice at 116 kcal per 100 g is 174 kcal eaten.
        waitUntil { a.b.caloriesText.text == "174" }
        assertEquals(app.getString(R.string.your_goal) + 200 + app.getString(R.string.cal), a.b.summaryText.text.toString())
        // nameText shows what is left of the target: 200 − 174 = 26.
        assertEquals("26", a.b.nameText.text.toString())
        // Progress is a percentage of the target: 174 / 200 = 87.
        assertEquals(87f, a.uiStates.progress.get()!!, 0.01f)
        val row = a.meal(R.id.breakfast_record_recyclerView).row(0)
        assertEquals(app.getString(R.string.diet_rice), row.text(R.id.item_name))
        assertEquals("(150)", row.text(R.id.quantity))
        assertEquals("174", row.text(R.id.diet_kilocalorie_num))
        // Nothing is recorded for lunch, so its section is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.lunch_content).visibility)

        // tapping the ring records a meal and retires the ring's hint; back leaves
        a.findViewById<View>(R.id.waveview_layout).click()
        // Tapping the ring opens the add screen, and the ring's hint is hidden from then on.
        assertEquals(DietAddRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertFalse(a.uiStates.progressHintVisible.get()!!)
        a.findViewById<View>(R.id.record_diet_back).click()
        assertTrue(a.isFinishing)
    }

    @Test
    fun percentIsClampedAndTheRemainderNeverNegative() {
        f.target(100)
        val record = f.day(System.currentTimeMillis(), BREAKFAST to listOf(f.rice to 150))
        val over = start()
        waitUntil { over.uiStates.intakeCalories.get() == "174" }
        // 174 eaten against a target of 100 would be 174 %, which is clamped to 100. The remainder
        // 100 − 174 is shown as 0, not −74.
        assertEquals(100f, over.uiStates.progress.get()!!, 0f)
        assertEquals("0", over.b.nameText.text.toString())

        // nothing eaten and no target (0 / 0): an empty ring, nothing left
        io { DatabaseHolder.dietaryRecordsDao.deleteByUuid(record.uuid) }
        // With the record deleted and the target at 0, progress would be 0 / 0. The screen must
        // show an empty ring instead of dividing by zero.
        f.target(0)
        val noTarget = start()
        // addRecordVisible turning true is the sign used here that this second screen has loaded a
        // day with no record.
        waitUntil { noTarget.uiStates.addRecordVisible.get() == true }
        assertEquals(0f, noTarget.uiStates.progress.get()!!, 0f)
        assertEquals("0", noTarget.b.nameText.text.toString())
        assertEquals(app.getString(R.string.your_goal) + 0 + app.getString(R.string.cal), noTarget.b.summaryText.text.toString())
    }

    @Test
    fun setTargetRefusesEmptyInputAndTheDashboardShowsTheNewTarget() {
        val dashboard = start()
        dashboard.findViewById<View>(R.id.diet_set_target_text).click()
        val target = next(DietTargetActivity::class.java, dashboard)
        val input = target.findViewById<EditText>(R.id.diet_edit)
        // This test sets no target, and the field starts at 1000.
        assertEquals("1000", input.text.toString())

        input.setText("")
        target.findViewById<View>(R.id.save_text).click()
        // An empty field is refused with a toast, and the screen stays open.
        assertEquals(app.getString(R.string.please_enter), ShadowToast.getTextOfLatestToast())
        assertFalse(target.isFinishing)

        input.setText("1800")
        // The keyboard's next action saves just as the button would: it finishes the screen and
        // writes 1800 under diet_target.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        waitUntil { target.isFinishing }
        val stored: Int = DataStoreUtils.readSync(app, "diet_target", 0)
        assertEquals(1800, stored)
        // The dashboard, still alive behind the target screen, shows the new goal without being
        // restarted.
        waitUntil { dashboard.b.summaryText.text.toString() == app.getString(R.string.your_goal) + 1800 + app.getString(R.string.cal) }
    }

    @Test
    fun calorieQuestionPageOpensAndGoesBack() {
        val dashboard = start()
        dashboard.findViewById<View>(R.id.question_img).click()
        val question = next(CalorieQuestionActivity::class.java, dashboard)
        question.findViewById<View>(R.id.question_back).click()
        assertTrue(question.isFinishing)
    }

    @Test
    fun changeAPortionAndDeleteFoodsInTodaysList() {
        val record = f.day(System.currentTimeMillis(), BREAKFAST to listOf(f.rice to 150), LUNCH to listOf(f.bread to 100))
        val a = start()
        // 174 for 150 g of breakfast rice, plus 313 for 100 g of lunch bread.
        waitUntil { a.uiStates.intakeCalories.get() == "487" }

        a.meal(R.id.breakfast_record_recyclerView).row(0).findViewById<View>(R.id.diet_edit).click()
        assertEquals(150, Portion.shownGrams)
        // 200 g of rice is 232, so the day becomes 232 + 313 = 545, and the stored breakfast
        // portion reads 200.
        Portion.pick(200)
        waitUntil { a.uiStates.intakeCalories.get() == "545" }
        assertEquals(200, f.stored(record)!!.data.dataMap[BREAKFAST]!![0].g)

        a.meal(R.id.lunch_record_recyclerView).row(0).findViewById<View>(R.id.item_custom_menu).click()
        // Removing lunch's only food drops that meal from the stored map and hides its section,
        // leaving 232.
        waitUntil { a.uiStates.intakeCalories.get() == "232" }
        assertEquals(View.GONE, a.findViewById<View>(R.id.lunch_content).visibility)
        assertFalse(f.stored(record)!!.data.dataMap.containsKey(LUNCH))

        a.meal(R.id.breakfast_record_recyclerView).row(0).findViewById<View>(R.id.item_custom_menu).click()
        // Removing the last food of the last meal deletes the day's record itself, and the add
        // prompt shows again.
        waitUntil { a.uiStates.intakeCalories.get() == "0" }
        assertNull(f.stored(record))
        assertTrue(a.uiStates.addRecordVisible.get()!!)
    }
}
