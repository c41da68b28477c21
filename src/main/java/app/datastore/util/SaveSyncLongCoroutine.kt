/*
 * Stores a Long under key; the edit suspends until persisted and replaces any earlier value.
 */
package app.datastore.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.edit

 suspend fun DataStore<Preferences>.saveSyncLongData(key: String, value: Long) {
    edit {
        val prefKey = longPreferencesKey(key)
        it[prefKey] = value
    }
}
