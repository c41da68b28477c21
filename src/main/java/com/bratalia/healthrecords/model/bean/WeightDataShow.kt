/*
 * Pairs a weight record with its change amount and a change mode code.
 */
package com.bratalia.healthrecords.model.bean

import com.bratalia.healthrecords.model.entity.WeightRecords

class WeightDataShow(
    var data: WeightRecords,
    var changeNum: Double,
    var changeMode: Int,
)
