/*
 * Removes one food entry from a stored diet record, which is loaded by UUID, within the event's
 * meal type. It then saves or deletes the record and echoes the event through sendResult.
 */
package com.bratalia.healthrecords.ui.record.diet

import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.bratalia.healthrecords.model.entity.DietaryRecords
import app.convert.DatabaseHolder

suspend fun DietRequester.deleteDietRecordCoroutine(event: DietEvent.DelDietaryRecord) {
    val remove: DietaryRecords = DatabaseHolder.dietaryRecordsDao.getByUuid(event.dietRecordUUid)
    val saveDietRecord = remove.data.dataMap[event.dietTypeEnum] as ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>
    // Only the first entry whose food UUID matches is removed. With no match, the record is still
    // written back unchanged.
    val removeDiet = saveDietRecord.firstOrNull { it.dietaryInfo.uuid == event.showDietRecordInfo.info.uuid }
    removeDiet?.let {
        saveDietRecord.remove(it)
    }
    remove.data.dataMap[event.dietTypeEnum] = saveDietRecord

    // An emptied meal type is dropped from the map, so a record with no entries left in any type
    // is deleted below instead of being saved empty.
    if (saveDietRecord.isEmpty()) {
        remove.data.dataMap.remove(event.dietTypeEnum)
    }
    if (remove.data.dataMap.isEmpty()) {
        DatabaseHolder.dietaryRecordsDao.deleteByUuid(remove.uuid)
    } else {
        DatabaseHolder.dietaryRecordsDao.update(remove)
    }
    sendResult(event)
}
