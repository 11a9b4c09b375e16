/*
 * Parse object stored under the class name UserFJ whose fields are read and written through
 * ParseFieldDelegate; map() turns it into the domain User, resolving stored unit ids to enum
 * values.
 */
package kz.torvelin.fitjournal.common.user.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import delegate.ParseFieldDelegate
import kz.torvelin.fitjournal.common.utils.Keep
import api.model.LengthUnit
import api.model.UnitSystem
import api.model.User

@ParseClassName("UserFJ")
@Keep
class B4UserObject : ParseObject() {

    var firebaseUserId by ParseFieldDelegate<String>()

    var name by ParseFieldDelegate<String>()

    var email by ParseFieldDelegate<String?>()

    var selectedMeasurementSystem by ParseFieldDelegate<String>()

    var selectedLengthMeasurementSystem by ParseFieldDelegate<String>()


    /**
     * objectId!! throws if the object has no id yet, as before its first save; any unrecognised or
     * missing unit id falls back to KG_KM and CENTIMETERS.
     */
    fun map() = User(
        id = objectId!!,
        firebaseUserId = firebaseUserId,
        name = name,
        email = email,
        measurementSystem = when (selectedMeasurementSystem) {
            UnitSystem.KG_KM.id -> UnitSystem.KG_KM
            UnitSystem.LB_MI.id -> UnitSystem.LB_MI
            else -> UnitSystem.KG_KM
        },
        lengthMeasurementSystem = when (selectedLengthMeasurementSystem) {
            LengthUnit.CENTIMETERS.id -> LengthUnit.CENTIMETERS
            LengthUnit.INCHES.id -> LengthUnit.INCHES
            else -> LengthUnit.CENTIMETERS
        }
    )
}
