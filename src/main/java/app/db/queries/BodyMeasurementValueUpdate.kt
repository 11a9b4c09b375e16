package app.db.queries

class BodyMeasurementValueUpdate(
  val `value`: Double,
  val uuid: String,
  val userId: String,
  val diaryId: String,
  val type: String,
) : Function1<n3.j_2, Unit> {
  /**
   * Binds value first at 0, then the four keys at 1 to 4.
   */
  public override operator fun invoke(statement: n3.j_2) {
    statement.c(0, value)
    statement.f(1, uuid)
    statement.f(2, userId)
    statement.f(3, diaryId)
    statement.f(4, type)
  }
}
