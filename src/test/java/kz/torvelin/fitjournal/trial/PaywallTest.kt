/*
 * Exercises the subscription gate and the purchase controller under Robolectric. The first test
 * saves a user and a diary, starts MainActivity and expects the outline to show the
 * subscription_paywall route. It then launches PaywallActivity from the intent the application
 * recorded as started and drives a purchase through that screen. The other two tests call
 * PurchaseControllerImpl directly, queueing the Qonversion answer before each call. They then
 * check both Superwall's subscription status and the flag read back from the same ImageStorage the
 * controller was given.
 */
package kz.torvelin.fitjournal.trial

import android.app.Activity
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.billing.PurchaseControllerImpl
import app.billing.SubscriptionService
import app.store.StoreProduct
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import com.superwall.sdk.paywall.presentation.PaywallActivity
import di.AppComponentImpl
import diary.Diary
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import storage.ImageStorage

/** The gate sends a user without subscription to the trial's paywall; purchases through the app's controller. */
@RunWith(AppTestRunner::class)
class PaywallTest {
    /**
     * The generated component of the running test application; every provider these tests use
     * comes from it.
     */
    private val app = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl
    private val store = ImageStorage(app.dataStoreManagerProvider.get())
    /**
     * The tests expect the controller to record the purchase outcome in this same store, which
     * they read back through getSubscription().
     */
    private val controller = PurchaseControllerImpl(SubscriptionService(), store)
    /**
     * Lazy, so the bare Activity handed to the controller is built only when a purchase test
     * touches it; it is only built, never set up.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).get() }

    /**
     * Forty rounds of main-looper idling and UI settling with 10 ms sleeps, about 400 ms of sleep
     * in all, so work started by the previous step can finish before the outline is read.
     */
    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(10) }

    @Test
    fun anUnpaidUserReachesTheTrialPaywallAndAPurchaseEndsUnpaid() {
        runBlocking {
            app.userManagerProvider.get().saveUser(User("paywall-user", "f", "Ann", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
            app.userManagerProvider.get().saveDiary(Diary("paywall-diary", "Personal", null, true))
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        assertTrue(ScreenDriver.outline(), ScreenDriver.outline().contains("Route: subscription_paywall"))
        // Builds the paywall from the next intent the application recorded as started, so it
        // receives whatever the gate put in that intent; it runs after settle() so the gate has
        // already issued its start request.
        Robolectric.buildActivity(PaywallActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        ScreenDriver.type("Base plan", "month")
        ScreenDriver.click("Purchase")
        settle()
        val screen = ScreenDriver.outline()
        // The purchase is expected to fail and leave the status inactive, while the outline still
        // shows the trial's paywall, its not-started state and 0 days remaining.
        listOf("Paywall paywall_internal_trial", "trial_state: TRIAL_NOT_STARTED", "days_remaining: 0", "Purchase: Failed", "Subscription status: Inactive")
            .forEach { assertTrue(screen, screen.contains(it)) }
    }

    @Test
    fun aPurchasePaidByTheTestMakesThePremiumSubscriptionActive() = runBlocking {
        // Queues the entitlement the next purchase resolves with, so the controller sees the
        // Premium yearly product as bought and should report Purchased.
        Qonversion.sharedInstance.answerNextPurchase(QEntitlement("Premium", "premium.subscription.year", true, null))
        assertTrue(controller.purchase(activity, StoreProduct("year"), "year", null) is PurchaseResult.Purchased)
        assertTrue(Superwall.instance.subscriptionStatus is SubscriptionStatus.Active)
        assertTrue(store.getSubscription())
    }

    @Test
    fun aCancelledPurchaseLeavesTheUserInactive() = runBlocking {
        // A null answer is how this test models a cancelled purchase; the result must be Cancelled
        // and neither Superwall nor the store may switch to subscribed.
        Qonversion.sharedInstance.answerNextPurchase(null)
        assertTrue(controller.purchase(activity, StoreProduct("month"), "month", null) is PurchaseResult.Cancelled)
        assertEquals(SubscriptionStatus.Inactive, Superwall.instance.subscriptionStatus)
        assertFalse(store.getSubscription())
    }
}
