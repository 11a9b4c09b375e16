package kz.torvelin.fitjournal.db

import org.robolectric.RuntimeEnvironment
import app.data.measurements.BodyMeasurementRepository
import app.db.queries.BodyMeasurementDao
import kotlinx.datetime.LocalDateTime
import kz.torvelin.fitjournal.AppTestRunner
import notes3.NotesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LocalDatabaseTest {
    private val dao = BodyMeasurementDao.open(RuntimeEnvironment.getApplication())

    @Test
    fun noteIsWrittenReadBackAndUpdated() {
        val notes = NotesRepository(dao)
        val day = LocalDateTime(2024, 5, 1, 9, 30)
        val written = notes.insertNote("n1", "u1", "squats", false, day, day)
        assertEquals("squats", written.text)
        assertEquals(java.time.LocalDateTime.of(2024, 5, 1, 9, 30), notes.getNote("n1").createdDate)

        val updated = notes.updateNote("n1", "deadlifts", true, LocalDateTime(2024, 5, 2, 8, 0))
        assertEquals("deadlifts", updated.text)
        assertTrue(notes.getNote("n1").isPinned)
    }

    @Test
    fun bodyMeasurementIsWrittenReadBackUpdatedAndDeleted() {
        val measurements = BodyMeasurementRepository(dao)
        val day = LocalDateTime(2024, 5, 1, 0, 0)
        measurements.insertBodyMeasurement("m1", null, "u1", "d1", "WEIGHT", 80.5, "morning", day)
        assertEquals(80.5, measurements.getBodyMeasurement("m1").value, 0.0)

        measurements.updateBodyMeasurementTransaction(79.0, "evening", day, day, "m1")
        val read = measurements.getBodyMeasurements("u1", "d1").executeAsList().single()
        assertEquals(79.0, read.value, 0.0)
        assertEquals("evening", read.comment)

        measurements.deleteBodyMeasurementsByUser("u1")
        assertTrue(measurements.getBodyMeasurements("u1", "d1").executeAsList().isEmpty())
    }
}
