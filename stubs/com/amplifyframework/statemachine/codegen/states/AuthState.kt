// Stands in for aws-auth-cognito's internal AuthState: the state AuthStateMachine is in, with its authentication part.
package com.amplifyframework.statemachine.codegen.states

sealed class AuthState {
    open val authNState: AuthenticationState? = null

    data class Configured(override val authNState: AuthenticationState) : AuthState()
}
