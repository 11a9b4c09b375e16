// Stand-in for Jetpack Compose UI text: styles, weights, alignment and field values as plain values.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

class TextStyle(val color: Color = Color.Unspecified, val fontSize: TextUnit = TextUnit.Unspecified, val fontWeight: FontWeight? = null,
    val textAlign: TextAlign? = null, val lineHeight: TextUnit = TextUnit.Unspecified) : U0.M_2 {
    fun copy(color: Color = this.color, fontSize: TextUnit = this.fontSize, fontWeight: FontWeight? = this.fontWeight,
        textAlign: TextAlign? = this.textAlign) = TextStyle(color, fontSize, fontWeight, textAlign, lineHeight)

    companion object { val Default = TextStyle() }
}

class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
}

@JvmInline
value class TextRange(val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    val end: Int get() = packedValue.toInt()
    companion object { val Zero = TextRange(0L) }
}

fun TextRange(start: Int, end: Int): TextRange = TextRange((start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL))
fun TextRange(index: Int): TextRange = TextRange(index, index)
