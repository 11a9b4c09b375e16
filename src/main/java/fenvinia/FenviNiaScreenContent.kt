package fenvinia

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import designsystem.AppSnackbarHost
import snackbar.SnackbarType

/** Snackbar content for plain messages. */
internal val FenviNiaScreenContent: @Composable (SnackbarData) -> Unit = {
    AppSnackbarHost(it, SnackbarType.DEFAULT)
}
