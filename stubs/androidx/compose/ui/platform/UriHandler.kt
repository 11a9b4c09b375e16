// Stand-in for Jetpack Compose UI: UriHandler, and LocalUriHandler, which opens a link with a VIEW intent as the platform's does.
package androidx.compose.ui.platform

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

interface UriHandler {
    fun openUri(uri: String)
}

/** Starts a VIEW intent for the link; no app to take it is reported as IllegalArgumentException. */
class AndroidUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            throw IllegalArgumentException("Can't open $uri.", e)
        }
    }
}

val LocalUriHandler = a0.S0_2<UriHandler> { AndroidUriHandler(it.context) }
