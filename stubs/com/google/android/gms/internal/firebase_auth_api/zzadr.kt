// Stand-in for Firebase Auth's recaptcha error check (com.google.android.gms.internal.firebase_auth_api.zzadr): whether a failure asks for a new recaptcha token.
package com.google.android.gms.internal.firebase_auth_api

object zzadr {
    @JvmStatic
    fun zzc(exception: Exception?): Boolean = exception?.message?.contains("INVALID_RECAPTCHA_TOKEN") == true
}
