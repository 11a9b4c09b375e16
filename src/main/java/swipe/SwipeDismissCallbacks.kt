/*
 * Declares a set of abstract swipe hooks whose companion holds static helpers. Some are plain
 * value utilities, such as equality, interleaving, packed float pairs, date conversion and
 * text-selection slicing; others are reflection and descriptor checks or composable UI functions.
 * Each composable opens a restart group and builds a dirty bitmask from `changed` plus composer
 * comparisons. It then either skips to the group end or emits content, and stores a restart block
 * so the group can rerun with the same arguments. Route functions resolve a view model and feed
 * its collected state into the matching screen function. The override-resolution entry points
 * validate arguments through reportNull before delegating to resolveOverrides.
 */
package swipe

import actions.BottomAction

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

import banner.BannerViewState

import border.BorderStroke

import calendarday.DayContent
import calendarday.DayRestart
import calendarday.DayState

import callbacks.BiLambda
import callbacks.PairLambda
import callbacks.UnaryLambda

import cards.Cards

import chains.Chain
import chains.Chains

import classes.ClassDescriptor

import composable.ComposableLambda
import composable.ComposableLambdas

import configs.OptionBundle

import common.OptionKeys
import common.OptionValue
import common.Screens

import contentlambdas.IndexedContent

import datetimeutil.LocalDateTimeParser
import datetimeutil.TimeZones

import descriptors.DeclarationDescriptorImpl
import descriptors.FunctionDescriptorImpl
import descriptors.ValueParameterDescriptor

import detail.DetailActionLambda
import detail.DetailComposables
import detail.DetailContentLambda
import detail.DetailDialogState
import detail.DetailViewModel
import detail.DetailViewState

import drawables.Drawables

import entities.RecordEntity

import flingapi.FlingSettings
import flingapi.SnapSettings

import focus.FocusRequester

import gestures.DayContentLambda
import gestures.Orientation
import gestures.OverscrollEffect
import gestures.OverscrollLocals

import handlercompat.HandlerApi28

import helpers.SharedHelpers

import input.TextFieldValue

import interaction.ActiveCollector
import interaction.InteractionSource

import items.ListItem

import java.lang.ref.WeakReference
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.time.Clock
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.AbstractCollection
import java.util.Date

import javaclasses.JavaClassDescriptor
import javaoverrides.OverrideCollector
import javareporting.JavaErrorReporter

import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaMethod

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinInstant

import kreflectimpl.CallableImpls

import layout.Arrangements
import layout.Boxes
import layout.Columns
import layout.LayoutHelpers
import layout.PaddingValues
import layout.RowScopeInstance
import layout.Rows

import lazyhelpers.HolderRestart
import lazyhelpers.ListSemanticState

import lazylayout.LazyLayouts
import lazylayout.SemanticState

import lazylist.BeyondBoundsState
import lazylist.FlingHandler
import lazylist.ItemSpacing
import lazylist.LazyListRestart
import lazylist.ListMeasurePolicy
import lazylist.ListState
import lazylist.ListStateLambda
import lazylist.NestedConnection
import lazylist.OverscrollHandler
import lazylist.PointerInputLambda
import lazylist.ScrollSemanticsLambda

import itemproviders.IntervalContentLambda

import listcontent.ListScaffoldContent
import listcontent.StateRestart

import listscreen.AlternateMode
import listscreen.BackClickLambda
import listscreen.FocusEffect
import listscreen.ListComposables
import listscreen.ListMode
import listscreen.ListViewModel
import listscreen.ListViewState

import material.ColorScheme
import material.ColorSchemes
import material.DividerRestart
import material.Icons
import material.SnackbarData
import material.SnackbarHostState
import material.Snackbars
import material.Texts
import material.TopBarScroll

import models.Record

import modifiers.Alignments
import modifiers.ComposedModifiers
import modifiers.EmptyModifier
import modifiers.HorizontalAlignment
import modifiers.Modifier
import modifiers.VerticalAlignment

import names.Name

import navhost.EntryContent
import navhost.EntryRestart

import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavLambdas

import navstate.HolderViewModel

import node.UiNodeOps

import nodeutil.NodeHelpers

import overrides.OverridingUtil

import graphics.Colors
import graphics.Shapes
import graphics.SolidColor

import platform.CompositionLocals

import pointer.PointerInput

import prefs.PreferenceKey

import providers.ItemProviderLambda

import reporting.ErrorReporter

import requirements.Requirement

import resources.Strings

import restarts.GroupHelpers
import restarts.IndexedRestart
import restarts.IndexedSingleRestart
import restarts.ViewStateContent

import routerestarts.IndexedRouteRestart

import routes.RouteRestart

import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.ProvidedValue
import runtime.ScopeHolder
import runtime.Sentinel

import saveable.HolderFactory
import saveable.SaveableHolder
import saveable.SaveableLocals
import saveable.SaveableRegistry

import savedstatecompose.SavedStateOwners

import scoperestarts.ThreeArgRestart
import scoperestarts.TwoArgRestart

import screen.ScreenComponents

import semantics.SemanticsModifiers

import settings.SettingsItemState
import settings.SettingsItemType

import shapes.RoundedShapes

import snackbar.ActionSnackbarRestart
import snackbar.SnackbarContent
import snackbar.SnackbarHostRestart
import snackbar.SnackbarType
import snackbar.TypedSnackbarContent

import snackbarcontent.SnackbarActionContent

import snackbarhost.SnackbarHosts

import text.AnnotatedString
import text.TextLayoutResult
import text.TextRanges

import textdirection.TextDirection

import theme.Palette

import toolbar.NavigationIcon
import toolbar.SearchBarConfig
import toolbar.TopBarConfig

import transitions.Transitions

import typography.AppColors
import typography.TextStyles

import unit.Density
import unit.DpValues
import unit.LayoutDirection

import viewmodelcompose.ViewModelStoreOwners
import viewmodels.ViewModelLookup

import widgets.Insets
import widgets.Offsets
import widgets.Widgets

/**
 * Sixteen abstract members with no implementation here. The companion's static helpers cannot call
 * them because they have no instance, so a subclass only has to supply these values and actions.
 */
abstract class SwipeDismissCallbacks {

    abstract fun getMinFlingVelocity(): Int

    abstract fun getMaxFlingVelocity(): Int

    abstract fun canSwipeView(view: View?): Boolean

    abstract fun getViewOffset(view: View): Int

    /**
     * The direction arrives as a Float, not as an enum or sign flag, so the implementation decides
     * how to read its sign or size.
     */
    abstract fun canDismissView(child: View, direction: Float): Boolean

    abstract fun getParentOffset(parent: CoordinatorLayout?): Int

    abstract fun getSwipeDistance(): Int

    abstract fun getDragState(): Int

    abstract fun getFractionForPosition(position: Int): Float

    abstract fun getDismissThreshold(): Int

    abstract fun getMarginEnd(params: ViewGroup.MarginLayoutParams): Int

    abstract fun canDismissWithVelocity(velocityX: Float): Boolean

    /**
     * Takes both velocity components, unlike canDismissWithVelocity, which sees only the
     * horizontal one.
     */
    abstract fun isFlingValid(velocityX: Float, velocityY: Float): Boolean

    abstract fun setMarginStart(params: ViewGroup.MarginLayoutParams, position: Int)

    /**
     * Sets both horizontal margins in one call, while setMarginStart takes a single position.
     */
    abstract fun setMarginHorizontal(lp: ViewGroup.MarginLayoutParams, leftMargin: Int, rightMargin: Int)

    abstract fun getMarginStart(lp: ViewGroup.MarginLayoutParams): Int

