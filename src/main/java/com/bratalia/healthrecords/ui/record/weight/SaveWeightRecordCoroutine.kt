/*
 * Reloads the weight record for the activity's recordId and compares its weight, date and notes
 * with the values the activity holds. It writes those values back through the DAO and then posts a
 * RecordSaveRunnable to the UI thread. The three BooleanRefs are shared with the caller and are
 * only ever set to true here, so they must start false.
 */
package com.bratalia.healthrecords.ui.record.weight

import app.convert.DatabaseHolder
import app.datastore.util.RecordSaveRunnable
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.util.Date

class SaveWeightRecordCoroutine(
    private val activity: WeightAddRecordAndTargetActivity,
    private val str: String,
    private val changeWeight: Ref.BooleanRef,
    private val changeDate: Ref.BooleanRef,
    private val changeNote: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = DatabaseHolder.weightRecordsDao
        // A null recordId throws here, before anything is read or saved.
        val records = dao.getByUuid(activity.recordId!!)
        // Text that is not numeric throws NumberFormatException before any field changes.
        val weight = str.toDouble()
        // 检查体重是否发生了变化
        if (records.weight != weight) {
            changeWeight.element = true
        }
        // 检查记录时间是否发生了变化
        if (records.date.time != activity.recordTime) {
            changeDate.element = true
        }
        // 检查备注信息是否发生了变化
        val currentNotes = activity.getUiStates().note.get()
        if (currentNotes != records.notes) {
            changeNote.element = true
        }
        if (currentNotes.isNullOrEmpty()) {
            records.notes = ""
        } else {
            records.notes = currentNotes
        }
        // 更新记录的日期
        records.date = Date(activity.recordTime)
        // 更新记录的体重
        records.weight = weight
        // 保存更新后的记录
        dao.update(records)
        // 切回主线程处理修改结果
        activity.runOnUiThread(
            RecordSaveRunnable(
                changeDate,
                activity,
                changeWeight,
                changeNote,
                3
            )
        )
    }
}
