/*
 * Handles save actions: each Save… and Get… request launches a coroutine on Dispatchers.IO in
 * viewModelScope, and each Result… action goes straight to sendResult. Water, weight and diet
 * saves, and the water and weight loads, are passed to helper functions along with the action and
 * this requester. The diet load runs inline. It reads that day's diet records, resolves each
 * item's name and category, and sums heat per meal before sending one ResultToDayDietRecord.
 */
package com.bratalia.healthrecords.ui.save

import androidx.lifecycle.viewModelScope
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.Util
import app.datastore.util.DateFormats
import app.convert.DatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One job is shared by every request kind. Each save or load waits for the one still running, so
 * a save is never cancelled and a load reads what it has written.
 */
class SaveRequester: MviDispatcher<SaveAction>() {
    /**
     * Holds the most recently launched request coroutine. It is null until the first Save or Get
     * action and is replaced on each one after the previous job is joined.
     */
    private var job: Job? = null
    override suspend fun handleAction(action: SaveAction) {
        when(action){
            is SaveAction.SaveToDayWaterRecord -> {
                // join suspends handleAction itself, so the next action is not handled until the
                // previous job finishes. A job that failed or was cancelled also counts as
                // finished.
                job?.join()
                job = viewModelScope.launch(Dispatchers.IO){
                    saveWater(action, this@SaveRequester)
                }
            }
            is SaveAction.SaveToDayWeightRecord -> {
                job?.join()
                job = viewModelScope.launch(Dispatchers.IO) {
                    saveWeight(action, this@SaveRequester)
                }
            }
            is SaveAction.SaveDietRecord -> {
                job?.join()
                job = viewModelScope.launch(Dispatchers.IO) {
                    saveDiet(action, this@SaveRequester)
                }
            }
            is SaveAction.ResultSaveWaterRecord -> {
                // Result actions sent into the dispatcher pass through unchanged, without joining
                // the job.
                sendResult(action)
            }
            is SaveAction.ResultSaveWeightRecord -> {
                sendResult(action)
            }
            is SaveAction.ResultSaveDietRecord -> {
                sendResult(action)
            }
            is SaveAction.GetToDayWaterRecord -> {
                job?.join()
                job = viewModelScope.launch(Dispatchers.IO) {
                    getDayWater(action, this@SaveRequester)
                }
            }
            is SaveAction.GetToDayWeightRecord -> {
                job?.join()
                job = viewModelScope.launch(Dispatchers.IO) {
                    getDayWeight(action, this@SaveRequester)
                }
            }
            is SaveAction.GetToDayDietRecord -> {
                job?.join()
                job = viewModelScope.launch(Dispatchers.IO) {
                    // year, month and day of the requested time
                    val dateParts = DateFormats.parseIsoDateParts(action.timeMillis)
                    // The start and end of that calendar day bound the database query.
                    val beginDate = DateFormats.getStartTime(dateParts[0], dateParts[1], dateParts[2])
                    val endDate = DateFormats.getEndTime(dateParts[0], dateParts[1], dateParts[2])
                    val todayRecordList = DatabaseHolder.dietaryRecordsDao.getRecordsBetween(beginDate, endDate)

                    // The strings start empty, so the result never holds null strings. With no
                    // record for the day, all totals stay 0.
                    var breakfastRecordStr = ""
                    var lunchRecordStr = ""
                    var dinnerRecordStr = ""

                    // Example: breakfast items of 120 and 80 heat plus a lunch item of 300 give
                    // todayBreakfastHeat 200, todayLunchHeat 300 and todayCalorie 500.
                    var todayCalorie = 0
                    var todayBreakfastHeat = 0
                    var todayLunchHeat = 0
                    var todayDinnerHeat = 0

                    if (!todayRecordList.isNullOrEmpty()) {
                        // Only the first record found for the day is read. Its map keys are meal
                        // types, and each value is that meal's list of items.
                        todayRecordList[0].data.dataMap.forEach { (key, value) ->
                            value.forEach {
                                val categoryName = DatabaseHolder.dietaryCategoryDao.getByUuid(
                                    it.dietaryInfo.categoryUUid
                                )
                                // A custom item takes the name found through dietaryInfoDao by its
                                // uuid, falling back to the item's own nameid. Other items map
                                // their nameid through Util.getDietName with false; the category
                                // name uses true.
                                val dietName = if (it.dietaryInfo.isCustom) {
                                    val customDiet =
                                        DatabaseHolder.dietaryInfoDao.getByUuid(it.dietaryInfo.uuid)
                                    customDiet?.nameid ?: it.dietaryInfo.nameid
                                } else {
                                    Util.getDietName(it.dietaryInfo.nameid, false)
                                }
                                val ite =
                                    DietRecordItemDataShow.ShowDietRecordInfo(
                                        it.dietaryInfo, it.g,
                                        dietName,
                                        Util.getDietName(categoryName.nameid, true)
                                    )
                                // Every item adds to the day total, including items whose key is
                                // not breakfast, lunch or dinner, so todayCalorie can exceed the
                                // sum of the three meal totals.
                                todayCalorie += ite.heat
                                when (key) {
                                    DietTypeEnum.BREAKFAST -> {
                                        // Each name is followed by a space, so breakfast items
                                        // named Rice and Egg give "Rice Egg " with a trailing
                                        // space.
                                        breakfastRecordStr += "$dietName "
                                        todayBreakfastHeat += ite.heat
                                    }
                                    DietTypeEnum.LUNCH -> {
                                        lunchRecordStr += "$dietName "
                                        todayLunchHeat += ite.heat
                                    }
                                    DietTypeEnum.DINNER -> {
                                        dinnerRecordStr += "$dietName "
                                        todayDinnerHeat += ite.heat
                                    }
                                    else -> {}
                                }
                            }
                        }
                    }
                    sendResult(
                        SaveAction.ResultToDayDietRecord(
                            todayCalorie,
                            breakfastRecordStr,
                            lunchRecordStr,
                            dinnerRecordStr,
                            todayBreakfastHeat,
                            todayLunchHeat,
                            todayDinnerHeat
                        )
                    )
                }
            }
            is SaveAction.ResultToDayWaterRecord -> {
                sendResult(action)
            }
            is SaveAction.ResultToDayWeightRecord -> {
                sendResult(action)
            }
            is SaveAction.ResultToDayDietRecord -> {
                sendResult(action)
            }
        }
    }
}
