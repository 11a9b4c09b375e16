package components

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule
import di.AppComponentImpl

/**
 * Hilt's component supplier, written by hand: kind 5 is the application's singleton component,
 * built around the application's context.
 */
class ComponentSupplier(private val application: Application, private val kind: Int) :
    dagger.hilt.android.internal.managers.ComponentSupplier {
    override fun get(): Any = when (kind) {
        5 -> AppComponentImpl(ApplicationContextModule(application))
        else -> throw AssertionError(kind)
    }
}
