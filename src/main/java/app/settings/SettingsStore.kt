/*
 * Reads and writes typed settings in one DataStore Preferences file. Each read waits for the first
 * snapshot of the data flow and looks up a key built from the name and the requested type. Each
 * write runs inside its own edit transaction. saveKey picks the key type from the runtime type of
 * the value, so a name written as Int is read back through readInt.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.DataStoreManager
import com.google.gson.Gson
import kotlinx.coroutines.flow.first

/**
 * Thin wrapper over DataStore Preferences backed by a single file named "fj_preferences".
 * Reads return null when a requested key is absent; writes are performed via edit transactions.
 */
class SettingsStore (val context: Context, jsonMapper: Gson): DataStoreManager {
    /**
     * This extension property on Context is delegated to preferencesDataStore, and every read and
     * write below goes through the store it yields for this instance's context.
     */
    val Context.settingsStore: DataStore<Preferences> by preferencesDataStore(name = "fj_preferences")

    /**
     * Suspends only until the first Preferences snapshot is emitted, and gives null when no entry
     * exists under this name.
     */
    override suspend fun readBoolean(key: String) = context.settingsStore.data.first()[booleanPreferencesKey(key)]
    override suspend fun readInt(key: String) = context.settingsStore.data.first()[intPreferencesKey(key)]
    suspend fun readDouble(key: String) = context.settingsStore.data.first()[doublePreferencesKey(key)]
    override suspend fun readString(key: String) = context.settingsStore.data.first()[stringPreferencesKey(key)]
    suspend fun readLong(key: String) = context.settingsStore.data.first()[longPreferencesKey(key)]
    override suspend fun writeBoolean(key: String, value: Boolean?) {
        val preferenceKey = booleanPreferencesKey(key)
        context.settingsStore.edit {
            // A null value removes the entry instead of storing anything, so a later readBoolean
            // gives null.
            if (value == null) {
                it.remove(preferenceKey)
            } else {
                it[preferenceKey] = value
            }
        }
    }

    override suspend fun writeString(key: String, value: String) {
        val preferenceKey = stringPreferencesKey(key)
        context.settingsStore.edit {
            it[preferenceKey] = value
        }
    }

    /**
     * Removes the entry through a String-typed key built from the name.
     */
    override suspend fun remove(key: String) {
        context.settingsStore.edit {
            it.remove(stringPreferencesKey(key))
        }
    }

    /**
     * Writes through the edit step of the value's type; any other value, null included, goes
     * through the String step, which removes the key for null.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun saveKey(key: String, value: Any?) {
        // For example, saveKey("n", 5) takes the Int step, and saveKey("n", null) takes the String
        // step and removes "n". A value that is not a Boolean, Int, Long, String or null fails the
        // String cast and throws before any edit starts.
        val step = when (value) {
            is Boolean -> SetBooleanEffect(value, booleanPreferencesKey(key), null)
            is Int -> SetIntegerEffect(value, intPreferencesKey(key), null)
            is Long -> SetLongEffect(value, longPreferencesKey(key), null)
            else -> SetStringEffect(value as String?, stringPreferencesKey(key), null)
        }
        // The chosen step object is passed as the edit transform, which is why it is cast to a
        // suspend function over MutablePreferences.
        context.settingsStore.edit(step as suspend (MutablePreferences) -> Unit)
    }
}
