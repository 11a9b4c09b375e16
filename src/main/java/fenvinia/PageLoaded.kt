package fenvinia

import importdata.ImportAction
import item.CategoryItem
import item.ExerciseItem

/**
 * State of the picker once its categories and exercises are loaded.
 */
data class PageLoaded(
    val categories: List<CategoryItem>,
    val exercises: List<ExerciseItem>,
    val importAction: ImportAction?,
    val hasSelectedExercises: Boolean,
    val isImporting: Boolean,
) : UiState
