package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun Context.saveFloatCoroutine(
    key: String,
    value: Float
){
    // Suspends until the edit finishes. The key and value go to the transform.
    getDataStore2().edit(SaveSyncFloatCoroutine(key,value))
}
