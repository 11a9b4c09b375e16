/*
 * Draws a segmented control in Compose as a rounded track holding three layered children: a
 * shadowed box behind the selected segment, a canvas of divider lines, and a row of equal-width
 * cells filled by the caller's content. SegmentedControl writes the item count, selected index and
 * a selection callback into a remembered SegmentSelectionState on each composition, and every
 * child reads that state to choose alphas, scales and semantics. A custom measure policy sizes the
 * box to one segment and slides it by an animated index. awaitUpInside is a pointer helper that
 * waits for a release of all pointers.
 */
package app.segments

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appFontFamily
import kotlin.math.roundToInt

/**
 * Gap between cells in the row, and the track's inner padding around all three children.
 */
val itemPadding = 2.dp
val trackColor = Color.LightGray.copy(alpha = 0.5f)
val borderWidth = 1.dp
/**
 * Padding inside each cell around its content.
 */
val indicatorInset = 5.dp
/**
 * Corners at 8 percent of the shorter side, shared by the track, the selection box and its shadow.
 */
val resId = RoundedCornerShape(8)

// Dividers next to the selected segment fade out.
@Composable
fun SegmentIndicator(state: SegmentSelectionState) {
    // One animated alpha per boundary, where index i is the left edge of segment i; it targets 0
    // when a segment touching it is selected. With 3 items and selection 1, dividers 1 and 2 fade
    // out and index 0 is never drawn.
    val dividerAlphas = (0 until state.itemCount).map { index ->
        val target = if (index != state.selectedIndex && index - 1 != state.selectedIndex) 1.0f else 0.0f
        animateFloatAsState(target)
    }

    Canvas(modifier = Modifier.fillMaxSize()) {
        // With zero items the alpha list is empty, so the loop draws nothing.
        val segmentWidth = size.width / state.itemCount
        dividerAlphas.forEachIndexed { index, alpha ->
            if (index > 0) {
                // Width 300 with 3 items puts lines at x = 100 and 200, spanning the middle half
                // of the height.
                val x = segmentWidth * index
                drawLine(
                    color = Color.Gray.copy(alpha = alpha.value),
                    start = Offset(x, size.height * 0.25f),
                    end = Offset(x, size.height * 0.75f),
                    strokeWidth = borderWidth.toPx(),
                )
            }
        }
    }
}

/**
 * Single-line centred label cut off with an ellipsis; its default style replaces the row's
 * provided text style.
 */
@Composable
fun SegmentLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    style: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = appFontFamily,
    ),
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = style,
    )
}

@Composable
fun <T : Any> SegmentedControl(
    modifier: Modifier,
    items: List<T>,
    selectedSegment: T,
    onSegmentSelected: (T) -> Unit,
    indicatorColor: Color = Color.White,
    backgroundColor: Color = trackColor,
    content: @Composable (T) -> Unit,
) {
    // The same state object survives recomposition, and the fields below are overwritten each time
    // so they follow the current arguments.
    val state = remember { SegmentSelectionState() }
    state.itemCount = items.size
    // A segment missing from items gives -1, so no cell is selected and the selection box animates
    // to one segment width left of the row.
    state.selectedIndex = items.indexOf(selectedSegment)
    // The callback maps an index back to an item of the current list.
    state.onSegmentSelected = { index -> onSegmentSelected(items[index]) }

    // Animates a fractional index, so a move from 0 to 2 passes 1.0 halfway through.
    val indicatorPosition = animateFloatAsState(state.selectedIndex.toFloat())

    Layout(
        content = {
            SelectedSegmentBackground(state, indicatorColor)
            SegmentIndicator(state)
            SegmentRow(state, items, content)
        },
        modifier = modifier
            .fillMaxWidth()
            .then(state.inputModifier)
            .background(backgroundColor, resId)
            .padding(itemPadding),
        measurePolicy = remember(items, indicatorPosition) {
            // Children: selection background, dividers, segment row.
            MeasurePolicy { measurables, constraints ->
                val rowPlaceable = measurables[2].measure(constraints)
                // The row is measured first because its width sets the segment width: 300 px over
                // 3 items gives 100, with integer division dropping any remainder, and an empty
                // list yields 0 instead of dividing by zero.
                val segmentWidth = if (items.isEmpty()) 0 else rowPlaceable.width / items.size
                val indicatorPlaceable = measurables[0].measure(
                    Constraints.fixed(segmentWidth, rowPlaceable.height),
                )
                val dividersPlaceable = measurables[1].measure(
                    Constraints.fixed(rowPlaceable.width, rowPlaceable.height),
                )
                layout(rowPlaceable.width, rowPlaceable.height) {
                    // indicatorPosition is read only in this placement block, so each animation
                    // frame re-places the children without remeasuring; at 1.5 with 100-px
                    // segments the box sits at x = 150. Placing it first keeps it beneath the
                    // dividers and the row.
                    indicatorPlaceable.placeRelative((segmentWidth * indicatorPosition.value).roundToInt(), 0)
                    dividersPlaceable.placeRelative(0, 0)
                    rowPlaceable.placeRelative(0, 0)
                }
            }
        },
    )
}

