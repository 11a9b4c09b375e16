/*
 * Returns a lambda that fills a semantics receiver for the text field: its text, selection range,
 * editability, a text-layout request and its accessibility actions. Set-text, insert, cut and
 * paste are added only when singleLine is true. Copy and cut also need a non-collapsed selection.
 * Set-selection, IME action, click and long click are always added, each wrapping a callback over
 * fieldState, the undo state or the focus requester.
 */
package app.textfield

import app.actions.InsertTextAction
import app.callbacks.FieldCallback
import app.focus.FocusRequester
import app.input.AnnotatedText
import app.input.ImeAction
import app.input.KeyboardOptions
import app.input.OffsetMapping
import app.input.TextLayoutInput
import app.selection.TextFieldUndoState
import app.semantics.AccessibilityAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsKeys
import app.semantics.SemanticsPropertyReceiver
import app.semantics.editableText
import app.semantics.isEditable
import app.semantics.onTextLayoutRequest
import app.semantics.textSelectionRange
import app.text.TextRange

/**
 * Builds the semantics block of the text field: its text, selection, editability and
 * accessibility actions.
 */
internal fun textFieldSemantics(
    lineLimitsTracker: TextLayoutInput,
    annotatedText: AnnotatedText,
    singleLine: Boolean,
    processedKeyboardOptions: KeyboardOptions,
    fieldState: TextFieldInputState,
    offsetMapping: OffsetMapping,
    state: TextFieldUndoState,
    focusRequester: FocusRequester,
): (SemanticsPropertyReceiver) -> Unit =
    { semantics ->
        semantics.editableText = lineLimitsTracker.text
        semantics.textSelectionRange = TextRange(annotatedText.selection)

        if (!singleLine) {
            // When singleLine is false the node is marked disabled, and isEditable below takes the
            // same flag.
            semantics[SemanticsKeys.Disabled] = Unit
        }
        semantics.isEditable = singleLine
        semantics.onTextLayoutRequest(FieldStateAction(fieldState, 2))

        if (singleLine) {
            semantics[SemanticsActionKeys.SetText] =
                AccessibilityAction(null, FieldStateAction(fieldState, semantics))
            // Insert captures the annotatedText passed to textFieldSemantics, so it works from the
            // value this block was built with.
            semantics[SemanticsActionKeys.InsertTextAtCursor] =
                AccessibilityAction(null, InsertTextAction(singleLine, fieldState, semantics, annotatedText))
        }

        semantics[SemanticsActionKeys.SetSelection] =
            AccessibilityAction(
                null,
                shouldPerformTextSelection(offsetMapping, singleLine, annotatedText, state, fieldState),
            )

        val imeAction = processedKeyboardOptions.imeAction
        val imeActionHandler = FieldCallback(7, fieldState, processedKeyboardOptions)
        semantics[SemanticsKeys.ImeActionType] = ImeAction(imeAction)
        semantics[SemanticsActionKeys.OnImeAction] = AccessibilityAction(null, imeActionHandler)

        val clickHandler = FieldCallback(8, fieldState, focusRequester)
        semantics[SemanticsActionKeys.OnClick] = AccessibilityAction(null, clickHandler)

        semantics[SemanticsActionKeys.OnLongClick] = AccessibilityAction(null, SelectionAction(state, 1))

        // Copy and cut are only offered while part of the text is selected.
        if (!TextRange(annotatedText.selection).collapsed) {
            // SelectionAction kinds used here are 1 for long click, 2 for copy, 3 for cut and 0
            // for paste.
            semantics[SemanticsActionKeys.CopyText] = AccessibilityAction(null, SelectionAction(state, 2))
            if (singleLine) {
                semantics[SemanticsActionKeys.CutText] = AccessibilityAction(null, SelectionAction(state, 3))
            }
        }

        if (singleLine) {
            // Paste does not depend on the selection, so it is offered with a collapsed cursor as
            // long as singleLine holds.
            semantics[SemanticsActionKeys.PasteText] = AccessibilityAction(null, SelectionAction(state, 0))
        }
    }
