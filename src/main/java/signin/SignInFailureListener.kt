package signin

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * A refused sign-in ends the loading and shows the error on the screen, which stays. kind tells
 * the call sites apart: 0 Google, 1 and 2 Apple.
 */
class SignInFailureListener(private val viewModel: SignInViewModel, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("AUTH", "Sign in failed", e)
        viewModel.setUiState(ExerciseListLoaded(false, true))
    }
}
