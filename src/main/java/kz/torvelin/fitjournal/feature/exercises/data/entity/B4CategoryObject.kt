/*
 * Declares the Parse "Category" object: an internal id, names in three languages, an integer index
 * and details, each property backed by ParseFieldDelegate.
 */
package kz.torvelin.fitjournal.feature.exercises.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@ParseClassName("Category")
@Keep
class B4CategoryObject : ParseObject() {

    var internalId: String by ParseFieldDelegate()

    var nameEn: String by ParseFieldDelegate()
    var nameRu: String by ParseFieldDelegate()
    var nameUk: String by ParseFieldDelegate()

    var index: Int by ParseFieldDelegate()

    /**
     * Details is the only nullable property here, so a category may have none.
     */
    var details: String? by ParseFieldDelegate()
}
