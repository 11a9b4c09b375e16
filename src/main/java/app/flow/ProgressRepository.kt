package app.flow

import app.measurement.MeasurementViewState
import app.measurement4.MeasurementRepository
import app.user.UserManager2
import diary.Diary
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import measurement.BodyMeasurementType

/** The rows of one diary's measurements, and the dates their values span. */
data class ProgressData(val measurements: List<MeasurementViewState>, val minDate: LocalDate?, val maxDate: LocalDate?)

/** The measurements overview's data: a row per type with its latest value, in the user's units. */
class ProgressRepository(val userManager: UserManager2, val measurementRepository: MeasurementRepository) {
    /** The progress after the last refresh; null before one. Each refresh emits, an unchanged one too, so its loading ends. */
    val progressFlow = MutableSharedFlow<ProgressData?>(replay = 1).apply { tryEmit(null) }

    /** The rows as a list collector last set them (kind 1). */
    val stateFlow = MutableStateFlow<List<*>>(emptyList<Any>())

    /** One row per type but photos, each with the diary's latest value of that type. */
    fun rows(diary: Diary): Flow<List<MeasurementViewState>> = measurementRepository.measurements.map { list ->
        val user = userManager.loadUserWithDiary()
        BodyMeasurementType.entries.filter { it != BodyMeasurementType.PHOTO }.map { type ->
            val latest = list.filter { it.diaryId == diary.diaryId && it.type == type }.maxByOrNull { it.date }
            MeasurementViewState(type, latest, user.measurementSystem, user.lengthMeasurementSystem)
        }
    }

    /** The days of the diary's values of [type]. */
    fun dates(diary: Diary, type: BodyMeasurementType): List<LocalDate> = measurementRepository.measurementsState.value.orEmpty()
        .filter { it.diaryId == diary.diaryId && it.type == type }.map { it.date.toLocalDate() }

    /** Pulls the user's measurements from the backend again, then publishes the diary's progress. */
    suspend fun refreshProgress(diary: Diary, stopIfCanceled: Boolean) {
        measurementRepository.replaceForUser(userManager.getUserId())
        val rows = rows(diary).first()
        val dates = rows.mapNotNull { it.measurement?.date?.toLocalDate() }
        progressFlow.emit(ProgressData(rows, dates.minOrNull(), dates.maxOrNull()))
    }
}
