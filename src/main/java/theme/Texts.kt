package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Body text. */
val bodyTextStyle get() = TextStyles.body

/** The color of primary text. */
val primaryTextColor = Color.Black

/** The color of secondary text (captions, dates). */
@Composable
fun secondaryTextColor(): Color = Color.Gray
