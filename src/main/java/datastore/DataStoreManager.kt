package datastore

/**
 * The preferences store as the billing and messaging code calls it (members of app/settings/SettingsStore).
 */
interface DataStoreManager {
    suspend fun readBoolean(key: String): Boolean?

    suspend fun writeBoolean(key: String, value: Boolean?)

    suspend fun writeString(key: String, value: String)

    suspend fun remove(key: String)
}
