package jd

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's text styles under their obfuscated holder: k is the weight-unit labels' ("KG", "LBS"). */
object d_2 {
    @JvmField
    val k = TextStyle(fontSize = 14.sp)
}
