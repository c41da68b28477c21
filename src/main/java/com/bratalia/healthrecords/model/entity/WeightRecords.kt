/*
 * Stores one weight measurement as a row of the weight_record table, with its date, value,
 * free-text notes and a random UUID kept distinct by a unique index, plus an index on date.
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

/** Entity that represents a weight record */
@Entity(
    tableName = "weight_record",
    indices = [Index(value = ["uuid"], unique = true), Index(value = ["date"])]
)
data class WeightRecords(
    @ColumnInfo(name = "date")
    var date: Date,
    @ColumnInfo(name = "weight")
    var weight: Double,
    @ColumnInfo(name = "notes")
    var notes: String,
    @ColumnInfo(name = "uuid")
    var uuid: UUID = UUID.randomUUID(),
) : Serializable {
    /**
     * Declared in the body, so id takes no part in equals, hashCode or copy of this data class;
     * Room fills it on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0


    // No-arg constructor, ignored by Room
    @Ignore
    constructor() : this(
        date = Date(System.currentTimeMillis()),
        weight = 0.0,
        notes = ""
    )
}
