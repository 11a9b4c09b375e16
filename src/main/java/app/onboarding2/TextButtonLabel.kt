/*
 * Draws the "next" button text with the text-button color and the shared button text style. As a
 * RowScope extension it can only be called where a RowScope receiver is in scope.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.torvelin.fitjournal.R
import theme.TextStyles
import ui.textButtonColor

@Composable
internal fun RowScope.TextButtonLabel() {
    Text(stringResource(R.string.profile_btn_next), color = textButtonColor(), style = TextStyles.button)
}
