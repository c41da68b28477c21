/*
 * Stores a Boolean under key in a Preferences DataStore; edit suspends until the change is
 * persisted.
 */
package app.datastore.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

 suspend fun DataStore<Preferences>.saveSyncBoolean(key: String, value: Boolean) {
    edit {
        it[booleanPreferencesKey(key)] = value
    }
}
