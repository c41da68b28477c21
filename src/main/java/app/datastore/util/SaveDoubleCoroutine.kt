package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun Context.saveDoubleCoroutine(
    key: String,
    value: Double
){
    // Suspends until the edit finishes. The key and value go to the transform.
    getDataStore2().edit(SaveSyncDoubleCoroutine(key,value))
}
