package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.internal.GeneratedComponent
import hilt.viewmodel.ViewModelFactoriesEntryPoint
import javax.inject.Provider
import app.diary3.DiaryCreator
import app.dispatch2.ClassSource
import app.dispatch2.MultiModeHandler
import app.dispatch2.TaskHolder
import app.feedback.FeedbackSubmitter
import app.flow2.ComposeViewModel
import app.settings2.SettingsViewModel as ProfileSettingsViewModel
import app.settings3.SettingsViewModel as SettingsPageViewModel
import app.scheduling.Scheduler
import app.ui.AppEnvironment
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import deleteaccount.DeleteAccountViewModel
import preferences.PreferencesMapper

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
    var peZProvider: Provider<out ViewModel>? = Provider {
        SettingsPageViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(),
            ClassSource(app.userManagerProvider.get()), app.feedbackSenderProvider.get())
    }

    @JvmField
    var ueFProvider: Provider<out ViewModel>? = Provider {
        val preferences = PreferencesMapper(app.dataStoreManagerProvider.get())
        ProfileSettingsViewModel(AppEnvironment(ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule), 0), app.composeNavigatorProvider.get(), app.userManagerProvider.get(),
            ClassSource(app.userManagerProvider.get()), Scheduler(preferences),
            MultiModeHandler(app.diaryRepositoryProvider.get(), app.userManagerProvider.get()),
            DiaryCreator(app.userRemoteProvider.get(), app.userManagerProvider.get()), TaskHolder(preferences))
    }

    @JvmField
    var cfTProvider: Provider<out ViewModel>? = Provider {
        ComposeViewModel(app.composeNavigatorProvider.get(), app.userManagerProvider.get(), FeedbackSubmitter(app.userRemoteProvider.get()))
    }

    @JvmField
    var efXProvider: Provider<out ViewModel>? = Provider {
        DeleteAccountViewModel(AppEnvironment(ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule), 0), app.composeNavigatorProvider.get(), app.userManagerProvider.get(),
            app.userRemoteProvider.get(), TaskHolder(PreferencesMapper(app.dataStoreManagerProvider.get())))
    }

    @JvmField
    var hfIProvider: Provider<out ViewModel>? = null

    @JvmField
    var jfHProvider: Provider<out ViewModel>? = null

    @JvmField
    var leWProvider: Provider<out ViewModel>? = null

    @JvmField
    var heHProvider: Provider<out ViewModel>? = null

    @JvmField
    var ieQProvider: Provider<out ViewModel>? = null

    @JvmField
    var neFProvider: Provider<out ViewModel>? = null

    @JvmField
    var lfFProvider: Provider<out ViewModel>? = null

    @JvmField
    var pfGProvider: Provider<out ViewModel>? = null

    @JvmField
    var rfCProvider: Provider<out ViewModel>? = null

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
    var xgNProvider: Provider<out ViewModel>? = null

    @JvmField
    var ugTProvider: Provider<out ViewModel>? = null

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
