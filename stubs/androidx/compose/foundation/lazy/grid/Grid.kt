// Stand-in for Jetpack Compose foundation lazy grids: cells are composed in order.
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.lazyList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface LazyGridScope

sealed class GridCells {
    class Fixed(val count: Int) : GridCells()
    class Adaptive(val minSize: Any?) : GridCells()
}

@Composable
fun LazyVerticalGrid(columns: GridCells, modifier: Modifier = Modifier, state: Any? = null, contentPadding: Any? = null,
    verticalArrangement: Any? = null, horizontalArrangement: Any? = null, content: LazyListScope.() -> Unit) {
    // The columns are ignored: cells are composed one after another into a single Grid node.
    lazyList(currentComposer, "Grid", modifier, content)
}
