/*
 * Immutable settings for a search top app bar: the query as a TextFieldValue, an optional hint,
 * navigation type, color style, action slot and navigation callback. The defaults are an empty
 * query, BACK navigation and no-op lambdas.
 */
package app.topappbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import topbar.NavigationType
import topbar.TopBarColor
import androidx.compose.ui.text.input.TextFieldValue

data class SearchTopAppBarConfig(
    val query: TextFieldValue = TextFieldValue(""),
    val hint: String? = null,
    val type: NavigationType = NavigationType.BACK,
    val style: TopBarColor = TopBarColor.DEFAULT_COLOR,
    val actions: @Composable RowScope.() -> Unit = {},
    val onNavigationClick: () -> Unit = {},
)
