package app.db.queries

class CategoryInsert(
  val uuid: String,
  val remoteId: String,
  val nameEn: String,
  val nameRu: String,
  val type: Long,
  val details: String,
  val image1: String,
  val image2: String,
) : Function1<n3.j_2, Unit> {
  public override operator fun invoke(statement: n3.j_2) {
    statement.f(0, uuid)
    statement.f(1, remoteId)
    statement.f(2, nameEn)
    statement.f(3, nameRu)
    // Position 4 is always bound to null, since no constructor field feeds it.
    statement.f(4, null)
    statement.a(5, type)
    statement.f(6, details)
    statement.f(7, image1)
    statement.f(8, image2)
  }
}
