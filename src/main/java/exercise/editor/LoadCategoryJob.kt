/*
 * Applies the category found by a uuid to the form through the same SelectCategoryAction a user
 * pick sends.
 */
package exercise.editor

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal object LoadCategoryJob {

    suspend operator fun invoke(viewModel: ExerciseFormViewModel, categoryUuid: String) {
        val categoryRepository = viewModel.repository.categoryRepository
        // The query flow re-emits when its data changes; a missing row maps to null and is
        // dropped, leaving the current category.
        categoryRepository
            .selectByUuid(categoryUuid)
            .asFlow()
            .mapToOneOrNull(Dispatchers.IO)
            .filterNotNull()
            .map { categoryRepository.toCategoryType(it) }
            .collect { viewModel.onAction(SelectCategoryAction(it)) }
    }
}
