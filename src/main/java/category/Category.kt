package category

/**
 * An exercise category: uuid is the app's id, objectId the Parse one.
 */
data class Category(
    val uuid: String,
    val objectId: String?,
    val name: String?,
    val type: CategoryType,
    val details: String?,
)
