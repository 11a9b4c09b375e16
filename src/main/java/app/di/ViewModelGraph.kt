/*
 * Builds view models on demand. Every non-null field holds a Provider lambda, and nothing runs at
 * construction. Each get() runs its lambda again, so each call yields a new view model with newly
 * made helpers. Dependencies come from app, the application component reached through
 * applicationGraph, by calling its providers' get(). savedStateHandle is the one handle of this
 * graph and goes to every view model that takes it. Inside a lambda, a helper kept in a local
 * value such as sync, diaries or days fills several constructor parameters. Those parameters then
 * share one object for that view model only.
 */
package app.di

import app.timer2.TimerViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.diary2.DiaryViewModel
import home.navigation.HomeViewModel
import home.notes.PinnedNotesRepository
import app.dispatch2.ClassSource
import app.dispatch2.MultiModeHandler
import app.profile.DiarySource
import app.scheduling.Scheduler
import diary.details.DiaryDetailsViewModel
import diary.domain.DiaryUseCase
import dagger.hilt.internal.GeneratedComponent
import exercise.ExerciseDetailsViewModel
import exercise.editor.ExerciseFormViewModel
import fenvinia.FenviNiaViewModel
import velrolio.VelroLioViewModel
import workload.WorkloadViewModel
import usecase.ImportExercisesUseCase
import usecase.ReplaceExerciseUseCase
import hilt.viewmodel.ViewModelFactoriesEntryPoint
import javax.inject.Provider
import app.trial.TrialViewModel
import app.diary.measurements.MeasurementsViewModel
import app.flow.ProgressRepository
import app.measurement2.MeasurementViewModel
import app.measurement.domain.RepositoryRef
import app.measurement.domain.SaveMeasurementUseCase
import app.photos.gallery.PhotoMeasurementGalleryViewModel
import app.analytics.EventLogger
import app.workout.details.WorkoutDetailsViewModel
import app.dispatch.MultiHandler
import app.source.SettingsSource
import app.nav.NavViewModel
import measurementeditor.MeasurementViewModel as DetailsViewModel
import app.remoteconfig.StateHolder
import app.remoteconfig.RemoteConfigViewModel
import app.config.RemoteConfigHolder
import app.billing.SubscriptionService
import app.billing.PurchaseControllerImpl
import app.subscription.status.SubscriptionStatusSync
import account.UserSyncService
import app.domain.NoteUseCase
import app.feature.notes.NoteViewModel
import app.usecase.DeleteNoteUseCase
import notes.ui.NotesViewModel
import app.entries.EntryResolver
import app.entries.EntryWriter
import app.importing.ImportViewModel
import app.workout.detail.WorkoutViewModel as WorkoutDayViewModel
import app.workout.WorkoutViewModel as WorkoutSummaryViewModel
import app.language.LanguageProvider
import timer.RestTimerManager
import app.workout.list.WorkoutListViewModel
import app.workout4.ExerciseEditViewModel
import textentry.TextEntryViewModel
import backupui.BackupViewModel
import app.migration.MeasurementsMigration
import app.migration.NotesMigration
import app.workout4.ExerciseLoader
import app.workout4.SetLoader
import storage.DateStore
import storage.SubscriptionSource
import app.onboarding2.OnboardingViewModel
import onboardingunits.OnboardingUnitsViewModel
import signin.SignInViewModel
import app.diary3.DiaryCreator
import app.dispatch2.TaskHolder
import app.feedback.FeedbackSubmitter
import app.flow2.ComposeViewModel
import app.settings2.SettingsViewModel as ProfileSettingsViewModel
import app.settings3.SettingsViewModel as SettingsPageViewModel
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
    var remoteConfigViewModelProvider: Provider<out ViewModel>? = Provider {
        // One ImageStorage over the data store backs both the purchase controller and the status
        // sync; the two SubscriptionService arguments are separate instances.
        val store = storage.ImageStorage(app.dataStoreManagerProvider.get())
        val sync = SubscriptionStatusSync(
            PurchaseControllerImpl(SubscriptionService(), store), SubscriptionService(), store)
        // One holder wraps the remote config and fills two parameters.
        val config = RemoteConfigHolder(app.remoteConfigProvider.get())
        // sync reaches the view model three times: twice inside ClassSource and once inside a
        // StateHolder. Another StateHolder is given null, and the user manager provider is read
        // twice.
        RemoteConfigViewModel(app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get(), app.userManagerProvider.get(),
            config, config, ClassSource(sync), StateHolder(null), ClassSource(app.userManagerProvider.get()),
            app.localeProviderProvider.get().countrySource, ClassSource(sync), StateHolder(sync))
    }

    @JvmField
    var fenviNiaViewModelProvider: Provider<out ViewModel>? = Provider {
        // exerciseRepositoryProvider.get() is called once for each of three parameters, so whether
        // they share an instance rests on that provider. Both use cases are built over the workout
        // repository and the user manager.
        FenviNiaViewModel(savedStateHandle, app.menuManagerProvider.get(), app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(),
            app.exerciseRepositoryProvider.get(), app.exerciseRepositoryProvider.get(), app.exerciseRepositoryProvider.get(), app.importDataStoreProvider.get(),
            ImportExercisesUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()),
            ReplaceExerciseUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()))
    }

    @JvmField
    var velroLioViewModelProvider: Provider<out ViewModel>? = Provider {
        // Gets the same pair of exercise use cases as FenviNiaViewModel, built anew, but no saved
        // state handle or menu manager.
        VelroLioViewModel(app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(), app.importDataStoreProvider.get(),
            app.exerciseRepositoryProvider.get(), ImportExercisesUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()),
            ReplaceExerciseUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()))
    }

    @JvmField
    var exerciseFormViewModelProvider: Provider<out ViewModel>? = Provider {
        // The form view model gets the crash manager beside the exercise repository and the user
        // manager.
        ExerciseFormViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.exerciseRepositoryProvider.get(),
            app.userManagerProvider.get(), app.crashlyticsManagerProvider.get())
    }

    @JvmField
    var exerciseDetailsViewModelProvider: Provider<out ViewModel>? = Provider {
        // Details combine the exercise repository with the records repository for the exercise's
        // history.
        ExerciseDetailsViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.exerciseRepositoryProvider.get(),
            app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
    }

    @JvmField
    var workloadViewModelProvider: Provider<out ViewModel>? = Provider {
        // The second argument comes from BeginSignIn.a_2 with 27, the same call that feeds
        // HomeViewModel's PinnedNotesRepository.
        WorkloadViewModel(savedStateHandle, androidx.credentials.playservices.controllers.BeginSignIn.a_2(27), app.recordsRepositoryProvider.get(),
            app.userManagerProvider.get())
    }

    @JvmField
    var wdFProvider: Provider<out ViewModel>? = null

    @JvmField
    var adJProvider: Provider<out ViewModel>? = null

    @JvmField
    var homeViewModelProvider: Provider<out ViewModel>? = Provider {
        // One MultiModeHandler over diaries, user and data store fills two parameters of
        // PinnedNotesRepository.
        val diaries = MultiModeHandler(app.diaryRepositoryProvider.get(), app.userManagerProvider.get(), app.dataStoreManagerProvider.get())
        HomeViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(), app.analyticsTrackerProvider.get(),
            PinnedNotesRepository(app.userManagerProvider.get(), app.recordsRepositoryProvider.get(), diaries,
                androidx.credentials.playservices.controllers.BeginSignIn.a_2(27), app.noteRepositoryProvider.get(), diaries), app.userManagerProvider.get())
    }

    @JvmField
    var diaryViewModelProvider: Provider<out ViewModel>? = Provider {
        // This Scheduler reads the user manager's userStore, while the profile settings view
        // model's Scheduler reads a PreferencesMapper instead.
        DiaryViewModel(app.composeNavigatorProvider.get(), MultiModeHandler(app.diaryRepositoryProvider.get(), app.userManagerProvider.get(), app.dataStoreManagerProvider.get()),
            app.userManagerProvider.get(), Scheduler(app.userManagerProvider.get().userStore),
            DiarySource(app.diaryRepositoryProvider.get(), app.userManagerProvider.get()))
    }

    @JvmField
    var diaryDetailsViewModelProvider: Provider<out ViewModel>? = Provider {
        // One DiaryUseCase fills three parameters, the first of them wrapped in ClassSource.
        val diaries = DiaryUseCase(app.diaryRepositoryProvider.get(), app.userManagerProvider.get())
        DiaryDetailsViewModel(savedStateHandle, app.composeNavigatorProvider.get(), ClassSource(diaries), diaries, diaries)
    }

    @JvmField
    var textEntryViewModelProvider: Provider<out ViewModel>? = Provider {
        TextEntryViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(),
            app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
    }

    /**
     * ProgressRepository joins the user manager and the measurement repository for this list.
     */
    @JvmField
    var measurementsViewModelProvider: Provider<out ViewModel>? = Provider { MeasurementsViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(), app.userManagerProvider.get(), ProgressRepository(app.userManagerProvider.get(), app.measurementRepositoryProvider.get())) }

    /**
     * DetailsViewModel is the import alias of measurementeditor.MeasurementViewModel, a different
     * class from the app.measurement2 one that measurementEditorViewModelProvider builds.
     */
    @JvmField
    var measurementDetailsViewModelProvider: Provider<out ViewModel>? = Provider { DetailsViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.userManagerProvider.get(), app.measurementRepositoryProvider.get(), app.dataStoreManagerProvider.get()) }

    @JvmField
    var settingsViewModelProvider: Provider<out ViewModel>? = Provider {
        // SettingsPageViewModel is the alias of app.settings3.SettingsViewModel; the user manager
        // goes in both directly and wrapped in ClassSource.
        SettingsPageViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(),
            ClassSource(app.userManagerProvider.get()), app.feedbackSenderProvider.get())
    }

    /**
     * Builds app.settings2.SettingsViewModel, imported under the name ProfileSettingsViewModel.
     */
    @JvmField
    var profileSettingsViewModelProvider: Provider<out ViewModel>? = Provider {
        // One preferences mapper backs both the Scheduler and the TaskHolder of this view model.
        val preferences = PreferencesMapper(app.dataStoreManagerProvider.get())
        ProfileSettingsViewModel(app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get(), app.userManagerProvider.get(),
            ClassSource(app.userManagerProvider.get()), Scheduler(preferences),
            MultiModeHandler(app.diaryRepositoryProvider.get(), app.userManagerProvider.get(), app.dataStoreManagerProvider.get()),
            DiaryCreator(app.userRemoteProvider.get(), app.userManagerProvider.get()), TaskHolder(preferences))
    }

    @JvmField
    var composeViewModelProvider: Provider<out ViewModel>? = Provider {
        // Feedback here goes through a FeedbackSubmitter over the user remote, not through the
        // app's feedback sender.
        ComposeViewModel(app.composeNavigatorProvider.get(), app.userManagerProvider.get(), FeedbackSubmitter(app.userRemoteProvider.get()))
    }

    @JvmField
    var deleteAccountViewModelProvider: Provider<out ViewModel>? = Provider {
        // Builds its own TaskHolder over a new PreferencesMapper, beside the user remote for the
        // account call.
        DeleteAccountViewModel(app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get(), app.userManagerProvider.get(),
            app.userRemoteProvider.get(), TaskHolder(PreferencesMapper(app.dataStoreManagerProvider.get())))
    }

    /**
     * Two separate RepositoryRef wrappers and a SaveMeasurementUseCase all sit over the
     * measurement repository provider.
     */
    @JvmField
    var measurementEditorViewModelProvider: Provider<out ViewModel>? = Provider { MeasurementViewModel(savedStateHandle, app.composeNavigatorProvider.get(), RepositoryRef(app.measurementRepositoryProvider.get()), app.userManagerProvider.get(), SaveMeasurementUseCase(app.userManagerProvider.get(), app.measurementRepositoryProvider.get()), RepositoryRef(app.measurementRepositoryProvider.get())) }

    @JvmField
    var onboardingViewModelProvider: Provider<out ViewModel>? = Provider { OnboardingViewModel(savedStateHandle, app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get()) }

    @JvmField
    var noteViewModelProvider: Provider<out ViewModel>? = Provider {
        // The note repository is fetched once and goes in directly, inside two separate
        // NoteUseCase objects and inside DeleteNoteUseCase.
        val notes = app.noteRepositoryProvider.get()
        NoteViewModel(savedStateHandle, app.composeNavigatorProvider.get(), notes, NoteUseCase(notes, app.userManagerProvider.get()),
            NoteUseCase(notes, app.userManagerProvider.get()), DeleteNoteUseCase(notes))
    }

    /**
     * The gallery takes its photos from the photo uploader provider.
     */
    @JvmField
    var photoMeasurementGalleryViewModelProvider: Provider<out ViewModel>? = Provider { PhotoMeasurementGalleryViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.photoUploaderProvider.get()) }

    /**
     * The photo uploader provider is read twice: once as EventLogger's photo source and once
     * inside MultiHandler with the user manager.
     */
    @JvmField
    var workoutDetailsViewModelProvider: Provider<out ViewModel>? = Provider { WorkoutDetailsViewModel(savedStateHandle, app.composeNavigatorProvider.get(), EventLogger(app.photoUploaderProvider.get()), MultiHandler(app.photoUploaderProvider.get(), app.userManagerProvider.get()), app.remoteConfigProvider.get()) }

    @JvmField
    var notesViewModelProvider: Provider<out ViewModel>? = Provider {
        // One UserSyncService over notes and the user manager fills three parameters, two of them
        // wrapped in ClassSource.
        val notes = UserSyncService(app.noteRepositoryProvider.get(), app.userManagerProvider.get())
        NotesViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(), ClassSource(notes), ClassSource(notes), notes)
    }

    /**
     * Settings reach the navigation view model through a SettingsSource over the photo uploader.
     */
    @JvmField
    var navViewModelProvider: Provider<out ViewModel>? = Provider { NavViewModel(savedStateHandle, app.composeNavigatorProvider.get(), SettingsSource(app.photoUploaderProvider.get())) }

    @JvmField
    var signInViewModelProvider: Provider<out ViewModel>? = Provider {
        SignInViewModel(app.appEnvironmentProvider.get(), app.composeNavigatorProvider.get(), app.authControllerProvider.get(),
            app.feedbackSenderProvider.get(), app.localeProviderProvider.get())
    }

    @JvmField
    var onboardingUnitsViewModelProvider: Provider<out ViewModel>? = Provider {
        OnboardingUnitsViewModel(app.userManagerProvider.get(), app.composeNavigatorProvider.get(), app.userRemoteProvider.get())
    }

    @JvmField
    var qfPProvider: Provider<out ViewModel>? = null

    @JvmField
    var xfQProvider: Provider<out ViewModel>? = null

    @JvmField
    var tfXProvider: Provider<out ViewModel>? = null

    @JvmField
    var backupViewModelProvider: Provider<out ViewModel>? = Provider {
        // The two migrations take the same dependencies apart from their repository: notes for one
        // and measurements for the other.
        BackupViewModel(
            NotesMigration(app.userManagerProvider.get(), app.dataStoreManagerProvider.get(), app.noteRepositoryProvider.get(),
                app.crashlyticsManagerProvider.get(), app.remoteConfigProvider.get()),
            MeasurementsMigration(app.userManagerProvider.get(), app.dataStoreManagerProvider.get(), app.measurementRepositoryProvider.get(),
                app.crashlyticsManagerProvider.get(), app.remoteConfigProvider.get()))
    }

    @JvmField
    var importViewModelProvider: Provider<out ViewModel>? = Provider {
        // userManager is fetched once and shared by the history and both MultiHandlers; a new
        // RestTimerManager is made for each view model.
        val userManager = app.userManagerProvider.get()
        val history = LanguageProvider(app.recordsRepositoryProvider.get(), userManager)
        ImportViewModel(app.importDataStoreProvider.get(), app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(),
            history, MultiHandler(app.recordsRepositoryProvider.get(), userManager), MultiHandler(app.workoutRepositoryProvider.get(), userManager), RestTimerManager())
    }

    @JvmField
    var workoutViewModelProvider: Provider<out ViewModel>? = Provider {
        // One DateStore over records and the user manager fills three parameters.
        val days = DateStore(app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
        WorkoutSummaryViewModel(savedStateHandle, app.composeNavigatorProvider.get(), days, days, days)
    }

    @JvmField
    var exerciseEditViewModelProvider: Provider<out ViewModel>? = Provider {
        // records and userManager are fetched once and shared by all six helpers built below.
        val records = app.recordsRepositoryProvider.get()
        val userManager = app.userManagerProvider.get()
        ExerciseEditViewModel(savedStateHandle, app.composeNavigatorProvider.get(), userManager, app.workoutInvalidatorProvider.get(),
            ExerciseLoader(records, userManager), SetLoader(records, userManager), EntryResolver(records, userManager),
            DateStore(records, userManager), EntryWriter(records, userManager), SubscriptionSource(records, userManager))
    }

    @JvmField
    var workoutListViewModelProvider: Provider<out ViewModel>? = Provider {
        // One history object fills two parameters.
        val history = LanguageProvider(app.recordsRepositoryProvider.get(), app.userManagerProvider.get())
        WorkoutListViewModel(app.composeNavigatorProvider.get(), app.menuManagerProvider.get(), history, history)
    }

    /**
     * Takes the session timer from the same provider that WorkoutDayViewModel uses.
     */
    @JvmField
    var timerViewModelProvider: Provider<out ViewModel>? =
        Provider { TimerViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.sessionTimerProvider.get()) }

    @JvmField
    var trialViewModelProvider: Provider<out ViewModel>? = Provider {
        // Builds a new SubscriptionTrialRepository inside a TrialRepository, and a TaskHolder over
        // its own PreferencesMapper.
        TrialViewModel(savedStateHandle, app.composeNavigatorProvider.get(),
            TaskHolder(PreferencesMapper(app.dataStoreManagerProvider.get())),
            trial.repository.TrialRepository(subscription.trial.SubscriptionTrialRepository(), app.userManagerProvider.get()))
    }

    @JvmField
    var workoutDetailViewModelProvider: Provider<out ViewModel>? = Provider {
        // Builds the same helper types as ExerciseEditViewModel over one pair of records and user
        // manager, and adds the import store and the session timer.
        val records = app.recordsRepositoryProvider.get()
        val userManager = app.userManagerProvider.get()
        WorkoutDayViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(),
            app.importDataStoreProvider.get(), EntryWriter(records, userManager), EntryResolver(records, userManager),
            SubscriptionSource(records, userManager), DateStore(records, userManager), app.sessionTimerProvider.get())
    }

    /**
     * assistedFactories lives on the class, so every graph shares the one empty map.
     */
    companion object {
        /** No view model of the app is created through an assisted factory. */
        @JvmField
        val assistedFactories: Map<Class<*>, Any> = emptyMap()
    }
}
