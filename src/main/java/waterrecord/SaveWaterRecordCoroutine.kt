package waterrecord

import app.convert.DatabaseHolder
import app.variants.Variants
import com.dotools.umlibrary.UMPostUtils
import com.bratalia.healthrecords.model.entity.WaterRecords
import com.bratalia.healthrecords.ui.record.water.WaterAddRecordAndTargetActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import java.util.Date

/**
 * Launch block that stores the edited amount and time under the record's uuid, then reports the
 * change and closes the screen on the main thread. The flags are only ever set to true here.
 */
class SaveWaterRecordCoroutine(
    private val activity: WaterAddRecordAndTargetActivity,
    private val amountText: String,
    private val changeValue: Ref.BooleanRef,
    private val changeDate: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uuid = activity.recordUuid!!
        val ml = amountText.toInt()
        // 与打开编辑时的记录比较
        if (ml != activity.intent.getIntExtra("value", 0)) {
            changeValue.element = true
        }
        if (activity.recordTime != activity.intent.getLongExtra("time", 0L)) {
            changeDate.element = true
        }
        val dao = DatabaseHolder.waterRecordsDao
        // The DAO has no update, so the row is replaced in one transaction under the same uuid.
        DatabaseHolder.db.runInTransaction(Runnable {
            dao.deleteByUuid(uuid)
            dao.insert(WaterRecords(Date(activity.recordTime), ml, uuid))
        })
        // 切回主线程处理修改结果
        activity.runOnUiThread {
            val params = hashMapOf("type" to "water")
            if (changeDate.element) {
                UMPostUtils.onEventMap(activity.applicationContext, "xgrq", params)
            }
            UMPostUtils.onEventMap(activity.applicationContext, "xgjl", params)
            activity.messenger.value.input(Variants.WaterRecordsChanged)
            activity.finish()
        }
    }
}
