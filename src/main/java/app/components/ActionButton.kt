package app.components

import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's main action: its [text], or a progress indicator while [isLoading], when the button takes no clicks. */
@Composable
fun ActionButton(modifier: Modifier, text: String, isLoading: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = !isLoading) {
        if (isLoading) CircularProgressIndicator() else Text(text)
    }
}
