/*
 * Renders one section of the calendar screen as a function object over AnimatedVisibilityScope,
 * choosing the layout by a variant fixed at construction. It reads the ViewState snapshot it was
 * built with and sends user actions back to CalendarViewModel. Date and page changes go through
 * ViewEventForwarder, record taps go straight in as SelectRecord events, and the header and import
 * buttons use CalendarClickLambda. Callbacks are remembered with the view model as key, so
 * recompositions reuse the same instances. No branch reads the scope parameter.
 */
package app.importing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.TitleTextStyle
import app.ui.util.CalendarSection
import com.sun.jna.Y_2
import kz.torvelin.fitjournal.R

/**
 * Animated sections of the calendar screen: 0 is the calendar, 1 the selected-date header,
 * 2 the record list and any other variant the import button.
 */
internal class CalendarContentLambda(
    private val state: ViewState,
    private val viewModel: CalendarViewModel,
    private val variant: Int
) : (AnimatedVisibilityScope) -> Unit {
    /**
     * The annotation on this override makes invoke composable, so it can only be called during
     * composition.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Both variant and state are constructor vals, so an instance always draws the same
        // section from the same snapshot; showing newer state needs a new instance.
        when (variant) {
            0 -> {
                // The first forwarder (kind 0) turns a (Date, Boolean) callback into
                // OnDateSelected, and the second (kind 1) turns an (Int, Int) callback into
                // PageRequested.
                CalendarSection(
                    Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .height(420.dp),
                    state.selectedDate,
                    state.calendarEntries,
                    remember(viewModel) { ViewEventForwarder(viewModel, 0) },
                    remember(viewModel) { ViewEventForwarder(viewModel, 1) }
                )
            }
            1 -> {
                // Padding comes before clip and background, so the coloured band is inset: with
                // 80dp height and 8dp top padding, the band is 72dp tall and 16dp narrower than
                // the row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.primary),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val date = state.selectedDate
                    // Formatting is skipped when no date is selected, so the header text stays
                    // blank.
                    val dateText = if (date != null) Y_2.N("d MMMM, yyyy", date) else ""
                    // weight(1f) gives the text all the width left after the 36dp button and its
                    // 16dp padding on each side, 68dp in total.
                    Text(
                        text = dateText,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        color = Color.White,
                        style = TitleTextStyle
                    )
                    // Clipping before background makes the 10% white backdrop a circle, and the
                    // click callback is created once per view model.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(Color.White.copy(alpha = 0.1f))
                            .alignByBaseline()
                            .clickable(onClick = remember(viewModel) { CalendarClickLambda(viewModel, 0) })
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_select_exercise),
                            contentDescription = "Select exercise button",
                            modifier = Modifier.align(Alignment.Center),
                            tint = Color.White
                        )
                    }
                }
            }
            2 -> {
                // Leaves room below the list for the bottom inset and the floating controls.
                val bottomPadding = bottomInset() + 96.dp
                // The record list is padded 16dp on the top and sides, and by the computed amount
                // at the bottom.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, bottomPadding),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    content = remember<LazyListScope.() -> Unit>(state, viewModel) {
                        {
                            items(state.records) { record ->
                                WorkoutRecordItem(record) {
                                    /**
                                     * A tap sends only the record's id, and the view model
                                     * resolves the record from it.
                                     */
                                    viewModel.handleEvent(SelectRecord(record.id))
                                }
                            }
                        }
                    }
                )
            }
            else -> {
                // The in-progress flag is passed on together with the intro text and the import
                // click callback.
                val importInProgress = state.importInProgress
                AnimationComposable(
                    Modifier.padding(16.dp, 16.dp),
                    stringResource(R.string.calender_intro_text),
                    importInProgress,
                    remember(viewModel) { CalendarClickLambda(viewModel, 1) }
                )
            }
        }
    }
}
