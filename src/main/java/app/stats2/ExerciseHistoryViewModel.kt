/*
 * Turns one type's body measurements into an ordered list of screen cells and publishes it through
 * a state flow. update sorts the input newest first and calls buildViewStates. buildViewStates
 * loads the user's measurement and length systems, then emits one cell per StatsSection entry in
 * enum order: a header for the newest measurement, a date/value graph in oldest-first order and
 * the full history list. The companion function runs the same build from a static entry point.
 */
package app.stats2

import app.measure.DateEntry
import app.measure.MeasurementDetailsCellState
import app.user.UserManager2
import header.ResultHeaderState
import historyitems.HistoryItemState
import historyitems.HistoryItemsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import measurement.BodyMeasurement
import settings.UnitsSettings

class ExerciseHistoryViewModel(
    private val userManager: UserManager2,
    private val unitsSettings: UnitsSettings
) {
    companion object {
        /** The cells of [viewModel]'s build; HistoryContinuation resumes it here. */
        @JvmStatic
        suspend fun buildViewStates(viewModel: ExerciseHistoryViewModel, measurements: ArrayList<BodyMeasurement>) =
            viewModel.buildViewStates(measurements)
    }

    /**
     * Holds the latest cells and starts empty, so collectors see an empty list before the first
     * update.
     */
    private val flow = MutableStateFlow<List<StateCellViewState>>(emptyList())
    val stateFlow = flow.asStateFlow()

    /** Rebuilds the cells from one type's measurements, newest first; none gives no cells. */
    suspend fun update(measurements: List<BodyMeasurement>) {
        // The empty check keeps buildViewStates from reaching the header's first() call, so no
        // measurements publishes an empty list instead of throwing.
        flow.value = if (measurements.isEmpty()) emptyList()
        else buildViewStates(ArrayList(measurements.sortedByDescending { it.date }))
    }

    private suspend fun buildViewStates(
        measurements: ArrayList<BodyMeasurement>
    ): List<StateCellViewState> {
        // The user is loaded twice, once for each system value, and both values go into the header
        // and every history row.
        val measurementsSystem = userManager.loadUserWithDiary().measurementSystem
        val lengthMeasurementSystem = userManager.loadUserWithDiary().lengthMeasurementSystem

        val viewStates = mutableListOf<StateCellViewState>()
        // Cells follow StatsSection's declaration order, and the when needs a branch for each
        // entry.
        for (section in StatsSection.entries) {
            when (section) {
                StatsSection.RESULT_HEADER -> {
                    // first() throws NoSuchElementException on an empty list.
                    viewStates += ResultHeaderState(
                        measurement = measurements.first(),
                        system = measurementsSystem,
                        lengthSystem = lengthMeasurementSystem
                    )
                }

                StatsSection.STATS_GRAPH -> {
                    viewStates += MeasurementDetailsCellState(
                        ArrayList(measurements.reversed().map {
                            DateEntry(
                                dateTime = it.date,
                                value = it.value
                            )
                        })

                    )
                }

                StatsSection.HISTORY_ITEMS -> {
                    viewStates += HistoryItemsState(
                        items = measurements.map {
                            HistoryItemState(
                                date = it.date,
                                value = it.value,
                                id = it.measurementId,
                                comment = it.comment,
                                type = it.type,
                                system = measurementsSystem,
                                lengthSystem = lengthMeasurementSystem
                            )
                        }
                    )
                }
            }
        }

        return viewStates
    }
}
