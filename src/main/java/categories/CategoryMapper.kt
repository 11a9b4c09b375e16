/*
 * Builds Category values from either a local row or a Parse object. Both paths choose one name
 * through name() and the index through CategoryType.fromIndex. The language is read on each
 * mapping, so a changed setting applies to the next category mapped.
 */
package categories

import app.db.model.DBCategoryObject
import category.Category
import category.CategoryType
import exercises.CategoryRepository
import kz.torvelin.fitjournal.feature.exercises.data.entity.B4CategoryObject
import language.Language
import settings.SettingsProvider

/** Categories from their local rows or their Parse objects, named in the settings' language. */
class CategoryMapper(private val categories: CategoryRepository, private val settings: SettingsProvider) {

    /**
     * A null id throws a NullPointerException here, before any lookup.
     */
    fun fromId(uuid: String?): Category = fromRow(categories.findCategory(uuid!!))

    /**
     * Each id is looked up on its own, in order, so duplicate ids give duplicate categories.
     */
    fun fromIds(uuids: List<String>): List<Category> = uuids.map { fromId(it) }

    fun fromRow(row: DBCategoryObject) =
        Category(row.uuid, row.remoteId, name(row.nameEn, row.nameRu, row.nameUk), CategoryType.fromIndex(row.type), row.details)

    fun fromRemote(remote: B4CategoryObject) =
        Category(remote.internalId, remote.objectId, name(remote.nameEn, remote.nameRu, remote.nameUk), CategoryType.fromIndex(remote.index), remote.details)

    /**
     * Russian and Ukrainian take their own names, and every other language falls back to the
     * English name.
     */
    private fun name(nameEn: String, nameRu: String, nameUk: String) = when (settings.getLanguage()) {
        Language.RUSSIAN -> nameRu
        Language.UKRAINIAN -> nameUk
        else -> nameEn
    }
}
