/*
 * Acts as one indexed factory: get() switches on providerIndex and returns a newly assembled
 * object for each index from 0 to 39, and throws AssertionError for any other index. Each branch
 * takes shared dependencies from the providers on singletonComponent and on
 * activityComponent.singletonComponent, plus helper methods of the view-model component. It wraps
 * them in the use-case and action objects the target needs and passes them to the target's
 * constructor by position. Nothing is cached here, so every get() call builds its branch's object
 * graph again, and two calls with the same index return two distinct top-level instances. The
 * result is cast to T without a check, so the caller must pair each index with the matching type.
 */
package app.di

import access.AccessChecker
import account.AccountViewModel
import activeworkout.ActiveWorkoutViewModel
import adapters.SourceAdapter
import aggregates.UseCaseBundle
import app.analytics.AnalyticsEventForwarder as AnalyticsTracker
import android.telephony.TelephonyManager
import appearance.ThemeRepository
import backup.BackupRepository
import backupui.BackupViewModel
import calendar.WorkoutCalendarViewModel
import cameraimport.OpenCameraImportScreen
import categoryactions.CategoryAction
import checks.ProvisionChecks
import app.events.ClientFacade
import clientactions.ClientInteractor
import app.flow2.ComposeViewModel
import composeactions.ComposeAction
import composite.UseCaseGroup
import app.remoteconfig.RemoteConfigViewModel
import configactions.ConfigAction
import connectivity.ConnectivityMonitor
import crash.CrashlyticsManager
import datastore.DatastoreManager
import deleteaccount.DeleteAccountScreen
import diary.DiaryRepository
import diaryactions.DiaryEntryAction
import diaryactions.DiaryQueryAction
import diaryactions.DiaryUpdateAction
import diary.details.DiaryDetailsViewModel
import diaryflows.DiaryDetailsInteractor
import diaryloaders.DiaryLoader
import app.diary2.DiaryViewModel
import entries.EntryViewModel
import app.ui.AppEnvironment
import events.EventBus
import exercises.CategoryRepository
import exercise.ExerciseRepository
import exerciseactions.ExerciseAction
import exerciseactions.ExerciseLookupAction
import exercisedetail.ExerciseRepositoryHolder
import app.workout4.ExerciseEditViewModel
import exerciselog.LogQueryAction
import exerciselog.LogUpdateAction
import exerciseui.ExerciseViewModel
import feedback.FeedbackAction
import flows.FlowBuilder
import goalactions.GoalAction
import goalactions.GoalUpdateAction
import goals.GoalsViewModel
import app.stats2.ExerciseHistoryViewModel
import app.importing.ImportViewModel
import importing.ImportRepository
import interactors.Interactor
import java.util.Locale
import mappers.EntityMapper
import mappers.ModelMapper
import measurement.MeasurementGoalRepository
import app.measurement4.MeasurementRepository
import measurementactions.MeasurementAction
import measurementactions.MeasurementQueryAction
import measurementactions.MeasurementSaveAction
import measurementeditor.MeasurementEditorViewModel
import measurementflows.MeasurementInteractor
import measurementhistory.MeasurementHistoryViewModel
import measurementstate.MeasurementStateStore
import measurementstate.StateMapper
import measurementui.MeasurementViewModel
import messages.MessagesViewModel
import migration.MigrationSyncEngine
import app.navigation2.ComposeNavigator
import noteactions.NoteAction
import notes2.NoteRepository
import notes.ui.NotesViewModel
import app.feature.notes.NoteViewModel
import app.onboarding2.OnboardingViewModel
import parsers.RecordParser
import fenvinia.FenviNiaViewModel
import profile.ProfileViewModel
import provision.InstanceProvider
import queries.QueryUseCase
import region.RegionDetector
import reminders.ReminderScheduler
import remoteconfig.RemoteConfigManager
import restore.RestoreInteractor
import routines.RoutineRepository
import sanitizing.InputSanitizer
import schedule.CalendarViewModel
import velrolio.VelroLioViewModel
import selectors.ModeSelector
import setactions.SetAction
import setactions.SetUpdateAction
import sorting.SortOrder
import state.ReadOnlyStateHolder
import state.StateHolders
import stats.StatsCalculator
import statsui.StatsViewModel
import subscription.SubscriptionRepository
import summary.WorkoutSummaryViewModel
import sync.LocalDataSource
import sync.RemoteDataSource
import timer.TimerController
import timeractions.TimerAction
import app.timer2.TimerViewModel
import units.UnitFormatter
import usecases.BoundUseCase
import usecases.CompositeUseCase
import usecases.RepositoryUseCase
import usecases.ScopedUseCase
import usecases.UserScopedUseCase
import user.UserManager
import useractions.UserBoundAction
import useractions.UserPreferenceAction
import useractions.UserProfileAction
import userdata.UserRepository
import app.profile.UserSettingsViewModel
import validation.InputValidator
import workout.WorkoutHistoryRepository
import app.workout2.WorkoutRepository
import workoutactions.WorkoutAction
import workoutactions.WorkoutQueryAction
import workoutactions.WorkoutSetAction
import app.workout.details.WorkoutDetailsViewModel
import app.workout.list.WorkoutListViewModel
import workoutui.WorkoutViewModel
import wrappers.SingleSourceUseCase

