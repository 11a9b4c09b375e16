/*
 * Holds one RemoteConfig instance and exposes it as a public read-only property.
 */
package app.config

import config.RemoteConfig

class RemoteConfigHolder(val remoteConfigManager: RemoteConfig) {
}
