/*
 * Maps a Parse object of class "BodyMeasurement" to typed Kotlin properties, each read and written
 * through ParseFieldDelegate.
 */
package kz.torvelin.fitjournal.feature.measurements.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import java.util.Date
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@Keep
@ParseClassName("BodyMeasurement")
internal class B4BodyMeasurementObject : ParseObject() {
    var internalId: String? by ParseFieldDelegate()
    var userId: String by ParseFieldDelegate()
    var diaryId: String by ParseFieldDelegate()
    var type: String by ParseFieldDelegate()
    var value: Double by ParseFieldDelegate()
    /**
     * The day is kept as text here, while measurementDate holds an optional Date beside it.
     */
    var date: String by ParseFieldDelegate()
    var measurementDate: Date? by ParseFieldDelegate()
    var comment: String? by ParseFieldDelegate()
}
