package onboardingunits

import api.model.LengthUnit
import api.model.UnitSystem

/** The units page of the onboarding: its state and what the user does on it. */
object OnboardingUnitsContract {
    sealed interface ViewState {
        data object PageLoaded : ViewState
    }

    sealed interface Event {
        /** The chosen units are kept for the user, then the intro pages follow. */
        data class Next(val measurementSystem: UnitSystem, val lengthMeasurementSystem: LengthUnit) : Event
    }
}
