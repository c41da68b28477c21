/*
 * Turns each DietAddAction into database work or a result emission. Most request variants launch a
 * coroutine on Dispatchers.IO in viewModelScope, read or change data through DatabaseHolder's
 * DAOs, then call sendResult with a result variant. Result variants are handed straight to
 * sendResult. Because each request runs in its own launched coroutine, handleAction returns before
 * the work finishes, and results from overlapping requests can arrive in any order.
 */
package com.bratalia.healthrecords.ui.record.diet.add

import androidx.lifecycle.viewModelScope
import app.convert.DatabaseHolder
import com.vallelia.base.MviDispatcher
import com.bratalia.healthrecords.model.entity.DietaryInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.HashMap
import java.util.UUID

class DietAddRequester : MviDispatcher<DietAddAction>() {
    override suspend fun handleAction(action: DietAddAction) {

        when (action) {
            is DietAddAction.GetDietInfoList -> {
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    // 获取食物数据
                    val dietCategoryList =
                        DatabaseHolder.dietaryCategoryDao.getAll()
                    // Keys each category uuid to that category's items, so the Result carries the
                    // categories and their contents together.
                    val dietMap = HashMap<UUID, List<DietaryInfo>?>()
                    dietCategoryList?.forEach {
                        dietMap[it.uuid] =
                            DatabaseHolder.dietaryInfoDao.getByCategoryUuid(it.uuid)
                    }
                    sendResult(
                        DietAddAction.Result(
                            dietCategoryList!!,
                            dietMap
                        )
                    )
                }
            }
            is DietAddAction.GetTodayRecord -> {
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    // Loading is delegated to TodayDietLoader, and this branch sends nothing
                    // itself.
                    TodayDietLoader(action, this@DietAddRequester).load()
                }
            }
            is DietAddAction.Result -> {
                // Result variants pass through unchanged, so dispatching one simply emits it.
                sendResult(action)
            }
            is DietAddAction.AddCustomDiet -> {
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    // The arguments are positional, so their order must match DietaryInfo's
                    // constructor. The new item is filed under the category given by customUUid.
                    val dietUserInfo = DietaryInfo(
                        Date(System.currentTimeMillis()),
                        action.name,
                        action.heat,
                        100,
                        action.customUUid,
                        true
                    )
                    // After the insert, the whole category is re-read so the UI receives its full
                    // current list rather than only the new item.
                    DatabaseHolder.dietaryInfoDao.insert(dietUserInfo)
                    // 通知更新ui数据
                    sendResult(
                        DietAddAction.ResultDietChange(
                            DatabaseHolder.dietaryInfoDao.getByCategoryUuid(
                                action.customUUid
                            )
                        )
                    )
                }
            }
            is DietAddAction.EditCustomDiet -> {
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    // The list is reloaded by the edited item's categoryUUid, so the result shows
                    // the category named in the submitted info.
                    DatabaseHolder.dietaryInfoDao.update(action.info)
                    // 通知更新ui数据
                    sendResult(
                        DietAddAction.ResultDietChange(
                            DatabaseHolder.dietaryInfoDao.getByCategoryUuid(
                                action.info.categoryUUid
                            )
                        )
                    )
                }
            }
            is DietAddAction.DelCustomDiet -> {
                viewModelScope.launch(
                    Dispatchers.IO
                ) {
                    // The delete goes by the item's uuid alone. The category to reload is still
                    // taken from the passed info afterwards.
                    DatabaseHolder.dietaryInfoDao.deleteByUuid(action.info.uuid)
                    // 通知更新ui数据
                    sendResult(
                        DietAddAction.ResultDietChange(
                            DatabaseHolder.dietaryInfoDao.getByCategoryUuid(
                                action.info.categoryUUid
                            )
                        )
                    )
                }
            }
            is DietAddAction.ResultDietChange -> {
                // This is a pass-through like Result, re-emitted as is.
                sendResult(action)
            }
            is DietAddAction.ResultTodayRecord -> {
                // This is a pass-through like Result, re-emitted as is.
                sendResult(action)
            }
        }
    }
}
