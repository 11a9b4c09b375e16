/*
 * Provides shared text-button bodies chosen by id. Id 0 shows the exercise max label in the accent
 * color. Any other id shows the cancel label in the default color, and both use the button text
 * style. The companion object holds ready-made instances: PRIMARY uses id 0 and SECONDARY uses id
 * 1.
 */
package app.workout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kz.torvelin.fitjournal.R
import theme.ColorTokens
import theme.TextStyles

class TextButtonLambda(val id: Int) {
    val content: @Composable RowScope.() -> Unit = {
        when (id) {
            0 -> {
                Text(
                    stringResource(R.string.exercise_max),
                    color = Color(ColorTokens.accent),
                    style = TextStyles.button,
                )
            }

            else -> {
                Text(
                    stringResource(R.string.button_cancel),
                    style = TextStyles.button,
                )
            }
        }
    }

    companion object {
        val PRIMARY = TextButtonLambda(0)
        val SECONDARY = TextButtonLambda(1)
    }
}
