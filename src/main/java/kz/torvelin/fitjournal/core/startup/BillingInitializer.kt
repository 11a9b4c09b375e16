/*
 * Sets up subscription billing at startup. It reads the data store manager from the application's
 * dependency graph and wraps it in an ImageStorage for a PurchaseControllerImpl. Qonversion is
 * then initialized in subscription-management mode with a year-long entitlements cache. Superwall
 * is configured with that purchase controller. DependencyGraphInitializer is declared as a
 * dependency so that the graph exists before the entry point is read.
 */
package kz.torvelin.fitjournal.core.startup

import app.billing.PurchaseControllerImpl
import app.billing.SubscriptionService
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import android.app.Application
import android.content.Context
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.QonversionConfig
import com.qonversion.android.sdk.dto.QLaunchMode
import com.qonversion.android.sdk.dto.entitlements.QEntitlementsCacheLifetime
import com.superwall.sdk.Superwall
import storage.ImageStorage
import entrypoints.DependencyGraphEntryPoint
import di.AppComponentImpl

class BillingInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val application = context.applicationContext ?: throw IllegalStateException()
        // The entry point is cast to AppComponentImpl to reach dataStoreManagerProvider. The cast
        // throws ClassCastException if the graph returns another type.
        val dependencies = EntryPointAccessors.fromApplication(
            application,
            DependencyGraphEntryPoint::class.java,
        ) as AppComponentImpl
        val purchaseController = PurchaseControllerImpl(
            SubscriptionService(),
            ImageStorage(dependencies.dataStoreManagerProvider.get()),
        )
        // Both SDK calls cast the given context to Application, which succeeds only when create
        // receives the Application itself.
        QonversionConfig.Builder(
            context as Application,
            "YOUR_QONVERSION_PROJECT_KEY",
            QLaunchMode.SubscriptionManagement,
        ).setEntitlementsCacheLifetime(
            QEntitlementsCacheLifetime.Year,
        ).build().apply {
            Qonversion.initialize(
                this,
            )
        }
        // Passing the controller hands purchase handling to PurchaseControllerImpl.
        Superwall.configure(
            context as Application,
            "YOUR_SUPERWALL_API_KEY",
            purchaseController,
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        mutableListOf(DependencyGraphInitializer::class.java)
}
