/*
 * Checks the subscription status sync and the purchase controller against Qonversion and Superwall
 * as configured before each test. Each test asserts that three views agree: the sync's state,
 * Superwall's status and the flag kept in ImageStorage. Without an entitlement all three stay
 * inactive, an entitlement granted by the test makes them active, and a purchase ends failed with
 * them still inactive.
 */
package app.subscription

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import app.billing.PurchaseControllerImpl
import app.billing.SubscriptionService
import app.store.StoreProduct
import app.subscription.status.SubscriptionStatusSync
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.superwall.sdk.Superwall
import com.superwall.sdk.delegate.PurchaseResult
import com.superwall.sdk.models.entitlements.SubscriptionStatus
import di.AppComponentImpl
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import storage.ImageStorage

@RunWith(AppTestRunner::class)
class SubscriptionStatusTest {
    /**
     * The preferences store comes from the application's generated component, so the test's
     * storage is built on what the app itself is given.
     */
    private val preferences =
        ((RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl)
            .dataStoreManagerProvider.get()
    private val store = ImageStorage(preferences)
    /**
     * The controller and the sync share one store, so whatever either writes,
     * store.getSubscription() reads back.
     */
    private val controller = PurchaseControllerImpl(SubscriptionService(), store)
    private val sync = SubscriptionStatusSync(controller, SubscriptionService(), store)

    /**
     * The tests reach both SDKs through their shared instances, which these calls set up, so this
     * runs before every test.
     */
    @Before
    fun configureBilling() {
        // As BillingInitializer does at the app's start.
        val app = RuntimeEnvironment.getApplication()
        Qonversion.initialize(QonversionConfig.Builder(app, "key", QLaunchMode.SubscriptionManagement).build())
        // Superwall is given the same controller the tests call, so its reported status is the one
        // the controller drives.
        Superwall.configure(app, "key", controller)
    }

    @Test
    fun withoutEntitlementTheSubscriptionIsInactive() = runBlocking {
        sync.syncStatus()

        assertEquals(SubscriptionState.INACTIVE, sync.status.value)
        assertEquals(SubscriptionStatus.Inactive, Superwall.instance.subscriptionStatus)
        assertFalse(store.getSubscription())
    }

    @Test
    fun anEntitlementSetByTheTestMakesItActive() = runBlocking {
        // Granting the entitlement before the sync is what lets the sync find an active
        // subscription.
        Qonversion.sharedInstance.grantEntitlement(QEntitlement("Premium", "premium.subscription.month", true, null))

        sync.syncStatus()

        assertEquals(SubscriptionState.ACTIVE, sync.status.value)
        assertTrue(Superwall.instance.subscriptionStatus is SubscriptionStatus.Active)
        assertTrue(store.getSubscription())
    }

    @Test
    fun aPurchaseEndsFailedAndInactive() = runBlocking {
        // The activity is only built, not taken through its lifecycle; the purchase just needs an
        // Activity to start from.
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        val result = controller.purchase(activity, StoreProduct("premium.subscription.month"), "month", null)

        // The purchase must fail here, and a failed purchase must leave both Superwall and the
        // stored flag inactive.
        assertTrue(result is PurchaseResult.Failed)
        assertEquals(SubscriptionStatus.Inactive, Superwall.instance.subscriptionStatus)
        assertFalse(store.getSubscription())
    }
}
