/*
 * Turns UI events into navigation, saved selection, deletion and list refreshes, and publishes the
 * diary list as state. Navigation events go straight to ComposeNavigator, while selection and
 * deletion run in viewModelScope and then call refresh. refresh replaces any running collection
 * with one that combines the repository's diaries with the scheduler's selected diary. uiState
 * therefore leaves DiaryListLoading only once both flows have emitted.
 */
package app.diary2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.diaryitem.DiaryItem
import app.dispatch2.MultiModeHandler
import app.navigation2.ComposeNavigator
import app.profile.DiarySource
import app.scheduling.Scheduler
import app.user.UserManager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DiaryViewModel(
	private val composeNavigator: ComposeNavigator,
	private val diaryRepository: MultiModeHandler,
	private val preferences: UserManager2,
	private val syncer: Scheduler,
	private val profileSource: DiarySource
) : ViewModel() {
	private val mutableState = MutableStateFlow<DiaryListState>(DiaryListLoading)
	
	private var refreshJob: Job? = null
	
	val uiState = mutableState
	
	/**
	 * The channel is buffered, so trySend from onEvent can succeed before anyone collects events.
	 */
	private val channel = Channel<NavigationType?>(Channel.BUFFERED)
	val events = channel.receiveAsFlow()
	
	fun onEvent(event: ColorStyle) {
		when (event) {
			is NavigateBack -> composeNavigator.navigateUp()
			is RefreshDiaries -> refresh()
			is CreateDiary -> composeNavigator.navigate("diary_details")
			is OpenDiary -> {
				// A null id falls back to the plain details route that CreateDiary also uses.
				val diaryId = event.diary.diaryId
				composeNavigator.navigate(
					if (diaryId != null) "diary_details?diary_id=$diaryId" else "diary_details"
				)
			}
			
			is SelectDiary -> viewModelScope.launch {
				preferences.saveDiary(event.diary)
				// Runs only after saveDiary returns, in the same coroutine.
				refresh()
			}
			
			is DeleteDiary -> viewModelScope.launch {
				// Every emission of the delete flow triggers a refresh, and each one cancels the
				// previous list collection.
				profileSource.deleteDiary(event.diary.diaryId).collect {
					refresh()
				}
			}
			
			is RequestNavigation -> channel.trySend(NavigationType)
			is ClearNavigation -> channel.trySend(null)
		}
	}
	
	// Combines the diary list with the selected diary and publishes the items as UI state.
	private fun refresh(): Job {
		refreshJob?.cancel()
		return viewModelScope.launch {
			combine(
				diaryRepository.fetchData(),
				syncer.selectedDiary()
			) { diaries, selected -> diaries to selected }
				.collect { (diaries, selected) ->
					mutableState.value = DiaryListLoaded(
						diaries.map { DiaryItem(it.diaryId, it, it.diaryId == selected.diaryId) }
					)
				}
		}.also { refreshJob = it }
	}
}
