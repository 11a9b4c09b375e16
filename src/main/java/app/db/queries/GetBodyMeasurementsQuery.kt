package app.db.queries

class GetBodyMeasurementsQuery<out T : Any>(
    private val database: EmptyCompositeStore,
    public val userId: String,
    public val diaryId: String,
    mapper: (n3.a_2) -> T,
) : j3.b_2<T>(mapper) {
    /**
     * Listens only on bodyMeasurements, the one table this query reads.
     */
    public override fun a(listener: l3.a_2) {
        database.payload.b(arrayOf("bodyMeasurements"), listener)
    }

    public override fun d(listener: l3.a_2) {
        database.payload.f0(arrayOf("bodyMeasurements"), listener)
    }

    /**
     * Rows must match both userId and diaryId; two placeholders, so the count is 2 and binds go at
     * 0 and 1 in this order.
     */
    public override fun <R> b(mapper: (n3.a_2) -> m3.d_2<R>): m3.d_2<R> =
            database.payload.m(-956338501, """
    |SELECT bodyMeasurements.uuid, bodyMeasurements.remoteId, bodyMeasurements.userId, bodyMeasurements.diaryId, bodyMeasurements.type, bodyMeasurements.value, bodyMeasurements.comment, bodyMeasurements.measurementDate, bodyMeasurements.createdDate, bodyMeasurements.updatedDate
    |FROM bodyMeasurements
    |WHERE userId = ?
    |AND diaryId = ?
    """.trimMargin(), mapper, 2) {
      f(0, userId)
      f(1, diaryId)
    }

    public override fun toString(): String = "BodyMeasurements.sq:getBodyMeasurements"
}
