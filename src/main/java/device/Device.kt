/*
 * Holds one device's owner, id, nullable push token, platform, version, language and theme.
 */
package device

data class Device(
    val userId: String,
    val deviceId: String,
    val firebasePushToken: String?,
    val platform: String,
    val appVersion: String,
    val language: String,
    val theme: String,
)
