package app.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
    var deOProvider: Provider<out ViewModel>? = Provider {
        FenviNiaViewModel(savedStateHandle, app.menuManagerProvider.get(), app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(),
            app.exerciseRepositoryProvider.get(), app.exerciseRepositoryProvider.get(), app.exerciseRepositoryProvider.get(), app.importDataStoreProvider.get(),
            ImportExercisesUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()),
            ReplaceExerciseUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()))
    }

    @JvmField
    var eeAProvider: Provider<out ViewModel>? = Provider {
        VelroLioViewModel(app.composeNavigatorProvider.get(), app.workoutInvalidatorProvider.get(), app.importDataStoreProvider.get(),
            app.exerciseRepositoryProvider.get(), ImportExercisesUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()),
            ReplaceExerciseUseCase(app.workoutRepositoryProvider.get(), app.userManagerProvider.get()))
    }

    @JvmField
    var meQProvider: Provider<out ViewModel>? = Provider {
        ExerciseFormViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.exerciseRepositoryProvider.get(),
            app.userManagerProvider.get(), app.crashlyticsManagerProvider.get())
    }

    @JvmField
    var vdMProvider: Provider<out ViewModel>? = Provider {
        ExerciseDetailsViewModel(savedStateHandle, app.composeNavigatorProvider.get(), app.exerciseRepositoryProvider.get())
    }

    @JvmField
    var gdGProvider: Provider<out ViewModel>? = Provider {
        WorkloadViewModel(savedStateHandle, androidx.credentials.playservices.controllers.BeginSignIn.a_2(27), app.recordsRepositoryProvider.get(),
            app.userManagerProvider.get())
    }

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
