/*
 * Stores a Double under key; the edit suspends until persisted and replaces any earlier value of
 * that key.
 */
package app.datastore.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit

 suspend fun DataStore<Preferences>.saveSyncDoubleData(key: String, value: Double) {
    edit {
        val prefKey = doublePreferencesKey(key)
        it[prefKey] = value
    }
}
