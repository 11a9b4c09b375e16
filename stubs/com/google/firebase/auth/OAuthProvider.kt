// Stands in for Firebase Authentication's web identity provider (com.google.firebase.auth.OAuthProvider), e.g. "apple.com".
package com.google.firebase.auth

class OAuthProvider private constructor(val providerId: String) {
    class Builder internal constructor(private val providerId: String) {
        fun build() = OAuthProvider(providerId)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}
