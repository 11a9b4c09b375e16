/*
 * Parse object for the "UserDevice" class whose fields read and write through ParseFieldDelegate,
 * with map turning it into a Device model.
 */
package kz.torvelin.fitjournal.feature.device.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import device.Device
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@Keep
@ParseClassName("UserDevice")
class B4DeviceObject : ParseObject() {

    var userId by ParseFieldDelegate<String>()

    var deviceId by ParseFieldDelegate<String>()

    var firebasePushToken by ParseFieldDelegate<String>()

    /**
     * Unlike the other fields, platform is a plain Kotlin property and not delegated, so it starts
     * as "Android" for every instance.
     */
    var platform: String = "Android"

    var version by ParseFieldDelegate<String>()

    var language by ParseFieldDelegate<String>()

    var theme by ParseFieldDelegate<String>()

    /**
     * The version field is renamed to appVersion in the Device model.
     */
    fun map() = Device(
        userId = userId,
        deviceId = deviceId,
        firebasePushToken = firebasePushToken,
        platform = platform,
        appVersion = version,
        language = language,
        theme = theme,
    )
}
