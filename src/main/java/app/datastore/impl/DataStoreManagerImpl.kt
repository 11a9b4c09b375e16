/*
 * Lets this package name the settings store as the data store implementation.
 */
package app.datastore.impl

typealias DataStoreManagerImpl = app.settings.SettingsStore
