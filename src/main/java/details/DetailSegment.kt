package details

/** The segments of an exercise's details: its description or its history. */
enum class DetailSegment {
    Details,
    History,
}
