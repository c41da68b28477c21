/*
 * Removes one food entry from a stored diet record, then deletes the whole record if nothing is
 * left or saves the trimmed record, and finally echoes the event.
 */
package com.bratalia.healthrecords.ui.main.calendar

import app.convert.DatabaseHolder
import com.bratalia.healthrecords.model.bean.DietRecordDataSave

internal suspend fun delDiet(
    event: CalendarAction.DelDietRecord,
    requester: CalendarRequester,
) {
    val records = DatabaseHolder.dietaryRecordsDao.getByUuid(event.dietRecordUUid)
    // Precondition: the record holds an ArrayList for this diet type, otherwise the cast throws.
    val list = records.data.dataMap[event.dietTypeEnum] as ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>
    val info = list.firstOrNull {
        it.dietaryInfo.uuid == event.showDietRecordInfo.info.uuid
    }.also {
        list.remove(it)
    }
    records.data.dataMap[event.dietTypeEnum] = list
    // Drop the diet type once its list is empty, and the whole record once no type is left
    if (list.isEmpty()) records.data.dataMap.remove(event.dietTypeEnum)
    if (records.data.dataMap.isEmpty()) {
        DatabaseHolder.dietaryRecordsDao.deleteByUuid(records.uuid)
    } else {
        DatabaseHolder.dietaryRecordsDao.update(records)
    }
    requester.sendResult(event)
}
