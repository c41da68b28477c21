package json

import com.google.gson.Gson

/**
 * Carries a record through an intent extra as JSON and back.
 */
class JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * A null json gives null.
     */
    fun <T> fromJson(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
