package app.diary.measurements

/** The overview's name for the body-measurement types. */
typealias MeasurementType = measurement.BodyMeasurementType
