package app.data.measurements

/** The photo uploader's name for the local measurement store. */
typealias LocalMeasurementDataSource = BodyMeasurementRepository
