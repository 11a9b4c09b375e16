// Stands in for aws-auth-cognito's internal AuthenticationState: the one state a machine without a user pool reaches.
package com.amplifyframework.statemachine.codegen.states

sealed class AuthenticationState {
    object SignedOut : AuthenticationState()
}
