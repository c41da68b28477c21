/*
 * Room entity that stores each food of a diet entry as its own row, with its heat and grams. The
 * row carries a category uuid, and an index on category_uuid supports queries by that value.
 */
package com.bratalia.healthrecords.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * 饮食记录的将每一个食物分别记录
 */
@Entity(
    tableName = "dietary_info",
    indices = [Index("uuid", unique = true), Index("date"), Index("category_uuid")]
)
data class DietaryInfo(
    @ColumnInfo(name = "date") var date: Date, @ColumnInfo(name = "nameid") var nameid: String,
    @ColumnInfo(name = "heat") var heat: Int,
    @ColumnInfo(name = "grams") var grams: Int,// 用户记录的食物克数
    @ColumnInfo(name = "category_uuid") var categoryUUid: UUID,
    @ColumnInfo(name = "custom") var isCustom: Boolean = false,// 是否是自定义食物
    @ColumnInfo(name = "uuid") var uuid: UUID = UUID.randomUUID()
) : Serializable {
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long = 0
}
