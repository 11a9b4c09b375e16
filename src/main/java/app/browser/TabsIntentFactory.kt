package app.browser

import android.content.Intent
import android.os.Bundle

/** Builds the VIEW intent that opens a link in a custom tab. */
class TabsIntentFactory(val kind: Int) {
    class TabsIntent(val intent: Intent)

    /** The session extra (none here) marks the intent for a custom tabs browser. */
    fun build() = TabsIntent(Intent(Intent.ACTION_VIEW).putExtra("android.support.customtabs.extra.SESSION", null as Bundle?))
}
