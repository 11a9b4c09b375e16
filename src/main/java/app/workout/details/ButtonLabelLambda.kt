/*
 * Supplies the text composables for two buttons: an instance built with kind 0 shows the import
 * label, and any other kind shows the replace label, both with the same padding, colour and text
 * style.
 */
package app.workout.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import kz.torvelin.fitjournal.R
import t0.v_2
import theme.AppTextStyles

class ButtonLabelLambda(private val kind: Int) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Only kind 0 gets the import text; the companion's replaceButton uses 1, but any non-zero
        // value falls through to the replace label.
        if (kind == 0) {
            return Text(
                text = stringResource(R.string.import_button),
                modifier = Modifier.padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
                color = Color(v_2.b),
                style = AppTextStyles.buttonLabel
            )
        }
        Text(
            text = stringResource(R.string.replace_button),
            modifier = Modifier.padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
            color = Color(v_2.b),
            style = AppTextStyles.buttonLabel
        )
    }

    companion object {
        val importButton = ButtonLabelLambda(0)
        val replaceButton = ButtonLabelLambda(1)
    }
}
