/*
 * Copies the current user with the chosen unit system and length unit, submits that copy, and on
 * success stores the returned data as the user's diary.
 */
package app.profile

import api.model.LengthUnit
import api.model.UnitSystem
import kotlinx.coroutines.flow.catch

suspend fun saveUnitPreference(
    self: UserSettingsViewModel,
    measurementSystem: UnitSystem,
    lengthMeasurementSystem: LengthUnit
) {
    val user = self.userManager.loadUserWithDiary()
    val updated = user.copy(measurementSystem = measurementSystem, lengthMeasurementSystem = lengthMeasurementSystem)
    // catch drops any exception from the flow, and Loading and Error do nothing, so only Success
    // changes state.
    self.preferences.submit(updated)
        .catch { }
        .collect { res -> when (res) {
            is Resource.Success -> {
                self.userManager.updateDiary(res.data)
            }

            is Resource.Loading -> {

            }

            is Resource.Error -> {

            }
        } }
}
