// Stand-in for Jetpack Compose UI window: a dialog is a node over the screen; dismissing it is the caller's onDismissRequest.
package androidx.compose.ui.window

import androidx.compose.material3.node
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class DialogProperties(val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true)

@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    node(currentComposer, "Dialog", null, content)
}