/**
 * Builds one object per [providerIndex]: each branch of [get] constructs its object from the
 * dependencies held by [singletonComponent] and [activityComponent].
 */
class SwitchingProvider<T>(
  @JvmField val singletonComponent: SingletonComponentImpl,
  @JvmField val activityComponent: ViewModelComponentImpl,
  @JvmField val providerIndex: Int
) : InstanceProvider<T> {
  /**
   * The suppression is needed because the final return casts the branch result to the type
   * parameter T. Under erasure that cast cannot be checked at run time. The annotation only
   * silences the warning and adds no check.
   */
  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    // The result is held as Any because the branches build unrelated types. providerIndex is fixed
    // when the provider is constructed, so a given provider instance always takes the same branch.
    // An index outside 0 to 39 reaches the else branch, which throws AssertionError carrying that
    // index.
    val supplier: Any = when (providerIndex) {
      // Index 0 builds AppEnvironment from five positional parts: resources, analytics, a
      // UseCaseGroup of user and diary operations, a preference action, and an Interactor that
      // wraps region detection.
      0 -> {
        // resourceProvider is a static helper on SingletonComponentImpl that receives the
        // component as an argument. The same call appears in the branches for indexes 2, 20, 26
        // and 29.
        val resourceProvider = SingletonComponentImpl.resourceProvider(singletonComponent)
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        // Repositories and most managers are read through this component, reached from the
        // view-model component. Analytics is read from the directly held singletonComponent.
        val appComponent = activityComponent.singletonComponent
        // The group takes eight positional arguments. They include two DiaryEntryAction instances
        // that differ only in their trailing integer (0, then 1) and a DiaryQueryAction built with
        // 0. Swapping two entries would hand the group the wrong action for a slot.
        val useCaseGroup = UseCaseGroup(
          appComponent.connectivityMonitorProvider.get() as ConnectivityMonitor,
          appComponent.userManagerProvider.get() as UserManager,
          QueryUseCase(appComponent.userRepositoryProvider.get() as UserRepository),
          DiaryEntryAction(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager,
            0
          ),
          activityComponent.boundUseCase(),
          DiaryEntryAction(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager,
            1
          ),
          UserProfileAction(appComponent.userRepositoryProvider.get() as UserRepository),
          DiaryQueryAction(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager,
            0
          )
        )
        // Built with 0 here. The branch for index 31 builds the same class with 1.
        val preferenceAction = UserPreferenceAction(appComponent.userManagerProvider.get() as UserManager, 0)
        val context = appComponent.applicationContextModule.applicationContext
        // This check runs on the application context before that context is handed to
        // RegionDetector, so whatever it enforces applies before the detector is created.
        ProvisionChecks.requireProvided(context)
        // The default locale is read during this get() call, so the detector receives the locale
        // in effect at that moment. The SourceAdapter on the Interactor line calls
        // Locale.getDefault() again on its own.
        val locale = Locale.getDefault()
        val telephonyManager = appComponent.telephonyManagerProvider.get() as TelephonyManager
        val regionDetector = RegionDetector(context, locale, telephonyManager)
        // This Interactor form takes a leading integer, the region detector and a SourceAdapter.
        // Other branches call Interactor with different argument lists, for example a repository
        // and a UserManager.
        val interactor = Interactor(23, regionDetector, SourceAdapter(Locale.getDefault()))
        AppEnvironment(resourceProvider, analyticsTracker, useCaseGroup, preferenceAction, interactor)
      }

      // Index 1 needs only the view-model component's saved-state handle and the shared EventBus.
      1 -> MessagesViewModel(
        activityComponent.savedStateHandle,
        singletonComponent.eventBusProvider.get() as EventBus
      )

      // Index 2 builds RemoteConfigViewModel, which takes eleven positional arguments. The locals
      // below are declared in the order the constructor expects them.
      2 -> {
        val resourceProvider = SingletonComponentImpl.resourceProvider(singletonComponent)
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        // This UserManager comes from singletonComponent and goes straight to the view model. The
        // use cases built below each fetch their own UserManager through appComponent.
        val userManager = singletonComponent.userManagerProvider.get() as UserManager
        val appComponent = activityComponent.singletonComponent
        // The two ConfigAction instances use the same remote config manager type and differ only
        // in their trailing integer, 0 and 1. The view model receives them in that order.
        val firstConfigAction = ConfigAction(appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager, 0)
        val secondConfigAction = ConfigAction(appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager, 1)
        // Here BoundUseCase pairs a UserManager with a CrashlyticsManager. Further down the same
        // class pairs a UserManager with the SubscriptionRepository, and other branches give it
        // repository-first pairs, so its argument types vary by call site.
        val crashlyticsUseCase = BoundUseCase(
          appComponent.userManagerProvider.get() as UserManager,
          appComponent.crashlyticsManagerProvider.get() as CrashlyticsManager
        )
        // SingleSourceUseCase wraps only the reminder scheduler here. The last constructor
        // argument below wraps the subscription repository in the same class.
        val reminderUseCase = SingleSourceUseCase(appComponent.reminderSchedulerProvider.get() as ReminderScheduler)
        // The first two parts come from the view-model component's boundUseCase() and
        // regionDetector() helpers. The branch for index 26 calls the same helpers. The branch for
        // index 34 builds its UseCaseBundle from interactor() instead.
        val useCaseBundle = UseCaseBundle(
          activityComponent.boundUseCase(),
          activityComponent.regionDetector(),
          appComponent.userManagerProvider.get() as UserManager
        )
        // As in index 0, the context is checked before it reaches RegionDetector.
        val context = appComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        val locale = Locale.getDefault()
        val telephonyManager = appComponent.telephonyManagerProvider.get() as TelephonyManager
        // Unlike index 0, the RegionDetector is created inline and passed straight into
        // Interactor, together with the remote config manager and ModeSelector(1).
        val interactor = Interactor(
          RegionDetector(context, locale, telephonyManager),
          appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager,
          ModeSelector(1)
        )
        // The view model gets the subscription repository through two wrappers: this BoundUseCase,
        // and the SingleSourceUseCase given as the final constructor argument.
        val subscriptionUseCase = BoundUseCase(
          appComponent.userManagerProvider.get() as UserManager,
          appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository
        )
        RemoteConfigViewModel(
          resourceProvider,
          analyticsTracker,
          userManager,
          firstConfigAction,
          secondConfigAction,
          crashlyticsUseCase,
          reminderUseCase,
          useCaseBundle,
          interactor,
          subscriptionUseCase,
          SingleSourceUseCase(appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository)
        )
      }

      // Index 3 gives EntryViewModel one BoundUseCase over the diary repository and two
      // DiaryQueryAction instances that differ only in the trailing integer, 0 then 1.
      3 -> {
        val appComponent = activityComponent.singletonComponent
        // In this BoundUseCase the repository comes first and the UserManager second, which is the
        // reverse of the crashlytics pairing in index 2.
        EntryViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          BoundUseCase(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          DiaryQueryAction(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager,
            0
          ),
          DiaryQueryAction(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager,
            1
          )
        )
      }

      // Index 4 takes scopedUseCase() and regionDetector() from the view-model component. It
      // builds DiaryUpdateAction with 0, while the DiaryLoader in index 26 gets the variant built
      // with 1.
      4 -> {
        val appComponent = activityComponent.singletonComponent
        ExerciseHistoryViewModel(
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          activityComponent.scopedUseCase(),
          AccessChecker(appComponent.userManagerProvider.get() as UserManager),
          activityComponent.regionDetector(),
          DiaryUpdateAction(
            appComponent.diaryRepositoryProvider.get() as DiaryRepository,
            appComponent.userManagerProvider.get() as UserManager,
            0
          )
        )
      }

      // Index 5 fetches the category repository twice, once for CategoryAction and once for
      // QueryUseCase. ExerciseAction is built with 0 here and with 1 in index 7.
      5 -> {
        val appComponent = activityComponent.singletonComponent
        ExerciseViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          CategoryAction(appComponent.categoryRepositoryProvider.get() as CategoryRepository),
          QueryUseCase(appComponent.categoryRepositoryProvider.get() as CategoryRepository),
          ExerciseAction(
            appComponent.exerciseRepositoryProvider.get() as ExerciseRepository,
            appComponent.userManagerProvider.get() as UserManager,
            0
          )
        )
      }

      // Index 6 builds ExerciseRepositoryHolder. queryUseCase and repositoryUseCase are static
      // helpers on ViewModelComponentImpl that take the component as an argument, unlike instance
      // helpers such as boundUseCase().
      6 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val unitFormatter = singletonComponent.unitFormatterProvider.get() as UnitFormatter
        val appComponent = activityComponent.singletonComponent
        val userManager = appComponent.userManagerProvider.get() as UserManager
        // The UserManager is fetched once into a local and reused for this BoundUseCase.
        val exerciseUseCase = BoundUseCase(appComponent.exerciseRepositoryProvider.get() as ExerciseRepository, userManager)
        ExerciseRepositoryHolder(
          savedStateHandle,
          analyticsTracker,
          unitFormatter,
          exerciseUseCase,
          ViewModelComponentImpl.queryUseCase(activityComponent),
          ViewModelComponentImpl.repositoryUseCase(activityComponent)
        )
      }

      // Index 7 reaches the exercise repository three times and wraps it three ways: BoundUseCase,
      // ExerciseAction with 1, and UserScopedUseCase.
      7 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val appComponent = activityComponent.singletonComponent
        val userManager = appComponent.userManagerProvider.get() as UserManager
        val exerciseUseCase = BoundUseCase(appComponent.exerciseRepositoryProvider.get() as ExerciseRepository, userManager)
        ExerciseEditViewModel(
          savedStateHandle,
          analyticsTracker,
          exerciseUseCase,
          ExerciseAction(
            appComponent.exerciseRepositoryProvider.get() as ExerciseRepository,
            appComponent.userManagerProvider.get() as UserManager,
            1
          ),
          UserScopedUseCase(
            appComponent.exerciseRepositoryProvider.get() as ExerciseRepository,
            appComponent.userManagerProvider.get() as UserManager
          )
        )
      }

      // Index 8 wraps a WorkoutAction and the useCaseBundle() helper in ClientInteractor, then in
      // ClientFacade.
      8 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val appComponent = activityComponent.singletonComponent
        val userManager = appComponent.userManagerProvider.get() as UserManager
        // For WorkoutAction the integer comes first rather than last. Index 37 passes 2, and index
        // 39 uses a two-argument form with no integer.
        val workoutAction = WorkoutAction(0, appComponent.workoutRepositoryProvider.get() as WorkoutRepository, userManager)
        ClientFacade(savedStateHandle, ClientInteractor(workoutAction, activityComponent.useCaseBundle()))
      }

      // Index 9 reads the timer controller through appComponent. The branches for indexes 10, 11,
      // 13 and 39 read timerControllerProvider from singletonComponent.
      9 -> TimerViewModel(
        activityComponent.savedStateHandle,
        TimerAction(activityComponent.singletonComponent.timerControllerProvider.get() as TimerController)
      )

      // Index 10 builds FenviNiaViewModel from ten positional arguments. The exercise repository
      // reaches it through both ScopedUseCase and RepositoryUseCase, and the routine repository
      // through a final ScopedUseCase.
      10 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val eventBus = singletonComponent.eventBusProvider.get() as EventBus
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val unitFormatter = singletonComponent.unitFormatterProvider.get() as UnitFormatter
        val appComponent = activityComponent.singletonComponent
        val categoryUseCase = QueryUseCase(appComponent.categoryRepositoryProvider.get() as CategoryRepository)
        val exerciseUseCase = ScopedUseCase(
          appComponent.exerciseRepositoryProvider.get() as ExerciseRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        // This UserManager is fetched separately from the one that ScopedUseCase already fetched
        // on its own, and it goes only to RepositoryUseCase.
        val userManager = appComponent.userManagerProvider.get() as UserManager
        val exerciseRepositoryUseCase = RepositoryUseCase(appComponent.exerciseRepositoryProvider.get() as ExerciseRepository, userManager)
        FenviNiaViewModel(
          savedStateHandle,
          eventBus,
          analyticsTracker,
          unitFormatter,
          categoryUseCase,
          exerciseUseCase,
          exerciseRepositoryUseCase,
          singletonComponent.timerControllerProvider.get() as TimerController,
          ViewModelComponentImpl.repositoryUseCase(activityComponent),
          ScopedUseCase(
            appComponent.routineRepositoryProvider.get() as RoutineRepository,
            appComponent.userManagerProvider.get() as UserManager
          )
        )
      }

      // Index 11 ends with the same two arguments as index 10: the repositoryUseCase helper and a
      // ScopedUseCase over routines. It looks exercises up through ExerciseLookupAction instead.
      11 -> {
        val appComponent = activityComponent.singletonComponent
        VelroLioViewModel(
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.unitFormatterProvider.get() as UnitFormatter,
          singletonComponent.timerControllerProvider.get() as TimerController,
          ExerciseLookupAction(
            appComponent.exerciseRepositoryProvider.get() as ExerciseRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          ViewModelComponentImpl.repositoryUseCase(activityComponent),
          ScopedUseCase(
            appComponent.routineRepositoryProvider.get() as RoutineRepository,
            appComponent.userManagerProvider.get() as UserManager
          )
        )
      }

      // Index 12 collects most dependencies into one DiaryDetailsInteractor, which takes ten
      // positional arguments. The view model also gets analytics, the event bus, the connectivity
      // monitor and a UserManager directly from singletonComponent.
      12 -> {
        val appComponent = activityComponent.singletonComponent
        // MeasurementQueryAction is built in two forms inside the interactor: one with only the
        // repository, and one with the repository and a UserManager. Index 15 passes the same
        // pair.
        DiaryDetailsViewModel(
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.eventBusProvider.get() as EventBus,
          singletonComponent.connectivityMonitorProvider.get() as ConnectivityMonitor,
          DiaryDetailsInteractor(
            appComponent.userManagerProvider.get() as UserManager,
            BoundUseCase(
              appComponent.datastoreManagerProvider.get() as DatastoreManager,
              appComponent.themeRepositoryProvider.get() as ThemeRepository
            ),
            UserScopedUseCase(
              appComponent.workoutHistoryRepositoryProvider.get() as WorkoutHistoryRepository,
              appComponent.userManagerProvider.get() as UserManager
            ),
            ScopedUseCase(appComponent.userManagerProvider.get() as UserManager),
            androidx.credentials.playservices.controllers.BeginSignIn.a_2(
              androidx.credentials.playservices.a_2(27)
            ),
            Interactor(
              appComponent.noteRepositoryProvider.get() as NoteRepository,
              appComponent.userManagerProvider.get() as UserManager
            ),
            activityComponent.scopedUseCase(),
            MeasurementQueryAction(appComponent.measurementRepositoryProvider.get() as MeasurementRepository),
            MeasurementQueryAction(
              appComponent.measurementRepositoryProvider.get() as MeasurementRepository,
              appComponent.userManagerProvider.get() as UserManager
            ),
            activityComponent.measurementAction()
          ),
          singletonComponent.userManagerProvider.get() as UserManager
        )
      }

      // Index 13 pairs the interactor() and sharedScopedUseCase helpers, the same pair index 39
      // uses. It adds an Interactor built from the routine repository and a UserManager.
      13 -> {
        val appComponent = activityComponent.singletonComponent
        ImportViewModel(
          singletonComponent.timerControllerProvider.get() as TimerController,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.unitFormatterProvider.get() as UnitFormatter,
          ViewModelComponentImpl.queryUseCase(activityComponent),
          activityComponent.interactor(),
          Interactor(
            appComponent.routineRepositoryProvider.get() as RoutineRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          ViewModelComponentImpl.sharedScopedUseCase(activityComponent)
        )
      }

      // Index 14 passes the measurementAction() helper into MeasurementInteractor. It also builds
      // a separate MeasurementAction with 0, while index 16 builds that class with 2.
      14 -> {
        val appComponent = activityComponent.singletonComponent
        MeasurementViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          MeasurementInteractor(
            appComponent.userManagerProvider.get() as UserManager,
            activityComponent.measurementAction()
          ),
          MeasurementAction(appComponent.measurementRepositoryProvider.get() as MeasurementRepository, 0)
        )
      }

      // Index 15 builds MeasurementStateStore by assigning properties rather than calling a
      // constructor. The seven dependencies, the state and the mapper are all set before the store
      // reaches MeasurementEditorViewModel, so the view model never receives a partly filled
      // store.
      15 -> {
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val eventBus = singletonComponent.eventBusProvider.get() as EventBus
        val userManager = singletonComponent.userManagerProvider.get() as UserManager
        val appComponent = activityComponent.singletonComponent
        // Two UserManager reads serve different consumers: the one from singletonComponent goes to
        // the view model, and this one from appComponent goes into the store.
        val appUserManager = appComponent.userManagerProvider.get() as UserManager
        val measurementAction = activityComponent.measurementAction()
        val goalAction = activityComponent.goalAction()
        val scopedUseCase = activityComponent.scopedUseCase()
        val queryAction = MeasurementQueryAction(appComponent.measurementRepositoryProvider.get() as MeasurementRepository)
        val userQueryAction = MeasurementQueryAction(
          appComponent.measurementRepositoryProvider.get() as MeasurementRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val goalUpdateAction = GoalUpdateAction(
          appComponent.measurementGoalRepositoryProvider.get() as MeasurementGoalRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        // The store is created empty and filled field by field below. Any field left out would
        // stay in whatever default the class gives it.
        val stateStore = MeasurementStateStore()
        stateStore.userManager = appUserManager
        stateStore.measurementAction = measurementAction
        stateStore.goalAction = goalAction
        stateStore.scopedUseCase = scopedUseCase
        stateStore.queryAction = queryAction
        stateStore.userQueryAction = userQueryAction
        stateStore.goalUpdateAction = goalUpdateAction
        // The store starts with an empty state and exposes it read-only through its mapper.
        val state = StateHolders.create(null)
        // The holder assigned to the store is the same object wrapped in ReadOnlyStateHolder on
        // the next line. The mapper's read-only view therefore wraps the very holder the store
        // keeps, not a second holder.
        stateStore.state = state
        stateStore.stateMapper = StateMapper(ReadOnlyStateHolder(state), 0)
        // The view model receives the finished store as its last argument.
        MeasurementEditorViewModel(analyticsTracker, eventBus, userManager, stateStore)
      }

      // Index 16 combines the measurementAction() helper with a MeasurementSaveAction and a
      // MeasurementAction built with 2.
      16 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val measurementAction = activityComponent.measurementAction()
        val userManager = singletonComponent.userManagerProvider.get() as UserManager
        val appComponent = activityComponent.singletonComponent
        MeasurementHistoryViewModel(
          savedStateHandle,
          analyticsTracker,
          measurementAction,
          userManager,
          MeasurementSaveAction(
            appComponent.measurementRepositoryProvider.get() as MeasurementRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          MeasurementAction(appComponent.measurementRepositoryProvider.get() as MeasurementRepository, 2)
        )
      }

      // Index 17 builds BackupViewModel around one CompositeUseCase. That use case combines two
      // eight-argument UseCaseGroups, a RegionDetector and a RestoreInteractor.
      17 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val appComponent = activityComponent.singletonComponent
        // The backup group is built around the note repository, EntityMapper(23), ModelMapper(23)
        // and the backup repository. It shares its first two and last two arguments with the
        // import group.
        val backupGroup = UseCaseGroup(
          appComponent.userManagerProvider.get() as UserManager,
          appComponent.datastoreManagerProvider.get() as DatastoreManager,
          appComponent.noteRepositoryProvider.get() as NoteRepository,
          EntityMapper(23),
          ModelMapper(23),
          appComponent.backupRepositoryProvider.get() as BackupRepository,
          appComponent.crashlyticsManagerProvider.get() as CrashlyticsManager,
          appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
        )
        // The import group puts the import repository, a RecordParser(20) and the measurement
        // repository in the slots where the backup group has the note repository, its mappers and
        // the backup repository.
        val importGroup = UseCaseGroup(
          appComponent.userManagerProvider.get() as UserManager,
          appComponent.datastoreManagerProvider.get() as DatastoreManager,
          appComponent.importRepositoryProvider.get() as ImportRepository,
          androidx.credentials.playservices.a_2(20),
          RecordParser(20),
          appComponent.measurementRepositoryProvider.get() as MeasurementRepository,
          appComponent.crashlyticsManagerProvider.get() as CrashlyticsManager,
          appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
        )
        // This RegionDetector form takes a parser, the remote data source and crashlytics. It
        // differs from the context, locale and telephony form used in indexes 0 and 2.
        val regionDetector = RegionDetector(
          RecordParser(13),
          appComponent.remoteDataSourceProvider.get() as RemoteDataSource,
          appComponent.crashlyticsManagerProvider.get() as CrashlyticsManager
        )
        val datastoreManager = appComponent.datastoreManagerProvider.get() as DatastoreManager
        val userManager = appComponent.userManagerProvider.get() as UserManager
        val localDataSource = appComponent.localDataSourceProvider.get() as LocalDataSource
        val mapper = androidx.credentials.playservices.a_2(13)
        val crashlyticsManager = appComponent.crashlyticsManagerProvider.get() as CrashlyticsManager
        val remoteConfigManager = appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
        // RestoreInteractor is filled by six property assignments before it is passed to
        // CompositeUseCase. Dropping one would hand the composite an interactor with that property
        // unset.
        val restoreInteractor = RestoreInteractor()
        restoreInteractor.datastoreManager = datastoreManager
        restoreInteractor.userManager = userManager
        restoreInteractor.localDataSource = localDataSource
        restoreInteractor.mapper = mapper
        restoreInteractor.crashlyticsManager = crashlyticsManager
        restoreInteractor.remoteConfigManager = remoteConfigManager
        // The order is positional: backup group, import group, region detector, restore
        // interactor.
        val compositeUseCase = CompositeUseCase(backupGroup, importGroup, regionDetector, restoreInteractor)
        BackupViewModel(
          savedStateHandle,
          compositeUseCase,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        )
      }

      // Index 18 gives UserSettingsViewModel a RepositoryUseCase over notes and two NoteAction
      // instances that differ only in the trailing integer, 0 and 1.
      18 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val appComponent = activityComponent.singletonComponent
        val noteRepositoryUseCase = RepositoryUseCase(
          appComponent.noteRepositoryProvider.get() as NoteRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val firstNoteAction = NoteAction(
          appComponent.noteRepositoryProvider.get() as NoteRepository,
          appComponent.userManagerProvider.get() as UserManager,
          0
        )
        val secondNoteAction = NoteAction(
          appComponent.noteRepositoryProvider.get() as NoteRepository,
          appComponent.userManagerProvider.get() as UserManager,
          1
        )
        val noteRepository = appComponent.noteRepositoryProvider.get() as NoteRepository
        // Here SourceAdapter is built with no arguments and its source is set afterwards.
        // Elsewhere it is built with a Locale (indexes 0 and 31) or with a ScopedUseCase (index
        // 36).
        val sourceAdapter = SourceAdapter()
        sourceAdapter.source = noteRepository
        UserSettingsViewModel(
          savedStateHandle,
          analyticsTracker,
          noteRepositoryUseCase,
          firstNoteAction,
          secondNoteAction,
          sourceAdapter
        )
      }

      // Index 19 wraps the note repository three ways: UserScopedUseCase, BoundUseCase, and
      // NoteAction with 1.
      19 -> {
        val appComponent = activityComponent.singletonComponent
        NoteViewModel(
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.eventBusProvider.get() as EventBus,
          UserScopedUseCase(
            appComponent.noteRepositoryProvider.get() as NoteRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          BoundUseCase(
            appComponent.noteRepositoryProvider.get() as NoteRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          NoteAction(
            appComponent.noteRepositoryProvider.get() as NoteRepository,
            appComponent.userManagerProvider.get() as UserManager,
            1
          )
        )
      }

      // Index 20 needs only saved state, resources and analytics.
      20 -> NotesViewModel(
        activityComponent.savedStateHandle,
        SingletonComponentImpl.resourceProvider(singletonComponent),
        singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
      )

      // Index 21 uses the two-argument UserProfileAction form. Index 0 uses the form that takes
      // only the user repository.
      21 -> {
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val appComponent = activityComponent.singletonComponent
        val profileAction = UserProfileAction(
          appComponent.userRepositoryProvider.get() as UserRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        OnboardingViewModel(
          analyticsTracker,
          singletonComponent.userManagerProvider.get() as UserManager,
          profileAction
        )
      }

      // Index 22 reads the remote config manager from singletonComponent, while index 2 reads it
      // through appComponent.
      22 -> {
        val appComponent = activityComponent.singletonComponent
        ProfileViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          activityComponent.goalAction(),
          Interactor(
            appComponent.measurementGoalRepositoryProvider.get() as MeasurementGoalRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          singletonComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
        )
      }

      // Index 23 passes only analytics and a GoalAction built from the goal repository with 0.
      23 -> OpenCameraImportScreen(
        singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
        GoalAction(
          activityComponent.singletonComponent.measurementGoalRepositoryProvider.get() as MeasurementGoalRepository,
          0
        )
      )

      // Index 24 uses the one-argument GoalUpdateAction form. Index 15 passes a UserManager as
      // well.
      24 -> DeleteAccountScreen(
        activityComponent.savedStateHandle,
        singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
        activityComponent.goalAction(),
        GoalUpdateAction(
          activityComponent.singletonComponent.measurementGoalRepositoryProvider.get() as MeasurementGoalRepository
        )
      )

      // Index 25 relies only on the goalAction() helper for its goal data.
      25 -> GoalsViewModel(
        activityComponent.savedStateHandle,
        singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
        activityComponent.goalAction()
      )

      // Index 26 reuses the boundUseCase(), regionDetector() and scopedUseCase() helpers. It nests
      // DiaryUpdateAction with 1 inside DiaryLoader, and its RepositoryUseCase over subscriptions
      // matches the one in index 29.
      26 -> {
        val appComponent = activityComponent.singletonComponent
        DiaryViewModel(
          SingletonComponentImpl.resourceProvider(singletonComponent),
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.userManagerProvider.get() as UserManager,
          activityComponent.boundUseCase(),
          activityComponent.regionDetector(),
          activityComponent.scopedUseCase(),
          DiaryLoader(
            appComponent.userRepositoryProvider.get() as UserRepository,
            DiaryUpdateAction(
              appComponent.diaryRepositoryProvider.get() as DiaryRepository,
              appComponent.userManagerProvider.get() as UserManager,
              1
            ),
            appComponent.userManagerProvider.get() as UserManager
          ),
          RepositoryUseCase(
            appComponent.userManagerProvider.get() as UserManager,
            appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository
          )
        )
      }

      // Indexes 27 and 28 each need only the analytics tracker.
      27 -> WorkoutListViewModel(singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker)

      28 -> ComposeNavigator(singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker)

      // Index 29 fills UserBoundAction with the user repository by assigning properties. Index 35
      // fills the same class with the workout repository.
      29 -> {
        val resourceProvider = SingletonComponentImpl.resourceProvider(singletonComponent)
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val appComponent = activityComponent.singletonComponent
        val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
        val userManager = appComponent.userManagerProvider.get() as UserManager
        val userBoundAction = UserBoundAction()
        userBoundAction.repository = userRepository
        userBoundAction.userManager = userManager
        WorkoutDetailsViewModel(
          resourceProvider,
          analyticsTracker,
          userBoundAction,
          RepositoryUseCase(
            appComponent.userManagerProvider.get() as UserManager,
            appComponent.subscriptionRepositoryProvider.get() as SubscriptionRepository
          )
        )
      }

      // Index 30 receives the same three kinds of dependency as index 21.
      30 -> {
        val appComponent = activityComponent.singletonComponent
        AccountViewModel(
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.userManagerProvider.get() as UserManager,
          UserProfileAction(
            appComponent.userRepositoryProvider.get() as UserRepository,
            appComponent.userManagerProvider.get() as UserManager
          )
        )
      }

      // Index 31 builds SourceAdapter with the locale in effect during this get() call. It builds
      // UserPreferenceAction with 1, while index 0 uses 0.
      31 -> WorkoutCalendarViewModel(
        singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
        singletonComponent.eventBusProvider.get() as EventBus,
        UserScopedUseCase(
          activityComponent.singletonComponent.userManagerProvider.get() as UserManager,
          SourceAdapter(Locale.getDefault())
        ),
        UserPreferenceAction(activityComponent.singletonComponent.userManagerProvider.get() as UserManager, 1)
      )

      // Index 32 builds RepositoryUseCase(1, InputValidator(), InputSanitizer()) twice, once
      // inside the outer RepositoryUseCase and once inside FeedbackAction. Each expression creates
      // its own objects, so the two share no validator or sanitizer instance.
      32 -> {
        val appComponent = activityComponent.singletonComponent
        FlowBuilder(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          RepositoryUseCase(
            appComponent.userManagerProvider.get() as UserManager,
            RepositoryUseCase(1, InputValidator(), InputSanitizer())
          ),
          FeedbackAction(
            appComponent.userManagerProvider.get() as UserManager,
            RepositoryUseCase(1, InputValidator(), InputSanitizer())
          )
        )
      }

      // Index 33 passes two ComposeAction instances that differ only in the trailing integer, 0
      // then 1.
      33 -> {
        val appComponent = activityComponent.singletonComponent
        ComposeViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          ComposeAction(
            appComponent.userManagerProvider.get() as UserManager,
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            androidx.credentials.playservices.a_2(27),
            0
          ),
          ComposeAction(
            appComponent.userManagerProvider.get() as UserManager,
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            androidx.credentials.playservices.a_2(27),
            1
          )
        )
      }

      // Index 34 builds its UseCaseBundle from interactor() rather than boundUseCase(). It builds
      // WorkoutSetAction with a leading 0, while index 37 uses 2 and index 39 uses 1.
      34 -> {
        val appComponent = activityComponent.singletonComponent
        CalendarViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          UseCaseBundle(
            activityComponent.interactor(),
            androidx.credentials.playservices.controllers.BeginSignIn.a_2(
              androidx.credentials.playservices.a_2(27)
            ),
            appComponent.userManagerProvider.get() as UserManager
          ),
          UserScopedUseCase(
            appComponent.routineRepositoryProvider.get() as RoutineRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          WorkoutSetAction(
            0,
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            appComponent.userManagerProvider.get() as UserManager
          )
        )
      }

      // Index 35 pairs a LogQueryAction with a UserBoundAction over the workout repository.
      35 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val unitFormatter = singletonComponent.unitFormatterProvider.get() as UnitFormatter
        val appComponent = activityComponent.singletonComponent
        val logQueryAction = LogQueryAction(
          appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val workoutRepository = appComponent.workoutRepositoryProvider.get() as WorkoutRepository
        val userManager = appComponent.userManagerProvider.get() as UserManager
        // The same property-assignment pattern as index 29, here holding the workout repository.
        val userBoundAction = UserBoundAction()
        userBoundAction.repository = workoutRepository
        userBoundAction.userManager = userManager
        WorkoutSummaryViewModel(savedStateHandle, analyticsTracker, unitFormatter, logQueryAction, userBoundAction)
      }

      // Index 36 wraps ScopedUseCase(3, WorkoutQueryAction, SortOrder(3)) in a SourceAdapter and
      // hands it to MigrationSyncEngine along with the queryUseCase helper.
      36 -> {
        val appComponent = activityComponent.singletonComponent
        MigrationSyncEngine(
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.eventBusProvider.get() as EventBus,
          SourceAdapter(
            ScopedUseCase(
              3,
              WorkoutQueryAction(
                appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
                appComponent.userManagerProvider.get() as UserManager
              ),
              SortOrder(3)
            )
          ),
          ViewModelComponentImpl.queryUseCase(activityComponent)
        )
      }

      // Index 37 builds WorkoutViewModel from ten positional arguments. Six of them are workout
      // actions, each with its own repository and UserManager fetch. The leading integers are
      // SetAction 1, WorkoutSetAction 2, SetUpdateAction 1 and WorkoutAction 2.
      37 -> {
        val savedStateHandle = activityComponent.savedStateHandle
        val analyticsTracker = singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker
        val userManager = singletonComponent.userManagerProvider.get() as UserManager
        val unitFormatter = singletonComponent.unitFormatterProvider.get() as UnitFormatter
        val appComponent = activityComponent.singletonComponent
        val logQueryAction = LogQueryAction(
          appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val logUpdateAction = LogUpdateAction(
          appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val setAction = SetAction(
          1,
          appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val workoutSetAction = WorkoutSetAction(
          2,
          appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        val setUpdateAction = SetUpdateAction(
          1,
          appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
          appComponent.userManagerProvider.get() as UserManager
        )
        // This UserManager from appComponent goes only to WorkoutAction. The view model receives
        // the one read from singletonComponent.
        val appUserManager = appComponent.userManagerProvider.get() as UserManager
        val workoutAction = WorkoutAction(2, appComponent.workoutRepositoryProvider.get() as WorkoutRepository, appUserManager)
        WorkoutViewModel(
          savedStateHandle,
          analyticsTracker,
          userManager,
          unitFormatter,
          logQueryAction,
          logUpdateAction,
          setAction,
          workoutSetAction,
          setUpdateAction,
          workoutAction
        )
      }

      // Index 38 takes the stats calculator from singletonComponent, as index 39 does.
      38 -> StatsViewModel(
        activityComponent.savedStateHandle,
        singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
        singletonComponent.statsCalculatorProvider.get() as StatsCalculator
      )

      // Index 39 builds ActiveWorkoutViewModel from twelve positional arguments. It uses
      // SetUpdateAction 0, SetAction 0, WorkoutSetAction 1 and the two-argument WorkoutAction
      // form.
      39 -> {
        val appComponent = activityComponent.singletonComponent
        ActiveWorkoutViewModel(
          activityComponent.savedStateHandle,
          singletonComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
          singletonComponent.unitFormatterProvider.get() as UnitFormatter,
          singletonComponent.timerControllerProvider.get() as TimerController,
          activityComponent.interactor(),
          ViewModelComponentImpl.queryUseCase(activityComponent),
          ViewModelComponentImpl.sharedScopedUseCase(activityComponent),
          SetUpdateAction(
            0,
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          SetAction(
            0,
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          WorkoutAction(
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          WorkoutSetAction(
            1,
            appComponent.workoutRepositoryProvider.get() as WorkoutRepository,
            appComponent.userManagerProvider.get() as UserManager
          ),
          singletonComponent.statsCalculatorProvider.get() as StatsCalculator
        )
      }

      else -> throw AssertionError(providerIndex)
    }
    // Because of erasure this cast performs no check at this point. If the caller's T does not
    // match the branch's type, a ClassCastException appears where the caller uses the value as its
    // expected type.
    return supplier as T
  }
}
