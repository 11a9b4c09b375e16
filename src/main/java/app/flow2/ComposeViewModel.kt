/*
 * Holds the unit-settings page state: it loads the user and builds one row per unit, each marked
 * selected when its id matches the user's stored choice. A selection action copies the user with
 * the new unit and submits it through the feedback submitter. For each emission, a StateCollector
 * saves that copy, rebuilds the rows and writes them into stateFlow. loadItems blocks the calling
 * thread on loadUserWithDiary.
 */
package app.flow2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.LengthUnit
import api.model.UnitSystem
import app.feedback.FeedbackSubmitter
import app.navigation2.ComposeNavigator
import app.settings4.SettingsLengthCellState
import app.settings5.SettingsMeasurementItemViewState
import app.user.UserManager2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class ComposeViewModel(
    val composeNavigator: ComposeNavigator,
    val userManager: UserManager2,
    val dataSource: FeedbackSubmitter
) : ViewModel() {
    /**
     * This is built during construction, so loadUserWithDiary must already work when the view
     * model is created.
     */
    val stateFlow = MutableStateFlow(PageLoaded(loadItems()))
    val uiState = stateFlow

    fun onAction(action: ComposeAction) {
        when (action) {
            is NavigateUp -> {
                composeNavigator.navigateUp()
            }
            is MeasurementSelected -> {
                runBlocking {
                    val user = userManager.loadUserWithDiary()
                        .copy(
                            measurementSystem = action.system
                        )
                    // The collection runs later in viewModelScope after runBlocking returns. The
                    // kind passed to StateCollector does not change its behaviour.
                    viewModelScope.launch {
                        dataSource.submit(user)
                            .collect(StateCollector(this@ComposeViewModel,user,1))
                    }
                }

            }
            is LengthMeasurementSelected -> {
                runBlocking {
                    val user = userManager.loadUserWithDiary()
                        .copy(
                            lengthMeasurementSystem = action.system
                        )
                    viewModelScope.launch {
                        dataSource.submit(user)
                            .collect(StateCollector(this@ComposeViewModel,user,0))
                    }
                }
            }
        }
    }

    fun loadItems() = runBlocking {
        val user = userManager.loadUserWithDiary()

        val items = mutableListOf<Any>()
        // Unit systems come before length units, and each group keeps its enum entry order.
        UnitSystem.entries.forEach {
            items.add(
                SettingsMeasurementItemViewState(
                    it,
                    user.measurementSystem.id == it.id,
                )
            )
        }
        LengthUnit.entries.forEach {
            items.add(
                SettingsLengthCellState(
                    it,
                    user.lengthMeasurementSystem.id == it.id,
                )
            )
        }
        items
    }
}
