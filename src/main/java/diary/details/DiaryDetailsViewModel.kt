/*
 * Holds the diary details screen state and turns user intents into create, update or navigate-up
 * actions. At construction it reads the "diary_id" saved-state entry. With an id, it keeps
 * collecting the stored diary and publishes each non-null value as PageLoaded; without one, it
 * publishes an empty PageLoaded. Saving trims the input, sets the loading flag, then updates or
 * creates depending on that same id and replaces the state with the returned diary. Every state
 * write goes through emitState.
 */
package diary.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch2.ClassSource
import app.navigation2.ComposeNavigator
import diary.domain.DiaryUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the diary details screen
 */
class DiaryDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val composeNavigator: ComposeNavigator,
    private val diaryRepository: ClassSource,
    private val createUseCase: DiaryUseCase,
    private val updateUseCase: DiaryUseCase
) : ViewModel() {

    /**
     * State stays Initial until the first PageLoaded arrives, and setLoading has no effect while
     * it is Initial.
     */
    private val mutableState = MutableStateFlow<DiaryViewState>(Initial)
    val state: StateFlow<DiaryViewState> = mutableState

    val events: Flow<DiaryEvent> = Channel<DiaryEvent>(Channel.BUFFERED).receiveAsFlow()

    init {
        // Whether this key is present decides both the initial load here and, in handleIntent,
        // whether a save updates or creates.
        val diaryId = savedStateHandle.get<String>("diary_id")
        if (diaryId != null) {
            viewModelScope.launch {
                // Collection lasts for the ViewModel's lifetime, so each later change to the
                // stored diary replaces the screen state and resets isLoading to its default
                // false.
                diaryRepository.observeDiary(diaryId)
                    .collect { diary ->
                        if (diary != null) {
                            emitState(
                                PageLoaded(
                                    diaryName = diary.diaryName,
                                    diaryComment = diary.comments
                                )
                            )
                        }
                    }
            }
        } else {
            emitState(PageLoaded())
        }
    }

    fun handleIntent(intent: DiaryIntent) {
        when (intent) {
            is SaveDiary -> {
                val name = intent.diaryName.trim()
                // Blank names are dropped silently: "  " trims to "" and returns before loading is
                // set.
                if (name.isEmpty()) return

                // A blank comment becomes null, so "  " gives null while "hi " gives "hi".
                val comment = intent.diaryComment.trim().ifEmpty { null }
                setLoading(true)

                if (savedStateHandle.get<String>("diary_id") != null) {
                    viewModelScope.launch {
                        // An existing diary is being edited
                        val diaryId = savedStateHandle.get<String>("diary_id")!!
                        // On failure the catch only clears the loading flag and keeps the shown
                        // name and comment; each emitted diary replaces the state.
                        updateUseCase.updateDiary(diaryId, name, comment)
                            .catch {
                                setLoading(false)
                            }
                            .collect { diary ->
                                emitState(PageLoaded(diaryName = diary?.diaryName, diaryComment = diary?.comments, isLoading = false))
                            }
                    }
                } else {
                    viewModelScope.launch {
                        // New diaries are always created with the third argument set to false.
                        createUseCase.createDiary(name, comment, false)
                            .catch {
                                setLoading(false)
                            }
                            .collect { diary ->
                                emitState(PageLoaded(diaryName = diary?.diaryName, diaryComment = diary?.comments, isLoading = false))
                            }
                    }
                }
            }
            is DiaryIssueRef -> {
                // This intent only navigates back and does not change the state.
                composeNavigator.navigateUp()
            }
        }
    }

    fun emitState(newState: PageLoaded) {
        // Each call launches its own coroutine on the main dispatcher, so the new value may not
        // yet be in state when the call returns.
        viewModelScope.launch(Dispatchers.Main) { mutableState.emit(newState) }
    }

    fun setLoading(isLoading: Boolean) {
        // Copies the current PageLoaded so that the name and comment are kept and only the flag
        // changes.
        if (state.value is PageLoaded) {
            val current = state.value as PageLoaded
            emitState(current.copy(isLoading = isLoading))
        }
    }
}
