/*
 * Copies one boolean preference from the first DataStore snapshot into a ref the caller passes in.
 */
package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readBooleanCoroutine(
    context: Context,
    resultValue: Ref.BooleanRef,
    key: String
) = DataStoreUtils.getDataStore(context).data.first { prefrences ->
    prefrences[booleanPreferencesKey(key)]?.let { resultValue.element = it }
    // Always true, so first() stops at the first snapshot; an absent key leaves the ref unchanged.
    true
}
