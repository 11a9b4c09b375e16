/*
 * Checks measurement sync with the backend for a user id that is random per instance. The first
 * test writes two rows, in diaries d1 and d2, straight to the backend with
 * CreateMeasurementAction. It then runs the repository's refresh for d1 and compares the first
 * list the repository shows with the local table. The second test uploads one file through the
 * photo uploader and lists it back through ListFolderMeasurements, checking its diary, date, side
 * and stored size.
 */
package kz.torvelin.fitjournal.measurement

import android.net.Uri
import app.measurement.sync.CreateMeasurementAction
import app.measurement.sync.ListFolderMeasurements
import di.AppComponentImpl
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import measurement.BodyMeasurementType
import measurement.PhotoSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Body measurements refreshed from the backend and photo measurements uploaded and listed. */
@RunWith(AppTestRunner::class)
class MeasurementSyncTest {
    private val app = RuntimeEnvironment.getApplication() as FitJournalApplication
    private val component = app.generatedComponent() as AppComponentImpl
    private val userId = UUID.randomUUID().toString()

    @Test
    fun emptyLocalTableIsRefilledFromTheBackend() = runBlocking {
        // The action is invoked with the flow's collector; single() waits for exactly one
        // emission, so the row exists before the refresh.
        flow { CreateMeasurementAction(userId, "d1", "weight", 82.5, Date(), "")(this) }.single()
        flow { CreateMeasurementAction(userId, "d2", "waist", 90.0, Date(), "")(this) }.single()
        val repository = component.measurementRepositoryProvider.get()

        // The refresh runs on IO while this coroutine takes the first emission of measurements as
        // the shown list; the refresh is then cancelled whether or not it has finished.
        val refresh = launch(Dispatchers.IO) { repository.refreshMeasurements(userId, "d1") }
        val shown = repository.measurements.first()
        refresh.cancel()

        // Only d1's weight is shown, although the waist row in d2 was fetched too.
        assertEquals(listOf(BodyMeasurementType.WEIGHT to 82.5), shown.map { it.type to it.value })
        // The whole user's rows came in, the other diary's too
        assertEquals(1, repository.localDataSource.getBodyMeasurements(userId, "d2").executeAsList().size)
    }

    @Test
    fun uploadedPhotoIsListedUnderItsDiaryDateAndSide() = runBlocking {
        // Three known bytes, so the stored copy's length can be checked afterwards.
        val file = File(app.cacheDir, "front.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        component.photoUploaderProvider.get()
            .uploadPhotos(userId, "d1", LocalDate(2024, 5, 1), arrayListOf(PhotoSide.FRONT.identifier to Uri.fromFile(file)))

        // ListFolderMeasurements is invoked directly and must emit exactly one list.
        val listed = ListFolderMeasurements(userId, "d1", component.measurementStorageProvider.get())().single()
            .map { it.toEntity() }
        assertEquals(listOf(Triple("d1", LocalDate(2024, 5, 1), PhotoSide.FRONT)), listed.map { Triple(it.diaryId, it.date, it.type) })
        // Here the url is a file URI, so a length of 3 means the whole upload was stored.
        assertEquals(3L, File(java.net.URI(listed.single().url)).length())
    }
}
