/*
 * Renders the bodies of many small composable lambdas behind one Function3: kind picks the body in
 * invoke, payload supplies the captured model, and p1, p2 and p3 carry the lambda's receiver or
 * argument, the Composer, and the changed-flags integer. Most bodies first test the flags and the
 * composer's skipping() to skip work, then build layout nodes directly on ComposerImpl. Each
 * startReusableNode is closed by end(true) and each startReplaceGroup by end(false), so nested
 * rows, columns and boxes rely on that strict open/close order. Kinds 7, 9 and 11 return a
 * clickable Modifier, and every other body returns Unit. Several longer bodies live in private
 * render helpers that read the same payload.
 */
package app.ui

import android.content.Context
import androidx.compose.foundation.layout.WithAlignmentLineElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import asyncimage.AsyncImages
import badges.CategoryBadges
import callbacks.ClickCallback
import clipping.ClipModifiers
import commonui.CommonUi
import days.DayHeaderModel
import destinations.Destination
import exercisecards.ExerciseCardModel
import exercises.ExerciseSortOption
import graphics.Colors
import graphics.RectangleShapes
import grid.GridItemScope
import helpers.ComposeHelpers
import home.HomeScreens
import imagerequests.ImageRequestBuilder
import interaction.MutableInteractionSource
import interactionsources.InteractionSources
import itemactions.ItemClickAction
import itemactions.ItemController
import java.time.LocalDateTime
import lambdas.ComposableLambda
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.FlowRowScope
import layout.IntrinsicSize
import layout.LayoutKt
import layout.PaddingValues
import layout.PaddingValuesImpl
import layout.RowKt
import layout.RowModifiers
import layout.RowScope
import layout.RowScopeInstance
import links.OpenLinkAction
import material.ColorScheme
import material.ColorSchemeKt
import material.IconButtonKt
import material.IconKt
import material.ProgressIndicatorKt
import material.SheetDefaults
import material.SheetValue
import material.TextKt
import measure.AlignmentLines
import measure.ContentScales
import measurementcards.MeasurementCardModel
import measurements.MeasurementPhoto
import measurements.MeasurementUnit
import navcore.Navigator
import navholders.NavigationHolder
import navhosts.NavControllers
import node.UiNodes
import app.notes.model.Note
import numbers.NumberFormats
import paging.PagingState
import painters.PainterResources
import photocards.PhotoCardModel
import platform.UriHandler
import programcards.ProgramCardModel
import app.reflect.StringResources
import rotation.RotationModifiers
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerKt
import runtime.State
import runtime.Updater
import screens.DateHeaders
import screens.ExerciseScreens
import screens.ItemLists
import screens.ScreenComponents
import screens.SettingsScreens
import screens.StateScreens
import sections.Section
import sections.SectionGroup
import shapes.Shapes
import sheetcontrol.BottomSheetController
import sheets.BottomSheetNavigator
import states.EmptyScreenState
import states.LoadedScreenState
import states.ScreenState
import strings.StringJoins
import summaries.Summary
import summaryui.SummaryCards
import tags.Tag
import tags.TagGroup
import text.TextStyle
import textlayout.TextAlign
import textutils.Prefixes
import textutils.Replacements
import theme.ThemeValues
import tools.ToolScreens
import topbar.TopBarAction
import topbar.TopBarContent
import topbar.TopBarModel
import typography.AppTypography
import ui.Alignments
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import workouts.WorkoutSortOption
import workouts.WorkoutSummary

/**
 * Bodies of several composable lambdas; [kind] selects the body and [payload] holds its captured value.
 */
