/*
 * Groups diet entries to save by DietTypeEnum, each entry pairing a DietaryInfo with a gram amount
 * g.
 */
package com.bratalia.healthrecords.model.bean

import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryInfo
import java.util.ArrayList
import java.util.HashMap

data class DietRecordDataSave(
    var dataMap: HashMap<DietTypeEnum, ArrayList<SaveDietRecordUUIDInfo>>
) {
    data class SaveDietRecordUUIDInfo(
        val dietaryInfo: DietaryInfo,
        var g: Int
    )
}
