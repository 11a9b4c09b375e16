/*
 * Lays out one exercise entry in a workout list: a 36dp exercise image at the top start, a row to
 * its right holding the name, an optional comment and the action controls, and a half-transparent
 * divider across the full width underneath. The caller owns swipeOffsetState, and its value shifts
 * the text row sideways. Every click callback is passed unchanged to WorkoutExerciseItemActions,
 * which also receives the same swipe state and content slot. While isImporting is true, the row is
 * not shifted and the actions fade out.
 */
package app.workout.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import exercise.ExerciseImage
import kotlin.math.roundToInt
import theme.secondaryTextColor
import typography.ItemCommentStyle
import typography.ItemTitleStyle

@Composable
internal fun WorkoutExerciseItemContent(
    viewState: WorkoutExerciseItemViewState,
    swipeOffsetState: MutableState<Float>,
    content: @Composable () -> Unit,
    onCommentClick: (String?) -> Unit,
    onDuplicateClick: () -> Unit,
    onMoveUpClick: () -> Unit,
    onSupersetToggle: (Boolean) -> Unit,
    onSelectClick: () -> Unit,
) {
    ConstraintLayout {
        val (row, image, divider) = createRefs()
        // The divider sits below whichever of the image and the text row is taller.
        val barrier = createBottomBarrier(image, row)

        ExerciseImage(
            Modifier
                .size(36.dp)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            viewState,
        )

        var rowModifier = Modifier.constrainAs(row) {
            top.linkTo(parent.top)
            start.linkTo(image.end)
            // The row's end is tied to the divider's end, which spans the parent, so
            // fillToConstraints gives the row all the width left after the image.
            end.linkTo(divider.end)
            width = Dimension.fillToConstraints
        }
        // Swiping is only possible while the exercise isn't being imported.
        if (!viewState.isImporting) {
            // The state is read inside the offset lambda, so a new swipe value moves the row at
            // placement without changing its measured size or the barrier. For example, 12.6f
            // rounds to a 13px shift.
            rowModifier = rowModifier.composed {
                offset { IntOffset(swipeOffsetState.value.roundToInt(), 0) }
            }
        }

        Row(
            rowModifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 lets the text take whatever width the actions leave, and it expands when
            // the actions fade out during import.
            Column(Modifier.weight(1f)) {
                Text(
                    text = viewState.name,
                    maxLines = 2,
                    style = ItemTitleStyle,
                )
                // A null comment and an empty comment both leave out the second line.
                if (!viewState.comment.isNullOrEmpty()) {
                    Text(
                        text = viewState.comment,
                        color = secondaryTextColor(),
                        maxLines = 2,
                        style = ItemCommentStyle,
                    )
                }
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = !viewState.isImporting,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                WorkoutExerciseItemActions(
                    swipeOffsetState,
                    content,
                    viewState,
                    onCommentClick,
                    onDuplicateClick,
                    onMoveUpClick,
                    onSupersetToggle,
                    onSelectClick,
                )
            }
        }

        Divider(
            Modifier
                .alpha(0.5f)
                .constrainAs(divider) {
                    top.linkTo(barrier)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )
    }
}
