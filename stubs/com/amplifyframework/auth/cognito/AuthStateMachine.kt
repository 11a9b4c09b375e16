// Stands in for aws-auth-cognito's internal auth state machine: with no user pool on this machine it stays configured and signed out.
package com.amplifyframework.auth.cognito

import com.amplifyframework.statemachine.codegen.states.AuthState
import com.amplifyframework.statemachine.codegen.states.AuthenticationState

class AuthStateMachine {
    private val currentState: AuthState = AuthState.Configured(AuthenticationState.SignedOut)

    suspend fun getCurrentState(): AuthState = currentState
}
