/*
 * Stores one drinking entry as a row of the water_record table: when it happened, the amount in
 * millilitres and a random UUID that a unique index keeps distinct, with a second index on date.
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
 * 用户喝水记录数据库
 */
@Entity(
    tableName = "water_record",
    indices = [Index(value = ["uuid"], unique = true), Index(value = ["date"])]
)
data class WaterRecords(
    @ColumnInfo(name = "date")
    var date: Date,
    @ColumnInfo(name = "water_ml")
    var waterMl: Int,
    @ColumnInfo(name = "uuid")
    var uuid: UUID = UUID.randomUUID(),
) : Serializable {
    /**
     * Declared in the body, so id is left out of the data class's equals, hashCode and copy; Room
     * assigns it on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0


    // No-arg constructor, ignored by Room
    @Ignore
    constructor() : this(
        date = Date(System.currentTimeMillis()),
        waterMl = 100
    )
}
