package signin

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch.MultiHandler
import app.feedback.TelegramFeedbackSender
import app.home.ui.ListBuilderLambda
import app.navigation2.ComposeNavigator
import app.ui.AppEnvironment
import auth.SignInProvider
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.H_2
import com.google.android.gms.internal.firebase_auth_api.zzadr
import com.google.android.gms.internal.firebase_auth_api.zzaed
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.GenericIdpActivity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.migration.SyncNode
import tasks.TaskSuccessListener

/**
 * Drives the sign-in screen. Each action sets the first state flag before starting one provider
 * flow, and each success ends in signInWithProvider with the user's uid.
 */
class SignInViewModel(
    val navigator: AppEnvironment,
    val composeNavigator: ComposeNavigator,
    val navController: SyncNode,
    val onboardingStore: TelegramFeedbackSender,
    val localeProvider: MultiHandler,
) : ViewModel() {

    /**
     * Both flags start false. Only the first flag is ever set true here, and only before a flow
     * starts.
     */
    private val _uiState = MutableStateFlow(
        ExerciseListLoaded(
            false,
            false,
        )
    )
    val uiState: MutableStateFlow<ExerciseListLoaded> = _uiState

    /**
     * The buffer keeps events sent before the screen collects. trySend never suspends, so once the
     * buffer is full a new event is not delivered.
     */
    private val _eventChannel = Channel<UiEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, so events are not broadcast to every
     * observer.
     */
    val eventFlow = _eventChannel.receiveAsFlow()

    fun signInWithProvider(
        uid: String,
        email: String?,
        provider: SignInProvider,
    ) {
        viewModelScope.launch {
            try {
                // The offline-data event is queued before navigation so a collector receives it
                // first. The email also serves as the display name and may be null.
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
                // Other failures are only logged, and the loading flag set by handleAction is left
                // as it is.
                Log.e("AUTH", "Unexpected failure", e)
            }
        }
    }

    fun handleAction(action: SelectSetContinuation) {
        when (action) {
            is SignInWithGoogle -> {
                // The type check always holds for this flow. Only the first flag becomes true;
                // hasError is carried over.
                _uiState.value.let { state ->
                    if (state is ExerciseListLoaded) setUiState(ExerciseListLoaded(true, state.hasError))
                }

                // The Google ID token becomes a FirebaseAuth credential. Success continues as
                // GOOGLE, and failures go to listener 0.
                val credential = Q7.n_2(action.idToken, null)
                FirebaseAuth.getInstance()
                    .b(credential)
                    .addOnSuccessListener(TaskSuccessListener(ListBuilderLambda(12, this, SignInProvider.GOOGLE), 2))
                    .addOnFailureListener(SignInFailureListener(this, 0))
            }

            is SignInWithApple -> {
                _uiState.value.let { state ->
                    if (state is ExerciseListLoaded) setUiState(ExerciseListLoaded(true, state.hasError))
                }

                val activity = action.activity
                val auth = FirebaseAuth.getInstance()

                // Provider parameters for the web-based Apple sign-in flow.
                H_2.e("apple.com")
                H_2.h(auth)
                // These keys name the extras passed to GenericIdpActivity through the launch
                // intent below.
                val apiKey = "com.google.firebase.auth.KEY_API_KEY"
                val providerKey = "com.google.firebase.auth.KEY_PROVIDER_ID"
                val customParamsKey = "com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS"
                val clientVersion = "com.google.firebase.auth.internal.CLIENT_VERSION"
                val tenantIdKey = "com.google.firebase.auth.KEY_TENANT_ID"
                val firebaseAppName = "com.google.firebase.auth.KEY_FIREBASE_APP_NAME"
                val customDomain = "com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN"
                val params = Bundle()
                val customParams = Bundle()
                val app = auth.a
                app.a()
                params.putString(apiKey, app.c.a)
                params.putString(providerKey, "apple.com")
                params.putBundle(customParamsKey, customParams)
                val versionStr = zzaed.zza().zzb()
                params.putString(clientVersion, versionStr)
                params.putString(tenantIdKey, auth.a())
                val namedApp = auth.a
                namedApp.a()
                params.putString(firebaseAppName, namedApp.b)
                // No custom auth domain is sent.
                params.putString(customDomain, null)

                // A sign-in result from the last hour is reused instead of starting a new flow.
                val cache = FirebaseAuth.getInstance().o.a
                // cache.b is a millisecond timestamp. A result stored 59 minutes ago (3,540,000
                // ms) is reused, while one from 61 minutes ago (3,660,000 ms) is not.
                val pendingResult = if (System.currentTimeMillis() - cache.b < 3600000L) cache.a else null
                if (pendingResult != null) {
                    pendingResult
                        .addOnSuccessListener(TaskSuccessListener(SignInResultHandler(this, 1), 3))
                        .addOnFailureListener(SignInFailureListener(this, 1))
                } else {
                    val signInAuth = FirebaseAuth.getInstance()
                    val source = TaskCompletionSource<Any?>()
                    val flowState = signInAuth.o.b
                    val task: Task<*>
                    // flowState.b marks a web flow already in progress. While it is set, no second
                    // activity or receiver is started.
                    if (!flowState.b) {
                        // The receiver completes source when the auth result intent is broadcast
                        // back.
                        val receiver = R7.l(flowState, activity, source, signInAuth)
                        flowState.c = receiver
                        val broadcastManager = w2.b_2.a(activity)
                        val filter = IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT")
                        // The record is added both per receiver and per action under the manager's
                        // lock, so the two maps are updated together.
                        synchronized(broadcastManager.b) {
                            val record = w2.a_2(filter, receiver)
                            var records = broadcastManager.b[receiver] as ArrayList<Any?>?
                            if (records == null) {
                                records = ArrayList(1)
                                broadcastManager.b[receiver] = records
                            }
                            records.add(record)
                            for (index in 0 until filter.countActions()) {
                                val filterAction = filter.getAction(index)
                                var actionRecords = broadcastManager.c[filterAction] as ArrayList<Any?>?
                                if (actionRecords == null) {
                                    actionRecords = ArrayList(1)
                                    broadcastManager.c[filterAction] = actionRecords
                                }
                                actionRecords.add(record)
                            }
                        }
                        // This is set only after registration succeeds. If registration throws
                        // earlier, the flag stays false and a later tap can start the flow.
                        flowState.b = true
                        val applicationContext = activity.applicationContext
                        H_2.h(applicationContext)
                        // commit writes synchronously, so the app name is stored before the
                        // sign-in activity starts.
                        val editor = applicationContext.getSharedPreferences(
                            "com.google.firebase.auth.internal.ProcessDeathHelper",
                            0
                        ).edit()
                        val prefsApp = signInAuth.a
                        prefsApp.a()
                        editor.putString("firebaseAppName", prefsApp.b)
                        editor.commit()
                        val intent = Intent("com.google.firebase.auth.internal.NONGMSCORE_SIGN_IN")
                        intent.setClass(activity, GenericIdpActivity::class.java)
                        // The explicit class and package keep the intent inside this app.
                        intent.setPackage(activity.packageName)
                        intent.putExtras(params)
                        activity.startActivity(intent)
                        task = source.task
                    } else {
                        // A flow is already running, so the task fails at once with status 17057.
                        task = Tasks.forException<Any?>(zzadr.zza(Status(17057, null, null, null)))
                    }
                    task
                        .addOnSuccessListener(TaskSuccessListener(SignInResultHandler(this, 2), 4))
                        .addOnFailureListener(SignInFailureListener(this, 2))
                }
            }

            is DevSignIn -> {
                _uiState.value.let { state ->
                    if (state is ExerciseListLoaded) setUiState(ExerciseListLoaded(true, state.hasError))
                }

                // This uses a fixed uid and address under GOOGLE and skips any token exchange.
                signInWithProvider(
                    "Su828MrriagEElNBGpShmSO3ACp2",
                    "debug.user@mail.example",
                    SignInProvider.GOOGLE
                )
            }

            is ContinueAsGuest -> {
                // Registration finishes before the 500 ms pause and the switch to the main
                // activity. The loading flag is not touched.
                viewModelScope.launch {
                    onboardingStore.registerUser()
                    delay(500)
                    navigator.openMainActivity()
                }
            }
        }
    }

    fun sendEvent(event: UiEvent) {
        // The result of trySend is ignored.
        _eventChannel.trySend(event)
    }

    fun setUiState(state: ExerciseListLoaded) {
        _uiState.value = state
    }
}
