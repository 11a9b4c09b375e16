package app.measurement2

/** What the value editor's screen sends its view model. */
interface MeasurementEvent

object BackPressed : MeasurementEvent
