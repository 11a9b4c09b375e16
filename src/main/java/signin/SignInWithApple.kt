/*
 * Sign-in action carrying the Activity that hosts the browser-based Apple flow.
 */
package signin

import android.app.Activity

data class SignInWithApple(
    val activity: Activity
) : SelectSetContinuation
