/*
 * Sign-in action carrying the Google ID token that is exchanged for a Firebase credential.
 */
package signin

data class SignInWithGoogle(
    val idToken: String,
) : SelectSetContinuation
