/*
 * Suspend lambda that, given a coroutine scope, collects composeNavigator events from the captured
 * navigation manager with a CommandCollector until the flow completes. label drives the state
 * machine: state 0 sets label to 1 before starting collection, so a later resume lands in state 1
 * and only rethrows a failure, while any other label throws. invoke builds a fresh copy bound to
 * the given continuation and starts it, so each call runs its own collection.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package app.ui

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import collectors.CommandCollector
import navigation.NavigationManager

class NavigationFlowCollector(val navigationManager: NavigationManager, completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return NavigationFlowCollector(navigationManager, completion as kotlin.coroutines.Continuation<Any?>)
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        return (create(o1 as CoroutineScope, o2 as kotlin.coroutines.Continuation<*>) as NavigationFlowCollector).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val state = this.label
        val unit = Unit
        when (state) {
            0 -> {
                obj.throwOnFailure()
                this.label = 1
                val manager = navigationManager
                val result = suspend { manager.composeNavigator.events.collect(CommandCollector(manager, 0x12)) }
                    .startCoroutineUninterceptedOrReturn(this)
                // The nested conditional reduces to result === COROUTINE_SUSPENDED: only then does
                // the lambda suspend, and a collection that finishes directly falls through to
                // return Unit.
                if ((if (result !== coroutineSuspended) unit else result) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> obj.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return unit
    }
}
