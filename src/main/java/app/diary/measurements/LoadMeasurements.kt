package app.diary.measurements

import app.flow.ProgressRepository
import diary.Diary
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the diary's measurements loaded (refilled from the backend when none are stored) and shows
 * one row per type (kind 0).
 */
suspend fun MeasurementsViewModel.loadMeasurements(repository: ProgressRepository, diary: Diary) = coroutineScope {
    launch { repository.measurementRepository.refreshMeasurements(repository.userManager.getUserId(), diary.diaryId) }
    repository.rows(diary).collect { showMeasurements(it) }
}
