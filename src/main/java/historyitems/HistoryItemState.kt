package historyitems

import api.model.LengthUnit
import api.model.UnitSystem
import app.items.KeyedItem
import java.time.LocalDateTime
import measurement.BodyMeasurementType

/** One row of a measurement's history; it opens the value editor. */
data class HistoryItemState(
    val date: LocalDateTime,
    val value: Double,
    val id: String,
    val comment: String?,
    val type: BodyMeasurementType,
    val system: UnitSystem,
    val lengthSystem: LengthUnit,
) : KeyedItem {
    override val key: String get() = id
}

/** The details screen's history list. */
data class HistoryItemsState(val items: List<HistoryItemState>) : KeyedItem {
    override val key: String get() = items.joinToString(";") { it.key }
}
