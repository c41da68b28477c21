package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun Context.saveLongCoroutine(
    key: String,
    value: Long
){
    // Suspends until the edit finishes. The key and value go to the transform.
    getDataStore2().edit(SaveSyncLongCoroutine(key,value))
}
