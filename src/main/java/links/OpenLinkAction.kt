package links

import androidx.compose.ui.platform.UriHandler

/** Opens the credits' link of the about page through the UriHandler: index 0 the developer's, any other the designer's. */
class OpenLinkAction(private val uriHandler: UriHandler, private val index: Int) : () -> Unit {
    override fun invoke() {
        uriHandler.openUri(if (index == 0) "https://profiles.example/in/alex-morgan/" else "https://profiles.example/in/jamie-rivera/")
    }
}
