/*
 * Shows the diary's photos grouped under their dates, with back and add buttons above them. Every
 * tap is passed to the view model: onBack, onAddPhotos, onOpen or onDelete. The screen then
 * redraws from the state those calls produce. A null state means the photos have not arrived yet,
 * GalleryEmpty means there are none, and GalleryLoaded holds one cell per date.
 */
package app.photos.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import kz.torvelin.fitjournal.R
import util.format

/** photo_measurements_gallery: the diary's photos under their dates; a photo opens the viewer or is deleted. */
@Composable
fun PhotoMeasurementGalleryScreen(viewModel: PhotoMeasurementGalleryViewModel) {
    val state = viewModel.state.collectAsState().value
    Column {
        Row {
            // Back and add stay visible in every state, loading included.
            TextButton(onClick = { viewModel.onBack() }) { Text(stringResource(R.string.measurement_back)) }
            TextButton(onClick = { viewModel.onAddPhotos() }) { Text(stringResource(R.string.photos_add)) }
        }
        when (state) {
            null -> CircularProgressIndicator()
            GalleryEmpty -> Text(stringResource(R.string.photos_none))
            is GalleryLoaded -> LazyColumn {
                // Each cell is one date with its photos, written as day, full month name and year,
                // e.g. "1 May 2024".
                items(state.items) { cell ->
                    Text(cell.date.format("d MMMM yyyy"))
                    cell.photos.forEachIndexed { index, photo ->
                        Row {
                            // The description numbers photos from 1 within their date, so the
                            // first photo of every date gets number 1. Tapping the image opens
                            // that photo in the viewer.
                            AsyncImage(photo.url, stringResource(R.string.photo_number, index + 1), Modifier.clickable { viewModel.onOpen(photo) })
                            // The photo itself goes to onDelete, and the list changes only when
                            // the view model's state does.
                            TextButton(onClick = { viewModel.onDelete(photo) }) { Text(stringResource(R.string.msr_action_delete)) }
                        }
                    }
                }
            }
        }
    }
}