    companion object {

        @JvmStatic
        fun equal(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first == second
        }

        @JvmStatic
        fun digitsMessage(input: String, minCount: Int, maxCount: Int, expected: Int): String {
            return "expected " + (if (minCount == maxCount) "exactly" else "at least") + " " + expected + " digits; " + input
        }

        @JvmStatic
        fun format(date: LocalDate, pattern: String): String {
            // The pattern is compiled on every call. DateTimeFormatter.ofPattern throws
            // IllegalArgumentException for a malformed pattern.
            val formatter = DateTimeFormatter.ofPattern(pattern)
            // The kotlinx date is converted to java.time.LocalDate first so the java formatter can
            // apply. A pattern that asks for time-of-day or zone fields fails here, because a
            // LocalDate carries neither.
            val formatted = date.toJavaLocalDate().format(formatter)
            return formatted
        }

        @JvmStatic
        fun getAnnotationParameterByName(name: Name?, annotationClass: ClassDescriptor?): ValueParameterDescriptor? {
            if (name == null) {
                // Index 19 makes the message name the parameter "name" and the method
                // "getAnnotationParameterByName".
                reportNull(19)
            }
            if (annotationClass == null) {
                // Index 20 names the parameter "annotationClass" in the same method.
                reportNull(20)
            }
            val constructors = annotationClass.getConstructors()
            // Several constructors would make the parameter choice ambiguous, so only the
            // single-constructor case is searched.
            if (constructors.size != 1) {
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val parameters = (constructors.iterator().next() as FunctionDescriptorImpl).getValueParameters() as List<ValueParameterDescriptor>
            for (parameter in parameters) {
                if ((parameter as DeclarationDescriptorImpl).getName() == name) {
                    return parameter
                }
            }
            return null
        }

        @JvmStatic
        fun center(packedSize: Long): Long {
            // All bits of this value mark an unspecified size.
            if (packedSize == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            // The mask keeps only the low 32 bits, and toInt then keeps the exact bit pattern for
            // Float.fromBits. No numeric conversion happens.
            return Offsets.offset(
                Float.fromBits((packedSize shr 32).toInt()) / 2.0f,
                Float.fromBits((packedSize and 0xffffffffL).toInt()) / 2.0f
            )
        }

        @JvmStatic
        fun resourceName(context: Context, id: Int): String {
            val name: String
            if (id <= 16777215) {
                name = id.toString()
            } else {
                name = try {
                    context.resources.getResourceName(id)
                } catch (e: Resources.NotFoundException) {
                    id.toString()
                }
            }
            return name
        }

        @JvmStatic
        fun hierarchy(destination: NavDestination): Chain {
            return Chains.generate(NavLambdas.PARENT, destination)
        }

        @JvmStatic
        fun optionOrDefault(bundle: OptionBundle): OptionValue {
            val baseKey = OptionKeys.BASE
            var value = bundle.get(OptionKeys.VALUE) as OptionValue?
            if (value == null) {
                value = OptionValue.DEFAULT
            }
            return value
        }

        @JvmStatic
        fun selectedText(value: TextFieldValue): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(TextRanges.min(selection), TextRanges.max(selection))
        }

        @JvmStatic
        fun settingsItemSubtitle(state: SettingsItemState, composerParam: Composer): String? {
            val composer = composerParam as ComposerImpl
            composer.startReplaceGroup(-1282033937)
            val type = state.type
            val subtitle: String?
            when (type) {
                SettingsItemType.LANGUAGE -> {
                    composer.startReplaceGroup(-1263697160)
                    composer.end(false)
                    // The language name is read without the composer, so the group is closed first
                    // and holds no slots.
                    subtitle = state.language.getLanguageName()
                }
                SettingsItemType.MEASUREMENT_SYSTEM -> {
                    composer.startReplaceGroup(-1263694672)
                    val measurement = state.measurement
                    // Joins the titles of the primary and secondary units with a comma and a
                    // space. Titles "A" and "B" give "A, B". Both lookups happen inside this
                    // branch's group.
                    subtitle = Strings.stringResource(composer, measurement.primaryUnit.getTitleResId()) + ", " +
                        Strings.stringResource(composer, measurement.secondaryUnit.getTitleResId())
                    composer.end(false)
                }
                SettingsItemType.ABOUT_APP -> {
                    composer.startReplaceGroup(-1263687845)
                    // The formatted string resource gets exactly one argument, a fixed string; the
                    // resource id is used as given.
                    subtitle = Strings.formattedStringResource(2131952177, arrayOf<Any>("1.45.0"), composer)
                    composer.end(false)
                }
                else -> {
                    // Types without a subtitle still open and close an empty group, so each branch
                    // contributes one child group.
                    composer.startReplaceGroup(-519515695)
                    composer.end(false)
                    subtitle = null
                }
            }
            composer.end(false)
            return subtitle
        }

        @JvmStatic
        fun textAfterSelection(value: TextFieldValue, count: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // Both bounds come from the selection's maximum, so a reversed selection behaves the
            // same as a forward one.
            return text.subSequence(
                TextRanges.max(selection),
                Math.min(TextRanges.max(selection) + count, value.annotatedString.text.length)
            )
        }

        @JvmStatic
        fun textBeforeSelection(value: TextFieldValue, count: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(Math.max(0, TextRanges.min(selection) - count), TextRanges.min(selection))
        }

        @JvmStatic
        fun resolvedDirection(layoutResult: TextLayoutResult, offset: Int): TextDirection {
            val layoutInput = layoutResult.layoutInput
            if (layoutInput.text.text.length != 0) {
                val line = layoutResult.getLineForOffset(offset)
                // The offset-0 guard stops a lookup at -1, and the length guard stops a lookup one
                // past the end. At offset == length only the previous position is compared.
                if (offset != 0 && line == layoutResult.getLineForOffset(offset - 1) ||
                    offset != layoutInput.text.text.length && line == layoutResult.getLineForOffset(offset + 1)
                ) {
                    return layoutResult.getBidiRunDirection(offset)
                }
            }
            return layoutResult.getParagraphDirection(offset)
        }

        @JvmStatic
        fun namedKey(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        @JvmStatic
        fun isAccessible(callable: KCallable<*>): Boolean {
            when (callable) {
                is KMutableProperty<*> -> {
                    // Exposes the property view, so its backing field and getter method can be
                    // checked before the setter.
                    val property = callable as KProperty<*>
                    val field = property.javaField
                    if (field != null && !field.isAccessible) {
                        return false
                    }
                    val getter = property.getter.javaMethod
                    if (getter != null && !getter.isAccessible) {
                        return false
                    }
                    // Only this mutable branch reaches the setter. The plain KProperty branch
                    // below stops after the getter.
                    val setter = callable.setter.javaMethod
                    if (setter != null && !setter.isAccessible) {
                        return false
                    }
                }
                is KProperty<*> -> {
                    // Read-only properties are checked on their backing field and getter only.
                    val field = callable.javaField
                    if (field != null && !field.isAccessible) {
                        return false
                    }
                    val getter = callable.getter.javaMethod
                    if (getter != null && !getter.isAccessible) {
                        return false
                    }
                }
                is KProperty.Getter<*> -> {
                    // A getter is checked against its owning property's field as well as its own
                    // method, so a hidden field fails the getter too.
                    val field = callable.property.javaField
                    if (field != null && !field.isAccessible) {
                        return false
                    }
                    val method = (callable as KFunction<*>).javaMethod
                    if (method != null && !method.isAccessible) {
                        return false
                    }
                }
                is KMutableProperty.Setter<*> -> {
                    // Setters follow the same rule as getters: the property's field first, then
                    // the setter's own method.
                    val field = callable.property.javaField
                    if (field != null && !field.isAccessible) {
                        return false
                    }
                    val method = (callable as KFunction<*>).javaMethod
                    if (method != null && !method.isAccessible) {
                        return false
                    }
                }
                else -> {
                    // Anything that reaches this branch and is not a function is rejected with its
                    // class in the message, so a new callable kind fails loudly instead of
                    // passing.
                    if (callable !is KFunction<*>) {
                        throw UnsupportedOperationException("Unknown callable: " + callable + " (" + callable.javaClass + ")")
                    }
                    val method = callable.javaMethod
                    if (method != null && !method.isAccessible) {
                        return false
                    }
                    // If asCallableImpl returns null, the safe calls below produce null members.
                    // The default-caller and constructor checks then pass, and only javaMethod
                    // counts.
                    val impl = CallableImpls.asCallableImpl(callable)
                    var constructor: AccessibleObject? = null
                    val defaultMember = impl?.getDefaultCaller()?.getMember()
                    // The default caller's member is checked only when it is an AccessibleObject.
                    // Other member types are ignored.
                    val defaultObject = defaultMember as? AccessibleObject
                    if (defaultObject != null && !defaultObject.isAccessible) {
                        return false
                    }
                    val functionImpl = CallableImpls.asCallableImpl(callable)
                    val member = functionImpl?.getCaller()?.getMember()
                    // In this branch only a constructor member of the main caller is checked. Any
                    // other member kind is not examined here.
                    if (member is Constructor<*>) {
                        constructor = member
                    }
                    if (constructor != null && !constructor.isAccessible) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun reportNull(index: Int): Nothing {
            val format = if (index != 18) {
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            } else {
                "@NotNull method %s.%s must not return null"
            }
            // The array length matches the placeholder count of the chosen format: three for the
            // argument message, two for the return message.
            val args = arrayOfNulls<Any>(if (index != 18) 3 else 2)
            when (index) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // In the return case the class path moves to the first slot and the method name to the
            // second, so the slots shift left compared to the argument case.
            if (index != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            when (index) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                // Index 18 has no third placeholder, so the slot is left untouched.
                18 -> {}
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // The Nothing return type lets callers use smart casts after `if (x == null)
            // reportNull(n)`, as the override helpers do.
            throw if (index != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun today(): LocalDate {
            val instant = Clock.systemUTC().instant()
            val now = instant.toKotlinInstant()
            val zoneId = ZoneId.systemDefault()
            return SharedHelpers.toLocalDateTime(now, TimeZones.of(zoneId)).date
        }

        @JvmStatic
        fun actionSnackbar(data: SnackbarData, containerColor: Long, onAction: Function0<*>, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1613505180)
            // Data is compared by instance, so an equal but distinct SnackbarData still counts as
            // changed.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(data)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(containerColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            // Skipping also needs composer.isSkipping(), so a forced recomposition runs the body
            // even when every slot is unchanged.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // `(dirty shl 9) and 0xe000` moves the color slot from bits 4-6 up to bits 13-15
                // of the snackbar's own changed argument. The caller's knowledge about the color
                // therefore carries into that call.
                Snackbars.snackbar(
                    androidx.compose.foundation.layout.a_2.k(EmptyModifier.INSTANCE, 16f), null, null, containerColor, 0L, 0.0f,
                    ComposableLambdas.rememberComposableLambda(2028341757, composer, SnackbarActionContent(2, data, onAction)),
                    composer, ((dirty shl 9) and 0xe000) or 0xc00006, 110
                )
            }
            // A null scope means nothing in the body can trigger a rerun. Otherwise the restart
            // block captures the same arguments and the original `changed`, so a rerun starts with
            // the caller's flags, not the computed ones.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = ActionSnackbarRestart(data, containerColor, onAction, changed)
            }
        }

        @JvmStatic
        fun createKey(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        @JvmStatic
        fun calendarDay(
            state: DayState,
            modifier: Modifier,
            containerColor: Long,
            borderColor: Long,
            content: DayContent,
            composerParam: Composer,
            changed: Int
        ) {
            var background = containerColor
            var outline = borderColor
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(654412441)
            // The state slot (0xe) is compared with composer.changed, which uses equality, so an
            // equal but new DayState still allows skipping.
            val dirty = if ((changed and 0xe) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            var dirtyDefaults = dirty or 0x30
            if ((changed and 0x380) == 0) {
                dirtyDefaults = dirty or 0xb0
            }
            val resolvedModifier: Modifier
            val resolvedContent: DayContent
            // 9362 = 0x2492 sets the unchanged bit of five slots (2, 16, 128, 1024, 8192). The
            // constants OR'd in beforehand fill the slots that are never compared, so the outcome
            // rests on state and on what the caller put in `changed`.
            if ((((if ((changed and 0x1c00) == 0) dirtyDefaults or 0x400 else dirtyDefaults) or 0x6000) and 0xb6db) == 9362 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedContent = content
            } else {
                composer.startDefaults()
                // Bit 0 of `changed` with valid defaults means the caller's modifier and content
                // are kept as passed. In every other case the defaults are computed again.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedModifier = modifier
                    resolvedContent = content
                } else {
                    resolvedModifier = EmptyModifier.INSTANCE
                    val colorSchemeLocal = ColorSchemes.LOCAL_COLOR_SCHEME
                    background = (composer.consume(colorSchemeLocal) as ColorScheme).primaryColor()
                    outline = (composer.consume(colorSchemeLocal) as ColorScheme).secondaryColor()
                    resolvedContent = DayContent.DEFAULT
                }
                composer.endDefaults()
                val day = state.day
                val date = day.date()
                val selection = state.selection
                // selectedDates is read as a List and searched with contains, so each day costs a
                // linear scan of the selection.
                val selected = (selection.selectedDates.value as List<*>).contains(date)
                val dayModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(resolvedModifier), 2f)
                val elevation = if (day.hasElevation()) 4f else 0f
                val border = if (day.hasBorder()) BorderStroke(1f, SolidColor(outline)) else null
                composer.startReplaceableGroup(-1627686875)
                val savedBackground: Long
                // A selected day keeps the resolved background. An unselected day gets the content
                // colour for the surface, and the saved value is kept for restoring afterwards.
                if (selected) {
                    savedBackground = background
                } else {
                    val colorScheme = composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME) as ColorScheme
                    savedBackground = background
                    background = ColorSchemes.contentColorFor(colorScheme.surfaceColor(), composer)
                }
                composer.end(false)
                com.sun.jna.Y_2.a(
                    dayModifier, background, border, elevation,
                    ComposableLambdas.composableLambdaInstance(1680312790, composer, DayContentLambda(resolvedContent, date, selection, 9)),
                    composer, 1572864, 6
                )
                // Restores the background saved before the unselected branch replaced it, so the
                // restart block records the pre-substitution colour rather than the
                // surface-derived one.
                background = savedBackground
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = DayRestart(state, resolvedModifier, background, outline, resolvedContent, changed)
            }
        }

        @JvmStatic
        fun toModel(entity: RecordEntity): Record {
            val companion = LocalDateTime.Companion
            val createdAt = LocalDateTimeParser.parse(companion, entity.createdAt)
            val updatedAt = LocalDateTimeParser.parse(companion, entity.updatedAt)
            val syncedAt = LocalDateTimeParser.parse(companion, entity.syncedAt)
            val id = entity.id
            val detail = entity.detail
            val type = entity.type
            val unit = entity.unit
            val amount = entity.amount
            val note = entity.note
            val name = entity.name
            return Record(id, name, detail, type, unit, amount, note, createdAt, updatedAt, syncedAt)
        }

        @JvmStatic
        fun simpleSnackbar(data: SnackbarData, containerColor: Long, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1435959927)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(data)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(containerColor)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                Snackbars.snackbar(
                    androidx.compose.foundation.layout.a_2.k(EmptyModifier.INSTANCE, 16f), null, null, containerColor, 0L, 0.0f,
                    ComposableLambdas.rememberComposableLambda(-1698000688, composer, SnackbarContent(data, 0)),
                    composer, ((dirty shl 9) and 0xe000) or 0xc00006, 110
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The trailing 1 selects which restart this TwoArgRestart performs; the data and
                // colour are kept with the original `changed`.
                scope.restartBlock = TwoArgRestart(data, containerColor, changed, 1)
            }
        }

        @JvmStatic
        fun interleave(first: String, second: String): String {
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            // The capacity is the sum of both lengths, which is exactly the output length, so the
            // builder never grows.
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            for (index in 0 until first.length) {
                builder.append(first[index])
                // When `first` is one character longer, its last character has no partner and is
                // appended alone.
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun detailDialog(viewModel: DetailViewModel, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(881457849)
            val dirty = (if (composer.changed(viewModel)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val dialogModifier = ScreenComponents.clip(EmptyModifier.INSTANCE, RoundedShapes.rounded(16f))
                composer.startReplaceGroup(658328081)
                // The lambda is rebuilt only when the view-model slot reads exactly 4. If
                // `changed` already carried bits in that slot, the OR can give another value and
                // the remembered lambda is kept.
                val invalid = (dirty and 0xe) == 4
                var remembered = composer.rememberedValue()
                // ComposerCompanion.EMPTY marks a slot that has never been written, so the first
                // composition always creates the lambda.
                if (invalid || remembered === ComposerCompanion.EMPTY) {
                    remembered = DetailActionLambda(viewModel, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onDismiss = remembered as Function0<*>
                composer.end(false)
                Widgets.alertDialog(
                    onDismiss,
                    ComposableLambdas.rememberComposableLambda(331755377, composer, DetailContentLambda(viewModel, 0)),
                    dialogModifier,
                    ComposableLambdas.rememberComposableLambda(-1036705233, composer, DetailContentLambda(viewModel, 1)),
                    DetailComposables.DIALOG_ICON, DetailComposables.DIALOG_TITLE, null, 0L, 0L, null, composer, 224304, 960
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedSingleRestart(changed, 26, viewModel)
            }
        }

        @JvmStatic
        fun requireDigits(start: Int, length: Int, input: String) {
            if (if (length == 0) start >= input.length else start + length > input.length) {
                val requirement: Requirement = if (length == 0) NonEmptyRequirement.DEFAULT else FixedLengthRequirement(length)
                throw DigitsParseException(input, requirement)
            }
        }

        @JvmStatic
        fun divider(
            modifier: Modifier,
            color: Long,
            thickness: Float,
            startIndent: Float,
            composerParam: Composer,
            changed: Int,
            defaults: Int
        ) {
            var lineColor = color
            var lineThickness = thickness
            var indent = startIndent
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1249392198)
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // A defaulted colour is marked unchanged (16) without comparison, because the
                // value passed in is replaced anyway.
                val colorFlag = if ((defaults and 2) == 0 && composer.changedLong(lineColor)) 32 else 16
                dirty = dirty or colorFlag
            }
            val thicknessDefault = defaults and 4
            if (thicknessDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFloat(lineThickness)) 256 else 128)
            }
            // The indent slot is forced to 0xc00 so it never blocks skipping. 1170 = 2+16+128+1024
            // is the unchanged bit of four slots, and mask 0x493 also requires bit 0 to be clear.
            if (((dirty or 0xc00) and 0x493) == 1170 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                var indentModifier: Modifier = EmptyModifier.INSTANCE
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = indentModifier
                    }
                    if ((defaults and 2) != 0) {
                        lineColor = Colors.withAlpha(0.12f, (composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME) as ColorScheme).outlineColor())
                    }
                    if (thicknessDefault != 0) {
                        lineThickness = 1f
                    }
                    // The defaults pass always sets the indent to 0, so only a call that keeps its
                    // defaults uses the indent passed in.
                    indent = 0f
                }
                composer.endDefaults()
                // The start-indent modifier is built only for a nonzero indent; otherwise the
                // empty modifier is chained unchanged.
                if (indent != 0.0f) {
                    indentModifier = androidx.compose.foundation.layout.a_2.o(indentModifier, indent, 0.0f, 0.0f, 0.0f, 14)
                }
                val height: Float
                if (DpValues.isEqual(lineThickness, 0.0f)) {
                    // A zero thickness draws a single physical pixel.
                    composer.startReplaceGroup(-129374855)
                    // Dividing 1 by the density turns one pixel into dp. Example: at density 2.5
                    // the height is 0.4, which is exactly one pixel.
                    height = 1.0f / (composer.consume(CompositionLocals.LOCAL_DENSITY) as Density).density()
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-129316234)
                    composer.end(false)
                    height = lineThickness
                }
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.b(resolvedModifier.then(indentModifier), 1.0f), height
                        ),
                        lineColor, Shapes.RECTANGLE
                    ),
                    composer, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps the resolved colour, thickness and indent together with
                // the original `defaults`, so a rerun resolves defaults again from the same bits.
                scope.restartBlock = DividerRestart(resolvedModifier, lineColor, lineThickness, indent, changed, defaults)
            }
        }

