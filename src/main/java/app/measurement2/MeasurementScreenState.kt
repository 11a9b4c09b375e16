package app.measurement2

/** What the value editor shows: nothing yet, or the form (EmptyState for a new value, FilledState for an edit). */
sealed interface MeasurementScreenState

/** Before the user's units and the measurement are read. */
object EmptyFlowValue : MeasurementScreenState
