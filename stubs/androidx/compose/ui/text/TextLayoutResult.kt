// Stand-in for Jetpack Compose UI text: TextLayoutResult, the laid-out text's line count (there is no text layout here).
package androidx.compose.ui.text

class TextLayoutResult(val lineCount: Int)
