// Stand-in for Jetpack Compose foundation lazy lists and grids: every item is composed (up to a cap), nothing is virtualised.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.LayoutScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.StandInComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.runtime.nodeKey
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.UiNode

interface LazyItemScope

/** The items a lazy list's content declares: a count with its key and content for each index. */
open class LazyListScope : F.h_2, androidx.compose.foundation.lazy.grid.LazyGridScope {
    internal class Block(val count: Int, val key: Any?, val content: Any?)
    internal val blocks = ArrayList<Block>()

    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) {
        blocks.add(Block(1, key?.let { k -> { _: Int -> k } }, { s: Any?, _: Int -> invokeContent(content, currentComposer, s) }))
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null },
        itemContent: @Composable LazyItemScope.(Int) -> Unit) { blocks.add(Block(count, key, itemContent)) }

    /** items(count, key, contentType, content) with compiled lambdas. */
    override fun o(count: Int, key: Any?, contentType: Any?, itemContent: Any?) { blocks.add(Block(count, key, itemContent)) }

    /** Grid form: items(count, key, span, contentType, content). */
    fun items(count: Int, key: Any?, span: Any?, contentType: Any?, itemContent: Any?) { blocks.add(Block(count, key, itemContent)) }
}

inline fun <T> LazyListScope.items(items: List<T>, noinline key: ((T) -> Any)? = null, noinline contentType: (T) -> Any? = { null },
    crossinline itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(items[i]) } }) { i -> itemContent(items[i]) }

inline fun <T> LazyListScope.itemsIndexed(items: List<T>, noinline key: ((Int, T) -> Any)? = null,
    crossinline itemContent: @Composable LazyItemScope.(Int, T) -> Unit) =
    items(items.size, key?.let { k -> { i: Int -> k(i, items[i]) } }) { i -> itemContent(i, items[i]) }

/**
 * Unlike the real LazyColumn, which composes only the items in view, this composes every item from
 * the first, stopping once 200 items have been composed across all blocks.
 */
private const val MAX_ITEMS = 200

/** Composes a lazy list's items into a node of [kind]; each item keeps its slots under its key. */
@Suppress("UNCHECKED_CAST")
fun lazyList(composer: Composer, kind: String, modifier: Any?, content: Any?) {
    val c = composer as StandInComposer
    val scope = LazyListScope()
    invokeContent(content, c, scope)
    var total = 0
    c.emit(UiNode(kind).apply { this.modifier = materialize(c, modifier) }, nodeKey(kind, content)) {
        for (b in scope.blocks) {
            val n = minOf(b.count, MAX_ITEMS - total)
            for (i in 0 until n) {
                val k = (b.key as? Function1<Any?, Any?>)?.invoke(i) ?: "${scope.blocks.indexOf(b)}:$i"
                c.startGroup(-6001, k)
                when (val f = b.content) {
                    is androidx.compose.runtime.internal.ComposableLambdaImpl -> f.call(c, LayoutScope, i)
                    is Function2<*, *, *> -> (f as Function2<Any?, Any?, Any?>)(LayoutScope, i)
                    else -> (f as Function4<Any?, Any?, Any?, Any?, Any?>)(LayoutScope, i, c, 0)
                }
                c.endGroup()
            }
            total += n
        }
    }
}

/** The scroll position of a lazy list (nothing scrolls here, so it stays where it is set). */
open class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : F.D_2 {
    var firstVisibleItemIndex = firstVisibleItemIndex
        private set
    val firstVisibleItemScrollOffset = firstVisibleItemScrollOffset
    /**
     * In this stub scrollOffset is ignored and firstVisibleItemScrollOffset never changes, while
     * the real state scrolls to both the index and the offset.
     */
    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) { firstVisibleItemIndex = index }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0): LazyListState =
    currentComposer.cache(-6002) { LazyListState(initialFirstVisibleItemIndex) }

@Composable
fun LazyColumn(modifier: Modifier = Modifier, state: LazyListState? = null, contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false, verticalArrangement: Any? = null, horizontalAlignment: Any? = null, content: LazyListScope.() -> Unit) {
    // The state, contentPadding, reverseLayout, arrangement and alignment are all ignored here,
    // unlike the real LazyColumn.
    lazyList(currentComposer, "Column", modifier, content)
}

@Composable
fun LazyRow(modifier: Modifier = Modifier, state: LazyListState? = null, contentPadding: PaddingValues? = null,
    horizontalArrangement: Any? = null, verticalAlignment: Any? = null, content: LazyListScope.() -> Unit) {
    lazyList(currentComposer, "Row", modifier, content)
}
