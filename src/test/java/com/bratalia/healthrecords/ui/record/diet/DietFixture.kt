package com.bratalia.healthrecords.ui.record.diet

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.convert.DatabaseHolder
import app.datastore.util.DataStoreUtils
import app.datastore.util.RecordDialogs
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.io
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.model.entity.DietaryRecords
import com.bratalia.healthrecords.resetAppData
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import top.defaults.view.PickerView
import java.time.Duration
import java.util.Date

/** Diet tables as the app seeds them, cut down: staple (rice 116 kcal/100 g, bread 313 kcal/100 g) and an empty custom category. */
class DietFixture {
    val staple = DietaryCategory(Date(), "staple")
    val custom = DietaryCategory(Date(), "custom")
    val rice = DietaryInfo(Date(), "rice", 116, 100, staple.uuid)
    val bread = DietaryInfo(Date(), "bread", 313, 100, staple.uuid)

    init {
        resetAppData()
        RecordDialogs.currentDialog = null
        io {
            DatabaseHolder.dietaryCategoryDao.insert(staple)
            DatabaseHolder.dietaryCategoryDao.insert(custom)
            DatabaseHolder.dietaryInfoDao.insert(rice)
            DatabaseHolder.dietaryInfoDao.insert(bread)
        }
    }

    fun target(kcal: Int) = DataStoreUtils.saveSync(RuntimeEnvironment.getApplication(), "diet_target", kcal)

    /** Stores a day record at [time] holding the given (food, grams) per meal. */
    fun day(time: Long, vararg meals: Pair<DietTypeEnum, List<Pair<DietaryInfo, Int>>>): DietaryRecords {
        val map = HashMap<DietTypeEnum, ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>>()
        meals.forEach { (type, foods) -> map[type] = ArrayList(foods.map { DietRecordDataSave.SaveDietRecordUUIDInfo(it.first, it.second) }) }
        return DietaryRecords(Date(time), DietRecordDataSave(map)).also { io { DatabaseHolder.dietaryRecordsDao.insert(it) } }
    }

    fun stored(record: DietaryRecords): DietaryRecords? = io { DatabaseHolder.dietaryRecordsDao.getByUuid(record.uuid) }
}

/** Runs the main looper (and its delayed posts) until [cond] holds, for at most ~5 s. */
fun waitUntil(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        if (System.currentTimeMillis() > end) fail("condition not reached")
        Thread.sleep(10)
    }
}

fun View.click() {
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun RecyclerView.row(position: Int): View {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The portion picker open now: the grams it shows, and a way to pick [grams] and confirm. */
object Portion {
    private val dialog get() = RecordDialogs.currentDialog?.takeIf { it.isShowing }
    val isOpen get() = dialog != null
    val shownGrams get() = dialog!!.findViewById<PickerView>(R.id.diet_pickerView).selectedItemPosition + 1

    fun pick(grams: Int) {
        val d = dialog!!
        d.findViewById<PickerView>(R.id.diet_pickerView).setSelectedItemPosition(grams - 1)
        d.findViewById<View>(R.id.dialog_save_text).click()
    }
}
