/*
 * Composes the content of one lazy-list item from its index, with kind choosing among three list
 * layouts. items holds the rows, while state and extra carry per-kind objects that are cast on
 * each call: a history state and a listener, a photo state and a selection holder, or a workout
 * list view model and its loaded page. Kind 0 draws a measurement row, kind 1 an image thumbnail,
 * and any other kind a workout row or section that also drives paging.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import forwarders.EventForwarder
import history.measurementChoice
import listitems.KeyedItem
import measurement.BodyMeasurement
import measurement.BodyMeasurementType
import measurement.PhotoMeasurement
import photoactions.PhotoClick
import photos.PhotoHistoryState
import app.workout3.WorkoutListItemViewState
import workoutlistheader.WorkoutListSectionViewState
import workoutlistui.WorkoutListItem
import workoutlistviewmodel.LoadMore
import app.workout.list.PageLoaded
import app.workout.list.WorkoutListViewModel
import workoutsectionui.WorkoutListSection

/**
 * Item content for lazy lists; [kind] selects which list this instance renders.
 */
class LazyItemLambda(
    val items: List<*>,
    val state: Any?,
    val extra: Any?,
    val kind: Int
) {
    /**
     * Casts of extra to function and MutableState types are unchecked, so a mismatch surfaces only
     * when used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as BodyMeasurement
                val historyState = state as HomeMeasurementHistoryState
                val listener = extra as (BodyMeasurementType) -> Unit
                // Both unit systems come from the history state, so a change there changes every
                // row.
                measurementChoice(item, historyState.measurementSystem, historyState.lengthMeasurementSystem, listener)
            }

            1 -> {
                val photo = items[index] as PhotoMeasurement
                // The request is rebuilt on each recomposition and fades the image in once loaded.
                val imageRequest =
                    ImageRequest.Builder(LocalContext.current).data(photo.url).crossfade(true)
                        .build()
                val photoState = state as PhotoHistoryState
                // Keyed on photoState and photo, the click handler is reused until either changes;
                // extra is read only when it is built.
                val onClick = remember(photoState, photo) {
                    PhotoClick(photoState, photo, extra as MutableState<PhotoMeasurement?>, 0)
                }
                // Each thumbnail is a fixed 160 dp square cropped to fill, with an empty content
                // description.
                AsyncImage(imageRequest, modifier = Modifier
                    .size(160.dp)
                    .clickable(onClick = onClick), contentScale = ContentScale.Crop, contentDescription = "")
            }

            else -> {
                // Items that are neither rows nor sections draw nothing but still take part in the
                // paging check below.
                val item = items[index] as KeyedItem
                val viewModel = state as WorkoutListViewModel
                if (item is WorkoutListItemViewState) {
                    // Keyed on the view model, one forwarder is kept for as long as that view
                    // model stays the same.
                    val onEvent = remember(viewModel) { EventForwarder(viewModel, 13) }
                    WorkoutListItem(null, item, onEvent)
                } else if (item is WorkoutListSectionViewState) {
                    WorkoutListSection(item)
                }
                // Asks for the next page once the third-to-last item is composed.
                if (index == (extra as PageLoaded).items.size - 3) {
                    // The target index comes from the loaded page, not from items; with 20 loaded
                    // items it fires at index 17, and with fewer than 3 it is negative and never
                    // fires.
                    viewModel.onEvent(LoadMore(false))
                }
            }
        }
    }
}
