/*
 * `run` suspends in a coroutineScope that executes `b0_2` with the given scope and handler. It
 * returns only after all of that block's child coroutines finish.
 */
package R

import M.b0_2
import M.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SelectionCollector(
    val handler: i0_2
) {
    suspend fun run(scope: F0.M_2) {
        @Suppress("UNCHECKED_CAST")
        coroutineScope(b0_2(scope, handler, null) as suspend CoroutineScope.() -> Any?)
    }
}
