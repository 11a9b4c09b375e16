/*
 * Draws the onboarding page where the user picks weight-and-distance units and length units, then
 * presses Next. The route owns the two chosen values as remembered state, and the page keeps the
 * shown labels beside them. Each segment tap goes through a UnitInputListener that is given the
 * label list, the label state and the value state. Next sends both values to the view model.
 */
package onboardingunits

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import api.model.LengthUnit
import api.model.UnitSystem
import app.common.SelectableLine
import app.onboarding2.TextButtonLabel
import app.profile.UnitInputListener
import kz.torvelin.fitjournal.R

/**
 * The "onboarding_units" destination, as AppHelpers.onboardingUnitsRoute/onboardingUnitsContent
 * draw it (that merged file does not compile yet): the units start as KG_KM and CENTIMETERS.
 */
@Composable
fun OnboardingUnitsRoute() {
    val viewModel: OnboardingUnitsViewModel = hiltViewModel()
    val state = viewModel.state.collectAsState().value
    // Remembered here so the choice outlives recompositions of the page; KG_KM and CENTIMETERS are
    // the preselected values.
    val measurementSystem = remember { mutableStateOf(UnitSystem.KG_KM) }
    val lengthMeasurementSystem = remember { mutableStateOf(LengthUnit.CENTIMETERS) }
    // The cast holds because PageLoaded is the only ViewState the contract declares.
    OnboardingUnitsPage(viewModel, state as OnboardingUnitsContract.ViewState.PageLoaded, measurementSystem, lengthMeasurementSystem)
}

/**
 * A switch for the weight and distance units and one for the length units, then Next. The
 * segments are selectable lines, as in the settings' units screen: app.segments' SegmentedControl
 * and UnitTextFieldContent's SegmentLabel do not compile yet.
 */
@Composable
fun OnboardingUnitsPage(
    viewModel: OnboardingUnitsViewModel,
    state: OnboardingUnitsContract.ViewState.PageLoaded,
    measurementSystem: MutableState<UnitSystem>,
    lengthMeasurementSystem: MutableState<LengthUnit>,
) {
    val systems = listOf(stringResource(R.string.units_kg_km), stringResource(R.string.units_lb_mi))
    val lengths = listOf(stringResource(R.string.units_centimeters), stringResource(R.string.units_inches))
    // The label is picked by enum ordinal, so each label list must follow its enum's declaration
    // order: a value of ordinal 0 shows the first label. remember computes the starting label only
    // once.
    val systemLabel = remember { mutableStateOf(systems[measurementSystem.value.ordinal]) }
    val lengthLabel = remember { mutableStateOf(lengths[lengthMeasurementSystem.value.ordinal]) }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.onboarding_units_title))
        // The last argument, 0 for the unit system and 1 for the length unit, is the only thing
        // that differs between the two listeners.
        Segments(systems, systemLabel.value, UnitInputListener(systems, systemLabel, measurementSystem, 0))
        Segments(lengths, lengthLabel.value, UnitInputListener(lengths, lengthLabel, lengthMeasurementSystem, 1))
        TextButton(onClick = {
            viewModel.handleEvent(OnboardingUnitsContract.Event.Next(measurementSystem.value, lengthMeasurementSystem.value))
        }) { TextButtonLabel() }
    }
}

@Composable
private fun Segments(choices: List<String>, selected: String, onClick: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A segment counts as selected when its text equals the selected label, and a tap passes
        // that text to the listener.
        for (choice in choices) SelectableLine(choice, choice == selected) { onClick(choice) }
    }
}
