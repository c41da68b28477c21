/*
 * Lets the user browse food categories, manage their own custom foods and adjust today's meal
 * record, keeping the shown totals in step with it. The binding config hands the layout a click
 * handler, a UI state holder and two list adapters. On start the activity flags a meal slot by the
 * current hour and asks the requester for the category list and today's record. Results fill the
 * category list, the first category's foods and the totals. Custom-food edits and portion changes
 * then patch the held record through the companion functions. categoryData, selectedCategoryUuid
 * and dietRecordData are shared across callbacks and must be set before the ones that dereference
 * them with !!.
 */
package com.bratalia.healthrecords.ui.record.diet.add

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import diet.cart.DietAddResultHandler
import app.popup.DispatchClickListener
import com.dotools.umlibrary.UMPostUtils
import com.vallelia.base.BaseDataBindingActivity
import com.vallelia.base.State
import com.vallelia.base.StateHolder
import com.bratalia.healthrecords.BR
import com.bratalia.healthrecords.R
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import com.bratalia.healthrecords.ui.adapter.DietCategoryListAdapter
import com.bratalia.healthrecords.ui.adapter.DietInfoListAdapter
import com.bratalia.healthrecords.ui.record.diet.add.DietAddAction.ResultDietChange
import com.bratalia.healthrecords.ui.record.diet.add.DietAddAction.Result as ResultDietList
import com.bratalia.healthrecords.ui.record.diet.add.DietAddAction.ResultTodayRecord
import com.bratalia.healthrecords.ui.view.CartPopWinManager
import com.bratalia.healthrecords.util.AppContextHolder
import ui.listeners.DietaryCategoryListener
import ui.listeners.DietaryInfoListener
import binding.BindingConfig
import binding.ClickHandler
import app.datastore.util.DateFormats
import app.datastore.util.RecordDialogs
import java.util.UUID

class DietAddRecordActivity : BaseDataBindingActivity() {

    val clickHandler: ClickHandler by lazy { ClickHandler() }
    /**
     * Both view models come from viewModels(), so they are scoped to this activity; the plain
     * getters below only return the delegated instances.
     */
    val uiStatesLazy: DietAddRecordActivityUIStates by viewModels()
    val uiStates get() = uiStatesLazy
    val requesterLazy: DietAddRequester by viewModels()
    val requester get() = requesterLazy

    /**
     * selectMealType gives selectedColor to the flagged meal slot and normalColor to the other
     * two.
     */
    val selectedColor = Color.parseColor("#E09B0B")
    val normalColor = Color.parseColor("#2F2E2E")

    val infoListAdapter: DietInfoListAdapter by lazy { DietInfoListAdapter() }
    val categoryListAdapter: DietCategoryListAdapter by lazy { DietCategoryListAdapter() }
    /**
     * Filled by the list result in initData. The category click and showCustomFoods dereference it
     * with !!, so they throw if they run before that result arrives.
     */
    var categoryData: ResultDietList? = null
    /**
     * Key into categoryData.dietMap for the category on screen. showCustomFoods and onSelect
     * require it to be non-null.
     */
    var selectedCategoryUuid: UUID? = null

    /**
     * Built from the today-record result. syncCartItem does nothing while it is null, but
     * updateItemGrams dereferences it with !!.
     */
    @JvmField
    var dietRecordData: DietRecordItemDataShow? = null

    /**
     * Each binding param is handed to the layout under its BR variable name, which is how the
     * layout reaches the click proxy, the states and both adapters.
     */
    override fun getBindingConfig(): BindingConfig {
        return BindingConfig().apply {
            layoutId = R.layout.activity_add_record_diet
            addBindingParam(BR.clickProxy, clickHandler)
            addBindingParam(BR.state, uiStates)
            addBindingParam(BR.categoryAdapter, categoryListAdapter)
            addBindingParam(BR.infoAdapter, infoListAdapter)
        }
    }

    override fun initView() {

    }

