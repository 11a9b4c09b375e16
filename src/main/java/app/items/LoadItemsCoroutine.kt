/*
 * Builds the rows for the view model's exercise and publishes them once as LoadItemsState,
 * replacing the loading state. Rows go in order: an image header, then one choice per category
 * with the primary's type flagged, then the action item only when no sync is active.
 */
package app.items

import actionitems.ActionItem
import app.exercise.details.ExerciseDetailsImageViewState
import images.ExerciseImageItem
import images.ExerciseItem
import kotlinx.coroutines.CoroutineScope
import model.CategoryId
import syncstate.SyncState

class LoadItemsCoroutine(
    private val viewModel: ItemsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val list = ArrayList<Any>()
        val exercise = viewModel.exercise
        list.add(ExerciseDetailsImageViewState(exercise))
        val categories = ArrayList<CategoryId>()
        val primary = exercise.first
        categories.add(primary)
        categories.addAll(exercise.rest)
        val choices = categories.map { category ->
            val type = category.type
            // The flag uses reference equality, so a later category is also flagged when its type
            // is the same object as the primary's.
            ExerciseItem(type === primary.type, type)
        }
        list.add(ExerciseImageItem(choices))
        if ((repository.state as SyncState).active == null) {
            list.add(ActionItem(exercise.actions))
        }
        val items: List<Any> = list
        val state = LoadItemsState(items)
        viewModel.mutableState.value = state
    }
}
