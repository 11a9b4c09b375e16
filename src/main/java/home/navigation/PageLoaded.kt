/*
 * Loaded home screen: profile name, item list and pull-to-refresh flag.
 */
package home.navigation

data class PageLoaded(
    val profileName: String,
    val items: List<Any>,
    val isRefreshing: Boolean
) : ScreenState
