package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.internal.GeneratedComponent
import hilt.viewmodel.ViewModelFactoriesEntryPoint
import javax.inject.Provider
import account.UserSyncService
import app.dispatch2.ClassSource
import app.domain.NoteUseCase
import app.feature.notes.NoteViewModel
import app.usecase.DeleteNoteUseCase
import notes.ui.NotesViewModel
import app.entries.EntryResolver
import app.entries.EntryWriter
import app.language.LanguageProvider
import app.workout.list.WorkoutListViewModel
import app.workout4.ExerciseEditViewModel
import app.workout4.ExerciseLoader
import app.workout4.SetLoader
import storage.DateStore
import storage.SubscriptionSource
import app.onboarding2.OnboardingViewModel
import onboardingunits.OnboardingUnitsViewModel
import signin.SignInViewModel

/**
 * The view-model component of one ViewModelFactory.create call, written by hand in place of Hilt's
 * generated one. Each provider field builds the view model that ViewModelFactory keys it under; a
 * field left null has no view model bound, and ViewModelFactory reports the class as not found.
 */
class ViewModelGraph(
    @JvmField val applicationGraph: ApplicationGraph,
    @JvmField val retainedGraph: RetainedGraph,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelFactoriesEntryPoint, GeneratedComponent {
    /** The application's singletons. */
    val app get() = applicationGraph.applicationGraph

    @JvmField
    var odCProvider: Provider<out ViewModel>? = null

    @JvmField
    var sdBProvider: Provider<out ViewModel>? = null

    @JvmField
    var vdPProvider: Provider<out ViewModel>? = null

    @JvmField
    var deOProvider: Provider<out ViewModel>? = null

    @JvmField
    var eeAProvider: Provider<out ViewModel>? = null

    @JvmField
    var meQProvider: Provider<out ViewModel>? = null

    @JvmField
    var vdMProvider: Provider<out ViewModel>? = null

    @JvmField
    var gdGProvider: Provider<out ViewModel>? = null

    @JvmField
    var wdFProvider: Provider<out ViewModel>? = null

    @JvmField
    var adJProvider: Provider<out ViewModel>? = null

    @JvmField
    var hdJProvider: Provider<out ViewModel>? = null

    @JvmField
    var ldZProvider: Provider<out ViewModel>? = null

    @JvmField
    var yfBProvider: Provider<out ViewModel>? = null

    @JvmField
    var sgVProvider: Provider<out ViewModel>? = null

    @JvmField
    var vePProvider: Provider<out ViewModel>? = null

    @JvmField
    var beYProvider: Provider<out ViewModel>? = null

    @JvmField
    var peZProvider: Provider<out ViewModel>? = null

    @JvmField
    var ueFProvider: Provider<out ViewModel>? = null

    @JvmField
    var cfTProvider: Provider<out ViewModel>? = null

    @JvmField
    var efXProvider: Provider<out ViewModel>? = null

    @JvmField
    var hfIProvider: Provider<out ViewModel>? = null

    @JvmField
    var jfHProvider: Provider<out ViewModel>? = Provider { OnboardingViewModel(savedStateHandle, app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get()) }

    @JvmField
    var leWProvider: Provider<out ViewModel>? = Provider {
        val notes = app.noteRepositoryProvider.get()
        NoteViewModel(savedStateHandle, app.composeNavigatorProvider.get(), notes, NoteUseCase(notes, app.userManagerProvider.get()),
            NoteUseCase(notes, app.userManagerProvider.get()), DeleteNoteUseCase(notes))
    }

    @JvmField
    var heHProvider: Provider<out ViewModel>? = null

    @JvmField
    var ieQProvider: Provider<out ViewModel>? = null

    @JvmField
    var neFProvider: Provider<out ViewModel>? = Provider {
        val notes = UserSyncService(app.noteRepositoryProvider.get(), app.userManagerProvider.get())
        NotesViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(), ClassSource(notes), ClassSource(notes), notes)
    }

    @JvmField
    var lfFProvider: Provider<out ViewModel>? = null

    @JvmField
    var pfGProvider: Provider<out ViewModel>? = Provider {
        SignInViewModel(app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get(), app.authControllerProvider.get(),
            app.feedbackSenderProvider.get(), app.localeProviderProvider.get())
    }

    @JvmField
    var rfCProvider: Provider<out ViewModel>? = Provider {
        OnboardingUnitsViewModel(app.userManagerProvider.get(), app.composeNavigatorProvider.get(), app.userRemoteProvider.get())
    }

    @JvmField
    var qfPProvider: Provider<out ViewModel>? = null

    @JvmField
    var xfQProvider: Provider<out ViewModel>? = null

    @JvmField
    var tfXProvider: Provider<out ViewModel>? = null

    @JvmField
    var ifWProvider: Provider<out ViewModel>? = null

    @JvmField
    var rgHProvider: Provider<out ViewModel>? = null

    @JvmField
    var jgZProvider: Provider<out ViewModel>? = null

    @JvmField
    var xgNProvider: Provider<out ViewModel>? = Provider {
        val records = app.recordsRepositoryProvider.get()
        val userManager = app.userManagerProvider.get()
        ExerciseEditViewModel(savedStateHandle, app.composeNavigatorProvider.get(), userManager, app.workoutInvalidatorProvider.get(),
            ExerciseLoader(records, userManager), SetLoader(records, userManager), EntryResolver(records, userManager),
            DateStore(records, userManager), EntryWriter(records, userManager), SubscriptionSource(records, userManager))
    }

    @JvmField
    var ugTProvider: Provider<out ViewModel>? = Provider {
        val history = LanguageProvider(app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
        WorkoutListViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(), history, history)
    }

    @JvmField
    var fhEProvider: Provider<out ViewModel>? = null

    @JvmField
    var tfHProvider: Provider<out ViewModel>? = null

    @JvmField
    var ygZProvider: Provider<out ViewModel>? = null

    companion object {
        /** No view model of the app is created through an assisted factory. */
        @JvmField
        val assistedFactories: Map<Class<*>, Any> = emptyMap()
    }
}
