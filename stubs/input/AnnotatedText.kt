// Stand-in for Jetpack Compose UI text input: TextFieldValue under the invented name input.AnnotatedText.
package input

typealias AnnotatedText = androidx.compose.ui.text.input.TextFieldValue
