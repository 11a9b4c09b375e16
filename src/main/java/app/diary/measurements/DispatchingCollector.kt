/*
 * Routes each value a flow emits to one of many unrelated receivers, picking the branch by the
 * integer kind fixed at construction. The target is held as Any and cast inside the chosen branch,
 * so target and kind must be paired correctly by whoever builds the collector, or the first emit
 * throws ClassCastException. Kinds 11, 14, 19 and 20 pass through handleList, which switches on
 * kind a second time, and kind 24 suspends in refreshAfterDelay. Because emit awaits each branch,
 * a slow branch holds back delivery of the next value.
 */
package app.diary.measurements

import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import api.model.PhotoMeasurement as UnusedPlaceholder
import app.database.DatabaseRepository
import app.fetch.FetchResult
import app.fetch.ResultHolder
import app.flow.ProgressRepository
import app.home.HomeRepositoryHolder
import app.items.KeyedItem
import app.measurement.MeasurementViewState
import app.measurement2.EmptyState
import app.measurement2.FilledState
import app.measurement2.MeasurementViewModel
import app.measurement3.DBBodyMeasurementObject
import app.measurement4.MeasurementRepository
import app.measurement4.PhotoUploader
import app.measurement4.showUploads
import app.nav.NavState
import app.nav.NavViewModel
import app.navigation.events.NavEvent
import app.navigation.events.NavEventClear
import app.navigation.events.NavEventPop
import app.navigation.events.NavEventPush
import app.navigation2.NavControllerStack
import app.photos.gallery.GalleryEmpty
import app.photos.gallery.GalleryLoaded
import app.photos.gallery.PhotoMeasurementGalleryViewModel
import app.photos.groups.PhotoGroup
import app.photos.measurement.PhotoMeasurementGalleryItemCellViewState
import app.photoviewer.PhotoViewerItemState
import app.progress.ProgressEmpty
import app.progress.ProgressLoaded
import app.progress.ProgressOverviewViewModel
import app.refresh.RefreshController
import app.result.Failure
import app.result.Outcome
import app.result.Success
import app.session.SessionTimer
import app.session.ui.SessionTick
import app.sync.SyncManager
import app.ui.common.UiUtils
import app.ui.common.toEventRecord
import app.ui.picker.PhotoDraftStatus
import app.ui.picker.PhotoMeasurementPickerCellViewState
import app.ui.scroll.ScrollHolder
import app.ui.text.TextHolder
import app.workout.details.WorkoutDetailsViewModel
import home.navigation.HomeViewModel
import home.navigation.PageLoaded
import home.notes.PinnedNotesRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.feature.measurements.data.entity.PhotoMeasurementEntity
import measurement.BodyMeasurement
import measurement.PhotoMeasurement
import measurementeditor.MeasurementViewModel as EditorMeasurementViewModel
import measurementeditor.PageLoaded as EditorPageLoaded
import signin.ExerciseListLoaded
import signin.RefreshAction
import signin.SignInViewModel

/**
 * One instance serves one target and kind pair for its whole life, and any kind outside 0 to 25,
 * including negative ones, lands in the final else branch.
 */
class DispatchingCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Neither the value nor the target is type-checked before the cast, so a mismatch surfaces as
     * an exception thrown to the flow being collected.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as MeasurementsViewModel).showMeasurements(value as List<MeasurementViewState>)

            1 -> {
                // The emitted list is stored as is, replacing whatever the state flow held before.
                val entries = value as List<*>
                (target as ProgressRepository).stateFlow.value = entries
            }

            2 -> {
                // groupBy keeps the order in which group names first appear and the order of
                // photos inside each group: photos p1(A), p2(B), p3(A) become [PhotoGroup(A, [p1,
                // p3]), PhotoGroup(B, [p2])].
                val grouped = (value as List<PhotoMeasurement>)
                    .groupBy { it.groupName }
                    .map { (name, photos) -> PhotoGroup(name, photos) }
                (target as HomeRepositoryHolder).stateFlow.value = grouped
            }

            3 -> (target as PhotoMeasurementGalleryViewModel).showPhotos(value as List<PhotoMeasurement>)

            4 -> {
                (target as TextHolder).text = value as String
            }

            5 -> (target as WorkoutDetailsViewModel).showPhotos(value as List<PhotoMeasurement>)

            6 -> {
                (target as ScrollHolder).state.update(value as Float)
            }

            7 -> (target as NavViewModel).showPhotos(value as List<PhotoMeasurement>)

            8 -> {
                // Every emitted count is wrapped in a new SessionTick, so the state gets a fresh
                // object on each tick.
                val elapsedSeconds = value as Int
                (target as SessionTimer).state.value = SessionTick(elapsedSeconds)
            }

            9 -> {
                val handler = target as O.u_2
                // On API levels below 34 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    O.i_2.a.a(handler.i(), handler.b as View)
                }
            }

            10 -> {
                // A true value starts loadExercises in viewModelScope, so emit returns without
                // waiting for the load to finish.
                val loading = value as Boolean
                val viewModel = target as SignInViewModel
                if (loading) {
                    viewModel.viewModelScope.launch { viewModel.loadExercises() }
                } else {
                    (viewModel.uiState.value as? ExerciseListLoaded)?.let {
                        viewModel.setUiState(ExerciseListLoaded(false, it.exercises))
                    }
                    viewModel.sendEvent(RefreshAction)
                }
            }

            // The second switch in handleList decides which receiver the list goes to.
            11 -> handleList(value as List<*>)

            12 -> {
                (target as ResultHolder).latest.set(value as FetchResult)
            }

            // Success maps to true and Failure to false.
            13 -> (target as MutableState<Boolean>).value = when (value as Outcome) {
                is Success -> true
                is Failure -> false
            }

            14 -> handleList(value as List<*>)

            15 -> {
                val store = target as b2.P_2
                if (store.h.g() !is b2.Q_2) b2.P_2.e(store, true)
            }

            16 -> {
                // Keeps the first emitted value and stops the collection
                (target as Ref.ObjectRef<Any?>).element = value
                throw dc.a_2(this)
            }

            17 -> {
                (target as PinnedNotesRepository).notes.value = value as List<*>
            }

            18 -> {
                val event = value as NavEvent
                val stack = target as NavControllerStack
                // All three navigation cases share one try, so an exception from any of them is
                // printed and swallowed and the collector keeps receiving later events.
                try {
                    when (event) {
                        is NavEventPop ->
                            stack.current().p()
                        is NavEventPush ->
                            stack.current().n(event.route, event.options)
                        is NavEventClear -> {
                            val navController = stack.current()
                            if (navController.r("workout", false, false)) navController.b()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            19 -> handleList(value as List<*>)

            20 -> handleList(value as List<*>)

            21 -> {
                (target as MeasurementRepository).measurementsState.value =
                    (value as List<DBBodyMeasurementObject>).map { it.toEventRecord() }
            }

            22 -> (target as PhotoUploader).showUploads(value as List<PhotoMeasurementEntity>)

            23 -> {
                (target as MutableList<PhotoMeasurement>).add((value as PhotoMeasurementEntity).toEntity())
            }

            // Collection of the next value waits until the refresh, the 500 ms delay and the
            // callback have all finished.
            24 -> refreshAfterDelay()

            25 -> (target as EditorMeasurementViewModel).showMeasurements(value as List<*>)

            else -> {
                // An empty list yields ProgressEmpty and any other list yields ProgressLoaded
                // wrapping it; emptyList() gives ProgressEmpty, while listOf(x) gives
                // ProgressLoaded(listOf(x)).
                val progress = value as List<*>
                val viewModel = target as ProgressOverviewViewModel
                if (progress.isEmpty()) viewModel.items.value = ProgressEmpty
                else viewModel.items.value = ProgressLoaded(progress)
            }
        }
    }

    /**
     * Reached only from kinds 11, 14, 19 and 20, so the else branch below serves kind 20 alone.
     */
    suspend fun handleList(items: List<*>) {
        when (kind) {

            11 -> (target as MeasurementViewModel).applyMeasurements(items as List<BodyMeasurement>)

            14 -> (target as HomeViewModel).applyItems(items as List<KeyedItem>)

            19 -> {
                val syncManager = target as SyncManager
                try {
                    // Any Exception from process is handed to the crash reporter rather than
                    // thrown, leaving the collector alive for later lists.
                    syncManager.process(items)
                } catch (e: Exception) {
                    syncManager.crashReporter.logError(e)
                }
            }

            else -> {
                val repository = target as DatabaseRepository
                try {
                    // setLoaded(true) runs only after save returns normally; if save throws, the
                    // loaded flag is left unchanged and the error goes to the crash reporter.
                    repository.save(items)
                    repository.setLoaded(true)
                } catch (e: Exception) {
                    repository.crashReporter.logError(e)
                }
            }
        }
    }

    /**
     * Refreshes the source first, then waits 500 ms, then calls onComplete, so the callback always
     * fires at least half a second after the refresh call returns.
     */
    suspend fun refreshAfterDelay() {
        val controller = target as RefreshController
        controller.source.refresh()
        delay(500)
        controller.callback.onComplete()
    }
}
