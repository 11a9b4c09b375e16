/*
 * Watches the entry, measurement and settings streams together and hands each merged result to the
 * view model.
 */
package app.flow

import diary.Diary
import kotlinx.coroutines.flow.combine

object LoadDiaryUseCase {

    suspend fun loadDiary(viewModel: DiaryViewModel, diary: Diary) {
        val entries = viewModel.observeEntries.repository.entries
        val measurements = viewModel.observeMeasurements.repository.measurements
        val settings = viewModel.settingsRepository.observeSettings()

        // combine emits only after all three flows have emitted once, then re-merges whenever any
        // one emits; a value that isn't a List throws at its cast.
        combine(entries, measurements, settings) { first, second, third ->
            CombineDataUseCase.combineDiaryLists(viewModel, diary, first as List<*>, second as List<*>, third as List<*>)
        }.collect { combined -> viewModel.onDiaryListsCombined(combined) }
    }

}
