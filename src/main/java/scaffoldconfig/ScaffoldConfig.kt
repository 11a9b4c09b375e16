package scaffoldconfig

/** How a screen's scaffold looks: EMPTY has no bars around the content. */
enum class ScaffoldStyle { EMPTY }

data class ScaffoldConfig(val style: ScaffoldStyle)
