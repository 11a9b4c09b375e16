/*
 * Adapts Qonversion's entitlements listener to a CompletableDeferred. Successes go to the supplied
 * listener, and errors are flattened into one message string that, by default, fails the deferred.
 */
package app.billing

import com.qonversion.android.sdk.dto.QonversionError
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback
import kotlinx.coroutines.CompletableDeferred

class EntitlementsCallback<T>(
    private val continuation: CompletableDeferred<T>,
    private val onSuccessListener: (Map<String, QEntitlement>) -> Unit,
    private val onErrorListener: (String) -> Unit = { message ->
        continuation.completeExceptionally(Throwable(message))
    },
) : QonversionEntitlementsCallback {
    override fun onError(error: QonversionError) {
        // Callers search this text, for example for a cancellation code, so changing its format
        // changes how they react.
        val message = "${error.code}: ${error.description} - ${error.additionalMessage}"
        onErrorListener(message)
    }

    override fun onSuccess(entitlements: Map<String, QEntitlement>) {
        onSuccessListener(entitlements)
    }
}
