package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * The error handler of the repository's flow number index: CatchContinuation, as the catch action.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> DiaryFlowHandler(owner: DiaryRepository, index: Int) =
    CatchContinuation(owner, null, index) as suspend FlowCollector<T>.(Throwable) -> Unit
