/*
 * Reads note rows through SQLDelight, either the single note with a given uuid (kind 0) or all
 * notes of a user (kind 1). The chosen constructor fixes the kind and the key, and execute binds
 * that key as the statement's only parameter. Both kinds listen on the "notes" table, so any
 * change to that table notifies either query to re-run.
 */
package app.db.queries

import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class NoteQuery : Query<Any> {
    val kind: Int
    val driver: BodyMeasurementDao
    val key: String

    /**
     * The Byte parameter is what separates this overload from the uuid one, whose other parameter
     * types are identical.
     */
    constructor(driver: BodyMeasurementDao, userId: String, mapper: (SqlCursor) -> Any, marker: Byte) : super(mapper) {
        this.kind = 1
        this.driver = driver
        this.key = userId
    }

    constructor(driver: BodyMeasurementDao, uuid: String, mapper: (SqlCursor) -> Any) : super(mapper) {
        this.kind = 0
        this.driver = driver
        this.key = uuid
    }

    /**
     * Each statement is sent with its own fixed identifier, and the mapper is passed through
     * unchanged to turn each cursor row into a result.
     */
    override fun <Result> execute(mapper: (SqlCursor) -> QueryResult<Result>): QueryResult<Result> {
        return when (kind) {
            // The argument 1 matches the single "?" in each statement; the key is bound at 0.
            0 -> (driver.sqlDriver as SqlDriver).executeQuery(
                402574872,
                "SELECT notes.uuid, notes.userId, notes.text, notes.isPinned, notes.createdDate, notes.updatedDate\nFROM notes\nWHERE uuid = ?",
                mapper,
                1
            ) { bindString(0, key) }
            else -> (driver.sqlDriver as SqlDriver).executeQuery(
                -1773132787,
                "SELECT notes.uuid, notes.userId, notes.text, notes.isPinned, notes.createdDate, notes.updatedDate\nFROM notes\nWHERE userId = ?",
                mapper,
                1
            ) { bindString(0, key) }
        }
    }

    override fun addListener(listener: Query.Listener) {
        when (kind) {
            // Both branches register the same table, so a write to any note, not only the matched
            // rows, triggers the listener.
            0 -> (driver.sqlDriver as SqlDriver).addListener("notes", listener = listener)
            else -> (driver.sqlDriver as SqlDriver).addListener("notes", listener = listener)
        }
    }

    override fun removeListener(listener: Query.Listener) {
        when (kind) {
            0 -> (driver.sqlDriver as SqlDriver).removeListener("notes", listener = listener)
            else -> (driver.sqlDriver as SqlDriver).removeListener("notes", listener = listener)
        }
    }

    /**
     * Gives the query's source file and label, which tells the two kinds apart when logging.
     */
    override fun toString(): String = when (kind) {
        0 -> "Notes.sq:getNoteById"
        else -> "Notes.sq:getNotes"
    }
}
