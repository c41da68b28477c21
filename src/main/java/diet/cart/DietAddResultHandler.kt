/*
 * Applies the portion chosen in the picker to the cart held by DietAddRecordActivity. In add mode
 * it finds or creates the list for the meal type. It then either merges the grams into the entry
 * with the same food uuid or appends a new entry, keeping totalHeat and itemCount in step. In edit
 * mode the change goes to DietAddRecordActivity.updateItemGrams.
 */
package diet.cart

import app.datastore.util.RecordDialogs
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity
import com.bratalia.healthrecords.util.Util

/**
 * oldGrams is the item's previous grams: 0 means add to the cart, any other value means edit that
 * portion.
 */
class DietAddResultHandler(
    private val oldGrams: Int,
    private val diet: DietTypeEnum,
    private val info: DietaryInfo,
    private val activity: DietAddRecordActivity,
) : RecordDialogs.PortionSelectListener {
    override fun onPortionSelected(grams: Int) {
        if (oldGrams == 0) {
            // 计算摄入总热量
            var list: ArrayList<ShowDietRecordInfo>?
            var foodExist: Boolean = false
            // The cart data is created on first use with an empty map, and a new list is made when
            // the meal type has no entry yet.
            if (activity.dietRecordData == null) {
                val dataMap: HashMap<DietTypeEnum, ArrayList<ShowDietRecordInfo>> = hashMapOf()
                activity.dietRecordData = DietRecordItemDataShow(dataMap)
                list = arrayListOf<ShowDietRecordInfo>()
            } else if (activity.dietRecordData!!.dataMap!![diet] == null) {
                list = arrayListOf<ShowDietRecordInfo>()
            } else {
                list = activity.dietRecordData!!.dataMap!![diet]
            }
            // On a uuid match, heat is read before and after g grows and the difference is added
            // to totalHeat. For example, 100 g plus a new 50 g adds the heat at 150 g minus the
            // heat at 100 g, and itemCount stays unchanged.
            for (info1 in list!!) {
                if (info1.info.uuid == info.uuid) {
                    foodExist = true
                    val oldHeat = info1.heat
                    info1.g = info1.g + grams
                    activity.uiStates.totalHeat.set(activity.uiStates.totalHeat.get()!! + info1.heat - oldHeat)
                    break
                }
            }
            if (!foodExist) {
                val name = Util.getDietName(info.nameid, false)

                val item = ShowDietRecordInfo(info, grams, name)

                list.add(item)
                activity.uiStates.totalHeat.set(activity.uiStates.totalHeat.get()!! + item.heat)
                activity.uiStates.itemCount.set(activity.uiStates.itemCount.get()!! + 1)
            }
            // This put is what stores a newly created list in the map; for an existing list it
            // puts back the same object.
            activity.dietRecordData!!.dataMap?.put(diet, list)
            return
        } else {
            // 编辑态 相同则不改变
            if (oldGrams > grams) {
                // Both directions make the same call with the old and new grams.
                DietAddRecordActivity.updateItemGrams(activity, diet, info, oldGrams, grams)

            } else if (oldGrams < grams) {
                DietAddRecordActivity.updateItemGrams(activity, diet, info, oldGrams, grams)

            }

        }

    }


}
