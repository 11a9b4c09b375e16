/*
 * Holds the application-wide objects, each behind a lazily created, memoized Provider built by
 * single(). A provider's factory calls get() on the providers it depends on, so the whole chain is
 * built on the first get(), not when this component is constructed. Fields are initialized in
 * declaration order, and no get() runs during construction, which is what lets a factory refer to
 * fields declared below it. Most shared pieces, such as the SettingsStore, the DAO and the crash
 * reporter, reach every consumer as one instance. Some helpers, such as BodyMeasurementRepository,
 * ImageStorage and SettingsProvider, are created afresh inside each factory that uses them.
 */
package di

import android.app.AlarmManager
import android.app.NotificationManager
import app.session.SessionTimer
import app.timer.TimerConfigRepository
import android.app.Service
import android.content.Context
import android.util.LruCache
import app.diary.DiaryCache
import app.diary.GenericDelegate
import app.user.UserManager2
import preferences.PreferencesMapper
import storage.ImageStorage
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
import kz.torvelin.fitjournal.R
import menu.MenuManager
import app.workout.sync.RecordCache
import importdata.ImportDataStore
import interactor.SyncInteractor
import invalidation.WorkoutInvalidator
import app.dispatch2.ExerciseSyncHelper
import categories.CategoryMapper
import exercise.ExerciseRepository
import settings.SettingsProvider
import notes2.NoteRepository
import notes3.NotesRepository
import trackers.TrackerSet
import app.feedback.TelegramFeedbackSender
import app.ui.AppEnvironment
import auth.AuthController
import locale.LocaleProvider

/**
 * The application's singleton component, written by hand in place of Hilt's generated one. Each
 * provider builds its object once and hands the same instance to every caller.
 */
