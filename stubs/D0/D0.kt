// Stand-in for navigation-compose and lifecycle-viewmodel-compose under an obfuscated name (D0.c_2): nested graphs and viewModel().
package D0

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.viewModelOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavGraphBuilder

object c_2 {
    /** navigation(startDestination, route) { ... } inside a graph builder. */
    @JvmStatic fun S(builder: Any?, startDestination: String, route: String, block: Any?) =
        (builder as NavGraphBuilder).nested(startDestination, route, block)

    /** viewModel(modelClass, owner, factory, extras). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T : ViewModel> X(cls: Any?, owner: ViewModelStoreOwner?, factory: ViewModelProvider.Factory?, extras: CreationExtras?,
        composer: Composer): T {
        val c = (cls as? kotlin.reflect.KClass<T>)?.java ?: cls as Class<T>
        return viewModelOf(composer, c, owner, factory, extras)
    }
}
