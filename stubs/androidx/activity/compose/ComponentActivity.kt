// Stand-in for androidx.activity:activity-compose: setContent puts a composition root into the activity.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.setContentRoot

/** Source form: the content reaches the composer through currentComposer. */
fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    setContentRoot(this, content)
}
