/*
 * Receives a date picked in the record dialog, stores it as the weight screen's record time, then
 * refreshes the shown date.
 */
package com.bratalia.healthrecords.ui.record.weight

import app.datastore.util.RecordDialogs

class TimeChangeListener(
    private val activity: WeightAddRecordAndTargetActivity,
) : RecordDialogs.DateSelectListener {
    override fun onDateSelected(selectedDate: Long) {
        // This assignment must come before updateDateText, which reads recordTime to build the
        // text.
        activity.recordTime = selectedDate
        activity.updateDateText()
    }
}
