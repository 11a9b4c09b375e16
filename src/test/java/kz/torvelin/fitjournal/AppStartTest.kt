/*
 * Starts the app up to a resumed StartActivity and checks that one application component is
 * shared. The same instance must be reached through the application, the initializers' entry point
 * and the activity's own component. The activity's navigationManager must also be the component's
 * navigation controller stack.
 */
package kz.torvelin.fitjournal

import androidx.lifecycle.Lifecycle
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import di.AppComponentImpl
import entrypoints.DependencyGraphEntryPoint
import kz.torvelin.fitjournal.activity.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsOnStartActivityWithTheComponentItBuilt() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication() as FitJournalApplication

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val component = app.generatedComponent()
        assertTrue(component is AppComponentImpl)
        // the initializers' entry point and the activity's injection reach the same component
        assertSame(component, EntryPointAccessors.fromApplication(app, DependencyGraphEntryPoint::class.java))
        // The activity component reaches the application component through its appComponentImpl
        // field, so identity here means the activity was injected from the same graph.
        assertSame(component, (activity.generatedComponent() as AppComponent).appComponentImpl)
        // This compares identity, not equality, so the stack provider must hand out one instance,
        // or the activity would hold a different stack from later lookups.
        assertSame((component as AppComponentImpl).navControllerStackProvider.get(), activity.navigationManager)
    }
}
