// Stands in for Firebase Authentication's user (com.google.firebase.auth.FirebaseUser).
package com.google.firebase.auth

class FirebaseUser(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val providerId: String,
)
