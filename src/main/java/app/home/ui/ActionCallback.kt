/*
 * Runs one of many small UI actions, chosen by an integer kind, on two untyped captured values.
 * Each branch casts first and second to the types that kind expects, then either passes a field to
 * a listener, sends an event to a view model, drives a platform helper or builds a log message.
 * The caller must pair each kind with values of the matching types; a mismatch fails with a
 * ClassCastException only when the callback is invoked.
 */
package app.home.ui

import android.net.Uri
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.input.TextFieldValue
import app.cache.key.CacheKey
import cache.CacheKeyItem
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.systemuicontroller.SystemUiController
import diary.Diary
import exercise.ConfirmRenameAction
import exercise.ExerciseDetailsViewModel
import exercise.editor.CreateExerciseAction
import exercise.editor.ExerciseFormViewModel
import exerciselist.ExerciseItem
import exercises.Exercise
import exercises.ExerciseId
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings4.SettingsLengthCellState
import measurement.BodyMeasurement
import measurement.BodyMeasurementType
import app.settings5.SettingsMeasurementItemViewState
import measurementtypes.MeasurementTypeItem
import app.feature.notes.NoteViewModel
import app.feature.notes.SaveNote
import app.ui.picker.PhotoMeasurementPickerCellViewState
import app.settings2.SettingsViewModel
import app.settings2.UpdateUsernameEvent
import textentry.SubmitText
import textentry.TextEntryViewModel
import api.model.LengthUnit
import api.model.UnitSystem
import workout.ConfirmEvent
import workout.PermissionGrantedEvent
import workout.WorkoutScreenState
import app.workout.detail.WorkoutViewModel
import app.workout.ui.WorkoutExerciseItemViewState
import app.workout3.WorkoutListItemViewState
import workout.Workout
import workout.WorkoutExercise
import workout.setitem.WorkoutSetItemViewState
import zoom.ZoomJob
import zoom.ZoomState

/**
 * Callback whose body is chosen by [kind]; most kinds return [Unit], the log-message kinds return a String.
 */
