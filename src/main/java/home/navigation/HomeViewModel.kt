package home.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventForwarder
import app.items.KeyedItem
import app.menu.MenuManager
import app.navigation2.ComposeNavigator
import app.user.UserManager2
import com.sun.jna.Y_2
import home.notes.PinnedNotesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.home.domain.event.HomePage

internal class HomeViewModel(
    private val composeNavigator: ComposeNavigator,
    private val menuManager: MenuManager,
    analyticsManager: AnalyticsEventForwarder,
    private val workoutRepository: PinnedNotesRepository,
    val userManager: UserManager2
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows the loading body until a page is emitted.
     */
    val uiState = MutableStateFlow<ScreenState>(Loading)

    // Filled in by the repository collector; null until the first page arrives.
    var items: ArrayList<Any>? = null

    val state = uiState.asStateFlow()

    val events = Channel<Any>(Channel.BUFFERED).receiveAsFlow()

    /** The running load; a pull's load replaces it, so an earlier one can't publish its older items last. */
    private var loadJob: Job? = null

    init {
        analyticsManager.logEvent(HomePage)

        viewModelScope.launch {
            // This collection lasts until viewModelScope is cancelled, so repository updates keep
            // arriving for the whole life of the view model.
            workoutRepository.stateHolder.collect { applyItems(it as List<KeyedItem>) }
        }

        // The first load passes force = false.
        onAction(Load)
    }

    fun onAction(action: EmptyFlowValue) {
        when (action) {
            is Load -> refresh(false)

            is PullToRefresh -> {
                val current = state.value
                // Pull-to-refresh is ignored unless a page is already shown. While in Loading, no
                // second refresh is started.
                if (current is PageLoaded) {
                    // The loaded items stay on screen during the refresh, with only the flag
                    // raised.
                    uiState.value = current.copy(isRefreshing = true)
                    refresh(true)
                }
            }

            is OpenMenu -> menuManager.openMenu()

            is OpenProfile -> composeNavigator.navigate("profile")

            is OpenWorkoutNavGraph -> composeNavigator.navigate("workout_nav_graph")

            is FeatureNavGraph -> composeNavigator.navigate("workout_list")

            is OpenWorkoutDetails -> {
                // The date and the yyyy-MM-dd pattern go to Y_2.N, and its result becomes the
                // route segment.
                val date = Y_2.N("yyyy-MM-dd", action.date)
                composeNavigator.navigate("workout_details/$date")
            }

            is OpenWorkloadDistribution -> composeNavigator.navigate("workload_distribution")

            is OpenNoteList -> composeNavigator.navigate("note_list")

            is OpenNote -> composeNavigator.navigate("note_details?note_id=${action.noteId}")

            is OpenDiaryList -> composeNavigator.navigate("diary_list")

            is OpenMeasurementDetails -> viewModelScope.launch {
                // Navigation waits for the diary id. If viewModelScope is cancelled first, no
                // navigation happens.
                val diaryId = userManager.getDiaryId()
                composeNavigator.navigate("measurement_details/$diaryId/${action.measurement.type}")
            }

            is OpenMeasurementList -> composeNavigator.navigate("measurement_list")
        }
    }

    fun refresh(force: Boolean) {
        // Loading replaces the screen only when there are no items, whether null or empty.
        // Otherwise the current page stays visible while the refresh runs.
        if (items.isNullOrEmpty()) {
            uiState.value = Loading
        }
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            workoutRepository.refreshPinnedNotes(force)
        }
    }

    /** Applies a list from the repository; DispatchingCollector kind 14 forwards here too. */
    suspend fun applyItems(newList: List<KeyedItem>) {
        val name = userManager.loadUserWithDiary().name
        // Only keys are compared, joined in order: keys a, b give "a;b". On the first
        // emission items is null, so the list is always applied then. A list with the same
        // keys in the same order only clears the refreshing flag (or replaces Loading with
        // the page), and changed item contents are not pushed.
        val oldItems = items?.map { item -> (item as KeyedItem).key }?.joinToString(";")
        val newItems = newList.map { item -> item.key }.joinToString(";")

        if (oldItems != newItems) {
            // The stored list is updated together with the state so the next emission
            // compares against what is shown.
            items = ArrayList<Any>(newList)
            uiState.value = PageLoaded(name, newList, false)
        } else {
            (state.value as? PageLoaded)?.let {
                uiState.value = it.copy(isRefreshing = false)
            } ?: run { uiState.value = PageLoaded(name, newList, false) }
        }
    }
}
