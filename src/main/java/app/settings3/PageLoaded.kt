/*
 * Wraps the settings items held in the view model's page state; the list is untyped.
 */
package app.settings3

data class PageLoaded(
    val items: List<*>
)
