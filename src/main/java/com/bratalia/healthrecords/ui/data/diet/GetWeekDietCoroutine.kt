/*
 * Builds a seven-day calorie chart from the dates that DateFormats.getWeek returns for the event's
 * year, month and day. For each date it queries that day's records and sums the heat of every
 * entry in the first record. It also picks a weekday label for the date. The results go out as
 * three arrays indexed by day, plus a flag that tells whether today's date falls in the week.
 */
package com.bratalia.healthrecords.ui.data.diet

import app.convert.DatabaseHolder
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.util.Util

/**
 * 获取一周的饮食记录
 */
internal suspend fun DietDataRequester.getWeekDietCoroutine(event: DietAction.GetWeekDietRecord) {
    // 一周的日期
    val datePicks: Array<java.util.Date?> =
        app.datastore.util.DateFormats.getWeek(event.year, event.month, event.day)
    val curParts = app.datastore.util.DateFormats.parseIsoDateParts(System.currentTimeMillis())
    // 今天的日期
    val day = curParts[2]
    val timeDays = Array(7) { 0L }
    val calories = Array(7) { 0 }
    val days = Array(7) { "" }
    // Style argument for weekdayLabel: 1 when the locale is not Chinese, otherwise 0.
    val english = !Util.isChineseLocale()
    // 这一周是否包含今天
    var curDate = false
    //所有星期
    for (i in 0..6) {
        val timeParts = app.datastore.util.DateFormats.parseIsoDateParts(datePicks[i]!!.time)
        val dayTime = app.datastore.util.DateFormats.getStartTime(timeParts[0], timeParts[1], timeParts[2])
        val todayEndTime = app.datastore.util.DateFormats.getEndTime(timeParts[0], timeParts[1], timeParts[2])
        val list = DatabaseHolder.dietaryRecordsDao.getRecordsBetween(dayTime, todayEndTime)
        var calorie = 0
        // A day with no record, or with an empty category map, keeps a calorie value of 0.
        if (!list.isNullOrEmpty() && list[0].data.dataMap.isNotEmpty()
        ) {
            list[0].data.dataMap.forEach { (k, v) ->
                v.forEach { info ->
                    val infoShowItem =
                        ShowDietRecordInfo(info.dietaryInfo, info.g)
                    calorie += infoShowItem.heat
                }
            }
        }
        // Today is found by comparing the year, month and day parts. That day gets the -1 label;
        // every other day asks for its position, so i = 0 gives label 1.
        if (curParts[0] == timeParts[0] && curParts[1] == timeParts[1] && day == timeParts[2]) {
            curDate = true
            days[i] = app.datastore.util.DateFormats.weekdayLabel(-1, if (english) 1 else 0)
        } else days[i] = app.datastore.util.DateFormats.weekdayLabel(i + 1, if (english) 1 else 0)

        calories[i] = calorie
        // This stores the picked date's own timestamp, not the start-of-day value used for the
        // query.
        timeDays[i] = datePicks[i]!!.time
    }
    sendResult(
        DietAction.ResultWeekDietRecord(
            timeDays,
            days,
            calories, curDate
        )
    )
}
