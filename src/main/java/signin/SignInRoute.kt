/*
 * Shows the sign-in screen and wires it to SignInViewModel. Google sign-in runs through an
 * activity-result launcher that is registered once and removed when the route leaves composition.
 * The other buttons pass actions to handleAction. The view model's events are collected for as
 * long as the route is shown, and a SetupOfflineData event starts authentication in the view
 * model's scope.
 */
package signin

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.launch
import kz.torvelin.fitjournal.R

/**
 * The "auth" destination: the sign-in screen on SignInViewModel. Google's account picker answers
 * through SignInResultHandler kind 0; a signed-in user's profile and diary are set up by the
 * view model's AuthController while onboarding goes on.
 */
@Composable
fun SignInRoute() {
    // The cast throws if the host is not a ComponentActivity. Both the result registry and the
    // Google sign-in client need it.
    val activity = LocalContext.current as ComponentActivity
    val viewModel: SignInViewModel = hiltViewModel()
    // Reading value during composition means each new state from uiState recomposes the route.
    val state = viewModel.uiState.collectAsState().value
    // remember keeps the registration from being repeated on every recomposition, so only one
    // launcher exists under "google_sign_in".
    val googleSignIn = remember {
        activity.activityResultRegistry.register("google_sign_in", ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { SignInResultHandler(viewModel, 0).invoke(it) })
    }
    // Unregisters the launcher when the route leaves composition, so the registry no longer holds
    // a callback that reaches this view model.
    DisposableEffect(googleSignIn) { onDispose { googleSignIn.unregister() } }
    // The effect is keyed on the view model, so collection restarts only if the view model
    // instance changes.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is UiEvent.SetupOfflineData -> viewModel.viewModelScope.launch {
                    // This is launched in viewModelScope rather than the effect's scope, so
                    // authentication keeps running even if the route leaves composition and the
                    // collection is cancelled.
                    viewModel.navController.authenticate(event.uid, event.displayName, event.email, event.provider)
                }
                // The state shows through uiState already.
                RefreshAction -> Unit
            }
        }
    }
    Column {
        // hasError is set, for example, by SignInFailureListener after a refused sign-in. The
        // message stays above the buttons until a new state clears it.
        if (state.hasError) Text(stringResource(R.string.sign_in_error))
        // onDebugAuth is not passed, so that button always shows disabled here.
        SignInScreen(
            isLoading = state.isLoading,
            onSignInWithGoogle = { googleSignIn.launch(GoogleSignIn.getClient(activity, googleSignInOptions(activity)).signInIntent) },
            onSignInWithApple = { viewModel.handleAction(SignInWithApple(activity)) },
            onDebugLogin = { viewModel.handleAction(DevSignIn) },
            onContinueAsGuest = { viewModel.handleAction(ContinueAsGuest) },
        )
    }
}

/** The ID token (for Firebase) and the email of the user's Google account. */
private fun googleSignInOptions(activity: Activity) = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
    .requestIdToken(activity.getString(R.string.default_web_client_id))
    .requestEmail()
    .build()
