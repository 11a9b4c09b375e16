package kz.torvelin.fitjournal.workout

import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.exercise.ui.AppUiHelpers
import com.sun.jna.Y_2
import di.AppComponentImpl
import diary.Diary
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import kz.torvelin.fitjournal.activity.MainActivity
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4ExerciseObject
import org.junit.Test
import androidx.lifecycle.lifecycleScope
import app.navigationevent.Event
import kotlinx.coroutines.launch
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import workout.ExerciseType

@RunWith(AppTestRunner::class)
class WorkoutJobsTest {
    private val component get() = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl

    private fun signedIn() = runBlocking {
        component.userManagerProvider.get().saveUser(User("w-user", "fb-w-user", "Alex", null, UnitSystem.KG_KM, LengthUnit.CENTIMETERS))
        component.userManagerProvider.get().saveDiary(Diary("w-diary", "Personal", null, true))
    }

    private fun benchPress() = B4ExerciseObject().apply {
        internalId = "bench-press"; userId = "global"; nameEn = "Bench press"; nameRu = "Жим"
        primaryCategory = B4CategoryObject().apply { internalId = "chest"; nameEn = "Chest"; nameRu = "Грудь"; nameUk = "Груди"; index = 0 }
        secondaryCategories = listOf(); resultType = ExerciseType.WEIGHT_REPS.id
        save()
    }.let { component.syncInteractorProvider.get().toExercise(it) }

    private fun show(step: String) {
        repeat(40) { ShadowLooper.idleMainLooper(); ScreenDriver.settle(); Thread.sleep(30) }
        println("== $step\n" + ScreenDriver.outline())
    }

    @Test
    fun explore() {
        signedIn()
        runBlocking { component.workoutRepositoryProvider.get().fetchDay("w-user", "w-diary", Date(), listOf(benchPress())).first() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.lifecycleScope.launch {
            component.composeNavigatorProvider.get().events.collect {
                if (it is Event.Navigate) activity.navigationManager.current().n(it.route, it.builder)
                else activity.navigationManager.current().p()
            }
        }
        show("start")
        ScreenDriver.click("Menu"); show("menu")
        ScreenDriver.click("Workout history"); show("history")
        ScreenDriver.click("DateRange"); show("calendar")
        val exerciseId = runBlocking { component.recordsRepositoryProvider.get().getDayEntries("w-user", "w-diary", Date()).first() }.single().exercises.single().id
        component.composeNavigatorProvider.get().navigate("workout_set/$exerciseId"); show("set")
        ScreenDriver.type("Weight, kg", "60"); ScreenDriver.type("Reps", "8"); ScreenDriver.click("Save"); show("saved")
        component.composeNavigatorProvider.get().navigate("workout_set/$exerciseId"); show("set2")
        ScreenDriver.type("Reps", "6"); ScreenDriver.type("Weight, kg", "65"); ScreenDriver.click("Save"); show("saved2")
        val setId = runBlocking { component.recordsRepositoryProvider.get().getDayEntries("w-user", "w-diary", Date()).first() }.single().exercises.single().sets.first().id
        component.composeNavigatorProvider.get().navigate("workout_set/$exerciseId?workout_set_id=$setId"); show("edit")
        ScreenDriver.type("Reps", "10"); ScreenDriver.click("Save"); show("edited")
        component.composeNavigatorProvider.get().navigate("workout_set/$exerciseId?workout_set_id=$setId"); show("edit2")
        ScreenDriver.click("Delete set"); show("deleted")
        component.composeNavigatorProvider.get().navigate("workout_set/$exerciseId"); show("set3")
        ScreenDriver.type("Reps", "6"); ScreenDriver.click("Save"); show("refused")
        println(runBlocking { component.recordsRepositoryProvider.get().getDayEntries("w-user", "w-diary", Date()).first() })
    }
}
