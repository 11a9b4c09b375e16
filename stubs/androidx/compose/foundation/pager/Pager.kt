// Stand-in for Jetpack Compose Foundation's pager: every page shows, side by side, as outline nodes.
package androidx.compose.foundation.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.layoutNode

/** The scope of a page's content. */
interface PagerScope

private object PageScope : PagerScope

/** The pager's pages and the one shown. */
class PagerState(val pageCount: () -> Int) {
    var currentPage: Int = 0
}

@Composable
fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    PagerState(pageCount).also { it.currentPage = initialPage }

@Composable
fun HorizontalPager(state: PagerState, modifier: Modifier = Modifier, pageContent: @Composable PagerScope.(page: Int) -> Unit) {
    val c = currentComposer
    layoutNode(c, "Row", modifier, { for (page in 0 until state.pageCount()) invokeContent(pageContent, c, PageScope, page) })
}
