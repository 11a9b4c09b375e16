/*
 * Checks how body measurement values are labelled with units and how a type's history is ordered,
 * under Robolectric with the app's generated DI graph. The first test composes five value texts
 * into one Column and reads them back through ScreenDriver once composition has settled. The
 * second test seeds a user and a diary and feeds weights that are out of date order into
 * ExerciseHistoryViewModel. It then unpacks the view model's state into header, graph and item
 * list and checks each one's order.
 */
package kz.torvelin.fitjournal.measurement

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ScreenDriver
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User
import app.measurement.measurementValueText
import app.stats2.ExerciseHistoryViewModel
import di.AppComponentImpl
import diary.Diary
import header.ResultHeaderState
import historyitems.HistoryItemsState
import app.measure.DateEntry
import app.measure.MeasurementDetailsCellState
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import kz.torvelin.fitjournal.AppTestRunner
import kz.torvelin.fitjournal.FitJournalApplication
import measurement.BodyMeasurement
import measurement.BodyMeasurementType.FAT_PERCENTAGE
import measurement.BodyMeasurementType.WAIST
import measurement.BodyMeasurementType.WEIGHT
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The units a value is shown in (kg/lb, cm/in) and the order of a type's history. */
@RunWith(AppTestRunner::class)
class MeasurementRulesTest {
    /**
     * Taken from the running application, so the providers hand out the same singletons the app's
     * own code uses.
     */
    private val component = (RuntimeEnvironment.getApplication() as FitJournalApplication).generatedComponent() as AppComponentImpl

    @Test
    fun valuesAreShownInTheUnitsOfTheUsersSystems() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The unit follows the measurement type: weight follows UnitSystem and ignores
                // LengthUnit, so 82.5 with KG_KM and INCHES reads "82.5 kg".
                Text(measurementValueText(82.5, WEIGHT, UnitSystem.KG_KM, LengthUnit.INCHES))
                Text(measurementValueText(181.9, WEIGHT, UnitSystem.LB_MI, LengthUnit.CENTIMETERS))
                // Waist follows LengthUnit and ignores UnitSystem, so LB_MI with CENTIMETERS gives
                // "90.0 cm".
                Text(measurementValueText(90.0, WAIST, UnitSystem.LB_MI, LengthUnit.CENTIMETERS))
                Text(measurementValueText(35.5, WAIST, UnitSystem.KG_KM, LengthUnit.INCHES))
                // Fat percentage ignores both settings and always reads "%".
                Text(measurementValueText(18.0, FAT_PERCENTAGE, UnitSystem.LB_MI, LengthUnit.INCHES))
            }
        }
        // The texts are only in the tree once composition has run, so this must come before
        // texts().
        ScreenDriver.settle()
        assertEquals(listOf("82.5 kg", "181.9 lb", "90.0 cm", "35.5 in", "18.0 %"), ScreenDriver.texts())
    }

    @Test
    fun historyIsNewestFirstAndTheGraphOldestFirst() = runBlocking {
        val users = component.userManagerProvider.get()
        // LB_MI is saved so the header's system can be checked against the user's setting rather
        // than a default.
        users.saveUser(User("u1", "fb", "Alex", null, UnitSystem.LB_MI, LengthUnit.INCHES))
        users.saveDiary(Diary("d1", "Personal", null, true))
        fun weight(id: String, day: Int, value: Double) =
            BodyMeasurement(id, "u1", "d1", WEIGHT, value, null, LocalDateTime.of(2024, 5, day, 0, 0))
        val history = ExerciseHistoryViewModel(users, component.dataStoreManagerProvider.get())

        // The days go 2, 3, 1, so neither output order can come from the input order.
        history.update(listOf(weight("b", 2, 81.0), weight("c", 3, 80.5), weight("a", 1, 82.5)))

        // The state must hold at least three entries in the order header, graph, items for this
        // destructuring to work.
        val (header, graph, items) = history.stateFlow.value
        // The header shows the newest entry, "c" on day 3.
        assertEquals("c", (header as ResultHeaderState).measurement.measurementId)
        assertEquals(UnitSystem.LB_MI, header.system)
        // The graph runs oldest first: a(day 1)=82.5, b(2)=81.0, c(3)=80.5.
        assertEquals(listOf(82.5, 81.0, 80.5), (graph as MeasurementDetailsCellState).entries.map { (it as DateEntry).value })
        assertEquals(listOf("c", "b", "a"), (items as HistoryItemsState).items.map { it.id })

        history.update(emptyList())
        // With no measurements the whole state is an empty list, not a header with nothing in it.
        assertEquals(emptyList<Any>(), history.stateFlow.value)
    }
}
