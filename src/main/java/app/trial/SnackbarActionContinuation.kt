/*
 * Shows an indefinite snackbar and reports a tap on its action to the view model as the
 * ActionPerformed intent.
 */
package app.trial

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult

public suspend fun snackbarActionContinuation(
    scaffoldState: ScaffoldState,
    message: String,
    actionLabel: String?,
    viewModel: TrialViewModel
) {
    // With Indefinite duration this call suspends until the snackbar is dismissed or its action is
    // tapped, however long that takes.
    val result =
        scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            SnackbarDuration.Indefinite
        )
    when(result) {
        // Dismissal sends nothing to the view model.
        SnackbarResult.Dismissed -> {
            return
        }
        SnackbarResult.ActionPerformed -> {
            viewModel.handleIntent(ActionPerformed)
            return
        }

    }
}
