/*
 * Gives blocking, type-dispatched access to one shared Preferences DataStore named
 * dataStore_config. readSync and saveSync branch on the runtime type of the value they are given
 * and run a matching suspend helper inside runBlocking, so the calling thread waits until the read
 * or write is done. Reads pass a Ref holding the caller's default to the helper and return
 * whatever it holds afterwards. Only Int, Long, Float, Double, Boolean and String are accepted.
 */
package app.datastore.util

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.DoubleRef
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.LongRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.runBlocking

 object DataStoreUtils {

   /**
    * DataStore allows only one active instance per file, so the delegate lives here once and every
    * caller shares it through getDataStore.
    */
   private val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(name = "dataStore_config")

    /**
     * Every write in saveSync gets the store here, so all writes reach the same file-backed
     * instance declared above.
     */
    fun getDataStore(context: Context): DataStore<Preferences> {
        return context.configDataStore
    }

    // Reads the value stored under key synchronously; value picks the type and is the initial result
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> readSync(application: Application?, key: String, value: T): T {
        // A null application fails at once with IllegalArgumentException, before any coroutine
        // starts.
        requireNotNull(application)
        // Any value that is not one of the six handled types throws IllegalArgumentException
        // naming the key.
        when (value) {
            is Int -> {
                // The Ref starts at the caller's default and is handed to the helper; after
                // runBlocking returns, element is the result, so readSync(app, "count", 5) yields
                // 5 unless the helper has set element to something else.
                val intRef = IntRef().run {
                    element = value
                    runBlocking {
                        readIntData(application, this@run, key)
                    }
                    this
                }.element
                // The cast to T is unchecked, but T was inferred from value, which has just been
                // shown to be an Int.
                return intRef as T
            }
            is Float -> {
                val floatRef = FloatRef().run {
                    element = value
                    runBlocking {
                        readFloatCoroutine(application, this@run, key)
                    }
                    this
                }.element
                return floatRef as T
            }
            is Double -> {
                val doubleRef = DoubleRef().run {
                    element = value
                    runBlocking {
                        readDoubleCoroutine(application, this@run, key)
                    }
                    this
                }.element
                return doubleRef as T
            }
            is Boolean -> {
                val booleanRef = BooleanRef().run {
                    element = value
                    runBlocking {
                        readBooleanCoroutine(application, this@run, key)
                    }
                    this
                }.element
                return booleanRef as T
            }
            is String -> {
                val stringRef = ObjectRef<String>().run {
                    element = value
                    runBlocking {
                        // Unlike the other branches, this helper is an extension on the
                        // application and also receives the default directly.
                        application.readStringCoroutine(this@run, key, value)
                    }
                    this
                }.element
                return stringRef as T
            }
            is Long -> {
                val longRef = LongRef().run {
                    element = value
                    runBlocking {
                        readLong(application, this@run, key)
                    }
                    this
                }.element
                return longRef as T
            }
            else -> throw java.lang.IllegalArgumentException("can not find the $key type")
        }
    }

    /**
     * Writes value under key and blocks the caller until DataStore has persisted the edit; the
     * accepted types match readSync.
     */
    @JvmStatic
    fun saveSync(application: Context, key: String, value: Any){
        // Branch order does not matter, because a boxed value matches exactly one of these types:
        // 3 is an Int, 3L a Long, 3.0f a Float.
        when(value){
            is Int ->{
                runBlocking {
                    getDataStore(application).saveSyncIntData(key, value)
                }
            }
            is Long ->{
                runBlocking {
                    getDataStore(application).saveSyncLongData(key, value)
                }
            }
            is Float ->{
                runBlocking {
                    getDataStore(application).saveSyncFloatData(key, value)
                }
            }
            is Double ->{
                runBlocking {
                    getDataStore(application).saveSyncDoubleData(key, value)
                }
            }
            is Boolean ->{
                runBlocking {
                    getDataStore(application).saveSyncBoolean(key, value)
                }
            }
            is String ->{
                runBlocking {
                    val data = getDataStore(application)
                    // The String case edits inline instead of going through a helper; the block
                    // runs inside DataStore's transaction and replaces any earlier value under the
                    // key.
                    data.edit {
                        it[stringPreferencesKey(key)] = value
                    }
                }
            }
            else ->{
                // Types outside the six handled ones, such as Short or a List, throw here before
                // anything is written.
                throw java.lang.IllegalArgumentException("unSupport $value type !!!")
            }
        }
    }

}
