package app.measurement

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import api.model.LengthUnit
import api.model.UnitSystem
import measurement.BodyMeasurementType
import measurement.MeasurementUnit
import util.format

/** A value with its unit in the user's systems, e.g. "82.5 kg"; a comma in the number becomes a dot. */
@Composable
fun measurementValueText(value: Double, type: BodyMeasurementType, system: UnitSystem, lengthUnit: LengthUnit): String {
    val unit = when (type.getUnit()) {
        MeasurementUnit.WEIGHT -> stringResource(system.weightTitleShortResId)
        MeasurementUnit.PERCENTAGE -> "%"
        MeasurementUnit.SIZE -> stringResource(lengthUnit.titleShortResId)
        MeasurementUnit.PHOTO -> ""
    }
    return "${value.toString().replace(",", ".")} $unit".trim()
}

/** A measurement's date as the lists show it, e.g. "1 May 2024". */
fun measurementDateText(date: java.time.LocalDateTime): String =
    kotlinx.datetime.LocalDate(date.year, date.monthValue, date.dayOfMonth).format("d MMMM yyyy")
