/*
 * Handles each DietAction inside the requester's viewModelScope. Result actions go straight to
 * sendResult. Week and day queries each run on the IO dispatcher, and the weekJob and dayJob
 * fields keep at most one running job of each kind. Edit and delete load the stored day record by
 * uuid and change the item list for the given meal type. They then write the record back, or
 * delete it, and pass the original action to sendResult.
 */
package com.bratalia.healthrecords.ui.data.diet

import androidx.lifecycle.viewModelScope
import app.convert.DatabaseHolder
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DietDataRequester :MviDispatcher<DietAction>()  {

    /**
     * These hold the latest launched query of each kind, so a newer request of the same kind can
     * cancel it.
     */
    private var weekJob: Job? = null //查询选择周的数据
    private var dayJob: Job? = null //查询选择日的数据

    override suspend fun handleAction(action: DietAction) {
        when (action) {
            is DietAction.ResultWeekDietRecord -> {//显示周表的曲线图
                sendResult(action)
            }
            is DietAction.ResultDayDietRecord -> {//显示日表的数据
                sendResult(action)
            }

            is DietAction.GetWeekDietRecord -> {//获取饮食记录

                // Cancelling first leaves only the newest week query running. Coroutine
                // cancellation is cooperative, so the old job stops only at its next suspension or
                // cancellation check.
                if (weekJob?.isActive == true) {
                    weekJob?.cancel()
                }

                weekJob = viewModelScope.launch(Dispatchers.IO) {
                    getWeekDietCoroutine(action)
                }

            }
            is DietAction.GetTodayDietRecord -> {//获取某一天饮食记录

                if (dayJob?.isActive == true) {
                    dayJob?.cancel()
                }
                dayJob = viewModelScope.launch(Dispatchers.IO) {
                    getDayDietCoroutine(action)
                }
            }
            is DietAction.EditDietaryRecord ->{//编辑饮食记录中的某一条

                // The edit job is not kept in a field, so each edit runs to completion on its own.
                viewModelScope.launch(Dispatchers.IO) {
                    val record = DatabaseHolder.dietaryRecordsDao.getByUuid(action.dietRecordUuid)
                    val records = record.data.dataMap[action.dietType] as ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>
                    // Only the first item whose uuid matches gets the new grams. If none matches,
                    // nothing changes, but the record is still updated and the action is still
                    // sent.
                    for (dietRecord in records){
                        if (dietRecord.dietaryInfo.uuid == action.recordInfo.info.uuid){
                            dietRecord.g = action.grams
                            break
                        }
                    }
                    // The list was changed in place, so this stores the same list back under the
                    // same meal type.
                    record.data.dataMap[action.dietType] = records
                    DatabaseHolder.dietaryRecordsDao.update(record)
                    sendResult(action)
                }
            }

            is DietAction.DeleteDietaryRecord ->{//删除饮食中的某一条记录


                viewModelScope.launch(Dispatchers.IO) {
                    //饮食记录
                    val dietRecord = DatabaseHolder.dietaryRecordsDao.getByUuid(action.dietRecordUuid)
                    //某一餐的
                    val records =
                        dietRecord.data.dataMap[action.dietType] as ArrayList<DietRecordDataSave.SaveDietRecordUUIDInfo>
                    //筛选删除
                    val record = records.find {  it.dietaryInfo.uuid == action.recordInfo.info.uuid }
                    record?.let {
                        records.remove(it)
                    }

                    dietRecord.data.dataMap[action.dietType] = records
                    //当前选择餐类无数据进行移除
                    if (records.isEmpty()) {
                        dietRecord.data.dataMap.remove(action.dietType)
                    }
                    // For example, if breakfast is the only meal and holds one item, deleting that
                    // item empties the list and removes the breakfast key. The map is then empty,
                    // so the whole day row is deleted by uuid.
                    if (dietRecord.data.dataMap.isEmpty()) { //当餐类均无数据，删除这一天数据
                        DatabaseHolder.dietaryRecordsDao.deleteByUuid(dietRecord.uuid)
                    } else { //更新数据
                        DatabaseHolder.dietaryRecordsDao.update(dietRecord)
                    }

                    // The result is sent only after the store has been updated or the row deleted.
                    sendResult(action)
                }
            }
        }
    }
}
