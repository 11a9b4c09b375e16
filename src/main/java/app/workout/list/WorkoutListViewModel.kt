/*
 * Holds the workout list screen state in a StateFlow and turns each intent into a state change, a
 * navigation or a menu call. Loads run in viewModelScope and collect flows from the injected
 * providers. Each emitted workout list rebuilds a fresh PageLoaded from the cached items and
 * calendarEntries fields, which resets calendar expansion to collapsed. The isRefreshing field is
 * the only guard against overlapping plain loads, and every emission clears it.
 */
package app.workout.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.LanguageProvider
import app.menu.MenuManager
import app.navigation2.ComposeNavigator
import com.sun.jna.Y_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WorkoutListViewModel(
    private val composeNavigator: ComposeNavigator,
    private val menuManager: MenuManager,
    private val dateFormatter: LanguageProvider,
    private val repository: LanguageProvider
) : ViewModel() {
    /**
     * Starts as PageLoaded with empty lists and isLoading true, so the screen shows a loading page
     * rather than some other state.
     */
    private val _state = MutableStateFlow<WorkoutListUiState>(
        PageLoaded(items = emptyList(), calendarEntries = emptyList(), isCalendarExpanded = false, isLoading = true, isRefreshing = false)
    )
    val stateFlow: StateFlow<WorkoutListUiState> = _state

    /**
     * These are the last received lists. A PageLoaded built from scratch reads them, so a workout
     * reload keeps the calendar entries already fetched.
     */
    private var items: List<WorkoutListItem> = emptyList()
    private var calendarEntries: List<WorkoutCalendarEntry> = emptyList()

    // Guards against starting a second non-pull load while one is running
    private var isRefreshing = false

    fun handleIntent(intent: WorkoutListIntent) {
        when (intent) {
            is WorkoutListIntent.RefreshRequested -> {
                val isPullToRefresh = intent.isPullToRefresh
                // Pull-to-refresh runs even while another load is in flight. It clears the guard,
                // keeps the current items visible with isRefreshing true, and requests with true.
                if (isPullToRefresh) {
                    isRefreshing = false
                    updateState(
                        PageLoaded(items = items, calendarEntries = calendarEntries, isCalendarExpanded = false, isLoading = false, isRefreshing = true)
                    )
                    viewModelScope.launch {
                        dateFormatter.getWorkouts(isPullToRefresh).collect { newItems ->
                            items = newItems
                            isRefreshing = false
                            updateState(
                                PageLoaded(items = newItems, calendarEntries = calendarEntries, isCalendarExpanded = false, isLoading = false, isRefreshing = false)
                            )
                        }
                    }
                } else if (!isRefreshing) {
                    isRefreshing = true
                    updateState(
                        PageLoaded(items = items, calendarEntries = calendarEntries, isCalendarExpanded = false, isLoading = true, isRefreshing = false)
                    )
                    viewModelScope.launch {
                        dateFormatter.getWorkouts(false).collect { newItems ->
                            items = newItems
                            isRefreshing = false
                            updateState(
                                PageLoaded(items = newItems, calendarEntries = calendarEntries, isCalendarExpanded = false, isLoading = false, isRefreshing = false)
                            )
                        }
                    }
                }
            }
            is WorkoutListIntent.MenuRequested -> {
                val shouldOpenMenu = intent.openMenu
                if (shouldOpenMenu) {
                    menuManager.show()
                } else {
                    composeNavigator.navigateUp()
                }
            }
            is DateSelected -> {
                // The destination route embeds the selected date formatted with the yyyy-MM-dd
                // pattern.
                val target = "workout_details/${Y_2.N("yyyy-MM-dd", intent.date)}"
                composeNavigator.navigate(target)
            }
            is WorkoutListIntent.CalendarToggle -> {
                val current = _state.value
                if (current is PageLoaded) {
                    // copy keeps the lists and loading flags and flips only the expansion flag; a
                    // state that is not PageLoaded is left unchanged.
                    updateState(current.copy(isCalendarExpanded = !current.isCalendarExpanded))
                }
            }
            is WorkoutListIntent.SelectSetContinuation -> {
                viewModelScope.launch {
                    repository.getCalendarEntries(intent.year, intent.month).collect { entries ->
                        calendarEntries = entries
                        val current = _state.value
                        if (current is PageLoaded) {
                            updateState(current.copy(calendarEntries = entries))
                        }
                    }
                }
            }
        }
    }

    private fun updateState(state: WorkoutListUiState) {
        _state.value = state
    }
}
