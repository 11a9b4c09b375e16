/*
 * Runs the AppSync calls for notes and body measurements against the backend as Amplify is
 * configured for the app. Each test instance uses a fresh random user id, so records from other
 * runs, or from the "someone else" user, are not part of the lists. Note calls are flows read with
 * single(). Measurement actions are invoked with a FlowCollector, so they are wrapped in flow { }
 * to be read the same way.
 */
package kz.torvelin.fitjournal.sync

import app.measurement.sync.CreateMeasurementAction
import app.measurement.sync.DeleteMeasurementAction
import app.measurement.sync.ListMeasurementsAction
import app.measurement.sync.UpdateMeasurementAction
import com.amplifyframework.datastore.generated.model.AWSBodyMeasurement
import com.amplifyframework.datastore.generated.model.AWSNote
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import notes.CreateNoteCoroutine
import notes.DeleteNoteCoroutine
import notes.ListNotesCoroutine
import notes.UpdateNoteCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The AppSync calls of the notes and body-measurement sync, against Amplify as the app configures it. */
@RunWith(AppTestRunner::class)
class AmplifySyncTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own id.
     */
    private val userId = UUID.randomUUID().toString()

    @Test
    fun noteIsCreatedUpdatedListedAndDeletedOnTheBackend() = runBlocking {
        // The created note's id is the key that the update and delete calls use.
        val created = CreateNoteCoroutine(userId, "Bench 80 kg", false).single()
        // The update sends the new text and the pinned flag for the created note's id.
        UpdateNoteCoroutine(userId, "Bench 85 kg", true, created.id).single()
        // A note for another user, so the list below shows filtering by user.
        CreateNoteCoroutine("someone else", "not mine", false).single()

        val listed = ListNotesCoroutine(userId).single()
        // Only the updated text is listed for this user, under the original id.
        assertEquals(listOf(created.id to "Bench 85 kg"), listed.map { it.id to it.text })
        assertEquals(true, listed.single().isPinned)

        assertEquals(true, DeleteNoteCoroutine(created.id).single())
        assertEquals(emptyList<AWSNote>(), ListNotesCoroutine(userId).single())
        // A second delete finds nothing: the first error of the response is thrown
        val error = runCatching { DeleteNoteCoroutine(created.id).single() }.exceptionOrNull()
        assertEquals("The conditional request failed", error?.message)
    }

    @Test
    fun measurementsAreListedForTheirUserOnly() = runBlocking {
        // The action emits the created record, which is cast to AWSBodyMeasurement for its id.
        val created = flow { CreateMeasurementAction(userId, "diary", "weight", 81.5, Date(), "")(this) }.single() as AWSBodyMeasurement
        flow { CreateMeasurementAction("someone else", "diary", "weight", 60.0, Date(), "")(this) }.single()
        flow { UpdateMeasurementAction(userId, "diary", "weight", 80.0, Date(), "after", created.id)(this) }.single()

        // The list action emits a single List holding this user's measurements.
        val listed = flow { ListMeasurementsAction(userId)(this) }.single() as List<*>
        // Only the updated value and comment are listed; the other user's 60.0 is absent.
        assertEquals(listOf(80.0 to "after"), listed.map { (it as AWSBodyMeasurement).value to it.comment })

        assertEquals(true, flow { DeleteMeasurementAction(created.id)(this) }.single())
        // After the delete, the user's list is empty.
        assertEquals(emptyList<Any>(), flow { ListMeasurementsAction(userId)(this) }.single())
    }
}
