/*
 * Copies one float preference from the first DataStore snapshot into a ref the caller passes in.
 */
package app.datastore.util

import android.content.Context
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun readFloatCoroutine(
    context: Context,
    resultValue: Ref.FloatRef,
    key: String
) = DataStoreUtils.getDataStore(context).data.first { prefrences ->
    prefrences[floatPreferencesKey(key)]?.let { resultValue.element = it }
    // Always true, so first() stops at the first snapshot; if the key is absent, the ref is not
    // written.
    true
}
