/*
 * Holds the diary shown as selected plus the list the picker offers, with value equality over both
 * fields and a list key built from the selected id followed by every listed diary.
 */
package app.core

import app.items.KeyedItem
import diary.Diary
import java.util.ArrayList

class DiaryCellViewState(
    val selectedDiary: Diary,
    val diaries: ArrayList<Diary>
) : KeyedItem {
    /**
     * Built once at construction from the selected diary's id and each diary's string form joined
     * with commas, so a selected id "a" with two diaries gives "a,<first>,<second>", and an empty
     * list gives "a,".
     */
    override val key: String = "${selectedDiary.diaryId},${diaries.joinToString(",")}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryCellViewState) return false

        if (selectedDiary != other.selectedDiary) return false
        if (diaries != other.diaries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedDiary.hashCode()
        result = 31 * result + diaries.hashCode()
        return result
    }

    override fun toString(): String {
        return "MeasurementListDiariesCellViewState(selectedDiary=$selectedDiary, diaries=$diaries)"
    }
}
