/*
 * Holds diet entries for display, grouped by DietTypeEnum and optionally tied to a record UUID.
 */
package com.bratalia.healthrecords.model.bean

import com.bratalia.healthrecords.model.entity.DietTypeEnum
import com.bratalia.healthrecords.model.entity.DietaryInfo
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

data class DietRecordItemDataShow(
    var dataMap: HashMap<DietTypeEnum, ArrayList<ShowDietRecordInfo>>? = null,
    var dietRecordUUid:UUID? = null
) {
    data class ShowDietRecordInfo(
        var info: DietaryInfo,
        var g: Int = 0,
        var showName: String? = null,
        var categoryName: String? = null
    ) {

        // Heat of the reference amount scaled to g grams
        val heat get() = (info.heat.toFloat() / info.grams * g).toInt()
    }
}
