package config

/** The photo picker's name for the remote config. */
typealias RemoteConfigManager = RemoteConfig
