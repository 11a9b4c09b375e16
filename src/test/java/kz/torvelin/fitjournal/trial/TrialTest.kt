/*
 * Checks how TrialRepository classifies the internal trial and how TrialViewModel reacts to the
 * trial state. Each instance saves a fresh random user in init, so repository lookups resolve to
 * that user. The first test walks through not started, active and expired by creating trial rows
 * whose start and end days are set relative to now. The second builds the view model through the
 * app's factory and polls until it shows the paywall. It then collects the view model's events
 * while handling a skip.
 */
package kz.torvelin.fitjournal.trial

import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.trial.PaywallShowing
import app.trial.SkipAction
import app.trial.TrialEvent
import app.trial.TrialViewModel
import builders.ViewModelGraphBuilder
import di.AppComponentImpl
import hilt.viewmodel.ViewModelFactory
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import subscription.trial.SubscriptionTrialRepository
import trial.TrialActive
import trial.TrialExpired
import trial.TrialNotStarted
import trial.TrialState
import trial.repository.TrialRepository

/** The internal trial: its three states, and the paywall the trial screen shows for a trial not started. */
@RunWith(AppTestRunner::class)
class TrialTest {
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    /**
     * A random id per instance keeps trial rows made by other tests from matching this user.
     */
    private val user = UUID.randomUUID().toString()
    /**
     * The repository below is built on this same instance, so rows added with createTrial are
     * visible to its status() calls.
     */
    private val trials = SubscriptionTrialRepository()

    init {
        runBlocking { app.userManagerProvider.get().saveUser(User(user, "f", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS)) }
    }

    /**
     * Now shifted by offset days in UTC, as a date-time; day(-2) to day(5) gives a trial that
     * started two days ago and ends in five.
     */
    private fun day(offset: Int) = Clock.System.now().plus(offset, DateTimeUnit.DAY, TimeZone.UTC).toLocalDateTime(TimeZone.UTC)

    @Test
    fun trialIsNotStartedThenActiveWithItsDaysThenExpired() = runBlocking {
        val repository = TrialRepository(trials, app.userManagerProvider.get())
        assertEquals(TrialNotStarted.INSTANCE, repository.status().getOrThrow())

        trials.createTrial(user, day(-2), day(5))
        // A trial ending five days from now is expected to report five days remaining.
        assertEquals(TrialActive(5), repository.status().getOrThrow())

        // A second user is saved with a trial that ended yesterday; the following assertion
        // expects the status to follow this most recently saved user.
        val other = UUID.randomUUID().toString()
        app.userManagerProvider.get().saveUser(User(other, "g", "Sam", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        trials.createTrial(other, day(-10), day(-1))
        assertEquals(TrialExpired.INSTANCE, repository.status().getOrThrow())
    }

    @Test
    fun aTrialNotStartedShowsThePaywallWithItsState() {
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        // The view model is scoped to the activity and built by the app's ViewModelFactory over a
        // graph made for this activity.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity, ViewModelFactory(ViewModelGraphBuilder(activity), 0))[TrialViewModel::class.java]
        // Up to 100 rounds of looper idling and 10 ms sleeps, about a second, doing nothing once
        // the state is PaywallShowing; the assertion below fails if the state never arrives.
        repeat(100) { if (viewModel.stateFlow.value !is PaywallShowing) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertEquals(PaywallShowing(TrialState.TRIAL_NOT_STARTED, 0), viewModel.stateFlow.value)

        // The paywall's skip is reported as a skipped paywall.
        val events = ArrayList<TrialEvent>()
        // With Unconfined dispatch the collector starts in the calling thread at launch, so it is
        // already collecting when the intent below is handled.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.eventFlow.collect { events += it } }
        viewModel.handleIntent(SkipAction(TrialState.TRIAL_NOT_STARTED))
        // The same bounded poll, ended by the first event; single() also fails if more than one
        // event arrived.
        repeat(100) { if (events.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertTrue(events.single() is TrialEvent.PaywallSkipped)
    }
}
