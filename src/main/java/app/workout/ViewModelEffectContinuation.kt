/*
 * Runs completion effects for several view models, choosing the effect by an integer index and
 * hard-casting the untyped subject to the type that branch expects. Branches 0, 1 and the default
 * clear a loading flag only when the current state is the expected loaded type. Branch 1 also
 * sends RefreshAction whether or not the state matched. If the index and the subject type do not
 * match, the cast throws a ClassCastException.
 */
package app.workout

import kotlin.jvm.internal.Ref
import exercise.editor.ExerciseFormViewModel
import exercise.editor.ExercisePageState
import signin.ExerciseListLoaded
import signin.RefreshAction
import signin.SignInViewModel

// Completion handlers of several view models, selected by index.
internal fun runViewModelEffect(switchIndex: Int, subject: Any?) {
    when (switchIndex) {
        0 -> {
            val viewModel = subject as WorkoutViewModel
            val value = viewModel.state.value
            val loaded = value as? WorkoutLoaded
            if (loaded != null) {
                viewModel.mutableState.value = loaded.copy(isLoading = false)
            }
        }
        1 -> {
            val viewModel = subject as SignInViewModel
            val value = viewModel.uiState.value
            val loaded = value as? ExerciseListLoaded
            if (loaded != null) {
                // The state is rebuilt rather than copied: hasError is kept and false is passed as
                // the first argument.
                viewModel.setUiState(ExerciseListLoaded(false, loaded.hasError))
            }
            viewModel.sendEvent(RefreshAction)
        }
        2 -> {
            (subject as Ref.BooleanRef).element = true
        }
        3 -> {
            (subject as Throwable).printStackTrace()
        }
        else -> {
            val viewModel = subject as ExerciseFormViewModel
            val value = viewModel.state.value
            val pageState = value as? ExercisePageState
            if (pageState != null) {
                viewModel.updateState(pageState.copy(isLoading = false))
            }
        }
    }
}
