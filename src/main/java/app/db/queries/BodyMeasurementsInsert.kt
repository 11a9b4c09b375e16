package app.db.queries

class BodyMeasurementsInsert(
    val uuid: String,
    val remoteId: String?,
    val userId: String,
    val diaryId: String,
    val type: String,
    val `value`: Double,
    val comment: String?,
    val measurementDate: String,
    val createdDate: String,
    val updatedDate: String,
) : Function1<n3.j_2, Unit> {
    /**
     * Positions 0 to 9 follow constructor order; value at 5 uses a different call from the string
     * fields.
     */
    public override operator fun invoke(statement: n3.j_2) {
        statement.f(0, uuid)
        statement.f(1, remoteId)
        statement.f(2, userId)
        statement.f(3, diaryId)
        statement.f(4, type)
        statement.c(5, value)
        statement.f(6, comment)
        statement.f(7, measurementDate)
        statement.f(8, createdDate)
        statement.f(9, updatedDate)
    }
}
