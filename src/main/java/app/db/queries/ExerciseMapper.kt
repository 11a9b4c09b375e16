package app.db.queries

// Both kinds read an exercise row the same way.
class ExerciseMapper<out T : Any>(
    val creator: (String, String, String, String, String?, String?, String?, String?, Long, String, String?, Boolean) -> T,
    val kind: Int,
) : Function1<n3.a_2, T> {
  /**
   * Only positions 4 to 7 may be null; a null in any other column throws NullPointerException
   * through !!.
   */
  public override operator fun invoke(cursor: n3.a_2): T {
    return creator(
      cursor.c(0)!!,
      cursor.c(1)!!,
      cursor.c(2)!!,
      cursor.c(3)!!,
      cursor.c(4),
      cursor.c(5),
      cursor.c(6),
      cursor.c(7),
      cursor.b(8)!!,
      cursor.c(9)!!,
      cursor.c(10),
      cursor.a(11)!!
    )
  }
}
