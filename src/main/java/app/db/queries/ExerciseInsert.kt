package app.db.queries

class ExerciseInsert(
  val uuid: String,
  val remoteId: String,
  val nameEn: String,
  val nameRu: String,
  val nameUk: String,
  val details: String,
  val image1: String,
  val image2: String,
  val resultType: Long,
  val primaryCategoryUuid: String,
  val secondaryCategoryUuids: String,
  val global: Boolean,
) : Function1<n3.j_2, Unit> {
  /**
   * Positions follow constructor order; resultType at 8 and global at 11 use their own calls,
   * every other position a string.
   */
  public override operator fun invoke(statement: n3.j_2) {
    statement.f(0, uuid)
    statement.f(1, remoteId)
    statement.f(2, nameEn)
    statement.f(3, nameRu)
    statement.f(4, nameUk)
    statement.f(5, details)
    statement.f(6, image1)
    statement.f(7, image2)
    statement.a(8, resultType)
    statement.f(9, primaryCategoryUuid)
    statement.f(10, secondaryCategoryUuids)
    statement.g(11, global)
  }
}
