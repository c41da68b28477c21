/*
 * Room entity for one meal's record, holding its date, a random uuid with a unique index, and the
 * meal detail.
 */
package com.bratalia.healthrecords.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * 一餐的饮食记录
 */
@Entity(tableName = "dietary_record", indices = [Index("uuid", unique = true), Index("date")])
data class DietaryRecords(
    @ColumnInfo(name = "date") var date: Date,
    @ColumnInfo(name = "diet_record_data") var data: DietRecordDataSave,// 饮食记录的详细数据
    @ColumnInfo(name = "uuid") var uuid: UUID = UUID.randomUUID()
) : Serializable {
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) var id: Long = 0
}
