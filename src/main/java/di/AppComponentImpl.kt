package di

import android.app.Service
import app.di.ApplicationGraph
import app.navigation2.ComposeNavigator
import app.navigation2.NavControllerStack
import app.analytics.AnalyticsEventForwarder
import app.data.measurements.BodyMeasurementRepository
import app.db.queries.BodyMeasurementDao
import app.measurement.sync.MeasurementStorage
import app.measurement4.MeasurementRepository
import app.measurement4.PhotoUploader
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
import android.util.LruCache
import app.diary.DiaryCache
import app.diary.GenericDelegate
import app.feedback.TelegramFeedbackSender
import app.flow.internal.DiaryRepository
import app.user.UserManager2
import auth.AuthController
import kz.torvelin.fitjournal.R
import preferences.PreferencesMapper
import storage.ImageStorage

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
    val measurementRepositoryProvider: Provider<MeasurementRepository> =
        single { MeasurementRepository(BodyMeasurementRepository(bodyMeasurementDaoProvider.get())) }

    @JvmField
    val measurementStorageProvider: Provider<MeasurementStorage> = single { MeasurementStorage(crashlyticsManagerProvider.get()) }

    @JvmField
    internal val photoUploaderProvider: Provider<PhotoUploader> = single {
        PhotoUploader(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
            measurementStorageProvider.get(),
            BodyMeasurementRepository(bodyMeasurementDaoProvider.get()),
        )
    }

    val userManagerProvider: Provider<UserManager2> = single {
        UserManager2(PreferencesMapper(dataStoreManagerProvider.get()), ImageStorage(dataStoreManagerProvider.get()))
    }

    /** The Parse user calls (app.user.sync) with their crash reporter. */
    @JvmField
    val userRemoteProvider: Provider<app.user.sync.CrashReporter> = single { app.user.sync.CrashReporter(crashlyticsManagerProvider.get()) }

    @JvmField
    val diaryRepositoryProvider: Provider<DiaryRepository> = single {
        DiaryRepository(DiaryCache().apply { cache = LruCache(12) }, GenericDelegate(crashlyticsManagerProvider.get()), crashlyticsManagerProvider.get())
    }

    @JvmField
    val authControllerProvider: Provider<AuthController> = single {
        AuthController(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), analyticsTrackerProvider.get(),
            userManagerProvider.get(), userRemoteProvider.get(), diaryRepositoryProvider.get())
    }

    /** Problem reports go to the feedback address of the string resources (this machine). */
    @JvmField
    val feedbackSenderProvider: Provider<TelegramFeedbackSender> = single {
        TelegramFeedbackSender(authControllerProvider.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getString(R.string.feedback_url))
    }

    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
