/*
 * Drives the add-food screen, always opened through the dashboard's add button so that the
 * dashboard stays alive to show what gets saved. The screen lists the foods of the selected
 * category. Adding one opens a portion picker and puts that portion into a cart under the selected
 * meal tab; the cart shows a food count and a calorie total. Saving starts SaveActivity; once it
 * is built from the captured intent, the tests poll the database for today's record. Calories are
 * kcal × grams / food grams, rounded down, with rice at 116 and bread at 313 kcal per 100 g.
 */
package com.bratalia.healthrecords.ui.record.diet

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.databinding.ActivityAddRecordDietBinding
import com.bratalia.healthrecords.databinding.ViewItemAddRecordDietCategoryBinding
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum.BREAKFAST
import com.bratalia.healthrecords.model.entity.DietTypeEnum.LUNCH
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity
import com.bratalia.healthrecords.ui.save.SaveActivity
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
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DietAddRecordActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var f: DietFixture
    private lateinit var dashboard: DietActivity
    /**
     * The text colour of the selected meal tab; tabs are told apart by comparing their colour
     * against it.
     */
    private val selected = Color.parseColor("#E09B0B")

    @Before
    fun seed() {
        f = DietFixture()
    }

    /** The dashboard's add button opens the screen; it shows once the first category's foods are listed. */
    private fun open(): DietAddRecordActivity {
        dashboard = Robolectric.buildActivity(DietActivity::class.java, Intent(app, DietActivity::class.java)).setup().get()
        dashboard.findViewById<View>(R.id.diet_add).click()
        val intent = shadowOf(app).nextStartedActivity
        val a = Robolectric.buildActivity(DietAddRecordActivity::class.java, intent).setup().get()
        // Foods load asynchronously, so a non-empty food list marks the screen as ready.
        waitUntil { a.infoListAdapter.itemCount > 0 }
        return a
    }

    private val DietAddRecordActivity.b get() = binding as ActivityAddRecordDietBinding
    private val DietAddRecordActivity.foods get() = findViewById<RecyclerView>(R.id.product_list)
    /**
     * A pair of (food count, total kcal), read from the cart's badge and label.
     */
    private fun DietAddRecordActivity.cart() = b.shopcar.badgeView.text.toString() to b.shopcar.countLabelView.text.toString()
    private fun DietAddRecordActivity.addFood(row: Int, grams: Int) {
        // item_aad opens the portion picker, which must be showing before a weight is picked.
        foods.row(row).findViewById<View>(R.id.item_aad).click()
        assertTrue(Portion.isOpen)
        Portion.pick(grams)
    }
    private fun cartPopup(): View = shadowOf(app).latestPopupWindow.contentView
    private fun dialog() = RecordDialogs.currentDialog!!
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Queries from the start to the end of the current date, so only today's records come back.
     */
    private fun todays() = io {
        val (y, m, d) = DateFormats.parseIsoDateParts(System.currentTimeMillis())
        DatabaseHolder.dietaryRecordsDao.getRecordsBetween(DateFormats.getStartTime(y, m, d), DateFormats.getEndTime(y, m, d))
    }

    @Test
    fun addAMealThroughTheCartAndSaveTheDay() {
        val a = open()
        // The first category holds two foods, with rice first.
        assertEquals(2, a.infoListAdapter.itemCount)
        assertEquals(app.getString(R.string.diet_rice), a.foods.row(0).text(R.id.item_name))
        a.findViewById<View>(R.id.lunch_text).click()
        assertEquals(selected, a.b.tvLunch.currentTextColor)

        a.addFood(0, 150)
        // 150 g of rice is 174. Adding 50 g of bread gives 313 × 50 / 100 = 156.5, kept as 156,
        // for a total of 330.
        assertEquals("1" to "174", a.cart())
        a.addFood(1, 50)
        assertEquals("2" to "330", a.cart())

        a.findViewById<View>(R.id.quantity_layout).click()
        assertTrue(a.cartPopWin!!.isShow())
        val lunch = cartPopup().findViewById<RecyclerView>(R.id.lunch_record_recyclerView)
        lunch.row(0).findViewById<View>(R.id.diet_edit).click()
        assertEquals(150, Portion.shownGrams)
        Portion.pick(100)
        // Editing the rice to 100 g inside the cart popup gives 116 + 156 = 272. Removing the
        // bread then leaves 116.
        assertEquals("2" to "272", a.cart())
        lunch.row(1).findViewById<View>(R.id.item_custom_menu).click()
        assertEquals("1" to "116", a.cart())

        a.findViewById<View>(R.id.save_btn).click()
        val save = shadowOf(app).nextStartedActivity
        assertEquals(SaveActivity::class.java.name, save.component!!.className)
        // Saving hands the cart to SaveActivity and closes the add screen.
        assertTrue(a.isFinishing)
        val saved = Robolectric.buildActivity(SaveActivity::class.java, save).setup()
        waitUntil { todays().isNotEmpty() }
        val meals = todays()[0].data.dataMap
        assertEquals(setOf(LUNCH), meals.keys)
        // Only lunch is stored, holding 100 g of rice; the removed bread leaves no trace.
        assertEquals(listOf(f.rice.uuid to 100), meals[LUNCH]!!.map { it.dietaryInfo.uuid to it.g })
        saved.pause().stop().destroy()
        // The dashboard kept from open() is checked only after the save screen has run through its
        // lifecycle, and it must show the saved 116 kcal.
        waitUntil { dashboard.uiStates.intakeCalories.get() == "116" }
    }

    @Test
    fun anEmptyCartOrEmptiedMealSavesNothing() {
        val record = f.day(System.currentTimeMillis(), BREAKFAST to listOf(f.rice to 150))
        val a = open()
        // The cart starts from what today already holds: 150 g of rice, 174 kcal.
        waitUntil { a.cart() == "1" to "174" }
        a.findViewById<View>(R.id.quantity_layout).click()
        // Clearing the cart zeroes it and disables save. The stored record is untouched until a
        // save happens.
        cartPopup().findViewById<View>(R.id.left_icon_view).click()
        assertEquals("0" to "0", a.cart())
        assertFalse(a.findViewById<View>(R.id.save_btn).isEnabled)
        assertEquals(150, f.stored(record)!!.data.dataMap[BREAKFAST]!![0].g)

        // meals emptied in the cart (cleaned breakfast, dinner's only food removed) are not saved as empty meals
        a.findViewById<View>(R.id.quantity_layout).click()
        a.findViewById<View>(R.id.lunch_text).click()
        // Lunch gets 100 g of bread (313) and dinner 100 g of rice (116). Removing the rice
        // empties dinner, so the cart shows one food at 313.
        a.addFood(1, 100)
        a.findViewById<View>(R.id.dinner_text).click()
        a.addFood(0, 100)
        a.findViewById<View>(R.id.quantity_layout).click()
        cartPopup().findViewById<RecyclerView>(R.id.dinner_record_recyclerView).row(0).findViewById<View>(R.id.item_custom_menu).click()
        assertEquals("1" to "313", a.cart())
        a.findViewById<View>(R.id.save_btn).click()
        Robolectric.buildActivity(SaveActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The saved record keeps only lunch. The cleared breakfast and the emptied dinner are both
        // dropped rather than stored as empty meals.
        waitUntil { f.stored(record)!!.data.dataMap.containsKey(LUNCH) }
        assertEquals(setOf(LUNCH), f.stored(record)!!.data.dataMap.keys)
    }

    @Test
    fun customFoodsAreAddedEditedAndDeletedAndLeaveTheCart() {
        val a = open()
        // The second category row holds the user's own foods, and it is empty at the start of this
        // test.
        val customRow = a.findViewById<RecyclerView>(R.id.product_type_list).row(1)
        DataBindingUtil.getBinding<ViewItemAddRecordDietCategoryBinding>(customRow)!!.categoryLabel.click()
        waitUntil { a.infoListAdapter.itemCount == 0 }
        assertEquals(app.getString(R.string.diet_add_mine), a.uiStates.title.get())

        a.findViewById<View>(R.id.custom_food_aad_layout).click()
        val d = dialog()
        val name = d.findViewById<EditText>(R.id.name_edit)
        val kcal = d.findViewById<EditText>(R.id.calorie_edit)
        // Saving checks the name first, then the calories.
        d.findViewById<View>(R.id.dialog_save_text).click()
        assertEquals(app.getString(R.string.me_health_record_diet_not_name), ShadowToast.getTextOfLatestToast())
        name.setText("Soup")
        d.findViewById<View>(R.id.dialog_save_text).click()
        assertEquals(app.getString(R.string.me_health_record_diet_not_heat), ShadowToast.getTextOfLatestToast())
        // Clearing toasts here shows that 0 kcal raises its own refusal, exactly like a missing
        // value.
        ShadowToast.reset()
        kcal.setText("0")
        d.findViewById<View>(R.id.dialog_save_text).click()
        assertEquals(app.getString(R.string.me_health_record_diet_not_heat), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        kcal.setText("80")
        d.findViewById<View>(R.id.dialog_save_text).click()
        assertFalse(d.isShowing)
        waitUntil { a.infoListAdapter.itemCount == 1 }
        val stored = io { DatabaseHolder.dietaryInfoDao.getByCategoryUuid(f.custom.uuid) }.single()
        // The custom food is stored with 80 kcal per 100 g and marked as custom.
        assertEquals(Triple("Soup", 80, 100), Triple(stored.nameid, stored.heat, stored.grams))
        assertTrue(stored.isCustom)

        a.addFood(0, 200)
        // 200 g at 80 kcal per 100 g is 160.
        assertEquals("1" to "160", a.cart())

        a.foods.row(0).findViewById<View>(R.id.diet_edit).click()
        val edit = dialog()
        assertEquals("Soup", edit.findViewById<EditText>(R.id.name_edit).text.toString())
        assertEquals("80", edit.findViewById<EditText>(R.id.calorie_edit).text.toString())
        edit.findViewById<EditText>(R.id.name_edit).setText("Broth")
        edit.findViewById<EditText>(R.id.calorie_edit).setText("90")
        edit.findViewById<View>(R.id.dialog_save_text).click()
        // The edit is written back by uuid. The cart's 200 g of that food then counts 90 × 2 =
        // 180.
        waitUntil { io { DatabaseHolder.dietaryInfoDao.getByUuid(stored.uuid) }.heat == 90 }
        assertEquals("Broth", io { DatabaseHolder.dietaryInfoDao.getByUuid(stored.uuid) }.nameid)
        waitUntil { a.foods.row(0).text(R.id.item_name) == "Broth" }
        assertEquals("1" to "180", a.cart())

        a.foods.row(0).findViewById<View>(R.id.diet_edit).click()
        // Deleting from the edit dialog removes the food from the database and from the cart,
        // which drops to 0 foods and 0 kcal.
        dialog().findViewById<View>(R.id.dialog_del_text).click()
        waitUntil { a.infoListAdapter.itemCount == 0 }
        assertNull(io { DatabaseHolder.dietaryInfoDao.getByUuid(stored.uuid) })
        assertEquals("0" to "0", a.cart())
    }

    @Test
    fun editingACustomFoodFromTodaysRecordUpdatesTheCartTotal() {
        // The custom food is seeded straight into the database and into today's breakfast, so the
        // cart opens with 200 g of it at 160.
        val soup = DietaryInfo(Date(), "Soup", 80, 100, f.custom.uuid, true)
        io { DatabaseHolder.dietaryInfoDao.insert(soup) }
        f.day(System.currentTimeMillis(), BREAKFAST to listOf(soup to 200))
        val a = open()
        waitUntil { a.cart() == "1" to "160" }
        DataBindingUtil.getBinding<ViewItemAddRecordDietCategoryBinding>(a.findViewById<RecyclerView>(R.id.product_type_list).row(1))!!.categoryLabel.click()
        waitUntil { a.infoListAdapter.itemCount == 1 }
        a.foods.row(0).findViewById<View>(R.id.diet_edit).click()
        dialog().findViewById<EditText>(R.id.calorie_edit).setText("90")
        dialog().findViewById<View>(R.id.dialog_save_text).click()
        // The cart total follows the edit with no poll: 200 g at 90 kcal per 100 g is 180.
        assertEquals("1" to "180", a.cart())
    }

    @Test
    fun rulesMealByHourTabsCaloriesAndPortionBounds() {
        // The starting meal follows the hour: breakfast before 11, lunch from 11 through 17,
        // dinner from 18.
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val byHour = if (hour < 11) BREAKFAST else if (hour <= 17) LUNCH else DietTypeEnum.DINNER
        val a = open()
        val tabs = mapOf(BREAKFAST to a.b.tvBreakfast, LUNCH to a.b.tvLunch, DietTypeEnum.DINNER to a.b.tvDinner)
        // Exactly one tab carries the selected colour at a time.
        assertEquals(listOf(byHour), tabs.filterValues { it.currentTextColor == selected }.keys.toList())
        a.findViewById<View>(R.id.dinner_text).click()
        assertEquals(listOf(DietTypeEnum.DINNER), tabs.filterValues { it.currentTextColor == selected }.keys.toList())
        a.findViewById<View>(R.id.breakfast_text).click()
        assertEquals(listOf(BREAKFAST), tabs.filterValues { it.currentTextColor == selected }.keys.toList())

        // calories = kcal × grams / food grams, rounded down: 116 × 33 / 100 = 38.28
        a.addFood(0, 33)
        assertEquals("1" to "38", a.cart())
        // the picker offers 1 … 9999 g
        a.foods.row(1).findViewById<View>(R.id.item_aad).click()
        // Asking for 0 g ends on the lowest offered portion, counted with the 38 kcal of rice.
        Portion.pick(0)
        assertEquals("2" to "41", a.cart())  // 1 g of bread
        a.foods.row(1).findViewById<View>(R.id.item_aad).click()
        // Asking for 20000 g ends on the highest portion. The second bread add sums into the same
        // cart entry, so the count stays at 2.
        Portion.pick(20000)
        assertEquals("2" to "31338", a.cart())  // 1 + 9999 g of bread: 31300
        // Every portion in this test went to breakfast, the last tab picked before adding.
        assertEquals(BREAKFAST, a.dietRecordData!!.dataMap!!.keys.single())
    }
}
