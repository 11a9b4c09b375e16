package velrolio

import app.search.model.ExerciseListItem
import exercises.Exercise
import importdata.ImportAction

/** What the search screen sends to its view model. */
sealed interface SearchAction

data class SearchQueryChanged(val query: String) : SearchAction

/** The back button. */
data object ButtonClick : SearchAction

data class ExerciseClick(val exercise: Exercise) : SearchAction

data class ExerciseSelected(val exercise: Exercise) : SearchAction

data object ConfirmClick : SearchAction

/** The search's results, the pending import action and whether a confirm is running. */
data class PageLoaded(
    val items: List<ExerciseListItem>,
    val importAction: ImportAction?,
    val loading: Boolean,
)
