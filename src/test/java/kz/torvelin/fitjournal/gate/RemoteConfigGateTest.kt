/*
 * Tests the gate that RemoteConfigViewModel applies after login. With the app's Remote Config
 * defaults or a test's values, it sets the state, may ask for an update and sends routes. Each
 * instance saves a user and a diary, and gate builds a view model by hand whose navigator's routes
 * are recorded. The test's values must be set only after the app's defaults are applied, which
 * afterTheAppDefaults waits for by stepping the main looper.
 */
package kz.torvelin.fitjournal.gate

import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.billing.PurchaseControllerImpl
import app.billing.SubscriptionService
import app.config.RemoteConfigHolder
import app.dispatch2.ClassSource
import app.navigation2.ComposeNavigator
import app.navigationevent.Event
import app.remoteconfig.DisabledState
import app.remoteconfig.EnabledState
import app.remoteconfig.LoadingState
import app.remoteconfig.PaywallCollector
import app.remoteconfig.RemoteConfigViewModel
import app.remoteconfig.StateHolder
import app.remoteconfig.VersionObserver
import app.subscription.SubscriptionState
import app.subscription.status.SubscriptionStatusSync
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.AppComponentImpl
import diary.Diary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import locale.CountrySource
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.ImageStorage

/** The remote-config gate after login, on the app's Remote Config defaults and a test's values. */
@RunWith(AppTestRunner::class)
class RemoteConfigGateTest {
    private val application = RuntimeEnvironment.getApplication() as FitJournalApplication
    private val app = application.generatedComponent() as AppComponentImpl
    /**
     * Every route sent by the navigators that gate creates, in order, across all gate calls in one
     * test.
     */
    private val routes = ArrayList<String>()

    init {
        runBlocking {
            app.userManagerProvider.get().saveUser(User("gate-user", "f", "Ann", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            app.userManagerProvider.get().saveDiary(Diary("gate-diary", "Personal", null, true))
        }
    }

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(10) }

    /** Runs the main looper's tasks one at a time until the gate has applied the app's defaults, then sets the test's values. */
    private fun afterTheAppDefaults(values: Map<String, Any>) {
        val config = FirebaseRemoteConfig.getInstance()
        val before = config.settings
        val looper = shadowOf(Looper.getMainLooper())
        // settings is compared by identity, so the loop waits until the config's settings object
        // is replaced. Each round runs one main-looper task, or sleeps 5 ms when the looper is
        // idle. After 10000 rounds it goes on regardless.
        repeat(10000) { if (config.settings === before) { if (looper.isIdle) Thread.sleep(5) else looper.runOneTask() } }
        // These are set after the app's defaults so that those defaults do not overwrite them.
        config.setDefaultsAsync(values)
    }

    /** Starts the gate for the signed-in user; the test's values are set after the app's defaults. */
    private fun gate(vararg values: Pair<String, Any>): RemoteConfigViewModel {
        val navigator = ComposeNavigator()
        // Collecting starts at once on Main.immediate, before the view model is built, so events
        // sent while it is being built are recorded; any event other than Navigate fails the cast.
        CoroutineScope(Dispatchers.Main.immediate).launch { navigator.events.collect { routes += (it as Event.Navigate).route } }
        val store = ImageStorage(app.dataStoreManagerProvider.get())
        // The purchase controller and the status sync share one ImageStorage over the component's
        // data store.
        val sync = SubscriptionStatusSync(PurchaseControllerImpl(SubscriptionService(), store), SubscriptionService(), store)
        val config = RemoteConfigHolder(app.remoteConfigProvider.get())
        val vm = RemoteConfigViewModel(app.appEnvironmentProvider.get(), navigator, app.userManagerProvider.get(), config, config,
            ClassSource(sync), StateHolder(null), ClassSource(app.userManagerProvider.get()), CountrySource(application), ClassSource(sync), StateHolder(sync))
        afterTheAppDefaults(mapOf(*values))
        settle()
        return vm
    }

    /**
     * Takes at most one pending event without waiting; an update counts as asked for only when
     * that event is a VersionObserver.
     */
    private fun updateAsked(vm: RemoteConfigViewModel) = vm.eventChannel.tryReceive().getOrNull() is VersionObserver

    @Test
    fun withTheDefaultsTheUnpaidUserGetsThePaywallAndWithDisableAppTheDisabledStateShows() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // The gate sends the user without subscription to the trial screen.
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: subscription_paywall"))

        // This activity is only created, so disable_app can be set after the app's defaults and
        // before it is started and shown.
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        afterTheAppDefaults(mapOf("disable_app" to true))
        main.start().resume().visible()
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("The app is temporarily unavailable."))
    }

    @Test
    fun withTheDefaultsTheGateLetsTheAppGoOnAndSendsTheUnpaidUserToThePaywall() {
        assertEquals(EnabledState, gate().state.value)
        assertEquals(listOf("subscription_paywall"), routes)
    }

    @Test
    fun disableAppGivesTheDisabledState() {
        assertEquals(DisabledState, gate("disable_app" to true).state.value)
    }

    @Test
    fun aVersionBelowTheMinimumAsksForAnUpdate() {
        val vm = gate("app_version_min" to "1.46.0")
        assertTrue(updateAsked(vm))
        assertEquals(LoadingState, vm.state.value)
    }

    @Test
    fun aCriticalVersionAsksForAnUpdate() {
        assertTrue(updateAsked(gate("app_versions_critical" to "[\"1.44.0\",\"1.45.0\"]")))
    }

    @Test
    fun disabledSubscriptionsOrTheCountryLeadToMigration() {
        gate("subscription_disabled" to true)
        // The Kazakhstan region makes the next gate's country match "kz" in the list.
        RuntimeEnvironment.setQualifiers("en-rKZ")
        gate("subscription_disabled_countries" to "[\"kz\"]")
        // The unpaid status sends each to the paywall first, the disabled subscriptions then to migration.
        assertEquals(listOf("subscription_paywall", "configuration_migration", "subscription_paywall", "configuration_migration"), routes)
    }

    @Test
    fun subscriptionStatesRouteToMigrationOrPaywall() = runBlocking {
        val vm = gate()
        // Each state is emitted straight into the view model; the expected routes show that ACTIVE
        // adds none after the gate's first paywall.
        PaywallCollector(0, vm).emit(SubscriptionState.MIGRATION_REQUIRED)
        PaywallCollector(0, vm).emit(SubscriptionState.INACTIVE)
        PaywallCollector(0, vm).emit(SubscriptionState.ACTIVE)
        settle()
        assertEquals(listOf("subscription_paywall", "configuration_migration", "subscription_paywall"), routes)
    }
}
