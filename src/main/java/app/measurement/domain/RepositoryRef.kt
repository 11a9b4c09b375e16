package app.measurement.domain

import app.measurement4.MeasurementRepository

/** The editor's way to the body-measurement repository. */
class RepositoryRef(val repository: MeasurementRepository)
