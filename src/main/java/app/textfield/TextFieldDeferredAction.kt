/*
 * Runs one of five deferred actions chosen by kind, casting the four untyped captured values to
 * the types that branch needs. Kind 0 requests focus and the keyboard, kind 1 forwards a layout
 * position change, kind 2 builds a text state from a formatted date, kind 3 pushes parameters to a
 * popup, and any other kind retargets an animation. The captures must be supplied in the order the
 * chosen branch casts them, or the call fails with a ClassCastException.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.LayoutDirection
import app.animation.AnimationSpecHolder
import app.animation.AnimationState
import app.animation.TargetAnimation
import app.common.KeyboardController
import app.datepicker.CalendarModel
import app.datepicker.DatePickerFormat
import app.dates.DateFormatter
import app.focus.FocusRequester
import app.input.AnnotatedText
import app.input.KeyboardOptions
import app.input.KeyboardTypes
import app.layout.LayoutHolder
import app.layout.PositionChange
import app.popup.PopupLayout
import app.popup.PopupProperties
import app.util.TextRangeUtils
import java.util.Locale
import kotlinx.coroutines.channels.SendChannel

/**
 * Deferred actions of the text field and related components; [kind] selects the action and
 * the meaning of the captured values.
 */
class TextFieldDeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any =
        when (kind) {
            // Focus is requested only when the field lacks it. The keyboard request is emitted
            // unless the keyboard type matches either checked type, and the branch returns true in
            // every case.
            0 -> {
                if (!(first as TextFieldInputState).hasFocus) {
                    (second as FocusRequester).requestFocus()
                }
                val keyboardType = (third as KeyboardOptions).keyboardType
                if (!KeyboardTypes.matches(keyboardType, 7) && !KeyboardTypes.matches(keyboardType, 8)) {
                    (fourth as KeyboardController).keyboardRequests()?.tryEmit(Unit)
                }
                true
            }
            1 -> {
                val change = PositionChange((first as LayoutHolder).node.currentPosition())
                val pending = second as MutableState<Any?>
                val latest = third as MutableState<Any?>
                // While both states are empty, the change is stored in pending and copied into
                // latest. Once both hold a value, each later change goes to the channel instead.
                if (pending.value != null && latest.value != null) {
                    (fourth as SendChannel<Any?>).trySend(change)
                } else {
                    pending.value = change
                    latest.value = pending.value
                }
                Unit
            }
            2 -> {
                val millis = first as Long?
                var text: String
                // A null millis, or a null result from the formatter, leaves the text empty.
                if (millis != null) {
                    text =
                        DateFormatter.formatWithSkeleton(
                            millis,
                            (third as DatePickerFormat).skeleton,
                            fourth as Locale,
                            (second as CalendarModel).formatterCache,
                        ) ?: ""
                } else {
                    text = ""
                }
                // The selection is the collapsed range (0, 0), so the new value starts with the
                // cursor at offset 0.
                val selection = TextRangeUtils.packRange(0, 0)
                mutableStateOf(AnnotatedText(text, selection), structuralEqualityPolicy())
            }
            3 -> {
                (first as PopupLayout).updateParameters(
                    second as () -> Unit,
                    third as PopupProperties,
                    fourth as LayoutDirection,
                )
                Unit
            }
            else -> {
                val state = second as AnimationState
                val initial = first as Number
                val target = third as Number
                // The animation is rebuilt only when the initial or target value differs from the
                // stored one. Equal values leave the current animation and its flags untouched.
                if (initial != state.initialValue || target != state.targetValue) {
                    state.initialValue = initial
                    state.targetValue = target
                    state.animation =
                        TargetAnimation(fourth as AnimationSpecHolder, state.converter, initial, target, null)
                    state.runState.isRunning.value = true
                    state.isFinished = false
                    state.needsRestart = true
                }
                Unit
            }
        }
}
