/*
 * Removes the weight record whose uuid the intent carries, then echoes that same intent back
 * through sendResult.
 */
package com.bratalia.healthrecords.ui.record.weight

import app.convert.DatabaseHolder

suspend fun WeightRequester.deleteWeightCoroutine(event: WeightIntent.DeleteWeightRecord) {
    DatabaseHolder.weightRecordsDao.deleteByUuid(event.uuid)
    sendResult(event)
}
