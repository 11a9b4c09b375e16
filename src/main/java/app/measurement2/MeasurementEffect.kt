package app.measurement2

/** One-shot effects of the value editor: leave the screen, or close the date dialog. */
interface MeasurementEffect

class NavigateBack : MeasurementEffect

/** Closing the date dialog, confirmed or dismissed. */
interface DialogHandler : MeasurementEffect
