package com.bratalia.healthrecords.ui.record.water

import app.convert.DatabaseHolder

/**
 * Performs the actual work of deleting the selected water entry.
 * After the delete it dispatches the same event back.
 */
class DeleteWaterRecordCoroutine(
    private val event: WaterRecordEvent.DelWaterRecord,
    private val requester: WaterRequester
) {
    suspend fun run() {
        DatabaseHolder.waterRecordsDao.deleteByUuid(event.uuid)
        // Dispatched only after the delete returns; if the delete throws, nothing is sent.
        requester.sendResult(event)
    }
}
