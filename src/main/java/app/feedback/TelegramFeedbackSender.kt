package app.feedback

import auth.AuthController
import credentials.Credentials
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The onboarding store of the sign-in screen, and the sender of problem reports to the feedback address (R.string.feedback_url). */
class TelegramFeedbackSender(private val authController: AuthController, private val feedbackUrl: String) {
    /** A guest gets a profile and a personal diary of their own, under a new id. */
    suspend fun registerUser() {
        authController.signUp(null, "FJ User", Credentials(UUID.randomUUID().toString()))
    }

    /** Posts the email and the message as a form; a reply other than 2xx fails. */
    suspend fun sendFeedback(email: String, message: String) = withContext(Dispatchers.IO) {
        val body = "email=" + URLEncoder.encode(email, "UTF-8") + "&message=" + URLEncoder.encode(message, "UTF-8")
        val connection = URL(feedbackUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            if (code !in 200..299) throw java.io.IOException("feedback not accepted: HTTP $code")
        } finally {
            connection.disconnect()
        }
    }
}
