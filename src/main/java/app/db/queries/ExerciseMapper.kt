/*
 * Reads twelve exercise columns by position from a cursor and passes them in order to the creator,
 * which builds T.
 */
package app.db.queries

import app.cash.sqldelight.db.SqlCursor

// Both kinds read an exercise row the same way.
class ExerciseMapper<out T : Any>(
    val creator: (String, String, String, String, String?, String?, String?, String?, Long, String, String?, Boolean) -> T,
    val kind: Int,
) : Function1<SqlCursor, T> {
  public override operator fun invoke(cursor: SqlCursor): T {
    // Each column read with !! throws NullPointerException if the row holds NULL there; columns 4
    // to 7 and 10 are passed on nullable.
    return creator(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getLong(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getBoolean(11)!!
    )
  }
}
