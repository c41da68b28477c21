/*
 * Stores a Float under key; the edit suspends until persisted and replaces any earlier value of
 * that key.
 */
package app.datastore.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.edit

 suspend fun DataStore<Preferences>.saveSyncFloatData(key: String, value: Float) {
    edit {
        val prefKey = floatPreferencesKey(key)
        it[prefKey] = value
    }
}
