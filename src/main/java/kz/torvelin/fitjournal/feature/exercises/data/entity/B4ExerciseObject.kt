/*
 * Declares the Parse "Exercise" object, holding a user id, names, details, images and a result
 * type, and linking to categories stored as B4CategoryObject.
 */
package kz.torvelin.fitjournal.feature.exercises.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@ParseClassName("Exercise")
@Keep
class B4ExerciseObject : ParseObject() {

    var internalId: String? by ParseFieldDelegate()

    var userId: String by ParseFieldDelegate()

    var nameEn: String by ParseFieldDelegate()
    var nameRu: String by ParseFieldDelegate()
    /**
     * Unlike in B4CategoryObject, nameUk is nullable here while nameEn and nameRu are not.
     */
    var nameUk: String? by ParseFieldDelegate()

    var details: String? by ParseFieldDelegate()

    /**
     * Categories are held as B4CategoryObject values, not ids.
     */
    var primaryCategory: B4CategoryObject by ParseFieldDelegate()
    var secondaryCategories: List<B4CategoryObject> by ParseFieldDelegate()

    var image1: String? by ParseFieldDelegate()
    var image2: String? by ParseFieldDelegate()

    var resultType: Int by ParseFieldDelegate()
}