    override fun initObservers() {

        clickHandler.setOnClickListener(DispatchClickListener(this, 10))

        categoryListAdapter.setOnClickListener(object : DietaryCategoryListener {
            override fun onCategoryClick(category: DietaryCategory, view: View) {
                selectedCategoryUuid = category.uuid
                // The lookup gives null when the map has no entry for the uuid, and that null
                // reaches the adapter or showCustomFoods as is.
                val infoList = categoryData!!.dietMap[category.uuid]
                // Only the category whose nameid is "custom" takes the custom-food path. Every
                // other category shows a read-only list.
                if (category.nameid == "custom") {
                    showCustomFoods(infoList)
                } else {
                    uiStates.run {
                        title.set(getString(R.string.diet_list_title))
                    }
                    infoListAdapter.run {
                        // Selection is switched off for ordinary categories and switched back on
                        // only in showCustomFoods.
                        selectionEnabled = false
                        dietaryInfos = infoList
                        notifyDataSetChanged()
                    }
                    // The empty flag reads the adapter count after the delay, so it reflects the
                    // list just assigned. The custom branch sets it, to offer adding a food.
                    postDelayed({
                        uiStates.showEmpty.set(infoListAdapter.itemCount == 0)
                    }, 120L)
                }
            }
        })

        infoListAdapter.setOnClickListener(object : DietaryInfoListener {
            override fun onEditClick(info: DietaryInfo, view: View) {
                // Passing infoListener routes the dialog's delete, edit and add callbacks back to
                // this activity.
                RecordDialogs.showDietAddDialog(
                    this@DietAddRecordActivity,
                    info,
                    infoListener
                )
            }

            override fun onDeleteClick(info: DietaryInfo, view: View) {
                val gram: Int = info.grams
                // The meal type follows the UI flags in priority order: breakfast if its flag is
                // true, else lunch if its flag is true, otherwise dinner.
                val dietTypeEnum = uiStates.breakfastSelected.get().let {
                    if (it == true) {
                        DietTypeEnum.BREAKFAST
                    } else {
                        if (uiStates.lunchSelected.get() == true) {
                            DietTypeEnum.LUNCH
                        } else {
                            DietTypeEnum.DINNER
                        }
                    }
                }

                // The picker gets the item's current grams and a DietAddResultHandler built with
                // 0, the chosen meal type, the item and this activity.
                RecordDialogs.showPortionPicker(
                    this@DietAddRecordActivity,
                    info, gram, DietAddResultHandler(
                        0, dietTypeEnum, info,
                        this@DietAddRecordActivity
                    )
                )
            }
        })

        // before 11 breakfast, 11 to 17 lunch, otherwise dinner
        val hour = DateFormats.parseTimeParts(System.currentTimeMillis())[0]
        // With the first part of parseTimeParts as the hour, 10 gives breakfast, 11 and 17 both
        // give lunch, and 18 or 0 fall through to dinner.
        if (hour < 11) {
            selectMealType(DietTypeEnum.BREAKFAST)
        } else if (hour in 11..17) {
            selectMealType(DietTypeEnum.LUNCH)
        } else {
            selectMealType(DietTypeEnum.DINNER)
        }
        // These two requests are answered through the output observer registered in initData.
        requester.input(DietAddAction.GetDietInfoList())
        requester.input(
            DietAddAction
                .GetTodayRecord()
        )

    }

    override fun initData() {
        // Each result from the requester is dispatched by its type.
        requester.output(this) {
            when (it) {
                is ResultDietList -> {
                    categoryData = it
                    categoryListAdapter.submitList(it.categoryList)
                    // After 320 ms the first category becomes the selected one and its foods fill
                    // the info list. An empty categoryList makes index 0 throw.
                    postDelayed({
                        val firstCategory = it.categoryList[0]
                        selectedCategoryUuid = firstCategory.uuid
                        val infoList = it.dietMap[firstCategory.uuid]
                        infoListAdapter.apply {
                            dietaryInfos = infoList
                            notifyDataSetChanged()
                        }
                    }, 320L)
                }

                is ResultDietChange -> {
                    // The new list replaces the selected category's entry through showCustomFoods.
                    showCustomFoods(it.dietList)
                }
                is ResultTodayRecord -> {
                    // This overwrites any totals that syncCartItem or updateItemGrams adjusted
                    // locally.
                    dietRecordData = DietRecordItemDataShow(it.dietaryRecordsMap)
                    uiStates.totalHeat.set(it.heat)
                    uiStates.itemCount.set(it.count)
                }
                else -> {}
            }
        }

    }

