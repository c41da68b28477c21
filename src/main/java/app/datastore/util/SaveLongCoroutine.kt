/*
 * Suspends while the shared DataStore saves a Long under key.
 */
package app.datastore.util

import android.content.Context

suspend fun Context.saveLongCoroutine(
    key: String,
    value: Long
){
    DataStoreUtils.getDataStore(this).saveSyncLongData(key, value)
}
