package theme

import androidx.compose.ui.graphics.Color

/** Body text. */
val bodyTextStyle get() = TextStyles.body

/** The color of primary text. */
val primaryTextColor = Color.Black
