/*
 * Turns a stored categories row into a DBCategoryObject, converting its Long type column to an
 * Int.
 */
package mappers

import app.db.model.DBCategoryObject
import app.db.queries.Categories

fun toCategory(row: Categories): DBCategoryObject =
    DBCategoryObject(row.uuid, row.remoteId, row.nameEn, row.nameRu, row.nameUk, row.type.toInt(), row.details)
