/*
 * Reads one string preference from the app's DataStore into resultValue, falling back to
 * defaultValue, and returns the snapshot.
 */
package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun Context.readStringCoroutine(
    resultValue: Ref.ObjectRef<String>,
    key: String,
    defaultValue: String
): Preferences {
    // The predicate always returns true, so first takes the first emitted snapshot and stops
    // collecting.
    return DataStoreUtils.getDataStore(this).data.first {
        val originValue = it[stringPreferencesKey(key)] ?: defaultValue
        resultValue.element = originValue
        return@first true
    }
}
