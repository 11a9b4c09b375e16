/*
 * Forces the Hilt application component to be built while androidx.startup runs. It has no
 * dependencies of its own, and other initializers list it to get a ready graph.
 */
package kz.torvelin.fitjournal.core.startup

import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import entrypoints.DependencyGraphEntryPoint

class DependencyGraphInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // The Hilt lookup needs the application context, and a null one fails fast.
        val application = context.applicationContext ?: throw IllegalStateException()
        // Requesting the entry point makes the application component get built early
        EntryPointAccessors.fromApplication(application, DependencyGraphEntryPoint::class.java)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
