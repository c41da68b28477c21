/*
 * Builds the display data for one day's diet. It derives that day's start and end from the event
 * time, reads the records in that range, resolves each stored entry's food and category names, and
 * sums heat into a calorie total. The per-meal-type lists, the record UUID and the total go back
 * as a ResultToDayDietaryRecordsList through sendResult.
 */
package com.bratalia.healthrecords.ui.record.diet

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.Util
import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import java.util.UUID

suspend fun DietRequester.getTodayRecordsCoroutine(event: DietEvent.GetToDayDietaryRecordsList) {
    val dateInt = DateFormats.parseIsoDateParts(event.time)
    val startOfDay = DateFormats.getStartTime(dateInt[0], dateInt[1], dateInt[2])
    val endOfDay = DateFormats.getEndTime(dateInt[0], dateInt[1], dateInt[2])

    val getToDayDietaryRecordStrLsit = DatabaseHolder.dietaryRecordsDao.getRecordsBetween(startOfDay, endOfDay)

    var uuid: UUID? = null
    var todayCalorie = 0

    val map = hashMapOf<DietTypeEnum, ArrayList<DietRecordItemDataShow.ShowDietRecordInfo>>()

    // Only the first record in range is used. With none, the result has an empty map, a null UUID
    // and 0 calories.
    if (!getToDayDietaryRecordStrLsit.isNullOrEmpty()) {
        val getToDayDietaryRecordStr = getToDayDietaryRecordStrLsit[0]

        getToDayDietaryRecordStr.data.dataMap.forEach { (dietTypeEnum, showDietRecordInfoList) ->

            val arrayList = arrayListOf<DietRecordItemDataShow.ShowDietRecordInfo>()
            showDietRecordInfoList.forEach { saveDietRecordInfo ->
                val categoryDiet =
                    DatabaseHolder.dietaryCategoryDao.getByUuid(saveDietRecordInfo.dietaryInfo.categoryUUid)

                // Custom foods take the name currently stored in dietaryInfoDao, falling back to
                // the name saved in the entry. Other foods resolve through Util.getDietName.
                val dietName = if (saveDietRecordInfo.dietaryInfo.isCustom) {
                    DatabaseHolder.dietaryInfoDao.getByUuid(saveDietRecordInfo.dietaryInfo.uuid)?.nameid
                        ?: saveDietRecordInfo.dietaryInfo.nameid
                } else {
                    Util.getDietName(saveDietRecordInfo.dietaryInfo.nameid, false)
                }

                val showDietRecordInfo = DietRecordItemDataShow.ShowDietRecordInfo(
                    saveDietRecordInfo.dietaryInfo,
                    saveDietRecordInfo.g, dietName,
                    Util.getDietName(categoryDiet.nameid, true)
                )
                // Heat is summed across all meal types, e.g. entries of 120 and 80 give a
                // todayCalorie of 200.
                todayCalorie += showDietRecordInfo.heat
                arrayList.add(showDietRecordInfo)
            }
            map[dietTypeEnum] = arrayList
        }
        uuid = getToDayDietaryRecordStr.uuid
    }
    val data = DietRecordItemDataShow(map, uuid)
    val result = DietEvent.ResultToDayDietaryRecordsList(data, todayCalorie)
    sendResult(result)
}
