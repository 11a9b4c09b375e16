/*
 * Starts DefaultFirebaseMessagingService with a new-token intent, then waits for the coroutines it
 * left in the application scope to finish. It then checks the data store and the single
 * B4DeviceObject in Parse. The user id and ANDROID_ID must be set before the service runs, because
 * the device record is built from them.
 */
package kz.torvelin.fitjournal.messaging

import android.content.Intent
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessagingService
import com.parse.ParseQuery
import di.AppComponentImpl
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.core.firebase.DefaultFirebaseMessagingService
import kz.torvelin.fitjournal.feature.device.data.entity.B4DeviceObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A new push token reaches the preferences and the signed-in user's device record. */
@RunWith(AppTestRunner::class)
class PushTokenTest {
    @Test
    fun newTokenIsStoredAndSentWithTheDevice() = runBlocking {
        val application = RuntimeEnvironment.getApplication() as FitJournalApplication
        // A device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val component = application.generatedComponent() as AppComponentImpl
        val store = component.dataStoreManagerProvider.get()
        // Saved first so the device record carries "u1" as its user.
        store.saveKey("user_id", "u1")

        val intent = Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-1")
        // create() and then startCommand(flags 0, startId 1) hand the intent to the service the
        // way the platform would.
        Robolectric.buildService(DefaultFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // Joins only the scope's children that exist at this moment, so the token work must
        // already be launched when startCommand returns.
        component.applicationScopeProvider.get().coroutineContext.job.children.forEach { it.join() }

        assertEquals("tok-1", store.readString("device_firebase_token"))
        // single() fails unless Parse holds exactly one device object.
        val device = ParseQuery.getQuery(B4DeviceObject::class.java).find().single().map()
        assertEquals(listOf("u1", "a1b2c3", "tok-1"), listOf(device.userId, device.deviceId, device.firebasePushToken))
    }
}
