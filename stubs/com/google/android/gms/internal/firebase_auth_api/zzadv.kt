// Stand-in for Firebase Auth's internal zzadv (firebase-auth is not served): reports that a sign-in link could not be opened.
package com.google.android.gms.internal.firebase_auth_api

import android.content.Context
import android.util.Log

object zzadv {
    @JvmStatic
    fun zzb(context: Context, applicationId: String?) {
        Log.e("GenericIdpActivity", "No activity can open the sign-in link of $applicationId")
    }
}
