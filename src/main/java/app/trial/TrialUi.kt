/*
 * Compose trial screen that shows a spinner until the view model holds a PaywallShowing state,
 * then hands control to a Superwall paywall. When that state appears, registerTrialPaywall
 * installs a TrialDelegate so the paywall's skip action reaches the view model. It then registers
 * the paywall_internal_trial placement with the trial status and days left, and routes an unlocked
 * feature to onFeatureUnlocked. A one-shot effect then colors the navigation bar and blocks back
 * presses. To do so it uses reflection: findCurrentActivity picks an unpaused activity from
 * ActivityThread's private map, and overrideBackPress replaces the dispatcher's callbacks with one
 * that consumes every back press.
 */
package app.trial

import android.util.ArrayMap
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.superwall.sdk.Superwall
import com.superwall.sdk.paywall.presentation.register
import scaffold.AppScaffold
import scaffoldconfig.ScaffoldConfig
import scaffoldconfig.ScaffoldStyle

/**
 * Wraps the trial UI in an empty-style AppScaffold and chooses between the paywall and the loading
 * view from uiState.
 */
@Composable
public fun TrialContent(
    uiState: TrialUiState?,
    event: TrialEvent?,
    viewModel: TrialViewModel
) {
    val scaffoldState = rememberScaffoldState()
    AppScaffold(
        modifier = E.d_2.l(Modifier),
        config = ScaffoldConfig(style = ScaffoldStyle.EMPTY),
        scaffoldState = scaffoldState,
    ) {
        // Null before the first state arrives, and any state other than PaywallShowing, shows the
        // spinner.
        when (uiState) {
            is PaywallShowing -> registerTrialPaywall(uiState, viewModel)
            else -> LoadingScreen()
        }
    }
}

/**
 * Entry point that gets the Hilt view model, collects its state and event flows, and passes them
 * to TrialContent.
 */
@Composable
public fun TrialScreen() {
    val viewModel = hiltViewModel<TrialViewModel>()
    val uiState by viewModel.stateFlow.collectAsState()
    // Event starts as null until the flow emits its first value.
    val event by viewModel.eventFlow.collectAsState(null)

    TrialContent(uiState, event, viewModel)
}

/**
 * Composable that installs the delegate and registers the paywall placement for the given state,
 * then starts the navigation-bar and back-press effect.
 */
@Composable
public fun registerTrialPaywall(
    trialState: PaywallShowing,
    viewModel: TrialViewModel
) {
    // The delegate is global on the Superwall instance, so custom actions now go to this view
    // model with this trialState.
    Superwall.instance.delegate = TrialDelegate(
        viewModel,
        trialState,
    )
    // For a TrialActive state with 5 days left, the params carry that status name and 5.
    Superwall.instance.register(
        placement = "paywall_internal_trial",
        params = mapOf(
            "trial_state" to trialState.status.name,
            "days_remaining" to trialState.daysRemaining
        ),
        feature = {
            viewModel.onFeatureUnlocked()
        },
    )
    val isDark = isSystemInDarkTheme()
    // Keyed on Unit, it runs once while this call stays in composition, using the isDark value
    // read during that composition.
    LaunchedEffect(Unit) {
        navBarColorContinuation(isDark)
    }
}

@Composable
public fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = MaterialTheme.colors.d(),
        )
    }
}

/**
 * Reflectively reads ActivityThread's mActivities map and returns the activity of the first record
 * whose paused flag is false, or null if every record is paused or the map is empty.
 */
public fun findCurrentActivity(): ComponentActivity? {
    val activityThreadClass = Class.forName("android.app.ActivityThread")
    val activityThreadMethod = activityThreadClass.getMethod("currentActivityThread")
    val activityThread = activityThreadMethod.invoke(null)
    val activitiesField = activityThreadClass.getDeclaredField("mActivities")
    activitiesField.isAccessible = true
    val activities = activitiesField.get(activityThread) as ArrayMap<*, *>
    // Iteration follows the ArrayMap's order, so with several unpaused records the first one found
    // wins.
    activities.values.forEach { activityRecord ->
        val activityRecordClass = activityRecord.javaClass
        val pausedField = activityRecordClass.getDeclaredField("paused")
        pausedField.isAccessible = true
        val paused = pausedField.getBoolean(activityRecord)
        if(!paused) {
            val activityField = activityRecordClass.getDeclaredField("activity")
            activityField.isAccessible = true
            // Throws ClassCastException if that activity is not a ComponentActivity.
            return activityField.get(activityRecord) as ComponentActivity
        }
    }
    return null
}

/**
 * Makes the activity swallow back presses by clearing the dispatcher's registered callbacks
 * through reflection and adding one empty callback tied to the activity's lifecycle.
 */
public fun overrideBackPress(activity: ComponentActivity) {
    try {
        // Use reflection to access and override default back behavior.
        val dispatcherClass = OnBackPressedDispatcher::class.java
        // Reads the dispatcher's private field named b as the deque of callbacks.
        val enabledCallbacksField = dispatcherClass.getDeclaredField("b")
        enabledCallbacksField.isAccessible = true
        val callbacks = enabledCallbacksField.get(activity.onBackPressedDispatcher) as ArrayDeque<OnBackPressedCallback>
        // Emptying the deque drops callbacks registered earlier, so only the callback added next
        // reacts to back.
        callbacks.clear()
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The back press is consumed.
            }
        })
    } catch (e: Exception) {
        // If the field lookup or cast fails, earlier callbacks stay, but the consuming callback is
        // still added; because it was added last, the dispatcher calls it before them.
        Log.e("ReflectionBackPress", "Failed to override onBackPressed", e)
        // Fallback: override back press without removing default behavior.
        activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The back press is consumed.
            }
        })
    }
}
