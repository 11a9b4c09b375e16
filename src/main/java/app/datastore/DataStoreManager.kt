package app.datastore

/**
 * The app's preferences (DataStore file "fj_preferences"); app.settings.SettingsStore is the one
 * implementation.
 */
interface DataStoreManager {
    suspend fun readBoolean(key: String): Boolean?
    suspend fun readInt(key: String): Int?
    suspend fun readString(key: String): String?
    suspend fun writeBoolean(key: String, value: Boolean?)
    suspend fun writeString(key: String, value: String)
    suspend fun remove(key: String)

    /** Stores [value] under a key of its own type; null removes the key. */
    suspend fun saveKey(key: String, value: Any?)
}
