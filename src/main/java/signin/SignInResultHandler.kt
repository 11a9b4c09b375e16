/*
 * Forwards a sign-in result to SignInViewModel, and _index chooses the path. Index 0 unpacks a
 * Google sign-in ActivityResult and sends its ID token back as a SignInWithGoogle action. Other
 * indexes read a Firebase AuthResult and sign in with the Apple provider.
 */
package signin

import android.util.Log
import androidx.activity.result.ActivityResult
import auth.SignInProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthResult

class SignInResultHandler(
    private val _context: SignInViewModel,
    private val _index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (_index) {
            0 -> {
                val activityResult = result as ActivityResult
                // Status used when the intent is missing, or when it carries neither an account
                // nor a status.
                val internalError = Status.RESULT_INTERNAL_ERROR
                val data = activityResult.data
                // Reads the Google sign-in account or status carried by the result intent.
                val signInResult = if (data == null) {
                    GoogleSignInResult(null, internalError)
                } else {
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val signedInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    // Without an account the carried status is kept; with one, the result counts
                    // as a success whatever status was stored.
                    if (signedInAccount == null) {
                        GoogleSignInResult(null, status ?: internalError)
                    } else {
                        GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS)
                    }
                }
                val resultStatus = signInResult.status
                val task: Task<GoogleSignInAccount> =
                    if (resultStatus.isSuccess && signInResult.signInAccount != null) {
                        Tasks.forResult(signInResult.signInAccount)
                    } else {
                        Tasks.forException(ApiException(resultStatus))
                    }
                try {
                    // getResult rethrows that ApiException itself, so a failed Google sign-in is
                    // only logged and handleAction is not called.
                    val account = task.getResult(ApiException::class.java)!!

                    val idToken = account.idToken!!
                    _context.handleAction(
                        SignInWithGoogle(idToken = idToken)
                    )
                } catch (e: ApiException) {
                    Log.e("AUTH", "Google sign in failed", e)
                }
            }

            // Index 1 (a pending Apple result) and the else branch (a new Apple flow) run the same
            // code, and a null email is passed on unchanged.
            1 -> {
                val response = result as AuthResult

                val firebaseUser = response.user!!
                val uid = firebaseUser.uid
                val email = response.user!!.email
                _context.signInWithProvider(
                    uid = uid,
                    email = email,
                    provider = SignInProvider.APPLE,
                )
            }

            else -> {
                val response = result as AuthResult

                val firebaseUser = response.user!!
                val uid = firebaseUser.uid
                val email = response.user!!.email
                _context.signInWithProvider(
                    uid = uid,
                    email = email,
                    provider = SignInProvider.APPLE,
                )
            }
        }
    }
}
