/*
 * Handles clicks from the cart popup of DietAddRecordActivity. It edits the activity's
 * dietRecordData and its itemCount and totalHeat states directly, then pushes the updated data
 * back to the popup through setData. clean and del change the cart in place. onItemClick only
 * opens the portion picker and leaves the change to DietAddResultHandler.
 */
package diet.cart

import android.view.View
import app.datastore.util.RecordDialogs
import com.dotools.umlibrary.UMPostUtils
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.ui.record.diet.add.DietAddRecordActivity
import com.bratalia.healthrecords.ui.view.CartPopWinManager

class CartClickHandler(private val activity: DietAddRecordActivity) : CartPopWinManager.OnCartPopWinItemClickListener {

    override fun clean() {
        UMPostUtils.onEvent(activity.applicationContext, "qklb")

        // Each meal list is emptied, but its key stays in dataMap.
        activity.dietRecordData?.dataMap?.forEach { (_, showInfos) ->
            showInfos.clear()
        }
        activity.cartPopWin?.setData(activity.dietRecordData)

        activity.uiStates.itemCount.set(0)
        activity.uiStates.totalHeat.set(0)
    }

    override fun del(dietTypeEnum: DietTypeEnum, showDietRecordInfo: ShowDietRecordInfo, view: View) {
        UMPostUtils.onEvent(activity.applicationContext, "sclb")

        // The item's heat and one count are subtracted before the item is removed from its meal
        // list.
        activity.uiStates.totalHeat.set(activity.uiStates.totalHeat.get()!! - showDietRecordInfo.heat)
        activity.uiStates.itemCount.set(activity.uiStates.itemCount.get()!! - 1)

        activity.dietRecordData!!.dataMap!![dietTypeEnum]?.remove(showDietRecordInfo)
        activity.cartPopWin?.setData(activity.dietRecordData)
    }

    override fun onItemClick(dietTypeEnum: DietTypeEnum, showDietRecordInfo: ShowDietRecordInfo, view: View) {
        val wrapperFoodInfo = showDietRecordInfo.info
        val g = showDietRecordInfo.g
        var value = g
        // A stored portion of 0 falls back to the food's default grams for the picker. The handler
        // still receives the original g, and DietAddResultHandler treats 0 as adding an entry
        // rather than editing one.
        if (value == 0) {
            value = wrapperFoodInfo.grams
        }
        RecordDialogs.showPortionPicker(activity, wrapperFoodInfo, value, DietAddResultHandler(g, dietTypeEnum, wrapperFoodInfo, activity))
    }

}
