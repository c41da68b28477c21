/*
 * Suspends while the shared DataStore saves an Int under key.
 */
package app.datastore.util

import android.content.Context

suspend fun Context.saveIntCoroutine(
    key: String,
    value: Int
){
    DataStoreUtils.getDataStore(this).saveSyncIntData(key, value)
}