@Composable
fun <T> SegmentRow(
    state: SegmentSelectionState,
    items: List<T>,
    content: @Composable (T) -> Unit,
) {
    // Default text style for cell content that does not pass its own style.
    CompositionLocalProvider(
        LocalTextStyle provides TextStyle(fontWeight = FontWeight.Medium, fontFamily = appFontFamily),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(itemPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items.forEachIndexed { index, item ->
                val isSelected = index == state.selectedIndex
                val isPrevious = index == state.previousSelectedIndex
                // The previous selection dims to 0.6 once another index is selected.
                val alpha = animateFloatAsState(if (!isSelected && isPrevious) 0.6f else 1.0f)
                // Equal weights split the row evenly; the scale transform applies only when a cell
                // is both previous and selected.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .then(
                            Modifier.semantics(mergeDescendants = true) {
                                selected = isSelected
                                // Accessibility clicks go through the same selection callback, and
                                // returning true reports the action as handled.
                                onClick {
                                    state.onSegmentSelected(index)
                                    true
                                }
                            },
                        )
                        .padding(indicatorInset)
                        .alpha(alpha.value)
                        .then(segmentTransform(isPrevious && isSelected, state, index))
                        .wrapContentSize()
                        .align(Alignment.CenterVertically),
                ) {
                    content(item)
                }
            }
        }
    }
}

@Composable
fun SelectedSegmentBackground(state: SegmentSelectionState, color: Color) {
    // The box shrinks while the previous and current indices match, through the same transform the
    // selected cell uses.
    val highlighted = state.previousSelectedIndex == state.selectedIndex
    val index = state.selectedIndex
    Box(
        modifier = segmentTransform(highlighted, state, index)
            .shadow(elevation = 4.dp, shape = resId)
            .background(color, resId),
    )
}

/**
 * Scales to 95 percent when highlighted. The pivot sits at the left edge for the first segment and
 * the right edge for the last, so outer edges stay against the track. With one item, index 0
 * matches first and the pivot is the left edge.
 */
private fun segmentTransform(highlighted: Boolean, state: SegmentSelectionState, index: Int): Modifier =
    Modifier.graphicsLayer {
        val scale = if (highlighted) 0.95f else 1f
        scaleX = scale
        scaleY = scale
        transformOrigin = TransformOrigin(
            pivotFractionX = when (index) {
                0 -> 0f
                state.itemCount - 1 -> 1f
                else -> 0.5f
            },
            pivotFractionY = 0.5f,
        )
    }

/**
 * Waits until all pointers are up. Returns null if a change is consumed or leaves [bounds].
 */
suspend fun AwaitPointerEventScope.awaitUpInside(bounds: Rect): PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        // The up check runs before the bounds check, so a release is returned even if its position
        // lies outside bounds.
        if (event.changes.all { it.changedToUp() }) {
            return event.changes[0]
        }
        if (event.changes.any { it.isConsumed || !bounds.contains(it.position) }) {
            return null
        }
        // Reads the same event again in the Final pass, so a consumption by another handler after
        // the Main pass also ends the wait with null.
        val finalEvent = awaitPointerEvent(PointerEventPass.Final)
        if (finalEvent.changes.any { it.isConsumed }) {
            return null
        }
    }
}
