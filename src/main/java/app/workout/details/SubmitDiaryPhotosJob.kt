/*
 * Submits the drafted photos and leaves the screen: with no photos it just navigates up, otherwise
 * it marks the state as processing, uploads only the photos still being added, then navigates up.
 */
package app.workout.details

import app.ui.picker.PhotoDraftStatus

class SubmitDiaryPhotosJob(
    private val viewModel: WorkoutDetailsViewModel
) {
    suspend fun run() {
        val composeNavigator = viewModel.composeNavigator
        val state = viewModel.state
        if (state.value.photos.isEmpty()) {
            composeNavigator.navigateUp()
            return
        }

        viewModel.setState(state.value.copy(isProcessing = true))
        val photos = state.value.photos
            .filter { it.type == PhotoDraftStatus.Adding }

        // A missing diary_id throws here, before any upload or navigation.
        val diaryId = viewModel.savedStateHandle.get<String>("diary_id")
            ?: throw IllegalStateException("Diary id has to be passed")

        val date = state.value.selectedDate
        val submitData = photos.map { Pair(it.itemType, it.item) }
        viewModel.stateRepository
            .uploadExercises(diaryId, date, ArrayList(submitData))

        composeNavigator.navigateUp()
    }
}
