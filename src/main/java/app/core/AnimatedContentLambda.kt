/*
 * Draws a collapsible diary group. The header cell flips a shared visibility flag, and while that
 * flag is true the group's diaries expand below it. Tapping one of those diaries goes through
 * SwitchLambda code 0, which hides the list and then reports the picked diary.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import diary.Diary
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun AnimatedContentLambda(
    group: DiaryGroup,
    visibleState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    onDone: (Diary) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        DiaryCell(
            group.header,
            true,
            visibleState.value,
            onDiaryClick = remember { { _: Diary -> visibleState.value = !visibleState.value } },
        )
        AnimatedVisibility(
            visible = visibleState.value,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            for (diary in group.diaries) {
                DiaryCell(
                    diary,
                    false,
                    visibleState.value,
                    onDiaryClick = remember(coroutineScope, onDone) {
                        // Code 0 expects the scope, the callback and the flag in slots p0 to p2.
                        // The keys rebuild the lambda whenever the scope or the callback changes.
                        SwitchLambda(coroutineScope, onDone, visibleState, 0)
                    },
                )
            }
        }
    }
}
