package app.convert

import androidx.room.TypeConverter
import java.util.Date
import java.util.UUID

object Converters {

    @TypeConverter
    @JvmStatic
    fun timestampToDate(value: Long?): Date? {
        // Null stays null. Otherwise millis map to a Date, e.g. 0L is the epoch instant.
        return value?.let { Date(it) }
    }

    @TypeConverter
    @JvmStatic
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    @JvmStatic
    fun uuidToString(uuid: UUID?): String? {
        return uuid?.toString()
    }

    @TypeConverter
    @JvmStatic
    fun stringToUuid(value: String?): UUID? {
        // UUID.fromString throws IllegalArgumentException on malformed text.
        return value?.let { UUID.fromString(it) }
    }
}
