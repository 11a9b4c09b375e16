/*
 * Waits ten seconds, then shows uid in a snackbar that stays until dismissed.
 */
package app.remoteconfig

import S.K1_2
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.delay

suspend fun delayedUpload(holder: K1_2, uid: String) {
    delay(10000L)
    holder.a.showSnackbar(uid, duration = SnackbarDuration.Indefinite)
}
