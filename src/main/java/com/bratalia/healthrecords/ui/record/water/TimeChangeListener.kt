package com.bratalia.healthrecords.ui.record.water

import app.datastore.util.RecordDialogs

class TimeChangeListener(private val activity: WaterAddRecordAndTargetActivity) : RecordDialogs.DateSelectListener {
    override fun onDateSelected(dateMillis: Long) {
        // The time is set before the refresh because updateDateText reads recordTime.
        activity.recordTime = dateMillis
        activity.updateDateText()
    }
}
