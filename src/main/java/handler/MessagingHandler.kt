/*
 * Uploads a new push token, first through FirebaseTokenUploadCoroutine and then into the Parse
 * device record of the signed-in user. The record is matched by the device's ANDROID_ID, and a new
 * one is created if none matches. The record is then filled with the token, the app version, the
 * language and the night-mode theme before it is saved.
 */
package handler

import android.content.res.Configuration
import android.provider.Settings
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.parse.coroutines.suspendSave
import datastore.DataStoreManager
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kz.torvelin.fitjournal.core.firebase.DefaultFirebaseMessagingService
import kz.torvelin.fitjournal.feature.device.data.entity.B4DeviceObject
import messaging.FirebaseTokenUploadCoroutine

/**
 * Holds the preferences store the device token is written to.
 */
class MessagingHandler(val dataStore: Any) {
    /** Stores the token, then hands it to the signed-in user's record of this device (Parse "UserDevice"). */
    suspend fun uploadToken(service: DefaultFirebaseMessagingService, token: String) {
        // coroutineScope returns only after the block and all its children complete, so this step
        // finishes before the Parse work begins.
        coroutineScope(FirebaseTokenUploadCoroutine(service, token))
        // dataStore must be a DataStoreManager, or this cast throws. With no stored user_id, the
        // method stops after the first step.
        val userId = (dataStore as DataStoreManager).readString("user_id") ?: return
        val deviceId = Settings.Secure.getString(service.contentResolver, Settings.Secure.ANDROID_ID)
        // Only the first record found for this device is reused. If none exists, an unsaved
        // B4DeviceObject is created.
        val device = ParseQuery.getQuery(B4DeviceObject::class.java).whereEqualTo("deviceId", deviceId)
            .suspendFind().firstOrNull() ?: B4DeviceObject()
        device.userId = userId
        device.deviceId = deviceId
        device.firebasePushToken = token
        // versionName!! throws if the package reports no version name.
        device.version = service.packageManager.getPackageInfo(service.packageName, 0).versionName!!
        device.language = Locale.getDefault().language
        // The infix call `and` binds tighter than ==, so this compares the masked night bits to
        // UI_MODE_NIGHT_YES.
        val night = service.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        device.theme = if (night) "dark" else "light"
        device.suspendSave()
    }
}
