/*
 * Draws a card whose header cell shows the selected diary; tapping that row toggles an animated,
 * scrollable list of the other diaries below it. Each list cell carries a checkbox button, and
 * pressing it collapses the list and passes that diary to onDiarySelected. The expanded flag is
 * local composition state, so the caller only learns about a choice through the callback and must
 * supply a new view state to change the header. DiaryCell draws one row either as a tappable
 * header with a divider or as a row with a checkbox.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.torvelin.fitjournal.R
import components.ContentCard
import diary.Diary
import kotlinx.coroutines.launch
import theme.bodyTextStyle
import theme.primaryTextColor

/**
 * Row height in dp for every DiaryCell, so each cell is 64dp tall.
 */
val cellSize = 64f

@Composable
fun DiarySelectionList(
    modifier: Modifier,
    viewState: DiaryCellViewState,
    onDiarySelected: (Diary) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Starts collapsed; remember keeps the flag across recompositions but it resets to false once
    // this composable leaves the composition.
    val isExpanded = remember { mutableStateOf(false) }

    ContentCard(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The selected diary; tapping it shows or hides the other diaries
            DiaryCell(viewState.selectedDiary, false, true) {
                // The toggle runs on the composition's coroutine scope, which is cancelled if the
                // picker leaves the composition before it runs.
                coroutineScope.launch {
                    isExpanded.value = !isExpanded.value
                }
            }

            AnimatedVisibility(isExpanded.value) {
                // heightIn with verticalScroll lets the list grow with its content up to 500dp,
                // after which it scrolls instead of pushing the card taller.
                Column(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 500.dp).verticalScroll(rememberScrollState())
                ) {
                    // List of other diaries. When one is selected, this list slides out of view
                    // and onDiarySelected is called with it.
                    viewState.diaries.forEach { diary ->
                        DiaryCell(diary, true, false, onActionClick = {
                            coroutineScope.launch {
                                // The list is visible only while isExpanded is true, so this
                                // toggle always collapses it before the chosen diary is reported.
                                isExpanded.value = !isExpanded.value
                                onDiarySelected(diary)
                            }
                        })
                    }
                }
            }
        }
    }
}

/**
 * Renders one diary row; showActions picks between a tappable row (header style) and a row whose
 * only control is a checkbox button that calls onActionClick.
 */
@Composable
fun DiaryCell(diary: Diary, showActions: Boolean, isSelected: Boolean,
              onActionClick: (Boolean) -> Unit = {}, onDiaryClick: (Diary) -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(cellSize.dp)
    ) {
        // Only action-less rows get the divider; inside the Box it is drawn at the top edge,
        // underneath the Row that fills the same space.
        if(!showActions) {
            Divider(Modifier.fillMaxWidth().height(0.5.dp))
        }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    // Only cells without actions react to a tap on the whole row
                    if (showActions) {
                        Modifier
                    } else {
                        Modifier.clickable {
                            onDiaryClick(diary)
                        }
                    }
                )
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if(diary.isPersonal) {
                    stringResource(R.string.personal_diary)
                } else {
                    diary.diaryName
                },
                modifier = Modifier.weight(1f),
                color = primaryTextColor,
                style = bodyTextStyle,
            )
            if(showActions) {
                // The callback receives the opposite of isSelected, so list cells, which pass
                // false, report true; the picker's lambda ignores this value.
                IconButton(onClick = {
                    onActionClick(!isSelected)
                }, modifier = Modifier.size(32.dp)) {
                    Icon(
                        painterResource(
                            if (isSelected) {
                                R.drawable.ic_selected_checkbox
                            } else {
                                R.drawable.ic_unselected_checkbox
                            }
                        ), contentDescription = ""
                    )
                }
            }
        }
    }
}
