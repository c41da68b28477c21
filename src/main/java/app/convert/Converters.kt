/*
 * Room type converters that map Date to epoch milliseconds, UUID to its string form and
 * DietRecordDataSave to Gson JSON, each with its inverse; null maps to null in both directions, so
 * Date(0) becomes 0L and back.
 */
package app.convert

import androidx.room.TypeConverter
import com.bratalia.healthrecords.model.bean.DietRecordDataSave
import com.google.gson.Gson
import java.util.Date
import java.util.UUID

class Converters {

    @TypeConverter
    fun timestampToDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun uuidToString(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @TypeConverter
    fun stringToUuid(value: String?): UUID? {
        // UUID.fromString throws IllegalArgumentException when the stored string is malformed.
        return value?.let { UUID.fromString(it) }
    }

    @TypeConverter
    fun dietRecordDataToString(data: DietRecordDataSave?): String? {
        // A new Gson instance is built on each call.
        return data?.let { Gson().toJson(it) }
    }

    @TypeConverter
    fun stringToDietRecordData(value: String?): DietRecordDataSave? {
        return value?.let { Gson().fromJson(it, DietRecordDataSave::class.java) }
    }
}
