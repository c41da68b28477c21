package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun Context.saveIntCoroutine(
    key: String,
    value: Int
){
    // Suspends until the edit finishes. The key and value go to the transform.
    getDataStore2().edit(SaveSyncIntCoroutine(key,value))
}
