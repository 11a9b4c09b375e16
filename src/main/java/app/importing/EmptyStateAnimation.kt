/*
 * Shows a welcome message centred over the whole available area, as content for an
 * animated-visibility slot whose scope it ignores. It is a singleton object with no state, so
 * every use shares one instance.
 */
package app.importing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.torvelin.fitjournal.R

internal object EmptyStateAnimation : (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Modifier order matters here: the text is centred, padded 32dp on each side, then
            // drawn 48dp above centre, and the offset does not change its layout size.
            Text(
                text = stringResource(R.string.calender_intro_welcome),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 32.dp)
                    .offset(y = (-48).dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
