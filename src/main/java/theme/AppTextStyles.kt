package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, as the compiled screens name them. */
object AppTextStyles {
    val buttonLabel = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
}
