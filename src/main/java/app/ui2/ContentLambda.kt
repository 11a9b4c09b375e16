/*
 * Draws one of two composable bodies chosen by kind, with state, value, onAction and label read
 * differently in each branch. Kind 0 places a remembered form, built from two state holders and
 * two functions, inside a card. Any other kind emits a box node holding a single text field. The
 * field's focus handle, value, change callback and placeholder come from the four slots. Both
 * branches first skip their whole group when the low two bits of p2 equal 2 and the composer
 * allows skipping.
 */
package app.ui2

import components.CardComposables
import diary.ComposeOutlines
import fields.FieldDecorationLambda
import focus.FocusHandle
import foundation.BoxPolicies
import graphics.SolidColorBrush
import handlers.ValueChangeLambda
import input.AnnotatedText
import lambdas.ComposableLambdas
import material.ColorScheme
import material.ThemeLocals
import nodes.NodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableStateHolder
import runtime.SlotMarkers
import runtime.Updaters
import text.TextStyle2
import textfield.TextFieldComposables
import theme.TextStyles
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * onAction is typed only as Function<*>; each branch casts it to the arity it needs, Function0 in
 * kind 0 and Function1 otherwise.
 */
class ContentLambda(
    @JvmField val state: Any?,
    @JvmField val value: Any?,
    @JvmField val onAction: Function<*>,
    @JvmField val label: Any?,
    @JvmField val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Example: p2 = 2 gives 2 and 3 = 2, so a skippable composer jumps to the group
                // end; p2 = 0 or 3 always runs the body.
                val flag = (p2 and 3) == 2
                if (flag) {
                    val composerImpl = p1 as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val modifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.b(ModifierRoot, 1.0F),
                    3
                )
                // The slots reach the form in the order state, value, onAction, label. Kind 0
                // therefore expects two state holders, then a no-argument function and a
                // two-argument function.
                val onDismiss = onAction as Function0<Any?>
                val onConfirm = label as Function2<Any?, Any?, Any?>
                val firstState = state as MutableStateHolder<Any?>
                val secondState = value as MutableStateHolder<Any?>
                val m = ComposableLambdas.remember(
                    -221211147,
                    p1,
                    FormContentLambda(firstState, secondState, onDismiss, onConfirm, 0)
                )

                // The remembered form lambda m becomes the card's content.
                CardComposables.card(modifier, 0.0F, false, null, m, p1, 24582, 14)
            }

            else -> {
                val flag = (p2 and 3) == 2
                if (flag) {
                    val composerImpl = p1 as ComposerImpl
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }

                val root = ModifierRoot
                val fill = androidx.compose.foundation.layout.c_2.c
                val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                val currentComposer = p1 as ComposerImpl
                val keyHash = currentComposer.compoundKeyHash
                val locals = currentComposer.currentLocals()
                val materialized = ModifierMaterializer.materialize(p1, fill)
                val factory = NodeSetters.factory

                // emit the box layout node
                currentComposer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (currentComposer.inserting) {
                    currentComposer.createNode(factory)
                } else {
                    currentComposer.useNode()
                }
                Updaters.set(NodeSetters.setMeasurePolicy, p1, measurePolicy)
                Updaters.set(NodeSetters.setLocals, p1, locals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is applied only on insert or when the remembered value differs from
                // it, so an unchanged hash causes no write.
                if (currentComposer.inserting || currentComposer.rememberedValue() != keyHash) {
                    ComposeOutlines.applyKeyHash(keyHash, currentComposer, keyHash, setKeyHash)
                }
                Updaters.set(NodeSetters.setModifier, p1, materialized)

                val aligned = androidx.compose.foundation.layout.b_2.a.a(
                    androidx.compose.foundation.layout.c_2.b(root, 1.0F),
                    Alignments.center
                )
                // A null state means the field gets no focus modifier.
                val focusHandle = state as FocusHandle?
                val fieldModifier = if (focusHandle != null) {
                    androidx.compose.ui.focus.a_2.a(aligned, focusHandle)
                } else {
                    aligned
                }
                // Both the text style and the brush take the color scheme's content color, read
                // from the composition local at this point.
                val baseStyle = TextStyles.inputText
                val colorSchemeLocal = ThemeLocals.colorScheme
                val styleComposer = p1 as ComposerImpl
                val style = TextStyle2.copyWith(
                    baseStyle,
                    (styleComposer.consume(colorSchemeLocal) as ColorScheme).contentColor(),
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    16777214
                )
                val color = (styleComposer.consume(colorSchemeLocal) as ColorScheme).contentColor()
                val brush = SolidColorBrush(color)

                // remember the value-change listener for the current callback
                currentComposer.startReplaceGroup(-549994044)
                val onValueChange = onAction as Function1<Any?, Any?>
                val changed = currentComposer.changed(onValueChange)
                var remembered = currentComposer.rememberedValue()
                // The listener is rebuilt when the callback instance changes or the slot is still
                // empty. A new onAction therefore takes effect, while an unchanged one keeps the
                // same listener object.
                if (changed || remembered === SlotMarkers.EMPTY) {
                    remembered = ValueChangeLambda(onValueChange, 1)
                    currentComposer.updateRememberedValue(remembered)
                }
                val listener = remembered as Function1<Any?, Any?>
                currentComposer.end(false)

                // Here value must be an AnnotatedText and label a String, unlike kind 0, where
                // they are a state holder and a two-argument function.
                val textValue = value as AnnotatedText
                val placeholder = label as String
                TextFieldComposables.textField(
                    textValue,
                    listener,
                    fieldModifier,
                    false,
                    style,
                    null,
                    null,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    brush,
                    ComposableLambdas.remember(-221499449, p1, FieldDecorationLambda(9, textValue, placeholder)),
                    p1,
                    0,
                    196608,
                    16344
                )
                // Closes the node group opened by startReusableNode, so the text field is emitted
                // inside the box.
                currentComposer.end(true)
            }
        }
    }
}
