// Stands in for Google Sign-In's result (com.google.android.gms.auth.api.signin.GoogleSignInResult): the account, or the status of the failure.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.common.api.Status

class GoogleSignInResult(val signInAccount: GoogleSignInAccount?, val status: Status)
