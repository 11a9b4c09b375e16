// Stand-in for Jetpack Compose foundation lazy lists under obfuscated names (F.*): LazyListScope, LazyListState.
package F

import androidx.compose.runtime.Composer

/** LazyListScope: o is items(count, key, contentType, content); p is its defaults form. */
interface h_2 {
    fun o(count: Int, key: Any?, contentType: Any?, itemContent: Any?)

    companion object {
        @JvmStatic fun p(scope: h_2, count: Int, key: Any?, content: Any?, mask: Int) = scope.o(count, key, null, content)
    }
}

/** LazyListState. */
interface D_2

/** rememberLazyListState. */
object G_2 {
    @JvmStatic fun a(initial: Int, composer: Composer, mask: Int) = (composer as androidx.compose.runtime.StandInComposer).cache(-6003) {
        androidx.compose.foundation.lazy.LazyListState(initial)
    }
}
