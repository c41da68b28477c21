/*
 * Sends the latest stored weight as a result intent, or 0.0 when no record exists.
 */
package com.bratalia.healthrecords.ui.record.weight

import app.convert.DatabaseHolder

suspend fun WeightRequester.todayWeightCoroutine() {
    DatabaseHolder.weightRecordsDao.getLatest().run {
        sendResult(WeightIntent.ResultWeightRecord(this?.weight ?: 0.0))
    }
}
