/*
 * Suspends while the shared DataStore saves a Boolean under key.
 */
package app.datastore.util

import android.content.Context

suspend fun Context.saveBooleanCoroutine(
    key: String,
    value: Boolean
){
    DataStoreUtils.getDataStore(this).saveSyncBoolean(key, value)
}
