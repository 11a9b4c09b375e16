// Stands in for Firebase Authentication's sign-in result (com.google.firebase.auth.AuthResult).
package com.google.firebase.auth

interface AuthResult {
    val user: FirebaseUser?
}
