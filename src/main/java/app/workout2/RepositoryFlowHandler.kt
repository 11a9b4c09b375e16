package app.workout2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The error handler of the repository's flows: the error is reported and the flow ends without a
 * value.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T> RepositoryFlowHandler(owner: WorkoutRepository, continuation: Continuation<*>?, index: Int): suspend FlowCollector<T>.(Throwable) -> Unit =
    { owner.crashlytics.recordException(it) }
