package kz.torvelin.fitjournal.settings

import app.settings.SettingsStore
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SettingsStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun preferencesAreReadBackAfterTheStoreIsReopened() = runBlocking {
        val store = SettingsStore(context, Gson())
        store.saveKey("diary_name", "Strength")
        store.saveKey("diary_is_personal", true)
        store.saveKey("diary_comments", null)
        close(store)

        val reopened = SettingsStore(context, Gson())
        assertEquals("Strength", reopened.readString("diary_name"))
        assertEquals(true, reopened.readBoolean("diary_is_personal"))
        assertNull(reopened.readString("diary_comments"))
    }

    /** Ends the store's DataStore as the end of the process would, so the file can be opened again. */
    private suspend fun close(store: SettingsStore) {
        val delegate = SettingsStore::class.java.getDeclaredField("settingsStore\$delegate").apply { isAccessible = true }.get(store)
        val scope = delegate.javaClass.getDeclaredField("scope").apply { isAccessible = true }.get(delegate) as CoroutineScope
        scope.coroutineContext.job.cancelAndJoin()
    }
}
