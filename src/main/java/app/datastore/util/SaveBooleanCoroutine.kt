package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun Context.saveBooleanCoroutine(
    key: String,
    value: Boolean
){
    // Suspends until the edit finishes. The key and value go to the transform.
    getDataStore2().edit(SaveSyncBooleanCoroutine(key,value))
}
