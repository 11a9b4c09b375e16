/*
 * Initializes WorkManager by hand with an AppWorkerFactory once DependencyGraphInitializer has
 * run. It returns the WorkManager instance as this initializer's result.
 */
package kz.torvelin.fitjournal.core.startup

import androidx.work.Configuration
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import androidx.work.WorkManager
import workers.AppWorkerFactory
import entrypoints.DependencyGraphEntryPoint

class WorkManagerInitializer : Initializer<WorkManager> {

    lateinit var workerFactory: AppWorkerFactory

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(DependencyGraphInitializer::class.java)
    }

    override fun create(context: Context): WorkManager {
        val application = context.applicationContext ?: throw IllegalStateException()
        // The result is discarded, because the call only makes sure the component is built.
        EntryPointAccessors.fromApplication(application, DependencyGraphEntryPoint::class.java)
        workerFactory = AppWorkerFactory()
        // WorkManager.initialize throws IllegalStateException if called twice, so it is skipped
        // when already set up; getInstance runs either way.
        if (WorkManager.isInitialized().not()) {
            Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build().apply {
                    WorkManager.initialize(
                        context,
                        this,
                    )
                }
        }
        return WorkManager.getInstance(context)
    }
}
