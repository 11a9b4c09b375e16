// Stands in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth): no server, a verified credential signs in a local user.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.auth.api.signin.LocalIdToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * A Google credential signs in the account its ID token names; a token that does not read as
     * one is refused on the API's failure path.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = (credential as? GoogleAuthCredential)?.idToken?.let(LocalIdToken::read)
            ?: return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
            )
        val user = FirebaseUser(account.id, account.email, account.displayName, credential.provider)
        currentUser = user
        return Tasks.forResult(SignInResult(user))
    }

    /** The provider's sign-in page runs in a browser, which this device does not have. */
    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", "No browser can open the sign-in page of ${provider.providerId}."))

    /** No web sign-in is ever left running, so there is no result to pick up. */
    val pendingAuthResult: Task<AuthResult>?
        get() = null

    fun signOut() {
        currentUser = null
    }

    private class SignInResult(override val user: FirebaseUser) : AuthResult

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
