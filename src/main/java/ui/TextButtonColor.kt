package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The color of a text button's label: the theme's primary color. */
@Composable
fun textButtonColor(): Color = MaterialTheme.colorScheme.primary
