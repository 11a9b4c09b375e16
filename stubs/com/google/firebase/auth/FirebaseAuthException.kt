// Stands in for Firebase Authentication's errors (com.google.firebase.auth.FirebaseAuthException and its invalid-credentials kind).
package com.google.firebase.auth

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