    /**
     * Writing the list back into dietMap under the selected uuid means a later click on this
     * category shows the updated list without another request. showEmpty is set to true whatever
     * the list size, and the adapter is refreshed 120 ms later.
     */
    fun showCustomFoods(list: List<DietaryInfo>?) {
        categoryData!!.dietMap[selectedCategoryUuid!!] = list
        uiStates.title.set(getString(R.string.diet_add_mine))
        uiStates.showEmpty.set(true)
        postDelayed({
            infoListAdapter.selectionEnabled = true
            infoListAdapter.dietaryInfos = list
            infoListAdapter.notifyDataSetChanged()
        }, 120L)
    }

    @JvmField
    var cartPopWin: CartPopWinManager? = null
    override fun onDestroy() {
        super.onDestroy()
        // The cart popup is dismissed only if it is still showing when the activity is destroyed.
        cartPopWin?.let {
            if (it.isShow())
                it.dismiss()
        }
    }

    @JvmField
    val infoListener = object : RecordDialogs.DietActionListener {

        override fun onDelete(info: DietaryInfo) {
            UMPostUtils.onEvent(applicationContext, "sczdy")
            requester.input(DietAddAction.DelCustomDiet(info))
            syncCartItem(this@DietAddRecordActivity, info, true)
        }

        override fun onEdit(info: DietaryInfo) {
            UMPostUtils.onEvent(applicationContext, "xgzdy")
            requester.input(DietAddAction.EditCustomDiet(info))
            syncCartItem(this@DietAddRecordActivity, info, false)
        }

        override fun onSelect(heat: Int, name: String) {
            UMPostUtils.onEvent(applicationContext, "bczdy")
            // The new food is filed under the category currently selected, so selectedCategoryUuid
            // must be set.
            requester.input(DietAddAction.AddCustomDiet(
                name, heat, selectedCategoryUuid!!
            ))
        }
    }

    /**
     * Exactly one slot ends up flagged and coloured. The else branch covers DINNER and any other
     * enum value.
     */
    fun selectMealType(dietTypeEnum: DietTypeEnum) {
        when (dietTypeEnum) {
            DietTypeEnum.BREAKFAST -> {
                uiStates.breakfastSelected.set(true)
                uiStates.breakfastColor.set(selectedColor)
                uiStates.lunchSelected.set(false)
                uiStates.lunchColor.set(normalColor)
                uiStates.dinnerSelected.set(false)
                uiStates.dinnerColor.set(normalColor)

            }
            DietTypeEnum.LUNCH -> {
                uiStates.breakfastSelected.set(false)
                uiStates.breakfastColor.set(normalColor)
                uiStates.lunchSelected.set(true)
                uiStates.lunchColor.set(selectedColor)
                uiStates.dinnerSelected.set(false)
                uiStates.dinnerColor.set(normalColor)
            }
            else -> {
                uiStates.breakfastSelected.set(false)
                uiStates.breakfastColor.set(normalColor)
                uiStates.lunchSelected.set(false)
                uiStates.lunchColor.set(normalColor)
                uiStates.dinnerSelected.set(true)
                uiStates.dinnerColor.set(selectedColor)
            }
        }
    }

