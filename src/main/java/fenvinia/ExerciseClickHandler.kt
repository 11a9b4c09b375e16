package fenvinia

import exercises.Exercise

/** Opens the details of the clicked exercise. */
internal fun exerciseClickHandler(viewModel: FenviNiaViewModel): (Exercise) -> Unit = {
    viewModel.onAction(ExerciseClicked(it))
}

/** Toggles the selection of the given exercise. */
internal fun exerciseSelectHandler(viewModel: FenviNiaViewModel): (Exercise) -> Unit = {
    viewModel.onAction(ExerciseSelected(it))
}
