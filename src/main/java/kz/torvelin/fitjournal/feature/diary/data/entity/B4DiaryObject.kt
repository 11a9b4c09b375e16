/*
 * Wraps a Parse object of class "Diary", with its fields read and written through
 * ParseFieldDelegate, and map turns it into the domain Diary.
 */
package kz.torvelin.fitjournal.feature.diary.data.entity

import com.parse.ParseClassName
import com.parse.ParseObject
import diary.Diary
import kz.torvelin.fitjournal.common.utils.Keep
import delegate.ParseFieldDelegate

@ParseClassName("Diary")
@Keep
class B4DiaryObject : ParseObject(), B4ParseObject<Diary> {

    var userId: String by ParseFieldDelegate()

    var name by ParseFieldDelegate<String>()
    var comments by ParseFieldDelegate<String?>()
    var isPersonal by ParseFieldDelegate<Boolean>()

    /**
     * The objectId!! throws NullPointerException when objectId is null, so call map only on a
     * saved or fetched object.
     */
    override fun map(): Diary {
        return Diary(
            diaryId = objectId!!,
            diaryName = name,
            comments = comments,
            isPersonal = isPersonal
        )
    }
}
