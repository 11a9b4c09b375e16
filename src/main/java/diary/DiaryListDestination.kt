package diary

/** The diary list, the start of diary_graph. */
class DiaryListDestination private constructor() {
    val route get() = "diary_list"

    companion object {
        @JvmField
        val INSTANCE = DiaryListDestination()
    }
}
