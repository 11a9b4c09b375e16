/*
 * Supplies label content for a TextButton. The RowScope receiver matches that content slot, and
 * the kind picks one of two string resources, shown padded in dark grey.
 */
package app.measurement2

import theme.AppTextStyles
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal class TextButtonContent(private val kind: Int) {

    // Label shown inside a TextButton; the kind selects the string resource.
    val content: @Composable RowScope.() -> Unit = {
        val resId = when (kind) {
            0 -> 2131951766
            else -> 2131951738
        }
        Text(
            text = stringResource(resId),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.DarkGray,
            style = AppTextStyles.buttonLabel,
        )
    }

    /**
     * confirm uses kind 0 and dismiss uses kind 1; each holds only its kind, so any button can
     * share them.
     */
    companion object {
        val confirm = TextButtonContent(0)
        val dismiss = TextButtonContent(1)
    }
}
