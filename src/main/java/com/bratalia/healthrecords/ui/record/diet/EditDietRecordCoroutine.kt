/*
 * Changes the g value of one food entry inside a stored diet record. It loads the record by UUID,
 * finds the entry under the event's meal type by food UUID, saves it with update and echoes the
 * event via sendResult.
 */
package com.bratalia.healthrecords.ui.record.diet

import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.bratalia.healthrecords.model.entity.DietaryRecords
import app.convert.DatabaseHolder

suspend fun DietRequester.editDietRecordCoroutine(event: DietEvent.EditDietaryRecord) {
    val getToDayDietaryRecordStr: DietaryRecords =
        DatabaseHolder.dietaryRecordsDao.getByUuid(event.dietRecordUUid)
    val saveDietRecord =
        getToDayDietaryRecordStr.data.dataMap[event.dietTypeEnum] as ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>
    // Only the first matching entry changes. With no match, the record is saved unchanged.
    for (saveDietRecordInfo in saveDietRecord) {
        if (saveDietRecordInfo.dietaryInfo.uuid == event.showDietRecordInfo.info.uuid) {
            saveDietRecordInfo.g = event.g
            break
        }

    }
    getToDayDietaryRecordStr.data.dataMap[event.dietTypeEnum] = saveDietRecord
    DatabaseHolder.dietaryRecordsDao.update(getToDayDietaryRecordStr)
    sendResult(event)
}
