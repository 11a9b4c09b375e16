/*
 * Holds fixed text styles that set only size and, for some, weight. Everything else comes from
 * TextStyle defaults.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles. */
object TextStyles {
    /**
     * Differs from buttonEmphasized only in weight: Medium here, Bold there.
     */
    val button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 16.sp)
    /**
     * At 12 sp, this is the smallest style here.
     */
    val caption = TextStyle(fontSize = 12.sp)
    val avatarLetter = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val buttonEmphasized = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
