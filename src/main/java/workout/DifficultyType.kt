package workout

/**
 * How hard a set felt; id is the stored difficultyType.
 */
enum class DifficultyType(val id: Int) {
    NONE(0),
}
