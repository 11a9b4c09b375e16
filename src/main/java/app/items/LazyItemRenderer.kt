/*
 * Renders one row of a lazy list in one of three layouts chosen by caseIndex, looking the row up
 * in items by index and dispatching on its runtime type. The untyped first, second and third carry
 * each layout's inputs: three callbacks for layout 0, a view model, selection and instance state
 * for layout 1, and a context, clipboard and settings view model otherwise. Each layout folds the
 * scope and index change flags into a dirty mask and may skip; otherwise it opens balanced replace
 * groups and caches click handlers in the composer's remembered slot.
 */
package app.items

import actionitems.ActionItem
import actions.SettingsRowClickHandler
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.cache.key.CacheKey
import category.CategoryItem
import controls.ActionButton
import app.exercise.details.ExerciseDetailsImageViewState
import headers.CategoryHeader
import image.ExerciseImageContent
import images.ExerciseImageItem
import instances.InstanceState
import keyed.KeyedItem
import kotlin.jvm.functions.Function4
import fenvinia.FenviNiaViewModel
import picker.SaveAndSelectContinuation
import platform.ClipboardAccess
import rows.RenderTappableRow
import rows.SettingsRow
import sections.SectionTitle
import selection.SelectionState
import app.settings3.SettingsViewModel
import widgets.ComposeAndroidView

/**
 * first, second and third are cast per layout, so passing values of the wrong type for caseIndex
 * throws ClassCastException during composition, and index must lie within items.
 */
class LazyItemRenderer(
    val items: List<Any>,
    val first: Any,
    val second: Any,
    val third: Any,
    val caseIndex: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Any caseIndex other than 0 or 1, including negatives, takes the last branch.
        when (caseIndex) {
            0 -> {
                // Skip the item when neither the scope nor the index changed
                var dirty = changed
                // Bits 0x6 of changed carry the caller's knowledge of lazyItem; when they are zero
                // the composer is asked, giving 4 for changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
                }
                // Likewise bits 0x30 describe index: 32 if changed, 16 if unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping needs scope unchanged (2), index unchanged (16), bit 0x80 set by the
                // caller and bit 1 clear; for example changed = 0x80 with both unchanged gives
                // 0x80 or 2 or 16 = 146, so the row is skipped, while changed = 0 gives 18 and the
                // row recomposes.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index]
                    // Each item type gets its own inner group key, so a type change at the same
                    // index replaces that group's slots instead of reusing mismatched ones.
                    composer.startReplaceGroup(-1825879034)
                    when (item) {
                        is ExerciseDetailsImageViewState -> {
                            composer.startReplaceGroup(772386300)
                            item.ExerciseImageContent(composer, 0)
                            composer.endReplaceGroup()
                        }
                        is ExerciseImageItem -> {
                            composer.startReplaceGroup(772389053)
                            item.SectionTitle(composer, 0)
                            composer.endReplaceGroup()
                        }
                        is ActionItem -> {
                            composer.startReplaceGroup(772392153)
                            // first, second and third become the previous, pause and next
                            // callbacks in that order.
                            item.ActionButton(
                                onPrevious = first as () -> Unit,
                                onPause = second as () -> Unit,
                                onNext = third as () -> Unit,
                                composer = composer,
                                changed = 0,
                            )
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Unrecognized items render nothing but still open and close a group
                            // so the group structure stays balanced.
                            composer.startReplaceGroup(-1825328382)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This layout expects every item to be a KeyedItem; any other type throws
                    // here.
                    val item = items[index] as KeyedItem
                    composer.startReplaceGroup(-2101891073)
                    val modifier = Modifier.animateContentSize()
                    composer.startReplaceGroup(2010412137)
                    val viewModel = first as FenviNiaViewModel
                    val changed1 = composer.changedInstance(viewModel)
                    val selection = second as SelectionState
                    val changed2 = changed1 or composer.changed(selection)
                    // The index bits under 0x70 are xored with 0x30: unknown (0) gives 48 > 32, so
                    // the composer is asked; unchanged (16) gives 32 and changed (32) gives 16, so
                    // no query, and the second test is true only for changed.
                    val changed3 = (((dirty and 0x70 xor 0x30) > 32 && composer.changed(index)) ||
                        (dirty and 0x30) == 32) or changed2
                    val instances = third as InstanceState
                    val shouldCreate = changed3 or composer.changedInstance(instances)
                    var onClick = composer.rememberedValue()
                    // The handler is rebuilt when any input changed or the slot is still empty;
                    // otherwise the remembered instance is reused, so ComposeAndroidView receives
                    // the same callback object across recompositions.
                    if (shouldCreate || onClick === Composer.Empty) {
                        onClick = SaveAndSelectContinuation(viewModel, selection, index, instances)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    ComposeAndroidView(
                        modifier,
                        item,
                        onClick as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(lazyItem)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = items[index]
                    composer.startReplaceGroup(1594198894)
                    if (item is CategoryItem) {
                        composer.startReplaceGroup(1594236000)
                        CategoryHeader(Modifier.animateContentSize(), item, composer, 0)
                        RenderTappableRow(null, 0L, 0.5f, 0.0f, composer, 384, 11)
                        composer.endReplaceGroup()
                    } else if (item is CacheKey) {
                        composer.startReplaceGroup(1594550061)
                        val modifier = Modifier.animateContentSize()
                        composer.startReplaceGroup(-1749672367)
                        val context = first as Context
                        val changed6 = composer.changedInstance(context)
                        val clipboard = second as ClipboardAccess
                        val changed7 = changed6 or composer.changedInstance(clipboard)
                        val settingsViewModel = third as SettingsViewModel
                        val shouldCreate = changed7 or composer.changedInstance(settingsViewModel)
                        // The same reuse rule applies here: the handler is recreated only when the
                        // context, clipboard or settings view model instance changed, or when
                        // nothing is remembered yet.
                        var onClick = composer.rememberedValue()
                        if (shouldCreate || onClick === Composer.Empty) {
                            onClick = SettingsRowClickHandler(context, clipboard, settingsViewModel)
                            composer.updateRememberedValue(onClick)
                        }
                        composer.endReplaceGroup()
                        SettingsRow(
                            modifier,
                            item,
                            onClick as (Any?) -> Unit,
                            composer,
                            0,
                        )
                        RenderTappableRow(null, 0L, 0.5f, 0.0f, composer, 384, 11)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1595199294)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
