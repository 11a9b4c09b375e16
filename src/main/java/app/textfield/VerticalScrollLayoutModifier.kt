/*
 * Lets the text measure to its full height, then reports a height no taller than the incoming
 * maximum. ScrollPlacement receives the capped height and the full placeable so it can place the
 * taller content.
 */
package app.textfield

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.input.TextLayoutInput

/**
 * Measures the text with unbounded height and reports a height capped at the incoming maximum.
 */
data class VerticalScrollLayoutModifier(
    val scrollerPosition: TextFieldScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TextLayoutInput,
    val textLayoutResultProvider: () -> Any?,
) : LayoutModifier {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Only maxHeight is lifted; the width limits stay as given.
        val placeable = measurable.measure(constraints.copy(maxHeight = Constraints.Infinity))

        // Example: content 900 tall under a maximum of 300 reports a height of 300.
        val cappedHeight = placeable.height.coerceAtMost(constraints.maxHeight)
        return layout(
            placeable.width,
            cappedHeight,
            emptyMap(),
            ScrollPlacement(cappedHeight, 1, this@measure, this@VerticalScrollLayoutModifier, placeable),
        )
    }
}
