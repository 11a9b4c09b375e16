/*
 * Throws InvalidStateException unless the machine's current authentication state is of type T. The
 * exception names T and the current state's class.
 */
package com.amplifyframework.auth.cognito

import com.amplifyframework.auth.exceptions.InvalidStateException
import com.amplifyframework.statemachine.codegen.states.AuthState
import com.amplifyframework.statemachine.codegen.states.AuthenticationState

/**
 * reified lets the is T check run against the real type at runtime.
 */
suspend inline fun <reified T : AuthenticationState> AuthStateMachine.requireAuthenticationState() {
    val state = getCurrentState()
    // The cast throws if the current state is not an AuthState.
    if ((state as AuthState).authNState !is T) {
        throw InvalidStateException(T::class.java.simpleName, state::class.java.simpleName)
    }
}
