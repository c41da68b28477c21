/*
 * Builds one day's diet summary. It splits the given timestamp into year, month and day parts,
 * queries the records between that day's start and end times, and walks each category of the first
 * record returned. For each entry it resolves a food name and a category name, adds its heat to
 * the day total and to its meal's total, and groups the display items by category. The result goes
 * out through sendResult; when no record is found it sends an empty map, a null uuid, empty texts
 * and zero heat.
 */
package com.bratalia.healthrecords.ui.data.diet

import app.convert.DatabaseHolder
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.Util

/**
 * 获取指定日的饮食记录
 */
internal suspend fun DietDataRequester.getDayDietCoroutine(event: DietAction.GetTodayDietRecord) {
    //这里将传进来的指定时间时间戳转换成零点
    val dateParts = app.datastore.util.DateFormats.parseIsoDateParts(event.timeMillis)
    val startTime = app.datastore.util.DateFormats.getStartTime(dateParts[0], dateParts[1], dateParts[2])
    val endTime = app.datastore.util.DateFormats.getEndTime(dateParts[0], dateParts[1], dateParts[2])

    // Only the first record in this list is read below; any further records in the same range are
    // ignored.
    val list = DatabaseHolder.dietaryRecordsDao.getRecordsBetween(startTime, endTime)

    //指定这天各种分类的记录
    val recordMap = HashMap<DietTypeEnum, ArrayList<ShowDietRecordInfo>>()
    //早中晚餐记录文本
    var breakfastRecordStr = ""
    var dinnerRecordStr = ""
    var lunchRecordStr = ""
    //早中晚餐热量
    var todayBreakfastHeat = 0
    var todayDinnerHeat = 0
    var todayLunchHeat = 0
    //指定这天热量
    var todayCalorie = 0
    // A null or empty list takes the else branch, which still sends a result, so the caller gets a
    // reply either way.
    if (!list.isNullOrEmpty()) {

        list.get(0).data.dataMap.forEach { (type, infoList) ->
            val showDietRecordItemDataList = ArrayList<ShowDietRecordInfo>()
            infoList.forEach {
                val bean = DatabaseHolder.dietaryCategoryDao.getByUuid(it.dietaryInfo.categoryUUid)
                //定义饮食名称
                val dietText = if (it.dietaryInfo.isCustom) {
                    val bean = DatabaseHolder.dietaryInfoDao.getByUuid(it.dietaryInfo.uuid)
                    (bean?.nameid ?: it.dietaryInfo.nameid)
                } else {
                    Util.getDietName(it.dietaryInfo.nameid, false)
                }
                val showItem = ShowDietRecordInfo(
                    it.dietaryInfo, it.g, dietText,
                    Util.getDietName(bean.nameid, true)
                )
                // Every entry counts toward the day total, including entries in categories other
                // than breakfast, lunch and dinner.
                todayCalorie += showItem.heat
                when (type) {
                    //记录饮食名称
                    DietTypeEnum.BREAKFAST -> {
                        // Each name is appended with a trailing space, so breakfast items A and B
                        // give "A B ".
                        breakfastRecordStr += dietText + " "
                        todayBreakfastHeat += showItem.heat
                    }

                    DietTypeEnum.LUNCH -> {
                        lunchRecordStr += dietText + " "
                        todayLunchHeat += showItem.heat
                    }

                    DietTypeEnum.DINNER -> {
                        dinnerRecordStr += dietText + " "
                        todayDinnerHeat += showItem.heat
                    } else -> {

                    }
                }
                showDietRecordItemDataList.add(showItem)

            }
            // Every category key in the record gets an entry in the map, even when its item list
            // is empty.
            recordMap[type] = showDietRecordItemDataList
        }

        val data = DietRecordItemDataShow(recordMap, list[0].uuid)
        sendResult(
            DietAction.ResultDayDietRecord(
                data, todayCalorie, breakfastRecordStr, lunchRecordStr,
                dinnerRecordStr , todayBreakfastHeat, todayLunchHeat,todayDinnerHeat
            )
        )
    } else sendResult(
        DietAction.ResultDayDietRecord(
            DietRecordItemDataShow(recordMap, null), 0, "",
            "", "", 0, 0,0
        )
    )

}
