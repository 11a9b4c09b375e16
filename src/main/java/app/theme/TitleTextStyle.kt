package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The style of a title: 18 sp, semi-bold. */
val TitleTextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
