package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Closes a screen's content; nothing in the tree says it draws anything, so it draws nothing. */
@Composable
fun ScreenEffect(modifier: Modifier?) {
}
