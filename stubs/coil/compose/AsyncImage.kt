// Stands in for coil-compose's AsyncImage: an image node named by its description; the model is not loaded.
package coil.compose

import androidx.compose.foundation.image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: Any? = null) {
    image(currentComposer, model, contentDescription, modifier)
}
