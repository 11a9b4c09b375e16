package diaryentry

import androidx.navigation.NavType
import androidx.navigation.navArgument

/** The diary details: a new diary without diary_id, else the diary of that id. */
class DiaryEntryDestination private constructor() {
    val route get() = "diary_details?diary_id={diary_id}"

    val arguments get() = listOf(navArgument("diary_id") {
        type = NavType.StringType
        nullable = true
    })

    companion object {
        @JvmField
        val INSTANCE = DiaryEntryDestination()
    }
}
