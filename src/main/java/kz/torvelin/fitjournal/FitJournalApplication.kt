/*
 * Application class that owns the app-wide dependency component through an
 * ApplicationComponentManager and forces the component to be built in onCreate, before the
 * framework's onCreate runs; the initialized flag limits that to the first call.
 */
package kz.torvelin.fitjournal

import android.app.Application
import components.ComponentSupplier
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ApplicationComponent

class FitJournalApplication : Application(), GeneratedComponentManager<Any> {
    private var initialized = false
    private val componentManager = ApplicationComponentManager(ComponentSupplier(this, 5))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            // Creates the application component once, before the application starts.
            val _component = generatedComponent() as ApplicationComponent
        }
        super.onCreate()
    }
}
