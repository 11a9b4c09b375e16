/*
 * Runs the sign-in screen: handleAction starts a Google, Apple, debug or guest sign-in, and the
 * Firebase success callbacks come back through signInWithProvider. That method queues a
 * SetupOfflineData event on eventFlow, then runs LocaleOnboardingCoroutine to navigate into
 * onboarding. uiState holds two flags. The first is set true when a Google, Apple or debug sign-in
 * begins, and nothing in this class sets it back.
 */
package signin

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.TelegramFeedbackSender
import app.navigation2.ComposeNavigator
import app.ui.AppEnvironment
import auth.AuthController
import auth.SignInProvider
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import locale.LocaleProvider
import tasks.TaskSuccessListener

class SignInViewModel(
    val navigator: AppEnvironment,
    val composeNavigator: ComposeNavigator,
    val navController: AuthController,
    val onboardingStore: TelegramFeedbackSender,
    val localeProvider: LocaleProvider,
) : ViewModel() {

    /**
     * Starts with both flags false; the Google, Apple and debug sign-ins set the first flag to
     * true and copy hasError unchanged.
     */
    private val _uiState = MutableStateFlow(
        ExerciseListLoaded(
            false,
            false,
        )
    )
    val uiState: MutableStateFlow<ExerciseListLoaded> = _uiState

    /**
     * Buffered so that sendEvent never suspends; receiveAsFlow hands each event to one collector
     * only, and events wait in the buffer until they are read.
     */
    private val _eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    val eventFlow = _eventChannel.receiveAsFlow()

    fun signInWithProvider(
        uid: String,
        email: String?,
        provider: SignInProvider,
    ) {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared; the
        // offline-data event is queued before navigation starts.
        viewModelScope.launch {
            try {
                // Both displayName and email are filled from the email parameter.
                sendEvent(
                    event = UiEvent.SetupOfflineData(
                        uid = uid,
                        displayName = email,
                        email = email,
                        provider = provider,
                    )
                )

                LocaleOnboardingCoroutine(this@SignInViewModel).invoke()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                Log.e("AUTH", "Unexpected failure", e)
            }
        }
    }

    fun handleAction(action: SelectSetContinuation) {
        when (action) {
            is SignInWithGoogle -> {
                _uiState.value.let { state ->
                    if (state is ExerciseListLoaded) setUiState(ExerciseListLoaded(true, state.hasError))
                }

                // Only the ID token is passed; the access token argument is null.
                val credential = GoogleAuthProvider.getCredential(action.idToken, null)
                FirebaseAuth.getInstance()
                    .signInWithCredential(credential)
                    .addOnSuccessListener(TaskSuccessListener({ result ->
                        // The body of ListBuilderLambda kind 12: the !! throws if the result has no
                        // user; the display name may be null.
                        val authResult = result as AuthResult
                        signInWithProvider(authResult.user!!.uid, authResult.user?.displayName, SignInProvider.GOOGLE)
                    }, 2))
                    .addOnFailureListener(SignInFailureListener(this, 0))
            }

            is SignInWithApple -> {
                _uiState.value.let { state ->
                    if (state is ExerciseListLoaded) setUiState(ExerciseListLoaded(true, state.hasError))
                }

                val activity = action.activity
                val auth = FirebaseAuth.getInstance()

                // Provider parameters for the web-based Apple sign-in flow.
                val provider = OAuthProvider.newBuilder("apple.com").build()

                // A result of a web flow that is still pending is reused instead of starting a
                // new flow.
                val pendingResult = auth.pendingAuthResult
                if (pendingResult != null) {
                    pendingResult
                        .addOnSuccessListener(TaskSuccessListener(SignInResultHandler(this, 1), 3))
                        .addOnFailureListener(SignInFailureListener(this, 1))
                } else {
                    // The sign-in page opens in a browser; its result completes the task.
                    auth.startActivityForSignInWithProvider(activity, provider)
                        .addOnSuccessListener(TaskSuccessListener(SignInResultHandler(this, 2), 4))
                        .addOnFailureListener(SignInFailureListener(this, 2))
                }
            }

            is DevSignIn -> {
                _uiState.value.let { state ->
                    if (state is ExerciseListLoaded) setUiState(ExerciseListLoaded(true, state.hasError))
                }

                // Skips Firebase entirely and goes straight to the offline-data event and
                // onboarding with a fixed account under the Google provider.
                signInWithProvider(
                    "Su828MrriagEElNBGpShmSO3ACp2",
                    "debug.user@mail.example",
                    SignInProvider.GOOGLE
                )
            }

            is ContinueAsGuest -> {
                // Leaves uiState untouched; registers the user, waits 500 ms, then opens the main
                // activity, in that order within one coroutine.
                viewModelScope.launch {
                    onboardingStore.registerUser()
                    delay(500)
                    navigator.openMainActivity()
                }
            }
        }
    }

    fun sendEvent(event: UiEvent) {
        // The trySend result is ignored, so an event is dropped silently if the buffer is full or
        // the channel is closed.
        _eventChannel.trySend(event)
    }

    fun setUiState(state: ExerciseListLoaded) {
        // Replaces the whole state; collectors of uiState see the new value only if it differs
        // from the old one by equals.
        _uiState.value = state
    }
}
