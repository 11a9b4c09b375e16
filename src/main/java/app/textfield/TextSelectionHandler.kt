/*
 * Returns the set-selection callback. It maps both offsets to the original text unless the flag
 * says they already are, then applies the range only if it differs from the current selection and
 * lies within the text. On success it pushes a new AnnotatedText with the packed range through
 * fieldState and returns true. A disabled field or an unchanged range returns false, and so does
 * an out-of-range one, which also clears the undo state's selection.
 */
package app.textfield

import app.input.AnnotatedText
import app.input.OffsetMapping
import app.selection.TextFieldUndoState
import app.util.TextRangeUtils

/**
 * Builds the handler for semantics set-selection requests. It returns whether the selection
 * was applied.
 */
internal fun shouldPerformTextSelection(
    offsetMapping: OffsetMapping,
    enabled: Boolean,
    value: AnnotatedText,
    state: TextFieldUndoState,
    fieldState: TextFieldInputState,
): (Int, Int, Boolean) -> Boolean =
    { start, end, relativeToOriginal ->
        val startOffset =
            if (relativeToOriginal) {
                start
            } else {
                offsetMapping.mapToOriginal(start)
            }
        val endOffset =
            if (relativeToOriginal) {
                end
            } else {
                offsetMapping.mapToOriginal(end)
            }
        var success = false

        if (enabled) {
            val selection = value.selection
            // The packed selection keeps the start in the upper and the end in the lower 32 bits.
            if (startOffset != (selection shr 32).toInt() || endOffset != (selection and 0xffffffffL).toInt()) {
                // The offsets may arrive reversed, so bounds are checked on their min and max. For
                // a text of length 5, (4, 1) passes and (2, 6) fails.
                val min = minOf(startOffset, endOffset)
                if (min >= 0) {
                    val max = maxOf(startOffset, endOffset)
                    val annotatedString = value.annotatedString
                    if (max <= annotatedString.text.length) {
                        // A non-empty range given in transformed offsets begins a selection on the
                        // undo state. A collapsed range, or one in original offsets, clears it
                        // instead. For example, (2, 5) with relativeToOriginal false begins a
                        // selection, while (3, 3) clears it.
                        if (!relativeToOriginal && startOffset != endOffset) {
                            state.beginSelection(true)
                        } else {
                            state.isPrimaryFocused = false
                            state.selection = Selection.None
                        }
                        fieldState.onValueChange(
                            AnnotatedText(annotatedString, TextRangeUtils.packRange(startOffset, endOffset), null),
                        )
                        success = true
                    } else {
                        state.isPrimaryFocused = false
                        state.selection = Selection.None
                    }
                } else {
                    state.isPrimaryFocused = false
                    state.selection = Selection.None
                }
            }
        }
        success
    }