class ComposeLambda(val payload: Any?, val kind: Int) : Function3<Any, Any, Any, Any> {
    /**
     * Dispatches on kind. Each branch casts p2 to Composer, p3 to a Number holding the changed
     * flags, and p1 to whatever receiver or argument that kind expects. A wrong type for any of
     * them, or a payload of the wrong model type, throws ClassCastException at the cast before
     * anything is drawn. Kinds 12 and 16 to 20 return whatever their helper returns, and every
     * helper shown returns Unit.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // This is the composer's sentinel for a slot that has never been written. Comparing
        // rememberedValue() to it by identity tells a first composition apart from a recomposition
        // in the remember blocks below.
        val empty = ComposerKt.Empty
        // This is the base Modifier companion that most modifier chains in the branches start
        // from.
        val modifier = ModifierCompanion.INSTANCE
        when (kind) {
            0 -> {
                val destination = p1 as Destination
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Bits 0x6 of the flags record whether the caller already knows if destination
                // changed. When both bits are 0, the composer is asked, and 4 (changed) or 2
                // (unchanged) is ORed in. For example, an incoming 16 with an unchanged
                // destination becomes 18, and with a changed destination it becomes 20.
                val flags = if ((6 and changedFlags) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(destination)) 4 else 2)
                } else {
                    changedFlags
                }
                // Skipping needs the force bit 0x1 clear and both 0x2 and 0x10 set. For 18, 18 &
                // 0x13 = 18, so the body is a skip candidate. For 20 (destination changed), 20 &
                // 0x13 = 16, so the body recomposes. Even a candidate only skips when the
                // composer's skipping() agrees.
                if ((flags and 0x13) == 18) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                // This outer group is closed by the end(false) just before the nav controller is
                // created. The two remember groups nested inside it must stay balanced, or later
                // slot reads land in the wrong place.
                impl.startReplaceGroup(-53595607)
                val hidden = SheetValue.Hidden
                val animationSpec = SheetDefaults.animationSpec
                impl.startReplaceGroup(1864336600)
                // The confirm-value callback is written to the slot table only on the first
                // composition. Later compositions read back the same MergedCallback instance, so
                // the sheet state receives a stable lambda.
                var rememberedConfirm = impl.rememberedValue()
                if (rememberedConfirm === empty) {
                    rememberedConfirm = MergedCallback(12)
                    impl.updateRememberedValue(rememberedConfirm)
                }
                val confirmValueChange = rememberedConfirm as (SheetValue) -> Boolean
                impl.end(false)
                // The sheet state is built from the Hidden starting value,
                // SheetDefaults.animationSpec and the remembered confirm callback.
                val sheetState = androidx.compose.material.a_2.c(hidden, animationSpec, confirmValueChange, impl, 3462, 0)
                impl.startReplaceGroup(1864339434)
                // The navigator is remembered with the sheetState of the first composition only.
                // Later sheetState values are not passed into it. BottomSheetController, in
                // contrast, is rebuilt on every run from the remembered navigator and the current
                // sheetState.
                var rememberedNavigator = impl.rememberedValue()
                if (rememberedNavigator === empty) {
                    rememberedNavigator = BottomSheetNavigator(sheetState)
                    impl.updateRememberedValue(rememberedNavigator)
                }
                val sheetNavigator = rememberedNavigator as BottomSheetNavigator
                impl.end(false)
                val sheetController = BottomSheetController(sheetNavigator, sheetState)
                impl.end(false)
                // rememberNavController receives the sheet navigator in a one-element Navigator
                // array, which links the controller to the same navigator the sheet controller
                // holds.
                val navController = NavControllers.rememberNavController(arrayOf<Navigator>(sheetNavigator), composer)
                (payload as NavigationHolder).setNavController(navController)
                // Before this branch, the controller is handed to the NavigationHolder payload on
                // every run of this body, not only the first. Each destination renders inside its
                // own replace group with a distinct key. Switching destination therefore replaces
                // the previous screen's slots instead of reusing them. HOME, WORKOUT_HISTORY,
                // EXERCISES and MEASUREMENTS also get the sheet controller, while the three tool
                // and settings screens get only the nav controller.
                when (destination) {
                    Destination.HOME -> {
                        impl.startReplaceGroup(-1837483163)
                        HomeScreens.homeScreen(navController, sheetController, impl, 64)
                        impl.end(false)
                    }
                    Destination.WORKOUT_HISTORY -> {
                        impl.startReplaceGroup(-1837474385)
                        ScreenComponents.workoutHistoryScreen(navController, sheetController, impl, 64)
                        impl.end(false)
                    }
                    Destination.EXERCISES -> {
                        impl.startReplaceGroup(-1837465494)
                        ExerciseScreens.exercisesScreen(navController, sheetController, impl, 64)
                        impl.end(false)
                    }
                    Destination.MEASUREMENTS -> {
                        impl.startReplaceGroup(-1837456659)
                        ScreenComponents.measurementsScreen(navController, sheetController, impl, 64)
                        impl.end(false)
                    }
                    Destination.NOTEBOOK -> {
                        impl.startReplaceGroup(-1837448027)
                        ToolScreens.notebookScreen(navController, impl, 0)
                        impl.end(false)
                    }
                    Destination.CALCULATOR -> {
                        impl.startReplaceGroup(-1837444533)
                        ToolScreens.calculatorScreen(navController, impl, 0)
                        impl.end(false)
                    }
                    Destination.SETTINGS -> {
                        impl.startReplaceGroup(-1837440919)
                        SettingsScreens.settingsScreen(navController, impl, 0)
                        impl.end(false)
                    }
                    else -> {
                        // Any destination not listed above opens and closes an empty group and
                        // renders nothing.
                        impl.startReplaceGroup(-1837438711)
                        impl.end(false)
                    }
                }
                return Unit
            }
            1 -> {
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // This body has no destination argument, so the skip test is simpler: bit 0x10
                // must be set and the force bit 0x1 clear. For example, 16 can skip if the
                // composer allows it, while 17 always recomposes.
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // One chip is emitted per tag, in list order. An empty tag list leaves the flow
                // row empty. Each element is cast to Tag, so any other element type throws.
                for (tag in (payload as TagGroup).tags) {
                    ToolScreens.tagChip(tag as Tag, composer, 0)
                }
                return Unit
            }
            2 -> {
                val cardScope = p1 as b_2
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // fillSize is the starting modifier for the card content. contentModifier extends
                // it through a_2.n with 24f and three 16f values.
                val fillSize = c_2.c
                val padding = 16f
                val contentModifier = a_2.n(fillSize, 24f, padding, padding, padding)
                // This is the outer column. Its children are spaced by 6f and start-aligned, and
                // it holds the header row and then the value row.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(6f), Alignments.Start, composer, 6)
                val impl = composer as ComposerImpl
                // Every layout node in this file follows the same sequence. It reads
                // compoundKeyHash and the current locals, materializes the modifier, starts a
                // reusable node, creates the node when inserting or reuses it otherwise, and then
                // sets the measure policy, locals, key hash and modifier. Changing that order, or
                // dropping the matching end(true), breaks the node tree.
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnModifier = ComposedModifiers.materialize(composer, contentModifier)
                val constructor = UiNodes.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodes.SetMeasurePolicy
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = UiNodes.SetCompositionLocalMap
                Updater.set(setLocals, composer, columnLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                // The key hash is written on first insertion or when the stored value differs from
                // the current hash. A node whose position is unchanged avoids the update.
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeHelpers.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                val setModifier = UiNodes.SetModifier
                Updater.set(setModifier, composer, columnModifier)
                val headerModifier = c_2.b(modifier, 1.0f)
                val start = Arrangement.Start
                val top = Alignments.Top
                // The header row holds the title and, after it, the inner row with the date and
                // arrow. It is start-arranged and top-aligned.
                val headerPolicy = RowKt.rowMeasurePolicy(start, top, composer, 0)
                val headerHash = impl.compoundKeyHash
                val headerLocals = impl.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, headerPolicy)
                Updater.set(setLocals, composer, headerLocals)
                if (impl.inserting || impl.rememberedValue() != headerHash) {
                    ComposeHelpers.applyCompositeKeyHash(headerHash, impl, headerHash, setKeyHash)
                }
                Updater.set(setModifier, composer, headerMaterialized)
                // A weight of 1.0 lets the title take the row's leftover width, which pushes the
                // date group to the row's end.
                val titleModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f)
                val card = payload as MeasurementCardModel
                val title = StringResources.stringResource(composer, card.type.titleResId)
                val labelStyle = AppTypography.labelStyle
                val localColorScheme = ColorSchemeKt.LocalColorScheme
                // The title color is the primary color read from LocalColorScheme. Consuming the
                // local ties this text to theme changes, so a new scheme recomposes it.
                TextKt.text(title, titleModifier, (impl.consume(localColorScheme) as ColorScheme).primary(), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                val centerVertically = Alignments.CenterVertically
                // This inner row holds the date text and the arrow icon. It is spaced by 4f and
                // vertically centered.
                val datePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(4f), centerVertically, composer, 54)
                val dateHash = impl.compoundKeyHash
                val dateLocals = impl.currentCompositionLocalMap()
                val dateMaterialized = ComposedModifiers.materialize(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, datePolicy)
                Updater.set(setLocals, composer, dateLocals)
                if (impl.inserting || impl.rememberedValue() != dateHash) {
                    ComposeHelpers.applyCompositeKeyHash(dateHash, impl, dateHash, setKeyHash)
                }
                Updater.set(setModifier, composer, dateMaterialized)
                // latest may be null, for example for a measurement type with no recorded entry.
                // Every use below checks it.
                val latest = card.latest
                // With no latest entry, both the day and month parts fall back to the current
                // time, so an empty card still shows today's date. Each part reads the fallback
                // separately through LocalDateTime.now().
                val dayTime = latest?.dateTime ?: LocalDateTime.now()
                val day = com.sun.jna.Y_2.M(dayTime, "d")
                val monthTime = latest?.dateTime ?: LocalDateTime.now()
                // The label joins the day string (pattern "d"), a space, and the month string
                // (pattern "MMM") passed through Prefixes.take with 3.
                val dateText = StringJoins.concat(day, " ", Prefixes.take(3, com.sun.jna.Y_2.M(monthTime, "MMM")))
                val bodyStyle = AppTypography.bodyStyle
                TextKt.text(dateText, null, ThemeValues.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composer, 0, 0, 65530)
                val arrowModifier = c_2.k(modifier, padding)
                // The arrow icon uses the same secondary text color as the date and has the
                // content description "Arrow forward".
                IconKt.icon(PainterResources.painterResource(composer, 2131165414), "Arrow forward", arrowModifier,
                        ThemeValues.secondaryTextColor(composer), composer, 432, 0)
                // These two calls close the date row and then the header row. The value row that
                // follows is a sibling of the header inside the column.
                impl.end(true)
                impl.end(true)
                // The value row is spaced by 8f. The number text and the unit text both carry
                // WithAlignmentLineElement(FirstBaseline), which aligns them on their first text
                // baseline.
                val valuePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8f), top, composer, 6)
                val valueHash = impl.compoundKeyHash
                val valueLocals = impl.currentCompositionLocalMap()
                val valueMaterialized = ComposedModifiers.materialize(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, valuePolicy)
                Updater.set(setLocals, composer, valueLocals)
                if (impl.inserting || impl.rememberedValue() != valueHash) {
                    ComposeHelpers.applyCompositeKeyHash(valueHash, impl, valueHash, setKeyHash)
                }
                Updater.set(setModifier, composer, valueMaterialized)
                val firstBaseline = AlignmentLines.FirstBaseline
                val baselineElement = WithAlignmentLineElement(firstBaseline)
                // With no latest entry an em dash is shown. Otherwise the formatted value is shown
                // with "," replaced by "." through Replacements.replace, so a formatted 72,5 would
                // show as 72.5.
                TextKt.text(if (latest != null) Replacements.replace(NumberFormats.format(latest.value), ",", ".") else "\u2014",
                        baselineElement, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.numberStyle,
                        composer, 0, 0, 65532)
                val unit = card.type.unit
                val unitLabel: String
                // The unit label depends on the type's unit. WEIGHT and SIZE read short titles
                // from resources using the card's selected weight or size unit. PERCENTAGE uses
                // "%" and PHOTO uses an empty label. Each branch has its own replace group because
                // only some branches call stringResource, and distinct keys keep their slots
                // apart.
                when (unit) {
                    MeasurementUnit.WEIGHT -> {
                        impl.startReplaceGroup(642765262)
                        unitLabel = StringResources.stringResource(composer, card.weightUnit.weightTitleShortResId)
                        impl.end(false)
                    }
                    MeasurementUnit.SIZE -> {
                        impl.startReplaceGroup(642769870)
                        unitLabel = StringResources.stringResource(composer, card.sizeUnit.titleShortResId)
                        impl.end(false)
                    }
                    MeasurementUnit.PERCENTAGE -> {
                        impl.startReplaceGroup(-1548823750)
                        impl.end(false)
                        unitLabel = "%"
                    }
                    MeasurementUnit.PHOTO -> {
                        impl.startReplaceGroup(-1548746442)
                        impl.end(false)
                        unitLabel = ""
                    }
                    else -> throw ComposerGroups.noWhenBranchMatched(642762391, impl, false)
                }
                // The unit text is drawn only when there is a latest value. This group still opens
                // and closes when latest is null, so the slot layout around it stays the same
                // either way.
                impl.startReplaceGroup(642778584)
                if (latest != null) {
                    TextKt.text(unitLabel, WithAlignmentLineElement(firstBaseline), 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                            0, null, labelStyle, composer, 0, 0, 65532)
                }
                impl.end(false)
                // These calls close the value row and then the outer column.
                impl.end(true)
                impl.end(true)
                return Unit
            }
            3 -> {
                val cardScope = p1 as b_2
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This body repeats kind 2's column and header layout for a PhotoCardModel. Its
                // second row shows the photos instead of a value and unit.
                val fillSize = c_2.c
                val padding = 16f
                val contentModifier = a_2.n(fillSize, 24f, padding, padding, padding)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(6f), Alignments.Start, composer, 6)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnModifier = ComposedModifiers.materialize(composer, contentModifier)
                val constructor = UiNodes.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodes.SetMeasurePolicy
                Updater.set(setMeasurePolicy, composer, columnPolicy)
                val setLocals = UiNodes.SetCompositionLocalMap
                Updater.set(setLocals, composer, columnLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeHelpers.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                val setModifier = UiNodes.SetModifier
                Updater.set(setModifier, composer, columnModifier)
                val headerModifier = c_2.b(modifier, 1.0f)
                val start = Arrangement.Start
                val top = Alignments.Top
                val headerPolicy = RowKt.rowMeasurePolicy(start, top, composer, 0)
                val headerHash = impl.compoundKeyHash
                val headerLocals = impl.currentCompositionLocalMap()
                val headerMaterialized = ComposedModifiers.materialize(composer, headerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, headerPolicy)
                Updater.set(setLocals, composer, headerLocals)
                if (impl.inserting || impl.rememberedValue() != headerHash) {
                    ComposeHelpers.applyCompositeKeyHash(headerHash, impl, headerHash, setKeyHash)
                }
                Updater.set(setModifier, composer, headerMaterialized)
                val titleModifier = RowScopeInstance.INSTANCE.weight(modifier, 1.0f)
                val card = payload as PhotoCardModel
                val title = StringResources.stringResource(composer, card.type.titleResId)
                val labelStyle = AppTypography.labelStyle
                val localColorScheme = ColorSchemeKt.LocalColorScheme
                TextKt.text(title, titleModifier, (impl.consume(localColorScheme) as ColorScheme).primary(), 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528)
                val centerVertically = Alignments.CenterVertically
                // The value 4f is reused for the date row spacing, the photo row gap and the photo
                // corner rounding.
                val spacing = 4f
                val datePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), centerVertically, composer, 54)
                val dateHash = impl.compoundKeyHash
                val dateLocals = impl.currentCompositionLocalMap()
                val dateMaterialized = ComposedModifiers.materialize(composer, modifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, datePolicy)
                Updater.set(setLocals, composer, dateLocals)
                if (impl.inserting || impl.rememberedValue() != dateHash) {
                    ComposeHelpers.applyCompositeKeyHash(dateHash, impl, dateHash, setKeyHash)
                }
                Updater.set(setModifier, composer, dateMaterialized)
                // Unlike kind 2, the date comes straight from card.date through
                // CommonUi.formatDate, with patterns "d" and "MMM" and no fallback to the current
                // time.
                val date = card.date
                val dateText = StringJoins.concat(CommonUi.formatDate(date, "d"), " ",
                        Prefixes.take(3, CommonUi.formatDate(date, "MMM")))
                val bodyStyle = AppTypography.bodyStyle
                TextKt.text(dateText, null, ThemeValues.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composer, 0, 0, 65530)
                val arrowModifier = c_2.k(modifier, padding)
                IconKt.icon(PainterResources.painterResource(composer, 2131165414), "Arrow forward", arrowModifier,
                        ThemeValues.secondaryTextColor(composer), composer, 432, 0)
                // These calls close the date row and then the header row. The photo row is then
                // opened as the column's second child.
                impl.end(true)
                impl.end(true)
                val photoArrangement = Arrangement.spacedBy(spacing)
                val photoRowModifier = RowModifiers.defaultModifier()
                val photoRowPolicy = RowKt.rowMeasurePolicy(photoArrangement, top, composer, 6)
                val photoRowHash = impl.compoundKeyHash
                val photoRowLocals = impl.currentCompositionLocalMap()
                val photoRowMaterialized = ComposedModifiers.materialize(composer, photoRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, photoRowPolicy)
                Updater.set(setLocals, composer, photoRowLocals)
                if (impl.inserting || impl.rememberedValue() != photoRowHash) {
                    ComposeHelpers.applyCompositeKeyHash(photoRowHash, impl, photoRowHash, setKeyHash)
                }
                Updater.set(setModifier, composer, photoRowMaterialized)
                // The image loop is wrapped in one replace group, so a change in photo count only
                // alters this group's contents.
                impl.startReplaceGroup(-1050435554)
                // Each photo gets a fresh ImageRequestBuilder on every composition, built from a
                // Context-typed composition local. The photo's uri is the data and crossfade is
                // enabled. Requests are not remembered, so each recomposition builds new ones. An
                // empty photo list leaves the row empty. Each element is cast to MeasurementPhoto.
                for (photo in card.photos as Iterable<MeasurementPhoto>) {
                    val builder = ImageRequestBuilder(impl.consume(AndroidCompositionLocals_androidKt.b) as Context)
                    builder.data = photo.uri
                    builder.crossfade()
                    val request = builder.build()
                    val crop = ContentScales.Crop
                    // Each image uses Crop scaling and is clipped to a rounded corner shape of
                    // spacing (4f).
                    AsyncImages.asyncImage(request, ClipModifiers.clip(a_2.d(modifier), Shapes.roundedCorner(spacing)), crop,
                            composer, 1572912, 0, 4024)
                }
                // These calls close the photo loop group, then the photo row, then the column.
                impl.end(false)
                impl.end(true)
                impl.end(true)
                return Unit
            }
            4 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Reading the State's value during composition subscribes this scope to it. A new
                // value recomposes this icon with the new rotation angle. The value must be a
                // Number, and it is converted to Float.
                val rotated = RotationModifiers.rotate(((payload as State<*>).value as Number).toFloat())
                // The icon is tinted white and has an empty content description.
                IconKt.icon(PainterResources.painterResource(composer, 2131165426), "", rotated, Colors.White, composer,
                        3072, 0)
                return Unit
            }
            5 -> {
                val cardScope = p1 as b_2
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fillSize = c_2.c
                val padding = 16f
                val rowModifier = a_2.o(fillSize, 12f, 0.0f, padding, 0.0f, 10)
                val centerVertically = Alignments.CenterVertically
                // This horizontal row holds an icon box, a spacer, the exercise name and an
                // optional count badge, all vertically centered.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val impl = composer as ComposerImpl
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                val constructor = UiNodes.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = UiNodes.SetMeasurePolicy
                Updater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocals = UiNodes.SetCompositionLocalMap
                Updater.set(setLocals, composer, rowLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    ComposeHelpers.applyCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                }
                val setModifier = UiNodes.SetModifier
                Updater.set(setModifier, composer, rowMaterialized)
                // The icon box uses a modifier built with 32f. The category image fills it, and
                // two badges sit at its top center and bottom center.
                val iconBoxModifier = c_2.k(modifier, 32f)
                val iconBoxPolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
                val iconBoxHash = impl.compoundKeyHash
                val iconBoxLocals = impl.currentCompositionLocalMap()
                val iconBoxMaterialized = ComposedModifiers.materialize(composer, iconBoxModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, iconBoxPolicy)
                Updater.set(setLocals, composer, iconBoxLocals)
                if (impl.inserting || impl.rememberedValue() != iconBoxHash) {
                    ComposeHelpers.applyCompositeKeyHash(iconBoxHash, impl, iconBoxHash, setKeyHash)
                }
                Updater.set(setModifier, composer, iconBoxMaterialized)
                val boxScope = b_2.a
                val card = payload as ExerciseCardModel
                // The small category image comes from the exercise's category. Its content
                // description joins "Category Icon: " with the exercise name, so an exercise named
                // Squat gives "Category Icon: Squat".
                val categoryPainter = PainterResources.painterResource(composer, card.exercise.category.imageSmallResId)
                val exercise = card.exercise
                ScreenComponents.image(categoryPainter, ComposeHelpers.concat("Category Icon: ", exercise.name), fillSize,
                        null, null, 0.0f, null, composer, 384, 120)
                // The two badges are positioned through boxScope with TopCenter and BottomCenter,
                // each using a modifier built with 16f.
                CategoryBadges.topBadge(boxScope.a(c_2.c(modifier, padding), Alignments.TopCenter), null, composer, 0)
                CategoryBadges.bottomBadge(boxScope.a(c_2.c(modifier, padding), Alignments.BottomCenter), null, composer, 0)
                // This call closes the icon box. The spacer and name text that follow are siblings
                // inside the row.
                impl.end(true)
                LayoutKt.spacer(composer, c_2.k(modifier, 6f))
                // The name style is a copy of labelStyle with ThemeValues.sp(14).
                val nameStyle = TextStyle.copy(AppTypography.labelStyle, 0L, ThemeValues.sp(14), null, null, 0L, 0L, null,
                        null, 16777213)
                TextKt.text(exercise.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer, 0, 0,
                        65534)
                // The badge group always opens, so the slot layout is the same whether or not a
                // badge is drawn.
                impl.startReplaceGroup(-1992478793)
                val count = card.badgeCount
                // A badge appears only for a positive count. A count of 0 or below draws nothing.
                // A count of 3 draws a circular badge containing the text "3".
                if (count > 0) {
                    LayoutKt.spacer(composer, c_2.k(modifier, 8f))
                    val clipped = ClipModifiers.clip(c_2.k(modifier, 20f), Shapes.CircleShape)
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    // The badge background uses the primary color from the color scheme. The
                    // modifier is clipped to CircleShape before the background is applied, so the
                    // fill is round.
                    val badgeModifier = androidx.compose.foundation.a_2.b(clipped,
                            (impl.consume(localColorScheme) as ColorScheme).primary(), RectangleShapes.Rectangle)
                    val badgePolicy = BoxKt.boxMeasurePolicy(Alignments.Center, false)
                    val badgeHash = impl.compoundKeyHash
                    val badgeLocals = impl.currentCompositionLocalMap()
                    val badgeMaterialized = ComposedModifiers.materialize(composer, badgeModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(setMeasurePolicy, composer, badgePolicy)
                    Updater.set(setLocals, composer, badgeLocals)
                    if (impl.inserting || impl.rememberedValue() != badgeHash) {
                        ComposeHelpers.applyCompositeKeyHash(badgeHash, impl, badgeHash, setKeyHash)
                    }
                    Updater.set(setModifier, composer, badgeMaterialized)
                    val countModifier = a_2.o(c_2.r(modifier, 3f), 0.0f, 0.0f, 1f, 0.0f, 11)
                    val countText = count.toString()
                    val badgeStyle = AppTypography.badgeStyle
                    // The count text is white on the primary background, using badgeStyle.
                    TextKt.text(countText, countModifier, Colors.White, 0L, null, 0L, TextAlign(3), 0L, 0, false, 0, 0, null,
                            badgeStyle, composer, 432, 0, 65016)
                    impl.end(true)
                }
                impl.end(false)
                // These calls close the badge group and then the row.
                impl.end(true)
                return Unit
            }
            6 -> {
                val itemScope = p1 as GridItemScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This is a date header for a grid item. The day model's date is formatted with
                // the pattern "d MMMM yyyy", and itemScope is not used.
                DateHeaders.dateHeader(modifier, CommonUi.formatDate((payload as DayHeaderModel).date, "d MMMM yyyy"),
                        composer, 6)
                return Unit
            }
            7 -> {
                // This body produces a Modifier. The receiver is the modifier being extended, and
                // the result is that modifier with click handling added, not Unit.
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                // The interaction source is read from the slot opened under the two keys. If the
                // slot is still Empty, rememberInteractionSource supplies one. The two end(false)
                // calls below follow this lookup and must stay in place.
                val remembered = ComposerGroups.startGroupsAndRemember(impl, -812823651, 895065802)
                val interactionSource = (if (remembered === empty) InteractionSources.rememberInteractionSource(impl)
                        else remembered) as MutableInteractionSource
                impl.end(false)
                // The click handling is enabled (true) and runs a ClickCallback built from the
                // Context payload with code 12.
                val clickable = androidx.compose.foundation.a_2.d(receiver, interactionSource, null, true, null,
                        ClickCallback(payload as Context, 12), 24)
                impl.end(false)
                return clickable
            }
            8 -> {
                val destination = p1 as Destination
                val composer = p2 as Composer
                var changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 6) == 0) {
                    // When the caller supplies no change bits for destination, the composer
                    // decides: an unchanged destination adds 2 and a changed one adds 4.
                    changedFlags = changedFlags or if (!(composer as ComposerImpl).changed(destination)) 2 else 4
                }
                // The skip test matches kind 0. When the body is not skipped, the payload lambda
                // receives the destination with the flags masked by 0xe, so only the destination's
                // change bits are forwarded. For example, 20 becomes 4 and 18 becomes 2.
                if ((changedFlags and 0x13) == 18) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                (payload as ComposableLambda).invoke(destination, composer, changedFlags and 0xe)
                return Unit
            }
            9 -> {
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                val remembered = ComposerGroups.startGroupsAndRemember(impl, -812823651, 895065802)
                val interactionSource = (if (remembered === empty) InteractionSources.rememberInteractionSource(impl)
                        else remembered) as MutableInteractionSource
                impl.end(false)
                // This is the same pattern as kind 7, but the click runs a ClickCallback that
                // wraps the payload function with code 23.
                val clickable = androidx.compose.foundation.a_2.d(receiver, interactionSource, null, true, null,
                        ClickCallback(payload as Function1<Any?, Unit>, 23), 24)
                impl.end(false)
                return clickable
            }
            10 -> {
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This is a lazy-list footer. While the paging state reports isLoadingMore, it
                // shows a full-width, centered row containing a circular progress indicator. When
                // loading is false, this body emits no node at all.
                if ((payload as PagingState).isLoadingMore) {
                    val rowModifier = c_2.b(modifier, 1.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Center, Alignments.CenterVertically, composer, 54)
                    val impl = composer as ComposerImpl
                    val rowHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                    val constructor = UiNodes.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    Updater.set(UiNodes.SetMeasurePolicy, composer, rowPolicy)
                    Updater.set(UiNodes.SetCompositionLocalMap, composer, rowLocals)
                    val setKeyHash = UiNodes.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        ComposeHelpers.applyCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
                    }
                    Updater.set(UiNodes.SetModifier, composer, rowMaterialized)
                    ProgressIndicatorKt.circularProgressIndicator(a_2.m(modifier, 0.0f, 8f, 1), 0L, 0.0f, 0L, 0, composer,
                            6, 30)
                    impl.end(true)
                }
                return Unit
            }
            11 -> {
                val receiver = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val impl = composer as ComposerImpl
                val remembered = ComposerGroups.startGroupsAndRemember(impl, -812823651, 895065802)
                val interactionSource = (if (remembered === empty) InteractionSources.rememberInteractionSource(impl)
                        else remembered) as MutableInteractionSource
                impl.end(false)
                // This is the same pattern as kind 7, but the click runs an ItemClickAction for
                // the ItemController payload with code 0.
                val clickable = androidx.compose.foundation.a_2.d(receiver, interactionSource, null, true, null,
                        ItemClickAction(payload as ItemController, 0), 24)
                impl.end(false)
                return clickable
            }
            // The program card body lives in renderActionCard.
            12 -> return renderActionCard(p1, p2, p3)
            13 -> {
                val cardScope = p1 as b_2
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // cardScope is used below to align the column, so its change bits are computed the
                // same way as the destination's in kind 0, including the 0x13 == 18 skip test.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as ComposerImpl).changed(cardScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flags and 0x13) == 18) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val padding = 16f
                val dateModifier = a_2.o(modifier, padding, padding, padding, 0.0f, 8)
                val subtitleStyle = AppTypography.subtitleStyle
                val dateColor = ThemeValues.secondaryTextColor(composer)
                val summary = payload as WorkoutSummary
                // The date line comes from Y_2.N with pattern "d MMMM" and the summary date. It is
                // drawn in the secondary text color with subtitleStyle.
                TextKt.text(com.sun.jna.Y_2.N("d MMMM", summary.date), dateModifier, dateColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528)
                // This column is aligned to BottomStart through cardScope. It holds the title, a
                // 4f spacer and the exercise count.
                val columnModifier = a_2.o(cardScope.a(modifier, Alignments.BottomStart), padding, 0.0f, padding, padding, 2)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                val constructor = UiNodes.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(UiNodes.SetMeasurePolicy, composer, columnPolicy)
                Updater.set(UiNodes.SetCompositionLocalMap, composer, columnLocals)
                val setKeyHash = UiNodes.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    ComposeHelpers.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                Updater.set(UiNodes.SetModifier, composer, columnMaterialized)
                val labelStyle = AppTypography.labelStyle
                // summary.title needs a Context, which is read here from a Context-typed
                // composition local.
                TextKt.text(summary.title(impl.consume(AndroidCompositionLocals_androidKt.b) as Context), null, 0L, 0L,
                        null, 0L, null, 0L, 2, false, 2, 0, null, labelStyle, composer, 0, 3120, 55294)
                LayoutKt.spacer(composer, c_2.k(modifier, 4f))
                val captionStyle = AppTypography.captionStyle
                val countColor = ThemeValues.hintTextColor(composer)
                // exerciseCount is passed to the plural resource both as the quantity and as its
                // single format argument. For example, 1 and 5 can select different plural forms
                // of the same resource. The text uses the hint color and caption style.
                TextKt.text(StringResources.pluralStringResource(2131820552, summary.exerciseCount(),
                        arrayOf<Any>(summary.exerciseCount()), composer), null, countColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, captionStyle, composer, 0, 0, 65530)
                impl.end(true)
                return Unit
            }
            14 -> {
                val cardScope = p1 as b_2
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val noteModifier = a_2.k(modifier, 16f)
                val bodyStyle = AppTypography.bodyStyle
                val noteColor = ThemeValues.secondaryTextColor(composer)
                // The note text uses the secondary text color and the body style. cardScope is not
                // used.
                TextKt.text((payload as Note).text, noteModifier, noteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 48, 0, 65528)
                return Unit
            }
            15 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(932142114)
                val model = payload as TopBarModel
                // The click action is remembered but rebuilt when the TopBarModel instance changes
                // (changedInstance). The button therefore never holds an action created from an
                // older model.
                val modelChanged = impl.changedInstance(model)
                var rememberedAction = impl.rememberedValue()
                if (modelChanged || rememberedAction === empty) {
                    rememberedAction = TopBarAction(model, 2)
                    impl.updateRememberedValue(rememberedAction)
                }
                val onClick = rememberedAction as () -> Unit
                impl.end(false)
                // The icon button runs the remembered action, and its content comes from the
                // shared TopBarContent.iconContent.
                IconButtonKt.iconButton(onClick, null, false, TopBarContent.iconContent, impl, 24576, 14)
                return Unit
            }
            // Kinds 16 to 20 delegate to the private helpers below. Each helper takes the same
            // three arguments and returns Unit.
            16 -> return renderTitleDropdownItem(p1, p2, p3)
            17 -> return renderTitleDropdownItemAlt(p1, p2, p3)
            18 -> return renderAuthors(p1, p2, p3)
            19 -> return renderStateContent(p1, p2, p3)
            20 -> return renderSectionList(p1, p2, p3)
            else -> {
                // Any kind not matched above, including values above 20 or below 0, renders a
                // summary card for a grid item using the Summary payload.
                val itemScope = p1 as GridItemScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16) {
                    val skipImpl = composer as ComposerImpl
                    if (skipImpl.skipping()) {
                        skipImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val padding = 16f
                SummaryCards.summaryCard(a_2.n(modifier, padding, padding, padding, 8f), payload as Summary, composer, 0)
                return Unit
            }
        }
    }

    /**
     * Renders a program card as a column. The column holds a title row and, only when showDetails
     * is true, a divider and a details row with a label and an image. The skip check combines the
     * flag test and skipping() in one condition. The normal path builds the node tree, and both
     * paths return Unit.
     */
    private fun renderActionCard(p1: Any, p2: Any, p3: Any): Any {
        val cardScope = p1 as b_2
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val impl = composer as ComposerImpl
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnMaterialized = ComposedModifiers.materialize(composer, modifier)
            val constructor = UiNodes.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = UiNodes.SetMeasurePolicy
            Updater.set(setMeasurePolicy, composer, columnPolicy)
            val setLocals = UiNodes.SetCompositionLocalMap
            Updater.set(setLocals, composer, columnLocals)
            val setKeyHash = UiNodes.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                ComposeHelpers.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            val setModifier = UiNodes.SetModifier
            Updater.set(setModifier, composer, columnMaterialized)
            // The title row's modifier is built from a width modifier and 64f. Its children are
            // start-arranged and vertically centered.
            val rowModifier = c_2.c(c_2.b(modifier, 1.0f), 64f)
            val centerVertically = Alignments.CenterVertically
            val start = Arrangement.Start
            val rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48)
            val rowHash = impl.compoundKeyHash
            val rowLocals = impl.currentCompositionLocalMap()
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater.set(setMeasurePolicy, composer, rowPolicy)
            Updater.set(setLocals, composer, rowLocals)
            if (impl.inserting || impl.rememberedValue() != rowHash) {
                ComposeHelpers.applyCompositeKeyHash(rowHash, impl, rowHash, setKeyHash)
            }
            Updater.set(setModifier, composer, rowMaterialized)
            val rowScope = RowScopeInstance.INSTANCE
            // The title lookup sits in its own replace group because stringResource is called only
            // for the default program. Other programs use program.name directly, and the group
            // keeps the slot layout stable in both cases.
            impl.startReplaceGroup(1583179066)
            val model = payload as ProgramCardModel
            val program = model.program
            val title = if (program.isDefault) StringResources.stringResource(composer, 2131951802) else program.name
            impl.end(false)
            // A weight of 1.0 lets the title take the leftover width, which places the arrow icon
            // at the row's end.
            val weighted = rowScope.weight(modifier, 1.0f)
            val padding = 16f
            val titleModifier = a_2.m(weighted, padding, 0.0f, 2)
            val titleStyle = AppTypography.titleStyle
            val localColorScheme = ColorSchemeKt.LocalColorScheme
            TextKt.text(title, titleModifier, (impl.consume(localColorScheme) as ColorScheme).primary(), 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528)
            val arrowModifier = a_2.o(c_2.c(modifier, 20f), padding, 0.0f, padding, 0.0f, 10)
            // The arrow icon is described as "Arrow forward icon" and uses the primary color,
            // matching the title.
            IconKt.icon(PainterResources.painterResource(composer, 2131165414), "Arrow forward icon", arrowModifier,
                    (impl.consume(localColorScheme) as ColorScheme).primary(), composer, 432, 0)
            impl.end(true)
            // The details group always opens. Its contents appear only when showDetails is true,
            // so toggling the flag only changes the inside of this group.
            impl.startReplaceGroup(-299941384)
            if (model.showDetails) {
                CommonUi.divider(null, 0L, 0.5f, 0.0f, composer, 384, 11)
                val detailsModifier = a_2.g(IntrinsicSize.Max)
                val detailsPolicy = RowKt.rowMeasurePolicy(start, Alignments.Top, composer, 0)
                val detailsHash = impl.compoundKeyHash
                val detailsLocals = impl.currentCompositionLocalMap()
                val detailsMaterialized = ComposedModifiers.materialize(composer, detailsModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, detailsPolicy)
                Updater.set(setLocals, composer, detailsLocals)
                if (impl.inserting || impl.rememberedValue() != detailsHash) {
                    ComposeHelpers.applyCompositeKeyHash(detailsHash, impl, detailsHash, setKeyHash)
                }
                Updater.set(setModifier, composer, detailsMaterialized)
                // The label takes the row's leftover width by weight 1.0, which leaves the image
                // box the remaining space.
                val labelModifier = a_2.o(rowScope.weight(modifier, 1.0f), padding, padding, 0.0f, padding, 4)
                val label = StringResources.stringResource(composer, 2131951878)
                val bodyStyle = AppTypography.bodyStyle
                TextKt.text(label, labelModifier, ThemeValues.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, bodyStyle, composer, 0, 0, 65528)
                val fillWidth = c_2.b
                val imageBoxPolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
                val imageBoxHash = impl.compoundKeyHash
                val imageBoxLocals = impl.currentCompositionLocalMap()
                val imageBoxMaterialized = ComposedModifiers.materialize(composer, fillWidth)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater.set(setMeasurePolicy, composer, imageBoxPolicy)
                Updater.set(setLocals, composer, imageBoxLocals)
                if (impl.inserting || impl.rememberedValue() != imageBoxHash) {
                    ComposeHelpers.applyCompositeKeyHash(imageBoxHash, impl, imageBoxHash, setKeyHash)
                }
                Updater.set(setModifier, composer, imageBoxMaterialized)
                // The image is placed at BottomEnd inside its box, with a modifier built with 80f
                // and an empty content description.
                val imageModifier = c_2.o(b_2.a.a(modifier, Alignments.BottomEnd), 80f)
                ScreenComponents.image(PainterResources.painterResource(composer, 2131165454), "", imageModifier, null,
                        null, 0.0f, null, composer, 48, 120)
                // These calls close the image box and the details row. The lines after the
                // if-block close the details group and then the column.
                impl.end(true)
                impl.end(true)
            }
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Shows the exercise sort option's title from resources with default text parameters. The row
     * scope is not used.
     */
    private fun renderTitleDropdownItem(p1: Any, p2: Any, p3: Any): Any {
        val rowScope = p1 as RowScope
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            TextKt.text(StringResources.stringResource(composer, (payload as ExerciseSortOption).titleResId), null, 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Shows the workout sort option's title from resources with default text parameters. The row
     * scope is not used.
     */
    private fun renderTitleDropdownItemAlt(p1: Any, p2: Any, p3: Any): Any {
        val rowScope = p1 as RowScope
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            TextKt.text(StringResources.stringResource(composer, (payload as WorkoutSortOption).titleResId), null, 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Builds a credits screen. A box with system-bar padding holds a centered column with two
     * headed blocks ("Development" and "Design"). Each block has a name line and a tappable link
     * text that opens through the UriHandler payload. contentPadding is not applied.
     */
    private fun renderAuthors(p1: Any, p2: Any, p3: Any): Any {
        val contentPadding = p1 as PaddingValues
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val fillSize = c_2.c
            val padding = 24f
            // The container starts from fillSize with 24f, and systemBarsPadding then keeps the
            // content clear of the system bars.
            val containerModifier = LayoutKt.systemBarsPadding(a_2.k(fillSize, padding))
            val boxPolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
            val impl = composer as ComposerImpl
            val boxHash = impl.compoundKeyHash
            val boxLocals = impl.currentCompositionLocalMap()
            val boxMaterialized = ComposedModifiers.materialize(composer, containerModifier)
            val constructor = UiNodes.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = UiNodes.SetMeasurePolicy
            Updater.set(setMeasurePolicy, composer, boxPolicy)
            val setLocals = UiNodes.SetCompositionLocalMap
            Updater.set(setLocals, composer, boxLocals)
            val setKeyHash = UiNodes.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != boxHash) {
                ComposeHelpers.applyCompositeKeyHash(boxHash, impl, boxHash, setKeyHash)
            }
            val setModifier = UiNodes.SetModifier
            Updater.set(setModifier, composer, boxMaterialized)
            // The column is full width and centered in the box through Alignments.Center.
            val columnModifier = b_2.a.a(c_2.b(modifier, 1.0f), Alignments.Center)
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy)
            Updater.set(setLocals, composer, columnLocals)
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                ComposeHelpers.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            Updater.set(setModifier, composer, columnMaterialized)
            val developmentModifier = c_2.b(modifier, 1.0f)
            val headlineStyle = AppTypography.headlineStyle
            TextKt.text("Development", developmentModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    headlineStyle, composer, 54, 3072, 57340)
            val developerModifier = c_2.b(modifier, 1.0f)
            val bodyStyle = AppTypography.bodyStyle
            TextKt.text("Alex Morgan", developerModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, bodyStyle,
                    composer, 54, 3072, 57340)
            val firstLinkBase = c_2.b(modifier, 1.0f)
            // Each link's action is remembered in its own replace group with a distinct key. It is
            // rebuilt when the UriHandler instance changes. OpenLinkAction receives index 0 here
            // and index 1 for the second link.
            impl.startReplaceGroup(1933173740)
            val uriHandler = payload as UriHandler
            val firstHandlerChanged = impl.changedInstance(uriHandler)
            var firstLinkAction = impl.rememberedValue()
            val empty = ComposerKt.Empty
            if (firstHandlerChanged || firstLinkAction === empty) {
                firstLinkAction = OpenLinkAction(uriHandler, 0)
                impl.updateRememberedValue(firstLinkAction)
            }
            val openFirstLink = firstLinkAction as () -> Unit
            impl.end(false)
            val firstLinkModifier = androidx.compose.foundation.a_2.e(firstLinkBase, false, null, openFirstLink, 7)
            val localColorScheme = ColorSchemeKt.LocalColorScheme
            // The link text is drawn in the primary color with the body style, and the click
            // modifier runs the remembered action.
            TextKt.text("https://profiles.example/in/alex-morgan/", firstLinkModifier,
                    (impl.consume(localColorScheme) as ColorScheme).primary(), 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    null, bodyStyle, composer, 6, 3120, 55288)
            // A spacer of padding (24f) separates the two blocks.
            LayoutKt.spacer(composer, c_2.k(modifier, padding))
            TextKt.text("Design", c_2.b(modifier, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    headlineStyle, composer, 54, 3072, 57340)
            TextKt.text("Jamie Rivera", c_2.b(modifier, 1.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, null,
                    bodyStyle, composer, 54, 3072, 57340)
            val secondLinkBase = c_2.b(modifier, 1.0f)
            impl.startReplaceGroup(1933208226)
            val secondHandlerChanged = impl.changedInstance(uriHandler)
            var secondLinkAction = impl.rememberedValue()
            if (secondHandlerChanged || secondLinkAction === empty) {
                secondLinkAction = OpenLinkAction(uriHandler, 1)
                impl.updateRememberedValue(secondLinkAction)
            }
            val openSecondLink = secondLinkAction as () -> Unit
            impl.end(false)
            TextKt.text("https://profiles.example/in/jamie-rivera/",
                    androidx.compose.foundation.a_2.e(secondLinkBase, false, null, openSecondLink, 7),
                    (impl.consume(localColorScheme) as ColorScheme).primary(), 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    null, bodyStyle, composer, 6, 3120, 55288)
            // These calls close the column and then the box.
            impl.end(true)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Chooses content from the ScreenState payload. EmptyScreenState and LoadedScreenState each
     * render inside their own replace group with distinct keys. Any other ScreenState throws the
     * exception returned from ComposerGroups.noWhenBranchMatched. contentPadding is not used.
     */
    private fun renderStateContent(p1: Any, p2: Any, p3: Any): Any {
        val contentPadding = p1 as PaddingValues
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val state = payload as ScreenState
            if (state is EmptyScreenState) {
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-356006928)
                StateScreens.emptyStateContent(state, impl, 0)
                impl.end(false)
            } else {
                if (state !is LoadedScreenState) {
                    throw ComposerGroups.noWhenBranchMatched(-356009889, composer as ComposerImpl, false)
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-356002769)
                StateScreens.loadedStateContent(state, impl, 0)
                impl.end(false)
            }
        }
        return Unit
    }

    /**
     * Renders one section as a column. The column holds the title built with 16f on all four
     * padding arguments, a thin divider, an 8f spacer, one item list per group and a closing 8f
     * spacer.
     */
    private fun renderSectionList(p1: Any, p2: Any, p3: Any): Any {
        val cardScope = p1 as b_2
        val composer = p2 as Composer
        val changedFlags = (p3 as Number).toInt()
        if ((changedFlags and 0x11) == 16 && (composer as ComposerImpl).skipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.INSTANCE
            val fillSize = c_2.c
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer, 0)
            val impl = composer as ComposerImpl
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnMaterialized = ComposedModifiers.materialize(composer, fillSize)
            val constructor = UiNodes.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater.set(UiNodes.SetMeasurePolicy, composer, columnPolicy)
            Updater.set(UiNodes.SetCompositionLocalMap, composer, columnLocals)
            val setKeyHash = UiNodes.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                ComposeHelpers.applyCompositeKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            Updater.set(UiNodes.SetModifier, composer, columnMaterialized)
            val padding = 16f
            val titleModifier = a_2.n(modifier, padding, padding, padding, padding)
            val section = payload as Section
            TextKt.text(section.title, titleModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    AppTypography.bodyStyle, composer, 0, 0, 65532)
            CommonUi.divider(null, 0L, 0.5f, 0.0f, composer, 384, 11)
            val spacing = 8f
            LayoutKt.spacer(composer, c_2.k(modifier, spacing))
            impl.startReplaceGroup(1366524253)
            // Each group gets its own itemList with PaddingValuesImpl(16f, 8f, 16f, 8f). An empty
            // groups list leaves only the title, divider and spacers. The loop sits in one replace
            // group so the number of groups can change between compositions, and each element is
            // cast to SectionGroup.
            for (group in section.groups) {
                val items = (group as SectionGroup).items
                ItemLists.itemList(null, null, PaddingValuesImpl(padding, spacing, padding, spacing), items, null,
                        composer, 384, 19)
            }
            impl.end(false)
            LayoutKt.spacer(composer, c_2.k(modifier, spacing))
            // This call closes the column node opened at the start of this helper.
            impl.end(true)
        }
        return Unit
    }
}
