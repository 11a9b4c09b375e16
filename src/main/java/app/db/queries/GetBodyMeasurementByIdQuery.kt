package app.db.queries

// kind 0 looks up a body measurement, any other kind a category.
class GetBodyMeasurementByIdQuery<out T : Any>(
    private val database: EmptyCompositeStore,
    public val uuid: String,
    mapper: (n3.a_2) -> T,
    private val kind: Int,
) : j3.b_2<T>(mapper) {
    /**
     * Each kind must listen on the table its query in b reads: bodyMeasurements for 0, categories
     * otherwise.
     */
    public override fun a(listener: l3.a_2) {
        when (kind) {
            0 -> database.payload.b(arrayOf("bodyMeasurements"), listener)
            else -> database.payload.b(arrayOf("categories"), listener)
        }
    }

    public override fun d(listener: l3.a_2) {
        when (kind) {
            0 -> database.payload.f0(arrayOf("bodyMeasurements"), listener)
            else -> database.payload.f0(arrayOf("categories"), listener)
        }
    }

    /**
     * The count argument 1 matches the single placeholder, and uuid binds at 0 in both branches.
     */
    public override fun <R> b(mapper: (n3.a_2) -> m3.d_2<R>): m3.d_2<R> = when (kind) {
        0 -> database.payload.m(-1763550038, """
  |SELECT bodyMeasurements.uuid, bodyMeasurements.remoteId, bodyMeasurements.userId, bodyMeasurements.diaryId, bodyMeasurements.type, bodyMeasurements.value, bodyMeasurements.comment, bodyMeasurements.measurementDate, bodyMeasurements.createdDate, bodyMeasurements.updatedDate
  |FROM bodyMeasurements
  |WHERE uuid = ?
  """.trimMargin(), mapper, 1) {
    f(0, uuid)
  }
        else -> database.payload.m(506480045, """
  |SELECT categories.uuid, categories.remoteId, categories.nameEn, categories.nameRu, categories.nameUk, categories.type, categories.details
  |FROM categories
  |WHERE uuid = ?
  """.trimMargin(), mapper, 1) {
    f(0, uuid)
  }
    }

    /**
     * Labels follow the same kind split as the queries.
     */
    public override fun toString(): String = when (kind) {
        0 -> "BodyMeasurements.sq:getBodyMeasurementById"
        else -> "Category.sq:getCategoryByUuid"
    }
}
