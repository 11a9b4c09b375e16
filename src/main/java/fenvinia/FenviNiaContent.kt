package fenvinia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarData
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import designsystem.AppSnackbarHost
import snackbar.SnackbarType

/** Error snackbar whose action reloads the page. */
internal fun errorSnackbar(viewModel: FenviNiaViewModel): @Composable (SnackbarData) -> Unit = {
    AppSnackbarHost(it, SnackbarType.ERROR, { viewModel.onAction(ContinueClicked) })
}

/** Top bar actions for searching and creating exercises. */
internal fun topAppBarActions(viewModel: FenviNiaViewModel): @Composable RowScope.() -> Unit = {
    IconButton(onClick = { viewModel.onAction(SearchClicked) }) {
        // The button is known only by this icon; it has no content description.
        Icon(Icons.Default.Search, contentDescription = null)
    }
    IconButton(onClick = { viewModel.onAction(CreateClicked) }) {
        // Opens exercise creation in the selected category, if one is selected.
        Icon(Icons.Default.Add, contentDescription = null)
    }
}
