package app.db.queries

import app.db.driver.SqlDriver
import app.db.listener.QueryListener
import app.db.mapping.NoteRowMapper
import app.db.result.QueryResult
import app.db.runtime.Query

class NoteQuery : Query<Any> {
    val kind: Int
    val driver: BodyMeasurementDao
    val key: String

    /**
     * The unused marker byte keeps this signature apart from the uuid constructor, which has the
     * same other parameter types. Sets kind 1, where key is the userId.
     */
    constructor(driver: BodyMeasurementDao, userId: String, mapper: NoteRowMapper, marker: Byte) : super(mapper) {
        this.kind = 1
        this.driver = driver
        this.key = userId
    }

    constructor(driver: BodyMeasurementDao, uuid: String, mapper: NoteRowMapper) : super(mapper) {
        this.kind = 0
        this.driver = driver
        this.key = uuid
    }

    override fun <Result> execute(mapper: (Any?) -> Any?): QueryResult<Result> {
        return when (kind) {
            // The argument 1 matches the single "?" in each statement. It is bound by the
            // QueryBinder of the same kind.
            0 -> (driver.sqlDriver as SqlDriver).executeQuery(
                402574872,
                "SELECT notes.uuid, notes.userId, notes.text, notes.isPinned, notes.createdDate, notes.updatedDate\nFROM notes\nWHERE uuid = ?",
                mapper,
                1,
                QueryBinder(this, 0)
            )
            else -> (driver.sqlDriver as SqlDriver).executeQuery(
                -1773132787,
                "SELECT notes.uuid, notes.userId, notes.text, notes.isPinned, notes.createdDate, notes.updatedDate\nFROM notes\nWHERE userId = ?",
                mapper,
                1,
                QueryBinder(this, 1)
            )
        }
    }

    override fun addListener(listener: QueryListener) {
        when (kind) {
            // Both kinds listen on "notes", so any change to that table notifies either query.
            0 -> (driver.sqlDriver as SqlDriver).addListener(arrayOf("notes"), listener)
            else -> (driver.sqlDriver as SqlDriver).addListener(arrayOf("notes"), listener)
        }
    }

    override fun removeListener(listener: QueryListener) {
        when (kind) {
            0 -> (driver.sqlDriver as SqlDriver).removeListener(arrayOf("notes"), listener)
            else -> (driver.sqlDriver as SqlDriver).removeListener(arrayOf("notes"), listener)
        }
    }

    override fun toString(): String = when (kind) {
        // The label names the query and depends only on kind.
        0 -> "Notes.sq:getNoteById"
        else -> "Notes.sq:getNotes"
    }
}
