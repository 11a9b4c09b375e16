package settings

/** The settings store, which keeps the user's profile with the units picked. */
typealias UnitsSettings = datastore.DataStoreManager
