/*
 * Drives the measurement entry screen. It reads the type, measurement id and diary id from
 * SavedStateHandle and turns each list emitted by the repository into an EmptyState or
 * FilledState. It also handles UI events. State lives in a MutableStateFlow exposed read-only,
 * while one-shot effects go through a buffered channel. Saving goes to a new-entry or an update
 * coroutine depending on whether a measurement id was passed.
 */
package app.measurement2

import measurement.BodyMeasurement
import app.ui.common.UiUtils
import measurement.BodyMeasurementType
import app.measurement.domain.RepositoryRef
import app.measurement.domain.SaveMeasurementUseCase
import app.user.UserManager2
import app.navigation2.ComposeNavigator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MeasurementViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val composeNavigator: ComposeNavigator,
    internal val measurementRepository: RepositoryRef,
    internal val userManager: UserManager2,
    internal val saveMeasurementUseCase: SaveMeasurementUseCase,
    internal val measurementSource: RepositoryRef,
) : ViewModel() {

    private val uiState: MutableStateFlow<MeasurementScreenState> =
        MutableStateFlow(EmptyFlowValue)

    val uiStateFlow: StateFlow<MeasurementScreenState> = uiState.asStateFlow()

    /**
     * trySend never suspends; with BUFFERED capacity, an effect sent while the buffer is full is
     * dropped rather than queued.
     */
    private val events: Channel<MeasurementEffect> = Channel(
        capacity = Channel.BUFFERED,
    )

    val eventFlow: Flow<MeasurementEffect> = events.receiveAsFlow()

    /**
     * uiState and events are declared above this block, so they already exist when the collector
     * started here first calls updateState.
     */
    init {
        collectStateCoroutine()
    }

    /**
     * A missing measurement_type key throws IllegalStateException; otherwise the stored string is
     * looked up by name in BodyMeasurementType.
     */
    internal fun getMeasurementType(): BodyMeasurementType {
        val typeString = savedStateHandle.get<String>(key = "measurement_type")
            ?: throw IllegalStateException("Type must be passed")
        return BodyMeasurementType.valueOf(typeString)
    }

    fun onEvent(event: MeasurementEvent) {
        when (event) {
            is UpdateMeasurement -> {
                // This key decides the mode: null means a new entry is created, and a value means
                // that stored measurement is updated.
                val measurementId = savedStateHandle.get<String>(key = "measurement_id")
                if (measurementId == null) {
                    startProcessing()
                    saveNewMeasurementCoroutine(
                        date = event.date,
                        value = event.value,
                        comment = event.comment,
                    )
                } else {
                    startProcessing()
                    updateMeasurementCoroutine(
                        date = event.date,
                        value = event.value,
                        comment = event.comment,
                    )
                }
            }

            is BackPressed -> {
                events.trySend(NavigateBack())
            }

            is DateSelected -> {
                // A null date leaves the state unchanged, and so does any state other than
                // EmptyState or FilledState; DismissHandler is sent in every case.
                event.date?.let { date ->
                    when (val currentState = uiState.value) {
                        is EmptyState -> updateState(
                            currentState.copy(selectedDate = date)
                        )

                        is FilledState -> updateState(
                            currentState.copy(selectedDate = date)
                        )

                        else -> {}
                    }
                }
                events.trySend(DismissHandler())
            }
        }
    }

    /**
     * Sets the busy flag before a save starts; applyMeasurements builds each new state with
     * isProcessing false.
     */
    private fun startProcessing() {
        when (val currentState = uiState.value) {
            is EmptyState -> updateState(currentState.copy(isProcessing = true))
            is FilledState -> updateState(currentState.copy(isProcessing = true))
            else -> {}
        }
    }

    internal fun updateState(state: MeasurementScreenState) {
        uiState.value = state
    }

    /** The editor's state from the stored measurements (DispatchingCollector kind 11). */
    internal suspend fun applyMeasurements(bodyMeasurements: List<BodyMeasurement>) {
        // Each list replaces the whole state with the current date from UiUtils, so a date picked
        // through DateSelected is reset when the repository emits again.
        val unitSystem = userManager.loadUserWithDiary().measurementSystem
        val lengthUnit = userManager.loadUserWithDiary().lengthMeasurementSystem
        val measurementId = savedStateHandle.get<String>("measurement_id")
        if (measurementId != null) {
            val measurementType = getMeasurementType()
            // first throws NoSuchElementException if no measurement in the list has the passed id,
            // for example when the list is empty.
            val existingMeasurement = bodyMeasurements.first {
                it.measurementId == savedStateHandle.get<String>("measurement_id")
            }
            updateState(
                FilledState(
                    UiUtils.currentLocalDateTime(),
                    measurementType,
                    unitSystem,
                    lengthUnit,
                    existingMeasurement,
                    false,
                )
            )
        } else {
            val measurementType = getMeasurementType()
            updateState(
                EmptyState(
                    UiUtils.currentLocalDateTime(),
                    measurementType,
                    unitSystem,
                    lengthUnit,
                    false,
                )
            )
        }
    }
}
