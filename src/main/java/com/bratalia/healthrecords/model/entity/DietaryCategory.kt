/*
 * Room entity for a diet category row, indexed by a unique uuid and by date. Each new instance
 * gets a random uuid, and a zero id that Room treats as unset on insert.
 */
package com.bratalia.healthrecords.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * 饮食主类数据
 */
@Entity(tableName = "dietary_category", indices = [Index("uuid", unique = true), Index("date")])
data class DietaryCategory(
    @ColumnInfo(name = "date") var date: Date, @ColumnInfo(name = "nameid") var nameid: String,
    @ColumnInfo(name = "uuid") var uuid: UUID = UUID.randomUUID()
) : Serializable {
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long = 0

    /**
     * The no-argument form uses the current time and the fixed name 主食.
     */
    @Ignore constructor() : this(Date(System.currentTimeMillis()),"主食")
}
