package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's body text. */
val BodyTextStyle = TextStyle(fontSize = 16.sp)
