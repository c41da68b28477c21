/*
 * Loads one calendar day's diet record and reports it to the calendar screen. The day containing
 * timeMillis is turned into a start and end time, and the dietary records between them are
 * fetched. The first record's entries are then grouped by meal type, with display names resolved
 * for each food and its category. The result is wrapped in a ResultDayDietRecord action and passed
 * to requester.sendResult.
 */
package com.bratalia.healthrecords.ui.main.calendar

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow.ShowDietRecordInfo
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.util.Util
import app.convert.DatabaseHolder
import app.datastore.util.DateFormats

class GetDayDietSuspend(private val timeMillis: Long, private val requester: CalendarRequester) {

    suspend operator fun invoke() {
        val (year, month, day) = DateFormats.parseIsoDateParts(timeMillis)
        val startTime = DateFormats.getStartTime(year, month, day)
        val endTime = DateFormats.getEndTime(year, month, day)
        // Both bounds come from the same year, month and day, so the query covers exactly that
        // day.
        val localDietList = DatabaseHolder.dietaryRecordsDao.getRecordsBetween(startTime, endTime)

        var totalHeat = 0
        val localDietsInfo = HashMap<DietTypeEnum, ArrayList<ShowDietRecordInfo>>()
        if (!localDietList.isNullOrEmpty()) {
            // Only the first record returned for the day is read, and any later records in the
            // range are ignored.
            localDietList[0].data.dataMap.forEach { (type, list) ->
                val newDietsInfo = ArrayList<ShowDietRecordInfo>()
                list.forEach {
                    // The category is looked up for its name only, which becomes the fourth
                    // constructor argument.
                    val category = DatabaseHolder.dietaryCategoryDao.getByUuid(it.dietaryInfo.categoryUUid)
                    // custom entries take their current name from the database, falling back to the saved one
                    val dietName =
                        if (it.dietaryInfo.isCustom) DatabaseHolder.dietaryInfoDao.getByUuid(it.dietaryInfo.uuid)?.nameid ?: it.dietaryInfo.nameid
                        else Util.getDietName(it.dietaryInfo.nameid, false)
                    val itemInfo = ShowDietRecordInfo(
                        it.dietaryInfo,
                        it.g,
                        dietName,
                        Util.getDietName(category.nameid, true)
                    )
                    totalHeat += itemInfo.heat
                    newDietsInfo.add(itemInfo)
                }
                // Each meal type receives its own freshly built list, keyed by the same type as in
                // the stored map.
                localDietsInfo[type] = newDietsInfo
            }
            // The record's uuid travels with the data, so the receiver can identify which stored
            // record is being shown.
            val newResultData = DietRecordItemDataShow(
                localDietsInfo,
                localDietList[0].uuid
            )
            requester.sendResult(CalendarAction.ResultDayDietRecord(newResultData))
        } else {
            // With no record for the day, an empty map and a null uuid are still sent, so the
            // caller always receives a result.
            val newResultData = DietRecordItemDataShow(
                localDietsInfo,
                null
            )
            requester.sendResult(CalendarAction.ResultDayDietRecord(newResultData))
        }
    }
}
