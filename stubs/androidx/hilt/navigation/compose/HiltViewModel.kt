// Stand-in for androidx.hilt:hilt-navigation-compose: hiltViewModel takes the view model from the owner (a back-stack entry or the activity), made by the app's Hilt factory.
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalViewModelStoreOwner
import androidx.compose.ui.platform.findActivity
import builders.ViewModelGraphBuilder
import hilt.viewmodel.ViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** The view model of [cls] kept by [owner] (the current one when null), made by the owner's default factory. */
fun <T : ViewModel> viewModelOf(composer: Composer, cls: Class<T>, owner: ViewModelStoreOwner? = null, factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras? = null): T {
    val o = owner ?: composer.consume(LocalViewModelStoreOwner) ?: error("no ViewModelStoreOwner")
    val d = o as? HasDefaultViewModelProviderFactory
    val f = factory ?: d?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory()
    return ViewModelProvider.create(o.viewModelStore, f, extras ?: d?.defaultViewModelCreationExtras ?: CreationExtras.Empty)[cls]
}

@Composable
inline fun <reified T : ViewModel> hiltViewModel(viewModelStoreOwner: ViewModelStoreOwner? = null, key: String? = null): T =
    viewModelOf(currentComposer, T::class.java, viewModelStoreOwner, hiltFactory(currentComposer))

/** Hilt's factory: the app's ViewModelFactory (kind 0) over the view-model component of the current activity. */
fun hiltFactory(composer: Composer): ViewModelProvider.Factory? =
    (composer.consume(AndroidCompositionLocals_androidKt.b).findActivity() as? ComponentActivity)
        ?.let { ViewModelFactory(ViewModelGraphBuilder(it), 0) }
