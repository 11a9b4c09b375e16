// Stands in for Google Sign-In's account (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
package com.google.android.gms.auth.api.signin

import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike Google's account, whose getId may return null, id here is required.
 */
class GoogleSignInAccount(
    val id: String,
    val idToken: String?,
    val email: String?,
    val displayName: String?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(idToken)
        dest.writeString(email)
        dest.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<GoogleSignInAccount> {
        override fun createFromParcel(source: Parcel) =
            GoogleSignInAccount(source.readString()!!, source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<GoogleSignInAccount>(size)
    }
}
