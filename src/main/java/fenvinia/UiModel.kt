package fenvinia

/** What the exercise picker's screen sends to its view model. */
sealed interface UiAction

/** The navigation icon: the menu when the picker is a drawer destination, else back. */
data class NavigationClicked(val opensMenu: Boolean) : UiAction

data object SearchClicked : UiAction

data object CreateClicked : UiAction

data object ImportConfirmed : UiAction

/** Loads (or reloads) the categories and exercises. */
data object ContinueClicked : UiAction

/** The picker's screen state. */
sealed interface UiState

data object Loading : UiState

/** One-off events for the screen. */
sealed interface UiEvent {
    data object ShowError : UiEvent
}
