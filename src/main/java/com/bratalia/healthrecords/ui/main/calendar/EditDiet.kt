/*
 * Finds a diet entry by the shown info's UUID, overwrites its g with the event's value, saves the
 * record and echoes the event.
 */
package com.bratalia.healthrecords.ui.main.calendar

import app.convert.DatabaseHolder
import com.bratalia.healthrecords.model.bean.DietRecordDataSave

internal suspend fun editDiet(
    event: CalendarAction.EditDietRecord,
    requester: CalendarRequester,
) {
    val records = DatabaseHolder.dietaryRecordsDao.getByUuid(event.dietRecordUUid)
    val list = records.data.dataMap[event.dietTypeEnum] as ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>
    for (info in list) {
        if (info.dietaryInfo.uuid == event.showDietRecordInfo.info.uuid) {
            info.g = event.g
            // Only the first match is changed; with no match the record is saved as it was.
            break
        }
    }
    records.data.dataMap[event.dietTypeEnum] = list
    DatabaseHolder.dietaryRecordsDao.update(records)
    requester.sendResult(event)
}
