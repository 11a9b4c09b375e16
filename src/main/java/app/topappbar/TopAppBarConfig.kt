/*
 * Immutable settings for a titled top app bar, shaped like the search variant but with a title and
 * optional subtitle in place of query and hint; the defaults are an empty title, BACK navigation
 * and no-op lambdas.
 */
package app.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import topbar.NavigationType
import topbar.TopBarColor

data class TopAppBarConfig(
    val title: String = "",
    val subtitle: String? = null,
    val type: NavigationType = NavigationType.BACK,
    val style: TopBarColor = TopBarColor.DEFAULT_COLOR,
    val actions: @Composable RowScope.() -> Unit = {},
    val onNavigationClick: () -> Unit = {},
)
