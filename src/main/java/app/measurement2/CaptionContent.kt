/*
 * Holds a caption string and a kind number, and exposes a composable lambda that draws either
 * plain secondary-coloured caption text or a square badge with the text's initial. The lambda
 * reads only the constructor values, so it can be invoked any number of times.
 */
package app.measurement2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.TextStyles
import theme.secondaryTextColor

internal class CaptionContent(private val text: String, private val kind: Int) {

    // Kind 0 shows the text itself, any other kind shows its first letter in a rounded box.
    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                Text(
                    text = text,
                    color = secondaryTextColor(),
                    style = TextStyles.caption,
                )
            }

            else -> {
                // clip comes before background, so the primary fill is painted inside the 8.dp
                // rounded shape; in the other order the square corners would show.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.primary),
                ) {
                    // For empty text, take(1) yields an empty string, so the box is drawn with no
                    // letter.
                    Text(
                        text = text.take(1).uppercase(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = TextStyles.avatarLetter,
                    )
                }
            }
        }
    }
}