class AppComponentImpl(@JvmField val applicationContextModule: ApplicationContextModule) :
    ApplicationComponent, DependencyGraphEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    ApplicationGraph {

    /**
     * Returns this component itself, so ApplicationGraph callers reach these providers directly.
     */
    override val applicationGraph: AppComponentImpl get() = this

    /**
     * With a SupervisorJob, a failing child does not cancel the scope or its siblings. Nothing
     * here ever cancels this scope.
     */
    @JvmField
    val applicationScopeProvider: Provider<CoroutineScope> =
        single { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * This one SettingsStore backs the user manager, image storage, notes, records repository and
     * timer config.
     */
    @JvmField
    val dataStoreManagerProvider: Provider<DataStoreManager> =
        single { SettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), Gson()) }

    /**
     * One DAO, opened on the application context, is shared by the measurement, exercise, category
     * and note repositories.
     */
    @JvmField
    val bodyMeasurementDaoProvider: Provider<BodyMeasurementDao> =
        single { BodyMeasurementDao.open(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) }

    @JvmField
    val composeNavigatorProvider: Provider<ComposeNavigator> = single { ComposeNavigator() }

    /**
     * The stack wraps the same ComposeNavigator instance that composeNavigatorProvider hands out.
     */
    @JvmField
    val navControllerStackProvider: Provider<NavControllerStack> =
        single { NavControllerStack(composeNavigatorProvider.get()) }

    @JvmField
    val menuManagerProvider: Provider<MenuManager> = single { MenuManager() }

    @JvmField
    val remoteConfigProvider: Provider<RemoteConfig> = single { RemoteConfig(FirebaseRemoteConfig.getInstance()) }

    /** Services (the messaging service) get their component from here. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // The service argument is ignored, so every service gets an identical component.
        override fun service(service: Service): ServiceComponentBuilder = this

        // Each build() call creates a new ServiceComponentImpl that reaches back to this
        // component.
        override fun build(): ServiceComponent = ServiceComponentImpl(this@AppComponentImpl)
    }

    @JvmField
    val analyticsTrackerProvider: Provider<AnalyticsEventForwarder> = single {
        // The tracker set holds exactly one tracker: Firebase Analytics for the application
        // context.
        AnalyticsEventForwarder(TrackerSet(setOf(TrackerSet.Tracker(FirebaseAnalytics.getInstance(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))))
    }

    @JvmField
    val crashlyticsManagerProvider: Provider<CrashReporter> = single { CrashReporter(FirebaseCrashlytics.getInstance()) }

    @JvmField
    val userManagerProvider: Provider<UserManager2> = single {
        // PreferencesMapper and ImageStorage both wrap the shared store. This ImageStorage is a
        // separate instance from the one given to the exercise rows.
        UserManager2(PreferencesMapper(dataStoreManagerProvider.get()), ImageStorage(dataStoreManagerProvider.get()))
    }

    @JvmField
    val measurementRepositoryProvider: Provider<MeasurementRepository> =
        single { MeasurementRepository(BodyMeasurementRepository(bodyMeasurementDaoProvider.get())) }

    @JvmField
    val measurementStorageProvider: Provider<MeasurementStorage> = single { MeasurementStorage(crashlyticsManagerProvider.get()) }

    @JvmField
    val photoUploaderProvider: Provider<PhotoUploader> = single {
        PhotoUploader(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
            measurementStorageProvider.get(),
            BodyMeasurementRepository(bodyMeasurementDaoProvider.get()),
        )
    }

    /** WorkoutTimerBroadcastReceiver's NotificationManager. */
    @JvmField
    val notificationManagerProvider: Provider<NotificationManager> = single {
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /** The exercise catalog: the local exercises and categories, kept in step with Parse. */
    @JvmField
    val exerciseRepositoryProvider: Provider<ExerciseRepository> = single {
        // The rows (exercises.ExerciseRepository) and the outer repository
        // (exercise.ExerciseRepository) are different classes. The rows and the mapper are shared
        // between the outer repository and its sync helper, while each of them gets its own
        // SettingsProvider.
        val rows = exercises.ExerciseRepository(bodyMeasurementDaoProvider.get(), ImageStorage(dataStoreManagerProvider.get()))
        val categories = exercises.CategoryRepository(bodyMeasurementDaoProvider.get())
        val mapper = CategoryMapper(categories, SettingsProvider())
        ExerciseRepository(rows, categories, mapper,
            ExerciseSyncHelper(SettingsProvider(), mapper, crashlyticsManagerProvider.get(), rows), userManagerProvider.get())
    }

    /** The notes: the local table (notes3) behind the repository that syncs them through Amplify (notes2). */
    @JvmField
    val noteRepositoryProvider: Provider<NoteRepository> =
        single { NoteRepository(NotesRepository(bodyMeasurementDaoProvider.get()), dataStoreManagerProvider.get()) }

    /** The workout records: the Parse source, the cache both repositories share and the repositories. */
    @JvmField
    val syncInteractorProvider: Provider<SyncInteractor> = single { SyncInteractor() }

    /**
     * Built on the single SyncInteractor that both workout repositories also receive.
     */
    @JvmField
    val remoteWorkoutRepositoryProvider: Provider<remote.WorkoutRepository> = single { remote.WorkoutRepository(syncInteractorProvider.get()) }

    @JvmField
    val recordCacheProvider: Provider<RecordCache> = single { RecordCache() }

    @JvmField
    val recordsRepositoryProvider: Provider<app.sync.DiaryRepository> = single {
        // Receives the same remote repository, RecordCache and SyncInteractor instances as the
        // workout2 repository below.
        app.sync.DiaryRepository(remoteWorkoutRepositoryProvider.get(), recordCacheProvider.get(), syncInteractorProvider.get(),
            dataStoreManagerProvider.get(), crashlyticsManagerProvider.get(), exerciseRepositoryProvider.get())
    }

    @JvmField
    val workoutRepositoryProvider: Provider<app.workout2.WorkoutRepository> = single {
        // Shares the remote repository, record cache and interactor instances with the records
        // repository above.
        app.workout2.WorkoutRepository(remoteWorkoutRepositoryProvider.get(), recordCacheProvider.get(), syncInteractorProvider.get(), crashlyticsManagerProvider.get())
    }

    @JvmField
    val workoutInvalidatorProvider: Provider<WorkoutInvalidator> = single { WorkoutInvalidator() }

    @JvmField
    val importDataStoreProvider: Provider<ImportDataStore> = single { ImportDataStore() }

    /**
     * The LruCache holds at most 12 entries and is assigned after construction through apply.
     */
    @JvmField
    val diaryCacheProvider: Provider<DiaryCache> = single { DiaryCache().apply { cache = LruCache(12) } }

    @JvmField
    val diaryRepositoryProvider: Provider<app.flow.internal.DiaryRepository> = single {
        // The crash reporter goes in twice: once wrapped in GenericDelegate and once directly.
        app.flow.internal.DiaryRepository(diaryCacheProvider.get(), GenericDelegate(crashlyticsManagerProvider.get()), crashlyticsManagerProvider.get())
    }

    @JvmField
    val appEnvironmentProvider: Provider<AppEnvironment> =
        single { AppEnvironment(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), 0) }

    /** The user coroutines' holder (app.user.sync): the Parse user source. */
    @JvmField
    val userRemoteProvider: Provider<app.user.sync.CrashReporter> =
        single { app.user.sync.CrashReporter(crashlyticsManagerProvider.get()) }

    @JvmField
    val authControllerProvider: Provider<AuthController> = single {
        // Given the application context, not an activity, so it lives as long as this component.
        AuthController(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
            analyticsTrackerProvider.get(), userManagerProvider.get(), userRemoteProvider.get(), diaryRepositoryProvider.get())
    }

    @JvmField
    val feedbackSenderProvider: Provider<TelegramFeedbackSender> = single {
        // The feedback URL is read from resources when this provider is first used.
        TelegramFeedbackSender(authControllerProvider.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule).getString(R.string.feedback_url))
    }

    @JvmField
    val localeProviderProvider: Provider<LocaleProvider> =
        single { LocaleProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) }

    @JvmField
    val alarmManagerProvider: Provider<AlarmManager> = single {
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /** The rest timer's alarm (MultiHandler kind 11); creating it creates the timer's notification channel. */
    @JvmField
    val timerSchedulerProvider: Provider<app.dispatch.MultiHandler> = single {
        // Receives the same AlarmManager and NotificationManager instances the two providers above
        // hand out.
        app.dispatch.MultiHandler(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
            alarmManagerProvider.get(),
            notificationManagerProvider.get(),
        )
    }

    /** The rest timer (one for the app). */
    @JvmField
    val sessionTimerProvider: Provider<SessionTimer> = single {
        // The timer runs in the application scope, so its coroutines are not tied to any screen.
        SessionTimer(TimerConfigRepository(dataStoreManagerProvider.get()), timerSchedulerProvider.get(), applicationScopeProvider.get())
    }

    /**
     * DoubleCheck memoizes with double-checked locking, so even concurrent first get() calls run
     * create only once. The inner Provider defers create until that first call.
     */
    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
