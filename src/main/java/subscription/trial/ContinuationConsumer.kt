/*
 * Bridges Amplify's callback-style API calls to coroutines. A caller creates two instances around
 * the same Continuation, one passed as the success consumer and one as the failure consumer, and
 * the kind number decides how accept resumes it. Since a continuation may be resumed only once,
 * the pair works only because Amplify invokes just one of the two callbacks per request. The
 * result then surfaces at the suspension point, either as the returned response or as a thrown
 * ApiException.
 */
package subscription.trial

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.core.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a coroutine from an Amplify callback: even kinds up to 18 resume with the
 * GraphQL response, every other kind resumes with the API error.
 */
class ContinuationConsumer<T, V : Any>(
    private val continuation: Continuation<T>,
    private val kind: Int,
) : Consumer<V> {
    /**
     * The cast to GraphQLResponse is checked, so a value of another type throws ClassCastException
     * from accept and leaves the continuation unresumed; the further cast to T is unchecked
     * through erasure and can only fail where the caller uses the value.
     */
    public override fun accept(t: V) {
        // Traced examples: kind 0 or 18 resumes with the response, kind 1 or 17 throws the
        // ApiException into the coroutine, and 19 or -1 fall to the else branch.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            1 -> {
                continuation.resumeWithException(t as ApiException)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            3 -> {
                continuation.resumeWithException(t as ApiException)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            5 -> {
                continuation.resumeWithException(t as ApiException)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            7 -> {
                continuation.resumeWithException(t as ApiException)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            9 -> {
                continuation.resumeWithException(t as ApiException)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            11 -> {
                continuation.resumeWithException(t as ApiException)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            13 -> {
                continuation.resumeWithException(t as ApiException)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            15 -> {
                continuation.resumeWithException(t as ApiException)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            17 -> {
                continuation.resumeWithException(t as ApiException)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                this.continuation.resume(t as GraphQLResponse<*> as T)
            }
            else -> {
                // Catches every kind outside 0 to 18, including negatives, and expects t to be an
                // ApiException.
                continuation.resumeWithException(t as ApiException)
            }
        }
    }
}
