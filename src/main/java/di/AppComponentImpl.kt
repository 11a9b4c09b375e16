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
import app.sync.DiaryRepository
import app.workout.sync.RecordCache
import importdata.ImportDataStore
import interactor.SyncInteractor
import invalidation.WorkoutInvalidator
import app.dispatch2.ExerciseSyncHelper
import app.user.UserManager2
import categories.CategoryMapper
import exercise.ExerciseRepository
import preferences.PreferencesMapper
import settings.SettingsProvider
import storage.ImageStorage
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

    @JvmField
    val userManagerProvider: Provider<UserManager2> = single {
        UserManager2(PreferencesMapper(dataStoreManagerProvider.get()), ImageStorage(dataStoreManagerProvider.get()))
    }

    /** The exercise catalog: the local exercises and categories, kept in step with Parse. */
    @JvmField
    val exerciseRepositoryProvider: Provider<ExerciseRepository> = single {
        val rows = exercises.ExerciseRepository(bodyMeasurementDaoProvider.get(), ImageStorage(dataStoreManagerProvider.get()))
        val categories = exercises.CategoryRepository(bodyMeasurementDaoProvider.get())
        val mapper = CategoryMapper(categories, SettingsProvider())
        ExerciseRepository(rows, categories, mapper,
            ExerciseSyncHelper(SettingsProvider(), mapper, crashlyticsManagerProvider.get(), rows), userManagerProvider.get())
    }

    /** The workout records: the Parse source, the cache both repositories share and the repositories. */
    @JvmField
    val syncInteractorProvider: Provider<SyncInteractor> = single { SyncInteractor() }

    @JvmField
    val remoteWorkoutRepositoryProvider: Provider<remote.WorkoutRepository> = single { remote.WorkoutRepository(syncInteractorProvider.get()) }

    @JvmField
    val recordCacheProvider: Provider<RecordCache> = single { RecordCache() }

    @JvmField
    val workoutRepositoryProvider: Provider<app.workout2.WorkoutRepository> = single {
        app.workout2.WorkoutRepository(remoteWorkoutRepositoryProvider.get(), recordCacheProvider.get(), syncInteractorProvider.get(), crashlyticsManagerProvider.get())
    }

    @JvmField
    val recordsRepositoryProvider: Provider<DiaryRepository> = single {
        DiaryRepository(remoteWorkoutRepositoryProvider.get(), recordCacheProvider.get(), syncInteractorProvider.get(),
            dataStoreManagerProvider.get(), crashlyticsManagerProvider.get(), exerciseRepositoryProvider.get())
    }

    @JvmField
    val workoutInvalidatorProvider: Provider<WorkoutInvalidator> = single { WorkoutInvalidator() }

    @JvmField
    val importDataStoreProvider: Provider<ImportDataStore> = single { ImportDataStore() }

    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
