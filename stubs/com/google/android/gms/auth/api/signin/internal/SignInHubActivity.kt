// Stands in for Google Sign-In's account picker (com.google.android.gms.auth.api.signin.internal.SignInHubActivity): it signs in the device's Google account.
package com.google.android.gms.auth.api.signin.internal

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.LocalIdToken
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.UUID

/**
 * Picks the first Google account on the device. With none, sign-in fails with SIGN_IN_REQUIRED.
 */
class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceAccount = AccountManager.get(this).getAccountsByType("com.google").firstOrNull()
        if (deviceAccount == null) {
            setResult(RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        } else {
            val email = deviceAccount.name
            val id = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
            val name = email.substringBefore('@')
            val account = GoogleSignInAccount(id, LocalIdToken.write(id, email, name), email, name)
            setResult(RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        }
        finish()
    }
}
