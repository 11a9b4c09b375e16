package di

import android.app.Service
import app.di.ApplicationGraph
import app.data.measurements.BodyMeasurementRepository
import app.db.queries.BodyMeasurementDao
import app.measurement.sync.MeasurementStorage
import app.measurement4.MeasurementRepository
import app.measurement4.PhotoUploader
import app.settings.SettingsStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import crash.CrashReporter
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
    val crashReporterProvider: Provider<CrashReporter> = single { CrashReporter(FirebaseCrashlytics.getInstance()) }

    @JvmField
    val measurementRepositoryProvider: Provider<MeasurementRepository> =
        single { MeasurementRepository(BodyMeasurementRepository(bodyMeasurementDaoProvider.get())) }

    @JvmField
    val measurementStorageProvider: Provider<MeasurementStorage> = single { MeasurementStorage(crashReporterProvider.get()) }

    @JvmField
    internal val photoUploaderProvider: Provider<PhotoUploader> = single {
        PhotoUploader(
            ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
            measurementStorageProvider.get(),
            BodyMeasurementRepository(bodyMeasurementDaoProvider.get()),
        )
    }

    /** Services (the messaging service) get their component from here. */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service): ServiceComponentBuilder = this

        override fun build(): ServiceComponent = ServiceComponentImpl(this@AppComponentImpl)
    }

    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider(Provider { create() })
}
