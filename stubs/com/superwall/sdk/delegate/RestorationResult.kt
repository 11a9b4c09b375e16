// Stands in for the Superwall SDK's restoration result (com.superwall.sdk.delegate.RestorationResult).
package com.superwall.sdk.delegate

sealed class RestorationResult {
    class Restored : RestorationResult()

    data class Failed(val error: Throwable?) : RestorationResult()
}