@OptIn(ExperimentalPermissionsApi::class)
class ActionCallback(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    /**
     * The casts to generic function types cannot be checked at runtime, so a wrong lambda type
     * shows up only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The when's value is the callback's result: Unit for action kinds, a String for kinds 12,
        // 13, 23 and 24.
        return when (kind) {
            // Kinds 0, 1, 5 and 17 pass second to the listener unchanged; most other listener
            // kinds pass only one field of a view-state item.
            0 -> (first as (BodyMeasurement) -> Unit)(second as BodyMeasurement)
            1 -> (first as (Diary) -> Unit)(second as Diary)
            2 -> {
                val type = (second as MeasurementTypeItem).type
                (first as (BodyMeasurementType) -> Unit)(type)
            }

            3 -> {
                // Trimming before the length check means " a " becomes "a" and is dropped, while "
                // ab " is sent as "ab".
                val name = (second as MutableState<TextFieldValue>).value.text.trim()
                if (name.isNotEmpty() && name.length >= 2) {
                    (first as ExerciseDetailsViewModel).onAction(ConfirmRenameAction(name))
                }
                // An explicit Unit keeps the branch's result the same whether or not the rename
                // was sent.
                Unit
            }

            4 -> {
                val exercise = (second as ExerciseItem).exercise
                (first as (Exercise) -> Unit)(exercise)
            }

            5 -> (first as (String) -> Unit)(second as String)
            6 -> {
                val exerciseId = (second as WorkoutExercise).exerciseId
                (first as (ExerciseId) -> Unit)(exerciseId)
            }

            7 -> {
                val uri = (second as PhotoMeasurementPickerCellViewState).uri
                (first as (Uri) -> Unit)(uri)
            }

            8 -> {
                // Here first is a UriHandler and second is the package name, not a listener and an
                // item.
                val uriHandler = first as UriHandler
                val packageName = second as String
                try {
                    // The market scheme is tried first; if opening it throws, the same package is
                    // opened through the https store page.
                    uriHandler.openUri("market://details?id=$packageName")
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This second call is outside the try, so an exception here reaches the
                    // caller.
                    uriHandler.openUri("https://play.google.com/store/apps/details?id=$packageName")
                }
                Unit
            }

            // The listener runs before the snackbar is dismissed, and the branch yields whatever
            // dismiss returns.
            9 -> {
                (first as () -> Unit)()
                (second as SnackbarData).dismiss()
            }

            10 -> {
                // The icon choice is read from the shared BooleanRef at invoke time, so later
                // writes to that ref affect the next call.
                val darkIcons = (second as Ref.BooleanRef).element
                (first as SystemUiController).setSystemBarsColor(Color.Transparent, darkIcons)
            }

            11 -> {
                val workout = (second as WorkoutListItemViewState).workout
                (first as (Workout) -> Unit)(workout)
            }

            // The message ends with a trailing space after second.
            12 -> "resolved region ($first) from $second "
            // second must be an Exception; its message may be null and is then printed as "null".
            13 -> "unable to load region from $first: ${(second as Exception).message}"
            14 -> {
                // ConfirmEvent is sent only while the screen state is enabled; otherwise nothing
                // happens.
                if ((first as WorkoutScreenState).isEnabled) {
                    (second as WorkoutViewModel).onEvent(ConfirmEvent)
                }
                Unit
            }

            15 -> {
                val permissionState = first as PermissionState
                // Any status other than Granted, including a denial, triggers a new permission
                // request instead of the event.
                if (permissionState.status == PermissionStatus.Granted) {
                    (second as WorkoutViewModel).onEvent(PermissionGrantedEvent)
                } else {
                    permissionState.launchPermissionRequest()
                }
                Unit
            }

            16 -> {
                val id = (second as WorkoutExerciseItemViewState).id
                (first as (String) -> Unit)(id)
            }

            17 -> (first as (Workout) -> Unit)(second as Workout)
            18 -> {
                val text = (second as MutableState<TextFieldValue>).value.text
                (first as NoteViewModel).onEvent(SaveNote(text))
            }

            19 -> {
                val id = (second as WorkoutSetItemViewState).id
                (first as (String) -> Unit)(id)
            }

            20 -> {
                // The tap toggles zoom: a zoomed view is reset at once, an unzoomed one starts a
                // ZoomJob in the given scope.
                val zoomState = first as ZoomState
                if (zoomState.isZoomed()) {
                    zoomState.controller.reset()
                } else {
                    (second as CoroutineScope).launch(block = ZoomJob(zoomState, null) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }

            21 -> {
                val username = (second as MutableState<TextFieldValue>).value.text.trim()
                if (username.isNotEmpty() && username.length >= 2) {
                    (first as SettingsViewModel).onEvent(UpdateUsernameEvent(username))
                }
                Unit
            }

            22 -> {
                val name = (second as MutableState<TextFieldValue>).value.text.trim()
                if (name.isNotEmpty() && name.length >= 2) {
                    (first as ExerciseFormViewModel).onAction(CreateExerciseAction(name))
                }
                Unit
            }

            // The text is built from field a of a p4.g_2 and from a.b of a p4.h_2.
            23 -> "Credentials for " + (first as p4.g_2).a + " are expiring in " + (second as p4.h_2).a.b +
                " and are within their refresh window, performing asynchronous refresh..."

            24 -> {
                // The source description is appended to this fixed prefix, for example "Resolving
                // credentials from static credentials".
                val builder = StringBuilder("Resolving credentials from ")
                val source = (second as K3.k_2).a
                // A source of any type other than the six listed throws
                // NoWhenBranchMatchedException.
                val description = when (source) {
                    is K3.c_2 -> "named source " + source.b
                    is K3.a_2 -> "static credentials"
                    is K3.f_2 -> "web identity token"
                    is K3.e_2 -> "single sign-on (session)"
                    is K3.b_2 -> "single sign-on (legacy)"
                    is K3.d_2 -> "process"
                    else -> throw NoWhenBranchMatchedException()
                }
                builder.append(description).toString()
            }

            25 -> {
                val key = (second as CacheKeyItem).key
                (first as (CacheKey) -> Unit)(key)
            }

            26 -> {
                val text = (second as MutableState<TextFieldValue>).value.text
                (first as TextEntryViewModel).onEvent(SubmitText(text))
            }

            27 -> {
                val lengthUnit = (second as SettingsLengthCellState).lengthUnit
                (first as (LengthUnit) -> Unit)(lengthUnit)
            }

            // Both refs are cleared in place, so code that shares them sees null afterwards.
            28 -> {
                (first as Ref.ObjectRef<Any?>).element = null
                (second as Ref.ObjectRef<Any?>).element = null
                Unit
            }

            else -> {
                // Every kind not listed above, including negative values and those above 28, ends
                // up here and must carry a SettingsMeasurementItemViewState.
                val unitSystem = (second as SettingsMeasurementItemViewState).unitSystem
                (first as (UnitSystem) -> Unit)(unitSystem)
            }
        }
    }
}
