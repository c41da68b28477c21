/*
 * Deletes the weight record with the event's UUID, then echoes the event to the requester.
 */
package com.bratalia.healthrecords.ui.main.calendar

import app.convert.DatabaseHolder

internal suspend fun delWeight(
    event: CalendarAction.DelWeightRecord,
    requester: CalendarRequester,
) {
    DatabaseHolder.weightRecordsDao.deleteByUuid(event.uuid)
    requester.sendResult(event)
}
