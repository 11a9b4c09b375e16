package app.db.queries

// kind 0 matches remoteId, kind 1 uuid, any other kind primaryCategoryUuid.
class ExerciseQuery<out T : Any>(
  private val database: EmptyCompositeStore,
  public val uuid: String,
  mapper: (n3.a_2) -> T,
  private val kind: Int,
) : j3.b_2<T>(mapper) {
  /**
   * Every kind reads only exercises, so all branches listen on the same table.
   */
  public override fun a(listener: l3.a_2) {
    when (kind) {
      0 -> database.payload.b(arrayOf("exercises"), listener)
      1 -> database.payload.b(arrayOf("exercises"), listener)
      else -> database.payload.b(arrayOf("exercises"), listener)
    }
  }

  public override fun d(listener: l3.a_2) {
    when (kind) {
      0 -> database.payload.f0(arrayOf("exercises"), listener)
      1 -> database.payload.f0(arrayOf("exercises"), listener)
      else -> database.payload.f0(arrayOf("exercises"), listener)
    }
  }

  /**
   * The uuid property is bound for every kind, but kind 0 compares it with remoteId and kinds
   * other than 1 with primaryCategoryUuid, which can match many rows. Each query has one
   * placeholder, so the count is 1.
   */
  public override fun <R> b(mapper: (n3.a_2) -> m3.d_2<R>): m3.d_2<R> = when (kind) {
    0 -> database.payload.m(-1000589430, """
    |SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global
    |FROM exercises
    |WHERE remoteId == ?
    """.trimMargin(), mapper, 1) {
      f(0, uuid)
    }
    1 -> database.payload.m(1488211908, """
    |SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global
    |FROM exercises
    |WHERE uuid == ?
    """.trimMargin(), mapper, 1) {
      f(0, uuid)
    }
    else -> database.payload.m(993710193, """
    |SELECT exercises.uuid, exercises.remoteId, exercises.nameEn, exercises.nameRu, exercises.nameUk, exercises.details, exercises.image1, exercises.image2, exercises.resultType, exercises.primaryCategoryUuid, exercises.secondaryCategoryUuids, exercises.global
    |FROM exercises
    |WHERE primaryCategoryUuid == ?
    """.trimMargin(), mapper, 1) {
      f(0, uuid)
    }
  }

  /**
   * Labels follow kind in the same order as the queries in b.
   */
  public override fun toString(): String = when (kind) {
    0 -> "Exercises.sq:getExerciseByRemoteId"
    1 -> "Exercises.sq:getExerciseByUuid"
    else -> "Exercises.sq:getExercisesByCategoryUuid"
  }
}
