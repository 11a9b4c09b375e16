package signin

import android.util.Log
import androidx.activity.result.ActivityResult
import auth.SignInProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.H_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * One callback for several results, chosen by _index. Index 0 reads a Google sign-in activity
 * result, and any other index reads a Firebase result from the Apple flow.
 */
class SignInResultHandler(
    private val _context: SignInViewModel,
    private val _index: Int,
) : Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        when (_index) {
            0 -> {
                val activityResult = result as ActivityResult
                val signInLogger = s6.h_2.a
                val internalError = Status.x
                val data = activityResult.data
                // Reads the Google sign-in account or status carried by the result intent.
                val signInResult = if (data == null) {
                    r6.c_2(null, internalError)
                } else {
                    val status = data.getParcelableExtra<Status>("googleSignInStatus")
                    val signedInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    if (signedInAccount == null) {
                        r6.c_2(null, status ?: internalError)
                    } else {
                        r6.c_2(signedInAccount, Status.e)
                    }
                }
                val resultStatus = signInResult.a
                // Success needs both a success status and an account. Anything else becomes a
                // failed task, so getResult throws ApiException.
                val task: Task<GoogleSignInAccount> =
                    if (resultStatus.k() && signInResult.b != null) {
                        Tasks.forResult(signInResult.b)
                    } else {
                        Tasks.forException(H_2.l(resultStatus))
                    }
                try {
                    // The !! operators raise NullPointerException for a missing account or token,
                    // and the catch below does not handle that.
                    val account = task.getResult(ApiException::class.java)!!

                    val idToken = account.c!!
                    _context.handleAction(
                        SignInWithGoogle(idToken = idToken)
                    )
                } catch (e: ApiException) {
                    // The failure is only logged, with no state change or event.
                    Log.e("AUTH", "Google sign in failed", e)
                }
            }

            // Index 1 comes from the cached-result path and the else branch from the fresh flow.
            // Both report the user under APPLE.
            1 -> {
                val response = (result as R7.A_2).a

                val firebaseUser = response!!.b
                val uid = firebaseUser.a
                // The email may be null. It is used as both the display name and the email.
                val email = response.b.e
                _context.signInWithProvider(
                    uid = uid,
                    email = email,
                    provider = SignInProvider.APPLE,
                )
            }

            else -> {
                val response = (result as R7.A_2).a

                val firebaseUser = response!!.b
                val uid = firebaseUser.a
                val email = response.b.e
                _context.signInWithProvider(
                    uid = uid,
                    email = email,
                    provider = SignInProvider.APPLE,
                )
            }
        }
    }
}
