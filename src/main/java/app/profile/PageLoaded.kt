/*
 * Holds the username shown once the settings page has loaded.
 */
package app.profile

data class PageLoaded(
    val username: String
)
