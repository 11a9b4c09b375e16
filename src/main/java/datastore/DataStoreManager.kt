/*
 * Two aliases, differing only in case, for app.datastore.DataStoreManager.
 */
package datastore

typealias DataStoreManager = app.datastore.DataStoreManager

typealias DatastoreManager = app.datastore.DataStoreManager
