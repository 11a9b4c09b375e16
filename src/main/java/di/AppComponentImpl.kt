package di

import android.app.Service
import android.util.LruCache
import app.diary.DiaryCache
import app.diary.GenericDelegate
import app.flow.internal.DiaryRepository
import app.user.UserManager2
import preferences.PreferencesMapper
import storage.ImageStorage
import app.di.ApplicationGraph
import app.navigation2.ComposeNavigator
import app.navigation2.NavControllerStack
import app.analytics.AnalyticsEventForwarder
import app.db.queries.BodyMeasurementDao
import app.settings.SettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import crash.CrashReporter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfig
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import datastore.DataStoreManager
import entrypoints.DependencyGraphEntryPoint
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import menu.MenuManager
import trackers.TrackerSet

/**
 * The application's singleton component, written by hand in place of Hilt's generated one. Each
 * provider builds its object once and hands the same instance to every caller.
 */
class AppComponentImpl(@JvmField val applicationContextModule: ApplicationContextModule) :
    ApplicationComponent, DependencyGraphEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    ApplicationGraph {

    override val applicationGraph: AppComponentImpl get() = this

    @JvmField
    val applicationScopeProvider: Provider<CoroutineScope> =
        single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    @JvmField
    val dataStoreManagerProvider: Provider<DataStoreManager> =
        single { SettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), Gson()) }

    @JvmField
    val bodyMeasurementDaoProvider: Provider<BodyMeasurementDao> =
        single { BodyMeasurementDao.open(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) }

    @JvmField
    val composeNavigatorProvider: Provider<ComposeNavigator> = single { ComposeNavigator() }

    @JvmField
    val navControllerStackProvider: Provider<NavControllerStack> =
        single { NavControllerStack(composeNavigatorProvider.get()) }

    @JvmField
    val menuManagerProvider: Provider<MenuManager> = single { MenuManager() }

    @JvmField
    val remoteConfigProvider: Provider<RemoteConfig> = single { RemoteConfig(FirebaseRemoteConfig.getInstance()) }

    /** Services (the messaging service) get their component from here. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this

        override fun build(): ServiceComponent = ServiceComponentImpl(this@AppComponentImpl)
    }

    @JvmField
    val analyticsTrackerProvider: Provider<AnalyticsEventForwarder> = single {
        AnalyticsEventForwarder(TrackerSet(setOf(TrackerSet.Tracker(FirebaseAnalytics.getInstance(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))))
    }

    @JvmField
    val crashlyticsManagerProvider: Provider<CrashReporter> = single { CrashReporter(FirebaseCrashlytics.getInstance()) }

    @JvmField
    val userManagerProvider: Provider<UserManager2> = single {
        UserManager2(PreferencesMapper(dataStoreManagerProvider.get()), ImageStorage(dataStoreManagerProvider.get()))
    }

    @JvmField
    val diaryCacheProvider: Provider<DiaryCache> = single { DiaryCache().apply { cache = LruCache(12) } }

    @JvmField
    val diaryRepositoryProvider: Provider<DiaryRepository> = single {
        DiaryRepository(diaryCacheProvider.get(), GenericDelegate(crashlyticsManagerProvider.get()), crashlyticsManagerProvider.get())
    }

    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
