/*
 * Shows the photo the viewer's state points at, under its title, with a back button above it. A
 * progress mark stands in for the photo until the state is a NavState whose index finds one of its
 * items.
 */
package app.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import kz.torvelin.fitjournal.R

/** photo_viewer/{photo_id}: the photo asked for, under its date. */
@Composable
fun PhotoViewerScreen(viewModel: NavViewModel) {
    val state = viewModel.state.collectAsState().value
    Column {
        TextButton(onClick = { viewModel.composeNavigator.navigateUp() }) { Text(stringResource(R.string.measurement_back)) }
        // getOrNull turns the Initial state, an index of -1 and an index past the end into null.
        // For example, currentIndex -1 with three items shows the progress mark, not a photo.
        val photo = (state as? NavState)?.items?.getOrNull(state.currentIndex)
        if (photo == null) CircularProgressIndicator()
        else {
            Text(photo.title)
            AsyncImage(photo.url, photo.title)
        }
    }
}
