/*
 * Screen contents, where null text means nothing loaded and isLoading marks a running save.
 */
package diary.details

data class PageLoaded(
    val diaryName: String? = null,
    val diaryComment: String? = null,
    val isLoading: Boolean = false,
) : DiaryViewState
