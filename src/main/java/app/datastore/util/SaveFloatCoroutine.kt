/*
 * Suspends while the shared DataStore saves a Float under key.
 */
package app.datastore.util

import android.content.Context

suspend fun Context.saveFloatCoroutine(
    key: String,
    value: Float
){
    DataStoreUtils.getDataStore(this).saveSyncFloatData(key, value)
}
