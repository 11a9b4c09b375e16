/*
 * Turns a ViewModelProvider request into a view model along one of three paths, chosen by the
 * integer passed at construction. Kind 0 writes the request's SavedStateHandle into the graph
 * builder and builds a ViewModelGraph from it. It then picks either a Hilt provider found by class
 * name, or an assisted factory together with a creation callback from the extras. Kind 1 builds a
 * RetainedGraph from the activity's application graph and wraps it in a RetainedGraphHolder, and
 * every other kind runs the first ViewModelInitializer whose class matches. Each branch casts
 * target to the type it needs, so a target of the wrong type fails with ClassCastException on the
 * first create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hilt.viewmodel

import app.timer2.TimerViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ApplicationGraph
import app.di.RetainedGraph
import app.di.ViewModelGraph
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.ViewModelInitializer
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts
import dagger.internal.MapBuilder
import javax.inject.Provider
import builders.ViewModelGraphBuilder
import java.io.Closeable

/**
 * View model factory whose behaviour is chosen by [kind]: 0 creates Hilt view models from the
 * graph builder held in [target], 1 creates the activity-retained holder for the activity held
 * in [target], and any other kind looks the model class up in the initializers held in [target].
 */
class ViewModelFactory(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ViewModelProvider.Factory {

    /**
     * Kind 2 falls through to the else branch, so this constructor gives the initializer-lookup
     * behaviour, and target holds the array that branch casts back.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(initializers, 2)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // kind is read again on every call, but it never changes, so one factory instance always
        // follows the same branch.
        when (kind) {
            0 -> {
                // A fresh RetainedLifecycle is made for each created view model and is tied to the
                // model's closeables at the end of this branch.
                val lifecycle = RetainedLifecycle()
                // The handle is built from the creation extras, so it carries the saved state that
                // the ViewModelProvider supplied for this owner.
                val savedStateHandle = extras.createSavedStateHandle()
                val builder = target as ViewModelGraphBuilder
                // The shared builder is changed on every create, and the handle has to be stored
                // before it is read back and before the graph is built.
                builder.savedStateHandle = savedStateHandle
                val handle = builder.savedStateHandle as SavedStateHandle
                val retainedGraph = builder.retainedGraph as RetainedGraph
                val applicationGraph = builder.applicationGraph as ApplicationGraph
                // A new graph is built on each call from the application part, the retained part
                // and this request's handle, so each view model gets its own graph.
                val graph = ViewModelGraph(applicationGraph, retainedGraph, handle)
                val viewModels = EntryPoints.get(graph, ViewModelFactoriesEntryPoint::class.java)
                    as ViewModelFactoriesEntryPoint as ViewModelGraph
                // Providers keyed by the view model class name
                val mapBuilder = MapBuilder.newMapBuilder<String, Provider<out ViewModel>?>(40)
                // Keys are fully qualified class names, some written as literal strings, and a
                // model is found only when modelClass.name equals its key exactly.
                mapBuilder.put("Od.C", viewModels.odCProvider)
                mapBuilder.put("Sd.b", viewModels.sdBProvider)
                mapBuilder.put(app.remoteconfig.RemoteConfigViewModel::class.java.name, viewModels.remoteConfigViewModelProvider)
                mapBuilder.put(fenvinia.FenviNiaViewModel::class.java.name, viewModels.fenviNiaViewModelProvider)
                mapBuilder.put(velrolio.VelroLioViewModel::class.java.name, viewModels.velroLioViewModelProvider)
                mapBuilder.put(exercise.editor.ExerciseFormViewModel::class.java.name, viewModels.exerciseFormViewModelProvider)
                mapBuilder.put(exercise.ExerciseDetailsViewModel::class.java.name, viewModels.exerciseDetailsViewModelProvider)
                mapBuilder.put(workload.WorkloadViewModel::class.java.name, viewModels.workloadViewModelProvider)
                mapBuilder.put("wd.f", viewModels.wdFProvider)
                mapBuilder.put("Ad.j", viewModels.adJProvider)
                mapBuilder.put(home.navigation.HomeViewModel::class.java.name, viewModels.homeViewModelProvider)
                mapBuilder.put(app.diary2.DiaryViewModel::class.java.name, viewModels.diaryViewModelProvider)
                mapBuilder.put(diary.details.DiaryDetailsViewModel::class.java.name, viewModels.diaryDetailsViewModelProvider)
                mapBuilder.put(textentry.TextEntryViewModel::class.java.name, viewModels.textEntryViewModelProvider)
                mapBuilder.put(app.diary.measurements.MeasurementsViewModel::class.java.name, viewModels.measurementsViewModelProvider)
                mapBuilder.put(measurementeditor.MeasurementViewModel::class.java.name, viewModels.measurementDetailsViewModelProvider)
                mapBuilder.put(app.settings3.SettingsViewModel::class.java.name, viewModels.settingsViewModelProvider)
                mapBuilder.put(app.settings2.SettingsViewModel::class.java.name, viewModels.profileSettingsViewModelProvider)
                mapBuilder.put(app.flow2.ComposeViewModel::class.java.name, viewModels.composeViewModelProvider)
                mapBuilder.put(deleteaccount.DeleteAccountViewModel::class.java.name, viewModels.deleteAccountViewModelProvider)
                mapBuilder.put(app.measurement2.MeasurementViewModel::class.java.name, viewModels.measurementEditorViewModelProvider)
                mapBuilder.put(app.onboarding2.OnboardingViewModel::class.java.name, viewModels.onboardingViewModelProvider)
                mapBuilder.put(app.feature.notes.NoteViewModel::class.java.name, viewModels.noteViewModelProvider)
                mapBuilder.put(app.photos.gallery.PhotoMeasurementGalleryViewModel::class.java.name, viewModels.photoMeasurementGalleryViewModelProvider)
                mapBuilder.put(app.workout.details.WorkoutDetailsViewModel::class.java.name, viewModels.workoutDetailsViewModelProvider)
                mapBuilder.put(notes.ui.NotesViewModel::class.java.name, viewModels.notesViewModelProvider)
                mapBuilder.put(app.nav.NavViewModel::class.java.name, viewModels.navViewModelProvider)
                mapBuilder.put(signin.SignInViewModel::class.java.name, viewModels.signInViewModelProvider)
                mapBuilder.put(onboardingunits.OnboardingUnitsViewModel::class.java.name, viewModels.onboardingUnitsViewModelProvider)
                mapBuilder.put("qf.p", viewModels.qfPProvider)
                mapBuilder.put("xf.q", viewModels.xfQProvider)
                mapBuilder.put("tf.x", viewModels.tfXProvider)
                mapBuilder.put(backupui.BackupViewModel::class.java.name, viewModels.backupViewModelProvider)
                mapBuilder.put(app.importing.ImportViewModel::class.java.name, viewModels.importViewModelProvider)
                mapBuilder.put(app.workout.WorkoutViewModel::class.java.name, viewModels.workoutViewModelProvider)
                mapBuilder.put(app.workout4.ExerciseEditViewModel::class.java.name, viewModels.exerciseEditViewModelProvider)
                mapBuilder.put(app.workout.list.WorkoutListViewModel::class.java.name, viewModels.workoutListViewModelProvider)
                mapBuilder.put(TimerViewModel::class.java.name, viewModels.timerViewModelProvider)
                mapBuilder.put(app.trial.TrialViewModel::class.java.name, viewModels.trialViewModelProvider)
                mapBuilder.put(app.workout.detail.WorkoutViewModel::class.java.name, viewModels.workoutDetailViewModelProvider)
                // The result is null when the class has no entry; for example, HomeViewModel's
                // class name gives homeViewModelProvider, so provider is non-null for it.
                val provider = mapBuilder.build()[modelClass.name]
                // The callback is optional, and a null is accepted only for classes without an
                // assisted factory.
                val creationCallback = extras[HiltViewModelExtras.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(graph, ViewModelFactoriesEntryPoint::class.java)
                // This lookup is keyed by Class rather than by name, and a non-null result means
                // the class is built through assisted injection.
                val assistedFactory = ViewModelGraph.assistedFactories[modelClass]
                val viewModel: ViewModel
                // Exactly two combinations succeed: no factory, no callback and a provider; or a
                // factory, a callback and no provider. Every other mix throws.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name}" +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name}" +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    // The model comes from the graph-backed provider and takes no assisted
                    // arguments.
                    viewModel = provider.get() as ViewModel
                } else {
                    // A class found in both maps fails with an AssertionError instead of having
                    // one path chosen over the other.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name}" +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name}" +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the model, and a
                    // result that is not a ViewModel throws ClassCastException on the cast.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Clearing the model closes this Closeable, which calls dispatchOnCleared on the
                // lifecycle created at the start of this branch.
                viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
                return viewModel as T
            }
            1 -> {
                // The creation extras are passed unchanged as the holder's second constructor
                // argument.
                val stateHolder = extras
                // The application graph is read through a Hilt entry point on the application
                // reached from the activity's context, so target must be a ComponentActivity.
                val applicationGraph = (EntryPoints.get(
                    Contexts.getApplication((target as ComponentActivity).applicationContext),
                    ApplicationGraph::class.java,
                ) as ApplicationGraph).applicationGraph
                // A new RetainedGraph is built on each call, and the holder that wraps it is the
                // object the ViewModelProvider stores.
                val retainedGraph = RetainedGraph(applicationGraph)
                return RetainedGraphHolder(retainedGraph, stateHolder) as T
            }
            else -> {
                // Initializers are matched by KClass, so the requested Java class is converted
                // once here.
                val kClass = modelClass.kotlin
                val initializers = target as Array<ViewModelInitializer<*>>
                val copy = initializers.copyOf()
                // The first match wins, so if two initializers name the same class, only the
                // earlier one in the array is used.
                val initializer = copy.firstOrNull { it.clazz == kClass }
                var viewModel: ViewModel? = null
                if (initializer != null) {
                    // The initializer receives the extras and may return null, which is reported
                    // the same way as a missing initializer.
                    viewModel = initializer.initializer.invoke(extras) as ViewModel?
                }
                // For example, requesting a class that has no initializer leaves viewModel null
                // and throws IllegalArgumentException naming the class.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kClass.qualifiedName)
                }
                return viewModel as T
            }
        }
    }
}
