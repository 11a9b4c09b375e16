/*
 * Wraps a nullable Context and runs app-level platform work through it: package-manager lookups,
 * an instant-app check, transport runtime setup, clearing the settings DataStore, and restarting
 * into the start or main activity. Apart from a and buildComponent, every method dereferences
 * context with !!, so after the no-argument constructor, context must be assigned before any of
 * them is called. Credential providers are chosen in two steps: selectCredentialProvider tries the
 * framework provider on API 34 and above, falling back to findCredentialProvider, which scans this
 * app's manifest services.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.credentials.CredentialProvider
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.gms.common.wrappers.InstantApps
import java.util.ArrayList
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.activity.StartActivity

class AppEnvironment {
    var context: Context? = null

    /**
     * The marker and variant arguments are not stored; the two constructors differ only in whether
     * a null context is accepted.
     */
    constructor(context: Context?, marker: Byte) {
        this.context = context
    }

    constructor(context: Context, variant: Int) {
        this.context = context
    }

    constructor()

    fun a(): Any? {
        return context
    }

    /**
     * Fails with IllegalStateException when context is null. Builds the transport runtime's
     * component for the application context.
     */
    fun buildComponent() {
        val appContext =
            context
                ?: throw IllegalStateException(Context::class.java.getCanonicalName() + " must be set")
        TransportRuntime.initialize(appContext)
    }

    /**
     * Parameters come as (flags, packageName), the reverse of PackageManager's own order; an
     * unknown package surfaces as NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(flags: Int, packageName: String): ApplicationInfo {
        return context!!.getPackageManager().getApplicationInfo(packageName, flags)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(flags: Int, packageName: String): PackageInfo {
        return context!!.getPackageManager().getPackageInfo(packageName, flags)
    }

    fun callerIsInstantApp(): Boolean {
        var isInstantApp: Boolean
        val appContext = context
        // A caller with this process's own uid is checked through InstantApps. Any other caller's
        // uid is mapped to a package name and that package is checked, while a uid with no package
        // name counts as not an instant app.
        if (Binder.getCallingUid() == Process.myUid()) {
            isInstantApp = InstantApps.isInstantApp(appContext!!)
        } else {
            val packageName = appContext!!.getPackageManager().getNameForUid(Binder.getCallingUid())
            if (packageName != null) {
                isInstantApp = appContext.getPackageManager().isInstantApp(packageName)
            } else {
                isInstantApp = false
            }
        }
        return isInstantApp
    }

    /** Clears the app's stored settings (a logged-out user's); they live in the app component's one DataStore. */
    suspend fun clear() {
        val app = context!!.applicationContext as kz.torvelin.fitjournal.FitJournalApplication
        // Both casts name concrete generated and implementation types, so a different application
        // or component type at runtime throws ClassCastException.
        val store = (app.generatedComponent() as di.AppComponentImpl).dataStoreManagerProvider.get() as app.datastore.impl.DataStoreManagerImpl
        // edit suspends until the cleared preferences are written, and it.clear() removes every
        // key in one transaction.
        with(store) { store.context.settingsStore }.edit { it.clear() }
    }

    fun openStartActivity() {
        val appContext = context!!
        val intent = Intent(appContext, StartActivity::class.java)
        // NEW_TASK lets the launch work from a non-Activity context, and CLEAR_TASK discards the
        // current task's activities so Back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        appContext.startActivity(intent)
    }

    fun openMainActivity() {
        val appContext = context!!
        val intent = Intent(appContext, MainActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        appContext.startActivity(intent)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun findCredentialProvider(): CredentialProvider? {
        val appContext = context!!
        val pi =
            appContext.getPackageManager()
                .getPackageInfo(appContext.getPackageName(), PackageManager.GET_META_DATA or PackageManager.GET_SERVICES)

        // Each service in this app's own manifest contributes its CREDENTIAL_PROVIDER_KEY
        // meta-data string as a provider class name; services without meta-data or without that
        // key are ignored.
        val arrayList = ArrayList<String>()
        val services = pi.services
        if (services != null) {
            for (element in services) {
                val metaData = element.metaData
                if (metaData != null) {
                    val providerKey = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (providerKey != null) {
                        arrayList.add(providerKey)
                    }
                }
            }
        }

        val listProviders = arrayList.toList()
        // With no declared class, no reflection is attempted and the result is null.
        if (listProviders.size == 0) {
            return null
        }

        // provider holds the first available instance, and a second available one makes the whole
        // search return null. Example: with classes A (unavailable), B and C (both available), A
        // is skipped, B is kept, and the search returns null at C.
        var provider: CredentialProvider? = null
        @Suppress("UNCHECKED_CAST")
        for (className in listProviders as List<String>) {
            try {
                // Each class needs a public constructor taking Context. Failures, including a
                // class that is not a CredentialProvider, land in the catch below and are skipped.
                val providerInstance =
                    Class.forName(className)
                        .getConstructor(Context::class.java)
                        .newInstance(appContext)

                providerInstance as CredentialProvider
                if (!providerInstance.isAvailableOnDevice()) continue

                if (provider == null) {
                    provider = providerInstance
                } else {
                    Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
                    return null
                }
            } catch (e: Throwable) {
                // providers that cannot be instantiated are skipped
            }
        }
        // This is null when every class failed to load or construct, or reported itself
        // unavailable.
        return provider
    }

    companion object {
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun selectCredentialProvider(environment: AppEnvironment): CredentialProvider? {
            val sdkVersion = Build.VERSION.SDK_INT
            var provider: CredentialProvider? = null
            // Unlike in findCredentialProvider, the reflective framework construction here is not
            // wrapped in a try, so a failure propagates to the caller.
            if (sdkVersion >= 34) {
                // The framework provider is internal to androidx.credentials, so it is made by name
                // like the manifest-declared ones.
                val frameworkProvider = Class.forName("androidx.credentials.CredentialProviderFrameworkImpl")
                    .getConstructor(Context::class.java).newInstance(environment.context!!) as CredentialProvider
                if (frameworkProvider.isAvailableOnDevice()) {
                    provider = frameworkProvider
                }

                // fall back to OEM provider if the framework one is not available
                if (provider == null)
                    provider = environment.findCredentialProvider()
            } else if (sdkVersion <= 33) {
                provider = environment.findCredentialProvider()
            }
            return provider
        }
    }
}
