package app.feedback

import auth.AuthController
import credentials.Credentials
import java.util.UUID

/** The onboarding store of the sign-in screen. */
class TelegramFeedbackSender(private val authController: AuthController) {
    /** A guest gets a profile and a personal diary of their own, under a new id. */
    suspend fun registerUser() {
        authController.signUp(null, "FJ User", Credentials(UUID.randomUUID().toString()))
    }
}
