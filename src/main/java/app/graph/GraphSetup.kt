/*
 * Adds the measurements section to a navigation graph: install nests six composable routes under
 * measurements_graph, opening at measurement_list, and each route builds its screen with a view
 * model from hiltViewModel(), scoped to that route's back-stack entry.
 */
package app.graph

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.diary.measurements.MeasurementsScreen
import app.measurement2.MeasurementValueScreen
import app.nav.PhotoViewerScreen
import app.photos.gallery.PhotoMeasurementGalleryScreen
import app.workout.details.PhotoPickerScreen
import measurementeditor.MeasurementDetailsScreen

/** measurements_graph: the overview, a type's details, the value editor and the photo screens. */
object GraphSetup {
    fun install(nav: NavGraphBuilder, fromMenu: Boolean) {
        nav.navigation("measurement_list", "measurements_graph") {
            composable("measurement_list") { MeasurementsScreen(hiltViewModel()) }
            composable("measurement_details/{diaryId}/{type}") { MeasurementDetailsScreen(hiltViewModel()) }
            // measurement_id is an optional query argument, so this route matches with or without
            // it; diary_id and measurement_type are required path segments.
            composable("measurement_value/{diary_id}/{measurement_type}?measurement_id={measurement_id}") { MeasurementValueScreen(hiltViewModel()) }
            composable("photo_measurements_gallery/{diary_id}") { PhotoMeasurementGalleryScreen(hiltViewModel()) }
            composable("photo_measurements_picker/{diary_id}") { PhotoPickerScreen(hiltViewModel()) }
            composable("photo_viewer/{photo_id}") { PhotoViewerScreen(hiltViewModel()) }
        }
    }
}
