package dbevents

/**
 * Names the table a statement changed, so the queries listening on it run again: kinds 19 and 20
 * bodyMeasurements, 24 categories, any other kind exercises.
 */
class AffectedTables(val kind: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) = emit(
        when (kind) {
            19, 20 -> "bodyMeasurements"
            24 -> "categories"
            else -> "exercises"
        }
    )
}
