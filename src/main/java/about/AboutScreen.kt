package about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import links.OpenLinkAction

/**
 * settings_about: the development and design credits with their links, as ComposeLambda kind 18
 * draws them (that merged file does not compile). A link opens through the UriHandler.
 */
@Composable
fun AboutScreen() {
    val uriHandler = LocalUriHandler.current
    Column(Modifier.padding(24.dp)) {
        Text("Development")
        Text("Alex Morgan")
        Text("https://profiles.example/in/alex-morgan/", Modifier.clickable(onClick = OpenLinkAction(uriHandler, 0)))
        Spacer(Modifier.height(24.dp))
        Text("Design")
        Text("Jamie Rivera")
        Text("https://profiles.example/in/jamie-rivera/", Modifier.clickable(onClick = OpenLinkAction(uriHandler, 1)))
    }
}
