/*
 * Suspends for one fixed second per call, whatever Int it is given.
 */
package app.session

import kotlinx.coroutines.delay

class DelayTicker {
    suspend operator fun invoke(arg: Int) {
        delay(1000L)
    }
}
