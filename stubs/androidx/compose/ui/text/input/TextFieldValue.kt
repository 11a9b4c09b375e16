// Stand-in for Jetpack Compose UI text input: TextFieldValue (text and selection), under all its names.
package androidx.compose.ui.text.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/**
 * Unlike Compose, selection is not clamped to the text's length and no composition is kept.
 */
class TextFieldValue(val annotatedString: AnnotatedString, val selection: TextRange = TextRange.Zero) {
    constructor(text: String = "", selection: TextRange = TextRange.Zero) : this(AnnotatedString(text), selection)

    val text: String get() = annotatedString.text
    fun copy(text: String = this.text, selection: TextRange = this.selection) = TextFieldValue(text, selection)
    override fun equals(other: Any?) = other is TextFieldValue && other.text == text && other.selection == selection
    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()
    override fun toString() = "TextFieldValue(text='$text')"
}

enum class ImeAction { Default, None, Go, Search, Send, Previous, Next, Done }
