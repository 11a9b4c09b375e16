/*
 * Draws the onboarding page held in the view model's state. The page's image, title and text are
 * resource ids, resolved here to a picture and strings. The two buttons send Skip and NextPage to
 * handleEvent, so which page follows and where Skip leads is decided there. No page index is kept
 * here, and every change of state recomposes the whole column.
 */
package app.onboarding2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kz.torvelin.fitjournal.R

/** The "onboarding_page/{page}" destination: the page's picture, title and text, Skip and Next. */
@Composable
internal fun OnboardingRoute() {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so recomposition
    // reuses the same instance and the same page.
    val viewModel: OnboardingViewModel = hiltViewModel()
    val page = viewModel.state.collectAsState().value.page
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // A null content description keeps the picture out of accessibility services; the title
        // and text below carry its meaning.
        Image(painterResource(page.image), null)
        Text(stringResource(page.title))
        Text(stringResource(page.text))
        // Skip comes first in the row and NextPage second, with 16 dp between them.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = { viewModel.handleEvent(Skip) }) { Text(stringResource(R.string.onboarding_skip)) }
            // The Next label comes from TextButtonLabel instead of a fixed string resource.
            TextButton(onClick = { viewModel.handleEvent(NextPage) }) { TextButtonLabel() }
        }
    }
}
