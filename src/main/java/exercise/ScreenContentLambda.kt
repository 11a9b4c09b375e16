/*
 * Small Compose building blocks for the exercise screens. The cards only wrap shared card content
 * in a full-width, content-height AppCard. The other composables draw a link action, a label/value
 * row and a title. All state and callbacks come from callers.
 */
package exercise

import Wa.b_2
import Wa.l
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.IconActionButton
import cards.EntryCardContent
import cards.ExerciseDetailsCardContent
import colors.secondaryTextColor
import components.AppCard
import entry.EntryActions
import entry.EntryState
import icons.LinkIcon
import info.InfoItem
import theme.AppTypography

@Composable
internal fun ExerciseDetailsCard(state: ExerciseDetailsState, actions: ExerciseDetailsActions) {
    // wrapContentHeight sizes the card to its content rather than to the height offered.
    AppCard(Modifier.fillMaxWidth().wrapContentHeight()) {
        ExerciseDetailsCardContent(state, actions)
    }
}

@Composable
internal fun OpenLinkButton(uriHandler: UriHandler, url: String) {
    IconActionButton(onClick = { uriHandler.openUri(url) }) {
        LinkIcon()
    }
}

@Composable
internal fun InfoRow(item: InfoItem, onValueClick: () -> Unit) {
    // The label's weight of 1f gives it whatever width the value leaves, so a long value narrows
    // the label; both texts share a baseline.
    Row(horizontalArrangement = Arrangement.a, verticalAlignment = Alignment.A) {
        Text(
            text = item.label,
            modifier = Modifier.weight(1f).alignByBaseline(),
            color = Color.e,
            style = AppTypography.itemText
        )
        // A null value shows as empty text and its click does nothing, so onValueClick fires only
        // when a value exists.
        Text(
            text = item.value ?: "",
            modifier = Modifier
                .padding(start = 16.dp)
                .alignByBaseline()
                .clickable { if (item.value != null) onValueClick() },
            color = Color.e,
            style = AppTypography.itemText
        )
    }
}

// Shows the subtitle under the title only when there is one.
@Composable
internal fun TitleWithSubtitle(subtitle: String?, title: String) {
    // An empty subtitle is treated like null: only the title is drawn, styled as in the column.
    if (!subtitle.isNullOrEmpty()) {
        Column(verticalArrangement = Arrangement.c, horizontalAlignment = Alignment.D) {
            Text(text = title, color = MaterialTheme.colorScheme.c(), fontSize = 16.sp, fontWeight = FontWeight.x)
            Text(text = subtitle, color = secondaryTextColor(), fontSize = 14.sp, fontWeight = FontWeight.f)
        }
    } else {
        Text(text = title, color = MaterialTheme.colorScheme.c(), fontSize = 16.sp, fontWeight = FontWeight.x)
    }
}

@Composable
internal fun EntryCard(state: EntryState, actions: EntryActions) {
    AppCard(Modifier.fillMaxWidth().wrapContentHeight()) {
        EntryCardContent(state, actions)
    }
}

/**
 * The predicate is true only for the captured pair in order; (second, first) matches only when the
 * two values are equal.
 */
internal fun pairMatcher(first: b_2, second: b_2): (l, l) -> Boolean = { left, right ->
    left == first && right == second
}
