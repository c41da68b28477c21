/*
 * Suspends while the shared DataStore saves a Double under key.
 */
package app.datastore.util

import android.content.Context

suspend fun Context.saveDoubleCoroutine(
    key: String,
    value: Double
){
    DataStoreUtils.getDataStore(this).saveSyncDoubleData(key, value)
}
