package app.mapping

import app.db.queries.BodyMeasurements
import app.ui.common.toEventRecord
import measurement.BodyMeasurement
import app.util.toEventModel as toStoredModel

/** A bodyMeasurements row as the domain model. */
fun BodyMeasurements.toEventModel(): BodyMeasurement = toStoredModel().toEventRecord()
