package app.wrappers

import app.cash.sqldelight.db.SqlCursor

/**
 * Reads the current row of a query and hands its columns to [creator]: kind 21 a categories row,
 * any other kind a notes row.
 */
class FunctionWrapper(val creator: Any, val kind: Int) : (SqlCursor) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: SqlCursor): Any = when (kind) {
        21 -> (creator as (String, String, String, String, String, Long, String?) -> Any)(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getLong(5)!!,
            cursor.getString(6),
        )
        else -> (creator as (String, String, String, Boolean, String, String) -> Any)(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getBoolean(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
        )
    }
}
