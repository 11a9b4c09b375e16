package app.settings

typealias DataStoreManager = app.datastore.DataStoreManager
