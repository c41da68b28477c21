/*
 * Builds the display data for one day's diet records. load parses the ISO date in event.time and
 * fetches the records between that day's start and end times. It reads only the first record's
 * dataMap and turns each entry into a ShowDietRecordInfo with its food name and category name
 * filled in. Each list stays under its DietTypeEnum key. Along the way it totals heat and counts
 * the items, then hands the map and both totals to the requester as ResultTodayRecord.
 */
package com.bratalia.healthrecords.ui.record.diet.add

import app.convert.DatabaseHolder
import app.datastore.util.DateFormats
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.Util

class TodayDietLoader(
    private val event: DietAddAction.GetTodayRecord,
    private val requester: DietAddRequester
) {
    suspend fun load() {
        val format = DateFormats.chineseDate
        val (year, month, day) = DateFormats.parseIsoDateParts(event.time)
        val start = DateFormats.getStartTime(year, month, day)
        val end = DateFormats.getEndTime(year, month, day)
        val dietEntities = DatabaseHolder.dietaryRecordsDao.getRecordsBetween(start, end)
        val resultMap = hashMapOf<DietTypeEnum, ArrayList<DietRecordItemDataShow.ShowDietRecordInfo>>()
        var sumIntake = 0
        var sumDietCount = 0
        if (!dietEntities.isNullOrEmpty()) {
            // Any later records in the range are ignored; each diet type in the first record's map
            // becomes one list in resultMap under the same key.
            dietEntities[0].data.dataMap.forEach { (type, list) ->
                val mappedList = ArrayList<DietRecordItemDataShow.ShowDietRecordInfo>()
                list.forEach {
                    val categoryEntity = DatabaseHolder.dietaryCategoryDao.getByUuid(it.dietaryInfo.categoryUUid)
                    // Custom foods take their current name from the stored food row by uuid, or
                    // keep the name saved in the record when that row is missing. Built-in foods
                    // go through Util.getDietName with false, while the category name uses true.
                    val name = if (it.dietaryInfo.isCustom) {
                        DatabaseHolder.dietaryInfoDao.getByUuid(it.dietaryInfo.uuid)?.nameid ?: it.dietaryInfo.nameid
                    } else {
                        Util.getDietName(it.dietaryInfo.nameid, false)
                    }
                    val item = DietRecordItemDataShow.ShowDietRecordInfo(
                        it.dietaryInfo,
                        it.g,
                        name,
                        Util.getDietName(categoryEntity.nameid, true)
                    )
                    // Totals run across all diet types. For example, items with heat 120 and 80
                    // give sumIntake 200 and sumDietCount 2.
                    sumIntake += item.heat
                    mappedList.add(item)
                    sumDietCount++
                }
                resultMap[type] = mappedList
            }
            // This call sits inside the non-empty check, so a day with no records sends no result
            // at all.
            requester.sendResult(DietAddAction.ResultTodayRecord(resultMap, sumIntake, sumDietCount))
        }
    }
}
