// Stands in for Firebase Authentication's credentials (com.google.firebase.auth.AuthCredential and its Google kind).
package com.google.firebase.auth

abstract class AuthCredential(val provider: String)

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) : AuthCredential(GoogleAuthProvider.PROVIDER_ID)
