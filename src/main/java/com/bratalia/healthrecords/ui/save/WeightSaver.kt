/*
 * Inserts one weight entry at the event's timestamp and sends the entered weight back to the
 * requester.
 */
package com.bratalia.healthrecords.ui.save

import app.convert.DatabaseHolder
import com.bratalia.healthrecords.model.entity.WeightRecords
import java.util.Date

public suspend fun saveWeight(event: SaveAction.SaveToDayWeightRecord, requester: SaveRequester) {
    // A null note is stored as "".
    val note = event.note ?: ""
    val weight = WeightRecords(Date(event.timeMillis), event.weight, note)
    DatabaseHolder.weightRecordsDao.insert(weight)
    requester.sendResult(SaveAction.ResultSaveWeightRecord(event.weight))
}
