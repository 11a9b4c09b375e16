package app.textfield

import app.common.UndoNode
import app.input.AnnotatedText

/**
 * Each stack is a chain of UndoNode entries, newest first, with older entries reached through
 * next.
 */
class TextUndoHistory {
    /**
     * The most recent entry of the undo stack.
     */
    var undoStack: UndoNode? = null

    /**
     * The most recent entry of the redo stack.
     */
    var redoStack: UndoNode? = null

    /**
     * The total length of the text pushed onto the undo stack.
     */
    var totalLength = 0

    var lastTimestamp: Long? = null

    var mergePending = false

    /**
     * Register a new change to be undone. This clears the redo stack.
     */
    fun add(c: AnnotatedText) {
        // Any add clears a pending merge, even when the change is then dropped as a duplicate.
        mergePending = false

        // if the change is the same as the top item on the stack, don't re-add it.
        if (c == undoStack?.value as AnnotatedText?) {
            return
        }

        // The same text with only another selection replaces the top item.
        if (c.annotatedString.text == (undoStack?.value as AnnotatedText?)?.annotatedString?.text) {
            // Replacing the top entry leaves the redo stack and totalLength unchanged.
            undoStack?.value = c
            return
        }

        // push the current value to the undo stack
        undoStack = UndoNode(8, undoStack, c)
        // A change with new text makes every redo entry unreachable.
        redoStack = null
        totalLength += c.annotatedString.text.length
        // Once past 100000 characters, each add drops only the oldest entry, and totalLength is
        // never reduced.
        if (totalLength > 100000) {
            // Drop the oldest entry by cutting the link to the last node.
            var current = undoStack
            // A stack with a single entry is never trimmed.
            if ((current?.next as UndoNode?) != null) {
                while ((current?.next as UndoNode?)?.next != null) {
                    current = current?.next as UndoNode?
                }
                current?.next = null
            }
        }
    }
}
