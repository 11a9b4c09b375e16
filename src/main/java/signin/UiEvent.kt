package signin

import auth.SignInProvider

/** One-off events of the sign-in screen. */
sealed interface UiEvent {
    /** A user signed in: their profile and diary are to be found or created and stored. */
    data class SetupOfflineData(
        val uid: String,
        val displayName: String?,
        val email: String?,
        val provider: SignInProvider,
    ) : UiEvent
}
