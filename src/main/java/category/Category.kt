package category

import android.content.Context

/**
 * An exercise category: uuid is the app's id, objectId the Parse one.
 */
data class Category(
    val uuid: String,
    val objectId: String?,
    val name: String?,
    val type: CategoryType,
    val details: String?,
) {
    /** The name shown for the category: its stored name, or its muscle group when it has none. */
    @Suppress("UNUSED_PARAMETER")
    fun formatName(context: Context): String = name ?: type.name.lowercase().replaceFirstChar { it.uppercase() }
}