        @JvmStatic
        fun rememberSaveableHolder(composerParam: Composer): SaveableHolder {
            val composer = composerParam as ComposerImpl
            composer.startReplaceGroup(-796080049)
            val holder = SharedHelpers.rememberSaveable(arrayOf<Any>(), SaveableHolder.SAVER, HolderFactory.DEFAULT, composer, 3072, 4) as SaveableHolder
            holder.registry = composer.consume(SaveableLocals.LOCAL_REGISTRY) as SaveableRegistry
            composer.end(false)
            return holder
        }

        @JvmStatic
        fun itemsList(items: List<*>, bottomAction: BottomAction?, viewModel: ListViewModel, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-851834909)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(items)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(bottomAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val bottomPadding: Float
                if (bottomAction != null) {
                    composer.startReplaceGroup(952180411)
                    bottomPadding = Insets.bottomInset(composer) + 88
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(952231964)
                    bottomPadding = Insets.bottomInset(composer) + 8
                    composer.end(false)
                }
                val spacing = 8f
                val padding = PaddingValues(spacing, spacing, spacing, bottomPadding)
                val listModifier = LayoutHelpers.navigationBarsPadding(androidx.compose.animation.b_2.a(EmptyModifier.INSTANCE))
                composer.startReplaceGroup(2108938212)
                val itemsChanged = composer.changedInstance(items)
                // The content lambda captures both items and the view model, so it is rebuilt when
                // either differs. Items are compared by instance again inside this group, and the
                // view model counts as changed when its slot reads 256 or, with bit 0x200, when
                // its instance differs.
                val invalid = ((dirty and 0x380) == 256 || (dirty and 0x200) != 0 && composer.changedInstance(viewModel)) or itemsChanged
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerCompanion.EMPTY) {
                    remembered = BiLambda(10, items, viewModel)
                    composer.updateRememberedValue(remembered)
                }
                val listContent = remembered as Function1<*, *>
                composer.end(false)
                // The trailing 250 and 0 are passed to lazyColumn unchanged. Only modifier,
                // padding and content are set here.
                Widgets.lazyColumn(listModifier, null, padding, null, null, null, false, listContent, composer, 0, 250)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = ThreeArgRestart(items, bottomAction, viewModel, changed, 5)
            }
        }

        @JvmStatic
        fun resolveOverrides(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNull(12)
            }
            if (membersFromSupertypes == null) {
                reportNull(13)
            }
            if (classDescriptor == null) {
                reportNull(15)
            }
            if (errorReporter == null) {
                reportNull(16)
            }
            if (overridingUtil == null) {
                reportNull(17)
            }
            // LinkedHashSet keeps the order in which members are added and ignores duplicates.
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                OverrideCollector(errorReporter, result, isStaticContext)
            )
            return result
        }

        @JvmStatic
        fun listScreen(viewState: ListViewState, mode: ListMode?, viewModel: ListViewModel, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(881833061)
            val dirty = changed or (if (composer.changed(viewState)) 4 else 2) or
                (if (composer.changed(mode)) 32 else 16) or (if (composer.changed(viewModel)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-62290388)
                var rememberedFocus = composer.rememberedValue()
                val empty = ComposerCompanion.EMPTY
                // The focus requester is remembered without a key, so it survives every
                // recomposition of this call.
                if (rememberedFocus === empty) {
                    rememberedFocus = FocusRequester()
                    composer.updateRememberedValue(rememberedFocus)
                }
                val focusRequester = rememberedFocus as FocusRequester
                var rememberedQuery = GroupHelpers.restartGroupValue(-62288674, composer, false)
                if (rememberedQuery === empty) {
                    // The query state starts as an empty TextFieldValue and lives only as long as
                    // this call stays composed; it is not saved across process restarts here.
                    rememberedQuery = Effects.mutableStateOf(TextFieldValue("", 0L, 6), Sentinel.STRUCTURAL)
                    composer.updateRememberedValue(rememberedQuery)
                }
                val queryState = rememberedQuery as MutableState
                composer.end(false)
                val scrollBehavior = TopBarScroll.rememberScrollBehavior(composer)
                val defaultNavigation = ListComposables.DEFAULT_NAVIGATION
                // Only AlternateMode switches the navigation. Any other mode, including null, uses
                // the default.
                val navigation = if (mode is AlternateMode) ListComposables.ALTERNATE_NAVIGATION else defaultNavigation
                val query = queryState.value as TextFieldValue
                val hint = Strings.stringResource(composer, 2131951771)
                val navigationIcon = NavigationIcon.BACK
                composer.startReplaceGroup(-62264008)
                val viewModelBits = dirty and 0x380
                // The back and query-change lambdas capture the view model, so both are rebuilt
                // when its slot reads 256. The query lambda also captures queryState, which is
                // itself remembered and stable.
                val backInvalid = viewModelBits == 256
                var rememberedBack = composer.rememberedValue()
                if (backInvalid || rememberedBack === empty) {
                    rememberedBack = BackClickLambda(viewModel, 0)
                    composer.updateRememberedValue(rememberedBack)
                }
                val onBack = rememberedBack as Function0<*>
                composer.end(false)
                val searchBar = SearchBarConfig(query, hint, navigationIcon, onBack, 24)
                composer.startReplaceGroup(-62259279)
                val queryInvalid = viewModelBits == 256
                var rememberedQueryChange = composer.rememberedValue()
                if (queryInvalid || rememberedQueryChange === empty) {
                    rememberedQueryChange = BiLambda(9, viewModel, queryState)
                    composer.updateRememberedValue(rememberedQueryChange)
                }
                val onQueryChange = rememberedQueryChange as Function1<*, *>
                composer.end(false)
                ScreenComponents.searchScaffold(
                    null, searchBar, scrollBehavior, focusRequester, onQueryChange, navigation,
                    ComposableLambdas.rememberComposableLambda(753417805, composer, ListScaffoldContent(viewState, viewModel, mode, scrollBehavior, 3)),
                    composer, 1575936, 1
                )
                composer.startReplaceGroup(-62215716)
                var rememberedEffect = composer.rememberedValue()
                // The focus effect is remembered without keys and launched with Unit as its key,
                // so it starts once per entry into the composition, not on every query change.
                if (rememberedEffect === empty) {
                    rememberedEffect = FocusEffect(focusRequester, null)
                    composer.updateRememberedValue(rememberedEffect)
                }
                val focusEffect = rememberedEffect as Function2<*, *, *>
                composer.end(false)
                Effects.launchedEffect(focusEffect, composer, Unit)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedRestart(changed, 12, viewState, mode, viewModel)
            }
        }

        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            name: Name?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNull(0)
            }
            if (classDescriptor == null) {
                reportNull(3)
            }
            if (errorReporter == null) {
                reportNull(4)
            }
            if (overridingUtil == null) {
                reportNull(5)
            }
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        @JvmStatic
        fun listRoute(composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1965760109)
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = com.sun.jna.Y_2.t(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Only owners that implement HasDefaultViewModelProviderFactory contribute extras;
                // any other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel: ViewModel = ViewModelLookup.viewModel(ListViewModel::class.java, owner, factory, extras, composer)
                composer.end(false)
                // Closes both replaceable groups in reverse order of opening before the screen is
                // emitted, so the lookup groups hold only the view model slots.
                composer.end(false)
                val listViewModel = viewModel as ListViewModel
                listScreen(
                    Effects.collectAsState(listViewModel.viewState, composer, 0).value as ListViewState,
                    Effects.collectAsStateWithInitial(listViewModel.mode, null, null, composer, 48, 2).value as ListMode?,
                    listViewModel, composer, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = RouteRestart(changed, 11)
            }
        }

        @JvmStatic
        fun resolveOverridesForStaticMembers(
            name: Name?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: JavaClassDescriptor?,
            errorReporter: JavaErrorReporter?,
            overridingUtil: OverridingUtil?
        ): LinkedHashSet<Any?> {
            if (name == null) {
                reportNull(6)
            }
            if (membersFromSupertypes == null) {
                reportNull(7)
            }
            if (classDescriptor == null) {
                reportNull(9)
            }
            if (errorReporter == null) {
                reportNull(10)
            }
            if (overridingUtil == null) {
                reportNull(11)
            }
            return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        @JvmStatic
        fun listContent(viewState: ListViewState, viewModel: ListViewModel, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1922612453)
            val dirty = (if (composer.changedInstance(viewState)) 4 else 2) or changed or (if (composer.changed(viewModel)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
                val alignment = Alignments.TOP_START
                val measurePolicy = Boxes.boxMeasurePolicy(alignment, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocals()
                val materialized = ComposedModifiers.materialize(composer, fillModifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                // While inserting, the node does not exist yet and must be created; otherwise the
                // existing node at this position is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(UiNodeOps.SET_MEASURE_POLICY, composer, measurePolicy)
                Effects.setNode(UiNodeOps.SET_COMPOSITION_LOCALS, composer, locals)
                val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                // The key hash is rewritten only when inserting or when the remembered hash
                // differs, so an unchanged node is not updated again.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Effects.setNode(UiNodeOps.SET_MODIFIER, composer, materialized)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // `(dirty shl 3) and 0x380` moves this function's view-model slot (0x70) into
                // itemsList's third slot (0x380). The items and bottomAction slots stay 0, so
                // itemsList compares them itself.
                itemsList(viewState.items, viewState.bottomAction, viewModel, composer, (dirty shl 3) and 0x380)
                Requirement.bottomSpacer(null, composer, 0)
                // Each item is cast to ListItem, so a list holding any other type throws
                // ClassCastException. An empty list gives false.
                val anyChecked = (viewState.items as Iterable<*>).any { (it as ListItem).checked }
                val enter = Transitions.fadeIn(null, 3)
                val exit = Transitions.fadeOut(null, 3)
                androidx.compose.animation.a_2.c(
                    anyChecked,
                    LayoutHelpers.navigationBarsPadding(LayoutHelpers.imePadding(boxScope.a(EmptyModifier.INSTANCE, Alignments.BOTTOM_CENTER))),
                    enter, exit, null,
                    ComposableLambdas.rememberComposableLambda(641692537, composer, IndexedContent(6, viewState, viewModel)),
                    composer, 200064
                )
                // Closes the group opened together with the node by startReusableNode.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = StateRestart(viewState, changed, 11, viewModel)
            }
        }

        @JvmStatic
        fun typedSnackbarHost(
            snackbarHostState: SnackbarHostState,
            snackbarType: SnackbarType,
            onAction: Function0<*>?,
            composerParam: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(458894003)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(snackbarHostState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(snackbarType)) 32 else 16)
            }
            val actionDefault = defaults and 4
            var action = onAction
            if (actionDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The default is applied only when the body runs. When skipped, the passed
                // onAction is kept in the restart block.
                if (actionDefault != 0) {
                    action = null
                }
                val containerColor: Long
                when (snackbarType) {
                    SnackbarType.DEFAULT -> {
                        composer.startReplaceGroup(-1710698254)
                        containerColor = (composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME) as ColorScheme).secondaryColor()
                        composer.end(false)
                    }
                    SnackbarType.ERROR -> {
                        composer.startReplaceGroup(-1710696304)
                        containerColor = (composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME) as ColorScheme).errorColor()
                        composer.end(false)
                    }
                    else -> throw GroupHelpers.unexpectedBranch(-1710700576, composer, false)
                }
                // The host receives the state's own slot (0xe) plus a fixed 0x180. The content
                // lambda captures the action and the resolved colour.
                SnackbarHosts.snackbarHost(
                    snackbarHostState,
                    LayoutHelpers.imePadding(androidx.compose.foundation.layout.c_2.q(EmptyModifier.INSTANCE, 2f)),
                    ComposableLambdas.rememberComposableLambda(-569670912, composer, TypedSnackbarContent(action, containerColor)),
                    composer, (dirty and 0xe) or 0x180, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = SnackbarHostRestart(snackbarHostState, snackbarType, action, changed, defaults)
            }
        }

        @JvmStatic
        fun keyOf(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        @JvmStatic
        fun entryProvider(entry: NavBackStackEntry, holder: SaveableHolder, content: ComposableLambda, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1579360880)
            if ((((if (composer.changedInstance(entry)) 4 else 2) or changed or (if (composer.changedInstance(holder)) 32 else 16)) and 0x93) == 146 &&
                composer.isSkipping()
            ) {
                composer.skipToGroupEnd()
            } else {
                Effects.provideLocals(
                    arrayOf<ProvidedValue>(
                        ViewModelStoreOwners.LOCAL_OWNER.provides(entry),
                        SavedStateOwners.LOCAL_OWNER.provides(entry),
                        AndroidCompositionLocals_androidKt.e.provides(entry)
                    ),
                    ComposableLambdas.rememberComposableLambda(-52928304, composer, EntryContent(22, holder, content)),
                    composer, 56
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = EntryRestart(changed, 10, entry, holder, content)
            }
        }

        @JvmStatic
        fun toDate(date: LocalDate): Date {
            val timeZone = TimeZone.UTC
            val instant = date.toJavaLocalDate().atStartOfDay(timeZone.toJavaZoneId()).toInstant()
            instant.toKotlinInstant()
            val result = Date.from(instant)
            return result
        }

        @JvmStatic
        fun lazyList(
            modifier: Modifier,
            state: ListState,
            contentPadding: PaddingValues,
            orientation: Orientation,
            flingSettings: FlingSettings,
            userScrollEnabled: Boolean,
            spacing: Float,
            itemSpacing: ItemSpacing,
            nestedConnection: NestedConnection,
            verticalAlignment: VerticalAlignment,
            snapSettings: SnapSettings,
            content: ComposableLambda,
            composerParam: Composer,
            changed: Int,
            changed1: Int
        ) {
            // A fixed alignment still takes its own slot and feeds the policy check, although it
            // never varies within this function.
            val horizontalAlignment: HorizontalAlignment = Alignments.LIST_START
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(538371694)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(flingSettings)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInt(0)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedFloat(spacing)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(itemSpacing)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(nestedConnection)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(null)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changed(horizontalAlignment)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.changed(snapSettings)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // 306783378 = 0x12492492 sets the unchanged bit of all ten slots, and 74898 = 0x12492
            // sets it for six. The masks also require bit 0 of each word to be clear, so one
            // changed or uncertain input forces the body to run.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val stateBits = dirty and 0x70
                val empty = ComposerCompanion.EMPTY
                var rememberedCount = composer.rememberedValue()
                // stateBits == 32 means the state slot reads "changed", which forces a new count
                // provider tied to the new state.
                if (stateBits == 32 || rememberedCount === empty) {
                    rememberedCount = ListStateLambda(state, 1)
                    composer.updateRememberedValue(rememberedCount)
                }
                val itemCountProvider = rememberedCount as Function0<*>
                val shifted3 = dirty shr 3
                val stateFlags = shifted3 and 0xe
                val shifted12 = dirty1 shr 12
                // Repacks three slots for the provider check: state from dirty bits 4-6 into slot
                // 0, content from dirty1 bits 16-18 into slot 1, and the null extra from dirty1
                // bits 4-6 into slot 2.
                val providerFlags = stateFlags or (shifted12 and 0x70) or ((dirty1 shl 3) and 0x380)
                val latestContent = Effects.rememberUpdatedState(content, composer)
                val latestExtra = Effects.rememberUpdatedState(null, composer)
                // Trust-or-compare rule: a slot whose bits xor 6 exceed 4 (0, 1 or 3) is uncertain
                // and compared with the composer, while exactly 4 counts as changed without
                // comparing. Example: bits 0 give 6 > 4, so compare. Bits 2 give 4, unchanged with
                // no compare. Bits 4 give 2, but the second clause marks the slot changed.
                val providerInvalid = (((providerFlags and 0xe) xor 6) > 4 && composer.changed(state) || (providerFlags and 6) == 4) or
                    composer.changed(latestContent) or composer.changed(latestExtra) or composer.changed(itemCountProvider)
                var rememberedProvider = composer.rememberedValue()
                if (providerInvalid || rememberedProvider === empty) {
                    val policy = Sentinel.REFERENTIAL
                    // The intervals are derived from the latest content and count provider. The
                    // provider state is derived from those intervals and the list state, so it
                    // updates when either changes, without rebuilding this remembered value.
                    val intervals = Effects.derivedStateOf(ItemProviderLambda(latestContent, latestExtra, itemCountProvider, 3), policy)
                    val providerState = Effects.derivedStateOf(IntervalContentLambda(1, intervals, state), policy)
                    // A property reference to the derived value is remembered, so each read goes
                    // through the derived state and returns the current provider.
                    rememberedProvider = providerState::value
                    composer.updateRememberedValue(rememberedProvider)
                }
                val itemProvider = rememberedProvider as KProperty0<*>
                var rememberedScope = composer.rememberedValue()
                // The coroutine scope is created once and never replaced here, so it lives for as
                // long as this call stays in the composition.
                if (rememberedScope === empty) {
                    val createdScope = Effects.createCompositionScope(composer)
                    val holder = ScopeHolder(createdScope)
                    composer.updateRememberedValue(holder)
                    rememberedScope = holder
                }
                val coroutineScope = (rememberedScope as ScopeHolder).scope
                var rememberedLayoutInfo = composer.rememberedValue()
                // Uses the same state-slot rule as the count provider; the trailing index selects
                // which value ListStateLambda yields.
                if (stateBits == 32 || rememberedLayoutInfo === empty) {
                    rememberedLayoutInfo = ListStateLambda(state, 0)
                    composer.updateRememberedValue(rememberedLayoutInfo)
                }
                val layoutInfoProvider = rememberedLayoutInfo as Function0<*>
                val enabledFlags = dirty and 0x1c00
                val shifted6 = dirty shr 6
                val shifted18 = dirty1 shl 18
                // Gathers the slots the measure policy depends on into one word at new positions,
                // so each check below reads a single 3-bit group with the trust-or-compare rule.
                val policyFlags = (0xfff0 and dirty) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
                    (shifted6 and 0x1c00000) or (shifted18 and 0xe000000) or (shifted18 and 0x70000000)
                // Example for the state group: if its bits in policyFlags are 0x10 (unchanged),
                // 0x10 xor 0x30 = 0x20 = 32 is not above 32 and 0x10 is not 32, so the state
                // counts as unchanged without asking the composer.
                val layoutInvalid = (((policyFlags and 0x70) xor 0x30) > 32 && composer.changed(state) || (policyFlags and 0x30) == 32) or
                    (((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(contentPadding) || (policyFlags and 0x180) == 256) or
                    (((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false) || (policyFlags and 0xc00) == 2048) or
                    (((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.changed(orientation) || (policyFlags and 0x6000) == 16384)
                val policyInvalid = (((0xe000000 and policyFlags) xor 0x6000000) > 67108864 && composer.changed(horizontalAlignment) ||
                    (policyFlags and 0x6000000) == 67108864) or layoutInvalid or
                    (((0x70000000 and policyFlags) xor 0x30000000) > 536870912 && composer.changed(verticalAlignment) ||
                        (policyFlags and 0x30000000) == 536870912) or
                    (((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changedFloat(spacing) || (policyFlags and 0x180000) == 1048576) or
                    (((0x1c00000 and policyFlags) xor 0xc00000) > 8388608 && composer.changed(itemSpacing) || (policyFlags and 0xc00000) == 8388608) or
                    (((shifted12 and 0xe) xor 6) > 4 && composer.changed(snapSettings) || (shifted12 and 6) == 4) or
                    composer.changed(layoutInfoProvider) or
                    (((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.changedInt(0) || (policyFlags and 0x30000) == 131072) or
                    // The coroutine scope and layout-info provider are compared directly, so
                    // replacing either forces a new measure policy.
                    composer.changed(coroutineScope)
                var rememberedPolicy = composer.rememberedValue()
                if (policyInvalid || rememberedPolicy === empty) {
                    val measurePolicy = ListMeasurePolicy(
                        state, orientation, contentPadding, spacing, itemSpacing, itemProvider, layoutInfoProvider,
                        verticalAlignment, snapSettings, coroutineScope
                    )
                    composer.updateRememberedValue(measurePolicy)
                    rememberedPolicy = measurePolicy
                }
                val measure = rememberedPolicy as Function2<*, *, *>
                val vertical = Orientation.Vertical
                val isVertical = orientation == vertical
                // Semantic state depends on the list state and on whether the orientation is
                // vertical, so switching orientation rebuilds it.
                val semanticInvalid = ((stateFlags xor 6) > 4 && composer.changed(state) || (shifted3 and 6) == 4) or
                    composer.changedBoolean(isVertical)
                var rememberedSemantic = composer.rememberedValue()
                if (semanticInvalid || rememberedSemantic === empty) {
                    rememberedSemantic = ListSemanticState(state, isVertical, 1)
                    composer.updateRememberedValue(rememberedSemantic)
                }
                val semanticState = rememberedSemantic as SemanticState
                // The fling handler depends only on the list state and flingSettings. It is
                // rebuilt when either slot reads changed: 32 for the state, 131072 for
                // flingSettings.
                val flingInvalid = (stateBits == 32) or ((dirty and 0x70000) == 131072)
                var rememberedFling = composer.rememberedValue()
                if (flingInvalid || rememberedFling === empty) {
                    rememberedFling = FlingHandler(flingSettings, state)
                    composer.updateRememberedValue(rememberedFling)
                }
                val flingHandler = rememberedFling as FlingHandler
                val overscrollEffect = composer.consume(OverscrollLocals.LOCAL_OVERSCROLL) as OverscrollEffect
                // The overscroll effect comes from a composition local and is compared on every
                // composition, so a new effect provided higher up rebuilds the handler.
                val overscrollInvalid = (stateBits == 32) or composer.changed(overscrollEffect)
                var rememberedOverscroll = composer.rememberedValue()
                if (overscrollInvalid || rememberedOverscroll === empty) {
                    rememberedOverscroll = OverscrollHandler(state, overscrollEffect)
                    composer.updateRememberedValue(rememberedOverscroll)
                }
                val overscrollHandler = rememberedOverscroll as OverscrollHandler
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProvider, semanticState, orientation, userScrollEnabled
                )
                val verticalScroll = orientation == vertical
                val emptyModifier = EmptyModifier.INSTANCE
                // Scroll semantics are attached only when user scrolling is enabled; otherwise the
                // empty modifier is chained.
                val semanticsModifier = if (userScrollEnabled) {
                    layoutModifier.then(SemanticsModifiers.semantics(emptyModifier, false, ScrollSemanticsLambda(verticalScroll, state, coroutineScope)))
                } else {
                    layoutModifier.then(emptyModifier)
                }
                // Repacks the state slot (0) and the constant 0 from dirty bits 22-24 into slot 1
                // of a new word for the beyond-bounds check.
                val boundsFlags = stateFlags or ((dirty shr 18) and 0x70)
                val boundsInvalid = (((boundsFlags and 0xe) xor 6) > 4 && composer.changed(state) || (boundsFlags and 6) == 4) or
                    // The negation spells the same rule for the constant slot: it counts as
                    // changed when its bits read exactly 32, or when they are uncertain and
                    // changedInt(0) reports a change.
                    !((((boundsFlags and 0x70) xor 0x30) <= 32 || !composer.changedInt(0)) && (boundsFlags and 0x30) != 32)
                var rememberedBounds = composer.rememberedValue()
                if (boundsInvalid || rememberedBounds === empty) {
                    rememberedBounds = BeyondBoundsState(state)
                    composer.updateRememberedValue(rememberedBounds)
                }
                val beyondBoundsState = rememberedBounds as BeyondBoundsState
                val layoutDirection = composer.consume(CompositionLocals.LOCAL_LAYOUT_DIRECTION) as LayoutDirection
                // Modifier order from the inside out: remeasurement and await-layout, then the
                // layout semantics, scroll semantics, beyond-bounds, Y_2.G with fling and
                // overscroll handlers, pointer input, and finally a_2.a with nestedConnection.
                LazyLayouts.lazyLayout(
                    itemProvider,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        com.sun.jna.Y_2.G(
                            LazyLayouts.beyondBoundsModifier(
                                semanticsModifier, beyondBoundsState, state.beyondBoundsInfo, layoutDirection, orientation,
                                userScrollEnabled, composer,
                                0x200 or enabledFlags or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)
                            ),
                            state, orientation, userScrollEnabled, flingHandler, state.interactionSource, overscrollHandler, composer, 0
                        ).then(PointerInput.pointerInput(emptyModifier, state, PointerInputLambda(state, null))),
                        nestedConnection, null
                    ),
                    state.prefetchState, measure, composer, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = LazyListRestart(
                    modifier, state, contentPadding, orientation, flingSettings, userScrollEnabled, spacing, itemSpacing,
                    nestedConnection, verticalAlignment, snapSettings, content, changed, changed1
                )
            }
        }

        @JvmStatic
        fun bannerCard(modifier: Modifier, viewState: BannerViewState, onClick: Function0<*>, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1423033566)
            val dirty = (if (composer.changedInstance(viewState)) 32 else 16) or changed or (if (composer.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val cardModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 92f)
                composer.startReplaceGroup(-1493831368)
                val invalid = (dirty and 0x380) == 256
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerCompanion.EMPTY) {
                    remembered = UnaryLambda(6, onClick)
                    composer.updateRememberedValue(remembered)
                }
                val onCardClick = remembered as Function0<*>
                composer.end(false)
                // The card receives a fixed elevation of 0, false for its flag, and a content
                // lambda keyed on the view state.
                Cards.clickableCard(
                    cardModifier, 0.0f, false, onCardClick,
                    ComposableLambdas.rememberComposableLambda(-28261094, composer, ViewStateContent(viewState, 3)),
                    composer, 24576, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedRestart(changed, 5, modifier, viewState, onClick)
            }
        }

        @JvmStatic
        fun detailRoute(composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1945208757)
            if (changed == 0 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = com.sun.jna.Y_2.t(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel: ViewModel = ViewModelLookup.viewModel(DetailViewModel::class.java, owner, factory, extras, composer)
                composer.end(false)
                composer.end(false)
                val detailViewModel = viewModel as DetailViewModel
                detailScreen(
                    Effects.collectAsState(detailViewModel.viewState, composer, 0).value as DetailViewState,
                    Effects.collectAsStateWithInitial(detailViewModel.dialogState, null, null, composer, 48, 2).value as DetailDialogState?,
                    detailViewModel, composer, 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedRouteRestart(changed, 20)
            }
        }

        @JvmStatic
        fun detailScreen(
            viewState: DetailViewState,
            dialogState: DetailDialogState?,
            viewModel: DetailViewModel,
            composerParam: Composer,
            changed: Int
        ) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(-1881633789)
            val dirty = (if (composer.changed(dialogState)) 32 else 16) or changed or (if (composer.changed(viewModel)) 256 else 128)
            if ((dirty and 0x91) == 144 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val title = Strings.stringResource(composer, 2131952175)
                composer.startReplaceGroup(-1459386056)
                // The back lambda captures only the view model, so it is rebuilt when that slot
                // reads 256.
                val invalid = (dirty and 0x380) == 256
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerCompanion.EMPTY) {
                    remembered = DetailActionLambda(viewModel, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onBack = remembered as Function0<*>
                composer.end(false)
                Screens.screenScaffold(
                    null, TopBarConfig(title, null, null, null, null, onBack, 30), null, null,
                    ComposableLambdas.rememberComposableLambda(1520536977, composer, IndexedContent(18, dialogState, viewModel)),
                    composer, 24576, 13
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedRestart(changed, 26, viewState, dialogState, viewModel)
            }
        }

        @JvmStatic
        fun settingsItemRow(modifier: Modifier, viewState: SettingsItemState, onClick: Function1<*, *>, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(642614654)
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or
                (if (composer.changedInstance(viewState)) 32 else 16) or (if (composer.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val rowSize = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 64f)
                composer.startReplaceGroup(1851636627)
                // The row click lambda captures both onClick and the view state, so it is rebuilt
                // when onClick's slot reads 256 or the view state instance differs.
                val invalid = ((dirty and 0x380) == 256) or composer.changedInstance(viewState)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerCompanion.EMPTY) {
                    remembered = PairLambda(25, onClick, viewState)
                    composer.updateRememberedValue(remembered)
                }
                val onRowClick = remembered as Function0<*>
                composer.end(false)
                val rowModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.e(rowSize, false, null, onRowClick, 7), 24f, 0.0f, 2
                )
                val verticalCenter = Alignments.CENTER_VERTICALLY
                val rowPolicy = Rows.rowMeasurePolicy(Arrangements.START, verticalCenter, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocals()
                val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
                val factory = UiNodeOps.CONSTRUCTOR
                composer.startReusableNode()
                // Each of the two nested nodes follows the same create-or-reuse sequence, and the
                // row's factory is shared with the column.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY
                Effects.setNode(setMeasurePolicy, composer, rowPolicy)
                val setLocals = UiNodeOps.SET_COMPOSITION_LOCALS
                Effects.setNode(setLocals, composer, rowLocals)
                val setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.SET_MODIFIER
                Effects.setNode(setModifier, composer, rowMaterialized)
                val rowScope = RowScopeInstance.INSTANCE
                val emptyModifier = EmptyModifier.INSTANCE
                // Weight 1 makes the text column take the width left after the fixed spacer and
                // the icon.
                val columnModifier = rowScope.weight(emptyModifier, 1.0f)
                val columnPolicy = Columns.columnMeasurePolicy(Arrangements.TOP, Alignments.COLUMN_START, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocals()
                val columnMaterialized = ComposedModifiers.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.setNode(setMeasurePolicy, composer, columnPolicy)
                Effects.setNode(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    NodeHelpers.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Effects.setNode(setModifier, composer, columnMaterialized)
                composer.startReplaceGroup(-1224606209)
                val groupKey: Int
                val titleRes: Int
                when (viewState.type) {
                    SettingsItemType.LANGUAGE -> {
                        groupKey = 53464216
                        titleRes = 2131952180
                    }
                    SettingsItemType.MEASUREMENT_SYSTEM -> {
                        groupKey = 53467841
                        titleRes = 2131952182
                    }
                    SettingsItemType.SHARE -> {
                        groupKey = 53471317
                        titleRes = 2131952186
                    }
                    SettingsItemType.RATE_APP -> {
                        groupKey = 53474520
                        titleRes = 2131952184
                    }
                    SettingsItemType.REPORT_PROBLEM -> {
                        groupKey = 53478014
                        titleRes = 2131952185
                    }
                    SettingsItemType.DELETE_ACCOUNT -> {
                        groupKey = 53481694
                        titleRes = 2131952179
                    }
                    SettingsItemType.ABOUT_APP -> {
                        groupKey = 53485205
                        titleRes = 2131952176
                    }
                    else -> throw GroupHelpers.unexpectedBranch(53462612, composer, false)
                }
                // Each type's string lookup runs under its own group key, so switching the type
                // between compositions replaces that group instead of reusing its slots.
                val title = NodeHelpers.groupedStringResource(composer, groupKey, titleRes, composer, false)
                composer.end(false)
                Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.ITEM_TITLE, composer, 0, 0, 65534)
                composer.startReplaceGroup(-797131365)
                if (settingsItemSubtitle(viewState, composer) != null) {
                    val subtitle = settingsItemSubtitle(viewState, composer)!!
                    val subtitleStyle = TextStyles.ITEM_SUBTITLE
                    val secondaryColorId = AppColors.SECONDARY
                    Texts.text(
                        subtitle, null, Palette.secondaryTextColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, composer, 0, 0, 65530
                    )
                }
                composer.end(false)
                // Closes the column node. The second end(true) below closes the row node, in
                // reverse order of opening.
                composer.end(true)
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c_2.k(emptyModifier, 16f))
                val arrowModifier = androidx.compose.foundation.layout.c_2.c(emptyModifier, 20f)
                val arrowPainter = Drawables.painterResource(composer, 2131165414)
                val arrowColorId = AppColors.SECONDARY
                Icons.icon(arrowPainter, "Arrow forward icon", arrowModifier, Palette.secondaryTextColor(composer), composer, 432, 0)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = IndexedRestart(changed, 28, modifier, viewState, onClick)
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun saveableEntry(holder: SaveableHolder, content: ComposableLambda, composerParam: Composer, changed: Int) {
            val composer = composerParam as ComposerImpl
            composer.startRestartGroup(1211832233)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(holder)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1729797275)
                val owner = ViewModelStoreOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModelClass = HolderViewModel::class
                composer.startReplaceableGroup(1673618944)
                val viewModel: ViewModel = ViewModelLookup.resolveViewModel(owner, viewModelClass, null, extras)
                composer.end(false)
                composer.end(false)
                val holderViewModel = viewModel as HolderViewModel
                holderViewModel.holderRef = WeakReference(holder)
                // `(dirty shl 6) and 0x380` moves the holder's slot from 0xe to 0x380, and `dirty
                // and 0x70` keeps the content slot in place. The key's slot is left at 0, so
                // provide compares it itself.
                holder.provide(holderViewModel.key, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.restartBlock = HolderRestart(holder, changed, 16, content)
            }
        }

        @JvmStatic
        fun keyNamed(name: String): PreferenceKey {
            return PreferenceKey(name)
        }

        @JvmStatic
        fun collectIsActiveAsState(source: InteractionSource, composerParam: Composer, changed: Int): MutableState {
            val composer = composerParam as ComposerImpl
            var rememberedState = composer.rememberedValue()
            val empty = ComposerCompanion.EMPTY
            if (rememberedState === empty) {
                rememberedState = Effects.mutableStateOf(false, Sentinel.STRUCTURAL)
                composer.updateRememberedValue(rememberedState)
            }
            val active = rememberedState as MutableState
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.changed(source) || (changed and 6) == 4
            var rememberedCollector = composer.rememberedValue()
            if (invalid || rememberedCollector === empty) {
                rememberedCollector = ActiveCollector(source, active, null)
                composer.updateRememberedValue(rememberedCollector)
            }
            // Keying the effect on `source` restarts collection whenever a different source is
            // passed in.
            Effects.launchedEffect(rememberedCollector as Function2<*, *, *>, composer, source)
            return active
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerApi28.createAsync(looper)
            }
            try {
                // The primitive boolean type is needed because the lookup matches the exact
                // parameter types; the boxed Boolean class would not match.
                val parameterTypes = arrayOf<Class<*>?>(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // InvocationTargetException wraps the constructor's own failure. Unwrapping it
                // lets callers see the original exception instead of the reflection wrapper.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun logDebug(tag: String, format: String, arg: Any?) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun logError(e: Exception, tag: String, message: String) {
            val fullTag = "TRuntime.$tag"
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, e)
            }
        }
    }
}
