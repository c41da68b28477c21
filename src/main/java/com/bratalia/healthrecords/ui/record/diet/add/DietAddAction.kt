/*
 * Defines the messages of the diet-adding flow as one sealed hierarchy: request variants ask
 * DietAddRequester to read or change dietary data, while the result variants carry data back out,
 * namely the category list with per-category items, the day's records with heat and count totals,
 * or a refreshed item list. The requester's when over this type must cover every subclass.
 */
package com.bratalia.healthrecords.ui.record.diet.add

import com.bratalia.healthrecords.model.bean.DietRecordItemDataShow
import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import java.util.HashMap
import java.util.UUID

/**
 * The two request variants without a payload default their Long field to the current time, so two
 * requests built in different milliseconds are unequal under data-class equals and hashCode.
 */
sealed class DietAddAction {
    /**
     * 获取食谱信息列表
     */
    data class GetDietInfoList(val flag: Long = System.currentTimeMillis()) :
        DietAddAction()

    /**
     * 获取当日修改记录
     */
    data class GetTodayRecord(val time: Long = System.currentTimeMillis()) :
        DietAddAction()

    /**
     * 提交结果 - 食谱信息列表
     */
    data class Result(val categoryList: List<DietaryCategory>, val dietMap: HashMap<UUID, List<DietaryInfo>?>) :
        DietAddAction()

    /**
     * 提交结果 - 全部记录列表更新
     */
    data class ResultTodayRecord(
        var dietaryRecordsMap: HashMap<DietTypeEnum, ArrayList<DietRecordItemDataShow.ShowDietRecordInfo>>?,
        var heat: Int,
        var count: Int,
    ) :
        DietAddAction()

    /**
     * 添加自定义记录
     */
    data class AddCustomDiet(
        val name: String,
        val heat: Int,
        val customUUid: UUID,
    ) :
        DietAddAction()

    /**
     * 编辑自定义饮食记录
     */
    data class EditCustomDiet(val info: DietaryInfo) :
        DietAddAction()

    /**
     * 删除自定义饮食记录
     */
    data class DelCustomDiet(val info: DietaryInfo) :
        DietAddAction()

    /**
     * 提交结果 - 饮食记录信息列表
     */
    data class ResultDietChange(val dietList: List<DietaryInfo>?) :
        DietAddAction()
}
