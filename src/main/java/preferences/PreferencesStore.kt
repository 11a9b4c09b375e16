/*
 * Gives datastore.DataStoreManager the name PreferencesStore within the preferences package.
 */
package preferences

typealias PreferencesStore = datastore.DataStoreManager
