/*
 * Copies one double preference from the first DataStore snapshot into a ref the caller passes in.
 */
package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readDoubleCoroutine(
    context: Context,
    resultValue: Ref.DoubleRef,
    key: String
) = DataStoreUtils.getDataStore(context).data.first { prefrences ->
    prefrences[doublePreferencesKey(key)]?.let { resultValue.element = it }
    // Always true, so first() stops at the first snapshot; a missing key keeps the ref's old
    // value.
    true
}