    /**
     * The colours start as transparent until selectMealType runs, and every flag starts false.
     */
    class DietAddRecordActivityUIStates : StateHolder() {
        @JvmField val breakfastSelected = State<Boolean>(false)
        @JvmField val breakfastColor = State<Int>(Color.TRANSPARENT)
        @JvmField val lunchSelected = State<Boolean>(false)
        @JvmField val lunchColor = State<Int>(Color.TRANSPARENT)
        @JvmField val dinnerSelected = State<Boolean>(false)
        @JvmField val dinnerColor = State<Int>(Color.TRANSPARENT)
        @JvmField val showEmpty = State<Boolean>(false)
        @JvmField val showLoading = State<Boolean>(false)
        /**
         * The initial title is read through the application locator because the state holder has
         * no activity to call getString on.
         */
        @JvmField val title =
            State<String>(AppContextHolder.ApplicationLocator.application
                .getString(R.string.diet_list_title))
        @JvmField val itemCount = State(0)
        @JvmField val totalHeat = State(0)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Scans every meal list in the held record, summing the heat of all items and remembering
         * where the item with info's uuid sits. It changes nothing when the map is null or empty.
         */
        fun syncCartItem(
            activity: DietAddRecordActivity,
            info: DietaryInfo, isDel: Boolean
        ) {
            val dataMap = activity.dietRecordData?.dataMap
            var dte: DietTypeEnum? = null
            var index = -1
            var heatSum = 0
            if (!dataMap.isNullOrEmpty()) {
                val keys = activity.dietRecordData?.dataMap?.keys!!
                for (key in keys) {
                    val dataList = activity.dietRecordData?.dataMap?.get(key)
                    if (!dataList.isNullOrEmpty()) {
                        val size = dataList.size
                        for (i in 0 until size) {
                            // If the uuid occurs more than once, the last match scanned overwrites
                            // index and dte.
                            if (dataList[i].info.uuid == info.uuid) {
                                index = i
                                dte = key
                            }
                            heatSum += dataList[i].heat
                        }
                    }
                }


                // On delete, the count drops by one and the removed heat comes off the fresh sum.
                // Example: items 100, 200 and 50 with the 200 removed give 150. Otherwise heat
                // and showName of the match change, and the sum takes its new heat.
                if (index != -1) {
                    val list = activity.dietRecordData?.dataMap?.get(dte)
                    if (!list.isNullOrEmpty()) {
                        if (isDel) {
                            // itemCount is dereferenced with !! and lowered by one for the removed
                            // entry.
                            activity.uiStates.itemCount.set(activity.uiStates.itemCount.get()!! - 1)
                            list.removeAt(index).let {
                                heatSum -= it.heat
                            }
                        } else {
                            heatSum -= list[index].heat
                            // The item's heat is read again after info.heat changes, so the sum
                            // picks up whatever the item now reports.
                            list[index].info.heat = info.heat
                            heatSum += list[index].heat
                            list[index].showName = info.nameid
                        }
                    }
                }
                // The total is replaced by the recomputed sum even when no item matched.
                activity.uiStates.totalHeat.set(heatSum)
            }
        }

        /**
         * Changes the grams of the first item in the dte list whose uuid matches. It then moves
         * totalHeat by the change in that item's heat and pushes the record to the cart popup.
         * Unchanged grams return at once, and a missing record or dte list throws through !!.
         * Example: with a total of 500 and the item going from 120 to 80 heat, the total becomes
         * 460.
         */
        fun updateItemGrams(
            activity: DietAddRecordActivity,
            dte: DietTypeEnum, info: DietaryInfo,
            oldValue: Int, grams: Int
        ) {

            if (oldValue == grams) return else {
                val dietMap: HashMap<DietTypeEnum, ArrayList<DietRecordItemDataShow.ShowDietRecordInfo>>? =
                    activity.dietRecordData!!.dataMap
                val mutableList = dietMap!![dte]!!
                for (it in mutableList) {
                    if (it.info.uuid == info.uuid) {
                        // 记录原来热量与最新热量之差
                        val oldHeat = it.heat
                        it.g = grams
                        val heat = it.heat
                        // Both branches add heat minus oldHeat to the total. They differ only in
                        // how the difference is written.
                        if (oldValue > grams) {
                            activity.uiStates.totalHeat.set(
                                activity.uiStates.totalHeat.get()!! -
                                        (oldHeat - heat)
                            )
                        } else {
                            activity.uiStates.totalHeat.set(
                                activity.uiStates.totalHeat.get()!! +
                                        (heat - oldHeat)
                            )
                        }
                        break
                    }
                }
                // The popup is refreshed even when no item matched, and nothing happens while
                // cartPopWin is null.
                activity.cartPopWin?.setData(activity.dietRecordData)
            }
        }
    }


}
