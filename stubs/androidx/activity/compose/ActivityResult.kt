// Stand-in for androidx.activity:activity-compose: rememberLauncherForActivityResult registers with the activity's result registry.
package androidx.activity.compose

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdated
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.findActivity
import java.util.UUID

/** A launcher whose result goes to the latest [onResult]; it registers on first launch. */
@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
    val c = currentComposer
    val current = rememberUpdated(c, onResult)
    val owner = c.consume(AndroidCompositionLocals_androidKt.b).findActivity() as ActivityResultRegistryOwner
    return c.cache(-7001) {
        val key = UUID.randomUUID().toString()
        object : ActivityResultLauncher<I>() {
            private var inner: ActivityResultLauncher<I>? = null
            override val contract: ActivityResultContract<I, *> get() = contract
            override fun launch(input: I, options: androidx.core.app.ActivityOptionsCompat?) {
                // Registration happens only on the first launch, and nothing unregisters when this
                // leaves the composition, unlike activity-compose, which registers in a
                // DisposableEffect and unregisters on dispose.
                val l = inner ?: owner.activityResultRegistry.register(key, contract) { current.getValue()(it) }.also { inner = it }
                l.launch(input, options)
            }
            override fun unregister() { inner?.unregister() }
        }
    }
}
