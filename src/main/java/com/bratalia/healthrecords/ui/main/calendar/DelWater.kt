/*
 * Deletes the water record with the event's UUID, then echoes the event to the requester.
 */
package com.bratalia.healthrecords.ui.main.calendar

import app.convert.DatabaseHolder

internal suspend fun delWater(
    event: CalendarAction.DelWaterRecord,
    requester: CalendarRequester,
) {
    DatabaseHolder.waterRecordsDao.deleteByUuid(event.uuid)
    requester.sendResult(event)
}
