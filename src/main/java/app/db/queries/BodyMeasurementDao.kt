/*
 * Wraps a SQLDelight driver for the app's local database. Each write runs its SQL through
 * driver.execute with a fixed statement number and binds arguments by zero-based index in
 * placeholder order. It then calls notifyQueries with the same number and the table it changed, so
 * live queries on that table run again. Reads return Query objects whose rows come from a cursor
 * mapper. Schema creates the tables at version 1, and open builds the Android driver over
 * fitjournal.db with that schema.
 */
package app.db.queries

import android.content.Context
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.wrappers.FunctionWrapper

/**
 * The app's local database (tables notes, bodyMeasurements, exercises and categories) and the
 * queries the repositories run on it.
 */
class BodyMeasurementDao(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * TransacterImpl keeps its driver protected; this getter lets code outside the subclass reach
     * it.
     */
    val sqlDriver: SqlDriver get() = driver

    /** Callers name the changed tables first and the statement's identifier second. */
    fun notifyQueries(tableProvider: ((String) -> Unit) -> Unit, identifier: Int) =
        notifyQueries(identifier, tableProvider)

    /**
     * Generic types are erased at runtime, so this cast to Query<Notes> is not checked when it
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    fun note(uuid: String): Query<Notes> =
        NoteQuery(this, uuid, FunctionWrapper(NoteCreator(0), 29)) as Query<Notes>

    /**
     * Statement number 1 lets the driver cache this prepared insert; the six bindings follow the
     * column list exactly.
     */
    fun noteInsert(uuid: String, userId: String, text: String, isPinned: Boolean, createdDate: String, updatedDate: String) {
        driver.execute(1, "INSERT INTO notes(uuid, userId, text, isPinned, createdDate, updatedDate)\nVALUES (?, ?, ?, ?, ?, ?)", 6) {
            bindString(0, uuid)
            bindString(1, userId)
            bindString(2, text)
            // isPinned goes into an INTEGER column, so it is bound through bindBoolean rather than
            // as text.
            bindBoolean(3, isPinned)
            bindString(4, createdDate)
            bindString(5, updatedDate)
        }
        notifyQueries(1) { emit -> emit("notes") }
    }

    /**
     * Arguments come in SET-then-WHERE order to match the placeholders; an unknown uuid changes no
     * row, yet queries on notes are still notified.
     */
    fun noteUpdate(text: String, isPinned: Boolean, updatedDate: String, uuid: String) {
        driver.execute(2, "UPDATE notes\nSET text = ?, isPinned = ?, updatedDate = ?\nWHERE uuid = ?", 4) {
            bindString(0, text)
            bindBoolean(1, isPinned)
            bindString(2, updatedDate)
            bindString(3, uuid)
        }
        notifyQueries(2) { emit -> emit("notes") }
    }

    /**
     * Looks up one measurement by its uuid, with rows built by bodyMeasurementRow.
     */
    fun getBodyMeasurementById(uuid: String): Query<BodyMeasurements> =
        GetBodyMeasurementByIdQuery(this, uuid, ::bodyMeasurementRow, 0)

    /**
     * Filters by both user and diary, using the same row mapper as the lookup by uuid.
     */
    fun getBodyMeasurements(userId: String, diaryId: String): Query<BodyMeasurements> =
        GetBodyMeasurementsQuery(this, userId, diaryId, ::bodyMeasurementRow)

    fun insert(
        uuid: String,
        remoteId: String?,
        userId: String,
        diaryId: String,
        type: String,
        value: Double,
        comment: String?,
        measurementDate: String,
        createdDate: String,
        updatedDate: String,
    ) {
        // Binds through a BodyMeasurementsInsert object instead of a lambda; its ten values must
        // follow the placeholder order of the column list.
        driver.execute(
            3,
            "INSERT INTO bodyMeasurements(uuid, remoteId, userId, diaryId, type, value, comment, measurementDate, createdDate, updatedDate)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            10,
            BodyMeasurementsInsert(uuid, remoteId, userId, diaryId, type, value, comment, measurementDate, createdDate, updatedDate),
        )
        notifyQueries(3) { emit -> emit("bodyMeasurements") }
    }

    /**
     * Only value, comment, measurementDate and updatedDate change; a null comment is stored as
     * NULL.
     */
    fun update(value: Double, comment: String?, measurementDate: String, updatedDate: String, uuid: String) {
        driver.execute(4, "UPDATE bodyMeasurements\nSET value = ?, comment = ?, measurementDate = ?, updatedDate = ?\nWHERE uuid = ?", 5) {
            bindDouble(0, value)
            bindString(1, comment)
            bindString(2, measurementDate)
            bindString(3, updatedDate)
            bindString(4, uuid)
        }
        notifyQueries(4) { emit -> emit("bodyMeasurements") }
    }

    /**
     * Removes every measurement of the user across all of their diaries.
     */
    fun deleteBodyMeasurementsByUser(userId: String) {
        driver.execute(5, "DELETE FROM bodyMeasurements\nWHERE userId = ?", 1) { bindString(0, userId) }
        notifyQueries(5) { emit -> emit("bodyMeasurements") }
    }

    /**
     * Reads columns by position in table order; each !! throws on NULL, so only remoteId at 1 and
     * comment at 6 may be empty.
     */
    private fun bodyMeasurementRow(cursor: SqlCursor): BodyMeasurements = BodyMeasurementsCreator(0)(
        cursor.getString(0)!!,
        cursor.getString(1),
        cursor.getString(2)!!,
        cursor.getString(3)!!,
        cursor.getString(4)!!,
        cursor.getDouble(5)!!,
        cursor.getString(6),
        cursor.getString(7)!!,
        cursor.getString(8)!!,
        cursor.getString(9)!!,
    )

    /** The four tables, created when the database file is new. */
    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        // The driver compares this with the version stored in the file and asks for migrate when
        // they differ.
        override val version: Long = 1

        // A null identifier keeps these one-time statements out of the driver's statement cache.
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            driver.execute(null, "CREATE TABLE notes(uuid TEXT NOT NULL PRIMARY KEY, userId TEXT NOT NULL, text TEXT NOT NULL, isPinned INTEGER NOT NULL, createdDate TEXT NOT NULL, updatedDate TEXT NOT NULL)", 0)
            driver.execute(null, "CREATE TABLE bodyMeasurements(uuid TEXT NOT NULL PRIMARY KEY, remoteId TEXT, userId TEXT NOT NULL, diaryId TEXT NOT NULL, type TEXT NOT NULL, value REAL NOT NULL, comment TEXT, measurementDate TEXT NOT NULL, createdDate TEXT NOT NULL, updatedDate TEXT NOT NULL)", 0)
            driver.execute(null, "CREATE TABLE exercises(uuid TEXT NOT NULL PRIMARY KEY, remoteId TEXT NOT NULL, nameEn TEXT NOT NULL, nameRu TEXT NOT NULL, nameUk TEXT, details TEXT, image1 TEXT, image2 TEXT, resultType INTEGER NOT NULL, primaryCategoryUuid TEXT NOT NULL, secondaryCategoryUuids TEXT, global INTEGER NOT NULL)", 0)
            // The categories columns follow RowMapperFactory's parameter order, with type read
            // back as a Long.
            driver.execute(null, "CREATE TABLE categories(uuid TEXT NOT NULL PRIMARY KEY, remoteId TEXT NOT NULL, nameEn TEXT NOT NULL, nameRu TEXT NOT NULL, nameUk TEXT NOT NULL, type INTEGER NOT NULL, details TEXT)", 0)
            return QueryResult.Value(Unit)
        }

        // Runs no SQL, so a version change leaves the existing tables as they are.
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) =
            QueryResult.Value(Unit)
    }

    companion object {
        /** Opens (creating on first use) the database file; the app's component makes one. */
        fun open(context: Context) = BodyMeasurementDao(AndroidSqliteDriver(Schema, context, "fitjournal.db"))
    }
}
