package designsystem

import androidx.compose.foundation.layout.Row
import androidx.compose.material.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import snackbar.SnackbarType

/** The app's snackbar: its message, and its action, which runs before the snackbar is dismissed. */
@Composable
fun AppSnackbarHost(data: SnackbarData, type: SnackbarType, onAction: (() -> Unit)? = null) {
    Row {
        Text(data.message)
        val label = data.actionLabel
        if (onAction != null && label != null) {
            TextButton(onClick = { onAction(); data.dismiss() }) { Text(label) }
        }
    }
}
