/*
 * Turns the ten column values of a body measurement row into a BodyMeasurements object, copying
 * each argument into the field of the same name.
 */
package app.db.queries

// Both kinds build the same row object.
internal class BodyMeasurementsCreator(val kind: Int) :
    (String, String?, String, String, String, Double, String?, String, String, String) -> BodyMeasurements {
    /**
     * Parameter order is fixed by the function type this class implements, so callers passing
     * columns by position must supply uuid first and updatedDate tenth.
     */
    override fun invoke(
        uuid: String,
        remoteId: String?,
        userId: String,
        diaryId: String,
        type: String,
        `value`: Double,
        comment: String?,
        measurementDate: String,
        createdDate: String,
        updatedDate: String,
    ): BodyMeasurements = BodyMeasurements(
        uuid = uuid,
        remoteId = remoteId,
        userId = userId,
        diaryId = diaryId,
        type = type,
        value = value,
        comment = comment,
        measurementDate = measurementDate,
        createdDate = createdDate,
        updatedDate = updatedDate,
    )
}
