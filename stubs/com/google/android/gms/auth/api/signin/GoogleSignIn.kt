// Stands in for Google Sign-In's client (com.google.android.gms.auth.api.signin GoogleSignIn, GoogleSignInClient, GoogleSignInOptions).
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)
}

class GoogleSignInClient(private val context: Context, val options: GoogleSignInOptions) {
    /** Opens the account picker; its result intent carries the account or the failure status. */
    val signInIntent: Intent
        get() = Intent(context, SignInHubActivity::class.java)
}

class GoogleSignInOptions private constructor(val serverClientId: String?, val requestsEmail: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestsEmail = options.requestsEmail

        /**
         * Overwrites any earlier server client ID, while Google's builder rejects a second,
         * different one.
         */
        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = apply { requestsEmail = true }

        fun build() = GoogleSignInOptions(serverClientId, requestsEmail)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
