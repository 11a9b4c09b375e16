/*
 * Implements one three-argument composable body whose meaning depends on caseIndex, with the three
 * constructor captures cast to whatever that case needs. Every case receives a scope receiver, the
 * composer and a changed bitmask, and may skip itself when the composer allows it. The cases draw
 * a body measurement card, an exercise details screen, a photo list with viewer, a menu item, a
 * workout screen, a diary screen, a profile screen and, by default, a history row with a divider.
 * Each conditional branch opens and closes its own replace group with a distinct key, and lambdas
 * handed to children are cached in the composer's remembered slot and rebuilt only when their
 * inputs change.
 */
package app.home.ui

import app.ui2.ActionLambda
import colors.FloatCoercions
import com.sun.jna.Y_2
import app.common.AppUtils
import app.common.CommonUtils
import composables.Components
import composables.InsetsModifiers
import composables.LazyLists
import diary.DiaryEffect
import diary.DiaryErrorState
import diary.DiaryLoadedState
import diary.DiaryRefreshAction
import diary.DiaryState
import app.diary2.DiaryViewModel
import swipe.SwipeDismissCallbacks
import errors.BranchErrors
import exercise.ExerciseDetailsEffect
import exercise.ExerciseDetailsUiState
import exercise.ExerciseDetailsViewModel
import exercise.ExerciseLoadedState
import exercise.ExerciseLoadingState
import exercise.ShowRenameDialogEffect
import format.NumberFormatter
import history.ScreenModel
import layout.Arrangements
import layout.LayoutKit
import layout.MenuColumnScope
import layout.PaddingScope
import layout.RowColumnPolicyFactory
import lazylist.LazyItemScope
import material.TextComposable
import measurement.BodyMeasurement
import measurement.BodyMeasurementType
import measurement.PhotoMeasurement
import measurementeditor.MeasurementCallback
import menu.MenuItemContent
import app.shared.AppHelpers
import node.UiNodeSetters
import nodehash.CompositeKeyHashUpdater
import app.parcel.ParcelFieldReader
import photos.ClearPhotoAction
import app.photoviewer.PhotoViewerItemState
import app.settings2.ProfileEffect
import app.settings2.ProfileLoaded
import profile.ProfileLoading
import app.settings2.ProfileState
import app.settings2.SettingsViewModel
import app.settings2.ShowEditProfileDialog
import profile.ShowProfileDialog
import resources.ResourceUtils
import runtime.ComposerHandle
import runtime.NodeUpdater
import runtime.ObservedValue
import runtime.ObservedVariable
import runtime.SlotComposer
import runtime.SlotMarkers
import strings.StringReplacer
import textutil.StringUtils
import theme.Dimens
import theme.TextStyles
import ui.Alignments
import ui.BlankModifier
import ui.ModifierMaterializer
import api.model.LengthUnit
import api.model.UnitSystem
import viewer.UiHelpers
import workout.WorkoutEvent
import app.workout.WorkoutLoaded
import app.workout.EmptyFlowValue
import app.workout.WorkoutState
import app.workout.WorkoutViewModel

/**
 * The captures carry no fixed types: each case casts them itself, so a capture of the wrong type
 * for the chosen caseIndex fails with a ClassCastException at the first cast.
 */
class MeasurementScreenLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Returns Unit on every normal path; p2 must be a SlotComposer and p3 a Number, while p1 is
     * cast to a scope type but only case 0 and the default case bind it under a scope name.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val modifier = BlankModifier.instance
        // Sentinel that rememberedValue returns when nothing has been stored yet; the cases
        // compare against it by identity to decide whether to build a cached value.
        val empty = SlotMarkers.empty

        return when (caseIndex) {
            0 -> {
                val cardScope = p1 as androidx.compose.foundation.layout.b_2
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                // Skipping is only possible when bit 0x10 is set and bit 0x01 is clear, for
                // example changed = 0x10 gives 16 and may skip, while 0x11 gives 17 and always
                // recomposes; even then it skips only if the composer reports skipping.
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 16f)
                // The column stacks its children from the top with start alignment; the measure
                // policy is set on the node below.
                val measurePolicy = RowColumnPolicyFactory.columnMeasurePolicy(
                    Arrangements.top,
                    Alignments.start,
                    composer,
                    0
                )
                val composerImpl = composer as SlotComposer
                val currentCompositeKeyHash = composerImpl.compoundKeyHash
                val compositionLocalMap = composerImpl.currentLocalMap()
                val materializedModifier = ModifierMaterializer.materialize(composer, paddedModifier)
                val factory = UiNodeSetters.nodeFactory
                // Opens a reusable node group that stays open until end(true) after the last text;
                // everything emitted in between becomes a child of this column.
                composerImpl.startReusableNode()
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node is reused and only its properties are set again.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, local map, key hash and modifier are applied in this order to
                // the node just created or reused.
                NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy)
                NodeUpdater.set(UiNodeSetters.setLocalMap, composer, compositionLocalMap)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                // The composite key hash is written only when inserting or when the remembered
                // value differs from the current hash, so unchanged recompositions skip the
                // update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                    CompositeKeyHashUpdater.update(
                        currentCompositeKeyHash,
                        composerImpl,
                        currentCompositeKeyHash,
                        setCompositeKeyHash
                    )
                }
                NodeUpdater.set(UiNodeSetters.setModifier, composer, materializedModifier)
                // In this case the first capture must be a BodyMeasurement; its date, value and
                // type drive all three text lines.
                val measurement = firstCapture as BodyMeasurement
                // The date is formatted with the pattern "d MMMM" and shown as the caption line.
                val formattedDate = Y_2.M(measurement.date, "d MMMM")
                // Commas in the formatted number become periods, so a formatter result of "72,5"
                // is shown as "72.5".
                val formattedValue =
                    StringReplacer.replace(NumberFormatter.format(measurement.value), ",", ".")
                val type = measurement.type
                val unit: String
                // The unit suffix depends on the measurement type: UNSUPPORTED throws, WEIGHT uses
                // the unit system's short weight title, BODY_FAT is a literal percent sign, and
                // every other type is treated as a length using the length unit's short title.
                when (type) {
                    BodyMeasurementType.UNSUPPORTED -> {
                        // The group is opened and closed before the throw so the replace group
                        // itself is balanced when the exception leaves the composable.
                        composerImpl.startReplaceGroup(-1350820429)
                        composerImpl.end(false)
                        throw IllegalStateException("Incompatible type")
                    }
                    // The second capture is read only on this path, so it must be a UnitSystem
                    // whenever a weight measurement is shown.
                    BodyMeasurementType.WEIGHT -> {
                        composerImpl.startReplaceGroup(-1350817377)
                        val unitSystem = secondCapture as UnitSystem
                        unit = ResourceUtils.stringResource(composer, unitSystem.weightTitleShortResId)
                        composerImpl.end(false)
                    }
                    BodyMeasurementType.BODY_FAT -> {
                        composerImpl.startReplaceGroup(1074446623)
                        composerImpl.end(false)
                        unit = "%"
                    }
                    else -> {
                        composerImpl.startReplaceGroup(-1350812801)
                        val lengthUnit = thirdCapture as LengthUnit
                        unit = ResourceUtils.stringResource(composer, lengthUnit.titleShortResId)
                        composerImpl.end(false)
                    }
                }
                val dateStyle = TextStyles.caption
                val spacing = Dimens.spacing
                // First line: the date in caption style, coloured with the primary colour.
                TextComposable.text(
                    formattedDate,
                    null,
                    FloatCoercions.primaryColor(composer),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    dateStyle,
                    composer,
                    0,
                    0,
                    65530
                )
                // Spacer separating the date caption from the value line.
                LayoutKit.spacer(
                    composer,
                    androidx.compose.foundation.layout.c_2.k(modifier, 8f)
                )
                val valueStyle = TextStyles.headline
                // Second line joins value, a space and the unit, for example "72.5", " " and a
                // weight unit title give "72.5 " followed by that title, in headline style.
                TextComposable.text(
                    StringUtils.concat(formattedValue, " ", unit),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    valueStyle,
                    composer,
                    0,
                    3120,
                    55294
                )
                val labelStyle = TextStyles.label
                val textColor = FloatCoercions.secondaryColor(composer)
                // Third line names the measurement type from its title resource, in label style
                // with the secondary colour.
                TextComposable.text(
                    ResourceUtils.stringResource(composer, type.titleResId),
                    null,
                    textColor,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelStyle,
                    composer,
                    0,
                    0,
                    65530
                )
                // Closes the node group opened by startReusableNode; passing true ends a node
                // group rather than a replace group.
                composerImpl.end(true)
                Unit
            }
            // Exercise details screen: first capture is the UI state, second the view model, third
            // the pending effect.
            1 -> {
                val padding = p1 as PaddingScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val uiState = firstCapture as ExerciseDetailsUiState?
                val exerciseDetails = secondCapture as ExerciseDetailsViewModel
                val composerImpl = composer as SlotComposer
                // Only the loading and loaded states are handled; any other value, including null,
                // throws noMatchingBranch.
                if (uiState is ExerciseLoadingState) {
                    composerImpl.startReplaceGroup(408170842)
                    AppUtils.Loading(uiState, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    if (uiState !is ExerciseLoadedState) {
                        throw BranchErrors.noMatchingBranch(408168050, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(408174829)
                    AppUtils.Loaded(uiState, exerciseDetails, composerImpl, 0)
                    composerImpl.end(false)
                }
                // The effect decides which dialog to show: rename, dismiss, or none for null and
                // any other effect.
                val effect = thirdCapture as ExerciseDetailsEffect?
                if (effect is ShowRenameDialogEffect) {
                    composerImpl.startReplaceGroup(408180909)
                    AppUtils.RenameDialog(effect, exerciseDetails, composerImpl, 0)
                    composerImpl.end(false)
                } else if (effect is ExerciseDetailsEffect.Dismiss) {
                    composerImpl.startReplaceGroup(408185794)
                    AppUtils.DismissDialog(exerciseDetails, composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    // An empty replace group is still opened and closed when no dialog is shown,
                    // so each outcome has its own keyed group.
                    composerImpl.startReplaceGroup(408187959)
                    composerImpl.end(false)
                }
                Unit
            }
            // Photo list screen: first capture is the list state, second an observed alpha value,
            // third the observed selected photo.
            2 -> {
                val padding = p1 as PaddingScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                // The list modifier receives insets padding and an alpha taken from the second
                // capture's current value converted to Float.
                val listModifier = AppHelpers.alpha(
                    LayoutKit.insetsPadding(InsetsModifiers.applyInsets(fillMaxSize)),
                    ((secondCapture as ObservedValue).value as Number).toFloat()
                )
                // Items are spaced 32 apart, with 16 of padding above the first item and below the
                // last and none at the sides.
                val arrangement = Arrangements.spaced(32f)
                val verticalPadding = 16f
                val contentPadding = androidx.compose.foundation.layout.a_2.c(
                    0.0f,
                    verticalPadding,
                    0.0f,
                    verticalPadding,
                    5
                )
                val composerImpl = composer as SlotComposer
                // The list content lambda is cached in the remembered slot and rebuilt only when
                // the composer reports the list state as changed or the slot is still empty.
                composerImpl.startReplaceGroup(1145915160)
                val listState = firstCapture as ObservedVariable
                val listStateChanged = composerImpl.changed(listState)
                var content = composerImpl.rememberedValue()
                val selectedPhoto = thirdCapture as ObservedVariable
                // Only the list state is checked, so a different selectedPhoto capture alone does
                // not rebuild the cached lambda.
                if (listStateChanged || content === empty) {
                    content = ListBuilderLambda(6, listState, selectedPhoto)
                    composerImpl.updateRememberedValue(content)
                }
                val listContent = content as Function1<*, *>
                composerImpl.end(false)
                LazyLists.ScrollableList(
                    listModifier,
                    null,
                    contentPadding,
                    arrangement,
                    null,
                    null,
                    false,
                    listContent,
                    composerImpl,
                    24960,
                    234
                )
                // The viewer is composed only while a photo is selected; its replace group is
                // opened only on this path.
                if ((selectedPhoto.value as PhotoViewerItemState?) != null) {
                    val photo = (selectedPhoto.value as PhotoViewerItemState?)!!
                    composerImpl.startReplaceGroup(1145986119)
                    // The dismiss action is remembered with no key, so it is built once on first
                    // selection and then reused across recompositions.
                    var dismiss = composerImpl.rememberedValue()
                    if (dismiss === empty) {
                        dismiss = ClearPhotoAction(selectedPhoto, 0)
                        composerImpl.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<*>
                    composerImpl.end(false)
                    // The viewer is drawn over the list using the same fill-size modifier, with
                    // the cached dismiss action.
                    UiHelpers.PhotoViewer(fillMaxSize, photo, onDismiss, composerImpl, 390)
                }
                Unit
            }
            // Dropdown menu item: first capture is a selection callback, second a
            // PhotoMeasurement, third an observed variable.
            3 -> {
                val menuScope = p1 as MenuColumnScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val composerImpl = composer as SlotComposer
                composerImpl.startReplaceGroup(878093188)
                val onSelect = firstCapture as Function1<*, *>
                // The click action is rebuilt when either the callback or the measurement instance
                // changes; the observed variable is passed in but is not part of that check.
                val onSelectChanged = composerImpl.changed(onSelect)
                val photoMeasurement = secondCapture as PhotoMeasurement
                val anyChanged = onSelectChanged or composerImpl.changedInstance(photoMeasurement)
                var action = composerImpl.rememberedValue()
                if (anyChanged || action === empty) {
                    action = ActionLambda(onSelect, photoMeasurement, thirdCapture as ObservedVariable, 1)
                    composerImpl.updateRememberedValue(action)
                }
                val onClick = action as Function0<*>
                composerImpl.end(false)
                // The item's content comes from the shared MenuItemContent.content rather than
                // from the captures.
                Components.DropdownItem(
                    onClick,
                    null,
                    false,
                    null,
                    MenuItemContent.content,
                    composerImpl,
                    196608
                )
                Unit
            }
            // Workout screen: first capture is the workout state, second the view model, third the
            // current event.
            4 -> {
                val padding = p1 as PaddingScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val workoutState = firstCapture as WorkoutState?
                val event = secondCapture as WorkoutViewModel
                val composerImpl = composer as SlotComposer
                // Only EmptyFlowValue (still loading) and WorkoutLoaded are handled. Any other value,
                // including null, throws noMatchingBranch.
                if (workoutState is EmptyFlowValue) {
                    composerImpl.startReplaceGroup(-105432157)
                    Components.WorkoutLoading(composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    if (workoutState !is WorkoutLoaded) {
                        throw BranchErrors.noMatchingBranch(-105434921, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(-105428545)
                    Components.WorkoutContent(workoutState, event, composerImpl, 0)
                    composerImpl.end(false)
                }
                // The event handler runs only when the third capture holds an event, and it is
                // given the view model rather than the event itself.
                if ((thirdCapture as WorkoutEvent?) != null) {
                    Components.WorkoutEventHandler(event, composer, 0)
                }
                Unit
            }
            // Diary screen: first capture is the diary state, second the view model, third a
            // refresh effect.
            5 -> {
                val padding = p1 as PaddingScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val state = firstCapture as DiaryState?
                val vm = secondCapture as DiaryViewModel
                val composerImpl = composer as SlotComposer
                // DiaryErrorState renders ParcelFieldReader.Loading, DiaryLoadedState renders its
                // content, and any other value, including null, throws noMatchingBranch.
                if (state is DiaryErrorState) {
                    composerImpl.startReplaceGroup(932159236)
                    ParcelFieldReader.Loading(composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    if (state !is DiaryLoadedState) {
                        throw BranchErrors.noMatchingBranch(932156614, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(932162432)
                    ParcelFieldReader.Content(state, vm, composerImpl, 0)
                    composerImpl.end(false)
                }
                // The refresh branch runs only when the third capture is a non-null refresh
                // effect.
                if ((thirdCapture as DiaryEffect.Refresh?) != null) {
                    composerImpl.startReplaceGroup(932168698)
                    // The refresh action is rebuilt only when the view model instance changes or
                    // nothing is stored yet.
                    val vmChanged = composerImpl.changedInstance(vm)
                    var refresh = composerImpl.rememberedValue()
                    if (vmChanged || refresh === empty) {
                        refresh = DiaryRefreshAction(vm, 3)
                        composerImpl.updateRememberedValue(refresh)
                    }
                    val onRefresh = refresh as Function0<*>
                    composerImpl.end(false)
                    android.support.v4.media.session.a_2.b(onRefresh, composerImpl, 0)
                }
                Unit
            }
            // Profile screen: first capture is the profile state, second the settings view model,
            // third the pending effect.
            6 -> {
                val padding = p1 as PaddingScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val state = firstCapture as ProfileState?
                val sideEffect = secondCapture as SettingsViewModel
                val composerImpl = composer as SlotComposer
                // Only ProfileLoading and ProfileLoaded are handled; any other state, including
                // null, throws noMatchingBranch.
                if (state is ProfileLoading) {
                    composerImpl.startReplaceGroup(1983556852)
                    CommonUtils.LoadingContent(composerImpl, 0)
                    composerImpl.end(false)
                } else {
                    if (state !is ProfileLoaded) {
                        throw BranchErrors.noMatchingBranch(1983554291, composerImpl, false)
                    }
                    composerImpl.startReplaceGroup(1983560016)
                    CommonUtils.LoadedContent(state, sideEffect, composerImpl, 0)
                    composerImpl.end(false)
                }
                // The effect picks the dialog: the profile dialog receives only the view model,
                // the edit dialog also receives the effect, and null or any other effect opens an
                // empty group.
                val capture = thirdCapture as ProfileEffect?
                when (capture) {
                    is ShowProfileDialog -> {
                        composerImpl.startReplaceGroup(1983565317)
                        CommonUtils.ProfileDialog(sideEffect, composerImpl, 0)
                        composerImpl.end(false)
                    }
                    is ShowEditProfileDialog -> {
                        composerImpl.startReplaceGroup(1983569262)
                        CommonUtils.EditProfileDialog(capture, sideEffect, composerImpl, 0)
                        composerImpl.end(false)
                    }
                    else -> {
                        composerImpl.startReplaceGroup(1983571458)
                        composerImpl.end(false)
                    }
                }
                Unit
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as ComposerHandle
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as SlotComposer
                    if (composerImpl.skipping()) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The row receives the screen model and two measurement callbacks from the
                // captures; its first argument is passed as null.
                ResourceUtils.HistoryItem(
                    null,
                    firstCapture as ScreenModel,
                    secondCapture as MeasurementCallback,
                    thirdCapture as MeasurementCallback,
                    composer,
                    0
                )
                // A divider is drawn after every history row, directly below it.
                SwipeDismissCallbacks.Divider(
                    androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2),
                    0L,
                    0.5f,
                    0.0f,
                    composer,
                    390,
                    10
                )
                Unit
            }
        }
    }
}
