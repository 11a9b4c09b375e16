/*
 * Compose callback that writes an int into a state: kinds 0 and 1 store a text layout's line
 * count, and any other kind stores the argument, cast to Int.
 */
package app.segments

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

class SelectionCallback(val state: MutableIntState, val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.intValue = (p1 as TextLayoutResult).lineCount
            1 -> state.intValue = (p1 as TextLayoutResult).lineCount
            else -> state.intValue = p1 as Int
        }
    }
}
