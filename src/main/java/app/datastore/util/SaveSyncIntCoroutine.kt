/*
 * Stores an Int under key; the edit suspends until persisted and replaces any earlier value.
 */
package app.datastore.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit

 suspend fun DataStore<Preferences>.saveSyncIntData(key: String, value: Int) {
    edit {
        val prefKey = intPreferencesKey(key)
        it[prefKey] = value
    }
}
