// Stand-in for Jetpack Compose Foundation's BasicTextField: an editable field node (no styling is drawn here).
package androidx.compose.foundation.text

import androidx.compose.material3.textField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

@Composable
fun BasicTextField(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default, cursorBrush: Brush? = null) {
    textField(currentComposer, "TextField", value, onValueChange, modifier, enabled, null, null)
}
