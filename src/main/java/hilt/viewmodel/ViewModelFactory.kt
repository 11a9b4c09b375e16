package hilt.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ApplicationGraph
import app.di.RetainedGraph
import app.di.ViewModelGraph
import builders.ViewModelGraphBuilder
import java.io.Closeable

/**
 * View model factory whose behaviour is chosen by [kind]: 0 creates Hilt view models from the
 * graph builder held in [target], 1 creates the activity-retained holder for the activity held
 * in [target], and any other kind looks the model class up in the initializers held in [target].
 */
class ViewModelFactory(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ViewModelProvider.Factory {

    /**
     * This constructor always sets kind to 2, so the initializer array always goes through the
     * lookup branch.
     */
    constructor(initializers: Array<r2.e_2>) : this(initializers, 2)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                // Each create call gets a new lifecycle, so every view model dispatches its own
                // cleared event.
                val lifecycle = RetainedLifecycle()
                val savedStateHandle = extras.createSavedStateHandle()
                val builder = target as ViewModelGraphBuilder
                // The handle is stored in the shared builder before the graph reads it back, so
                // each create call overwrites the previous call's handle.
                builder.savedStateHandle = savedStateHandle
                val handle = builder.savedStateHandle as SavedStateHandle
                val retainedGraph = builder.retainedGraph as RetainedGraph
                val applicationGraph = builder.applicationGraph as ApplicationGraph
                val graph = ViewModelGraph(applicationGraph, retainedGraph, handle)
                val viewModels = D6.b_2.A(ViewModelFactoriesEntryPoint::class.java, graph)
                    as ViewModelFactoriesEntryPoint as ViewModelGraph
                k4.b_2.p(40, "expectedSize")
                // Providers keyed by the view model class name
                val mapBuilder = F1.d_2(40)
                mapBuilder.k("Od.C", viewModels.odCProvider)
                mapBuilder.k("Sd.b", viewModels.sdBProvider)
                mapBuilder.k("Vd.p", viewModels.vdPProvider)
                mapBuilder.k("de.o", viewModels.deOProvider)
                mapBuilder.k("ee.A", viewModels.eeAProvider)
                mapBuilder.k("me.q", viewModels.meQProvider)
                mapBuilder.k("vd.m", viewModels.vdMProvider)
                mapBuilder.k("Gd.G", viewModels.gdGProvider)
                mapBuilder.k("wd.f", viewModels.wdFProvider)
                mapBuilder.k("Ad.j", viewModels.adJProvider)
                mapBuilder.k("Hd.J", viewModels.hdJProvider)
                mapBuilder.k("Ld.z", viewModels.ldZProvider)
                mapBuilder.k("Yf.B", viewModels.yfBProvider)
                mapBuilder.k("Sg.v", viewModels.sgVProvider)
                mapBuilder.k("ve.p", viewModels.vePProvider)
                mapBuilder.k("Be.y", viewModels.beYProvider)
                mapBuilder.k("Pe.z", viewModels.peZProvider)
                mapBuilder.k("Ue.f", viewModels.ueFProvider)
                mapBuilder.k("cf.t", viewModels.cfTProvider)
                mapBuilder.k("ef.x", viewModels.efXProvider)
                mapBuilder.k("hf.i", viewModels.hfIProvider)
                mapBuilder.k("jf.h", viewModels.jfHProvider)
                mapBuilder.k("Le.w", viewModels.leWProvider)
                mapBuilder.k("He.h", viewModels.heHProvider)
                mapBuilder.k("Ie.q", viewModels.ieQProvider)
                mapBuilder.k("Ne.f", viewModels.neFProvider)
                mapBuilder.k("lf.F", viewModels.lfFProvider)
                mapBuilder.k("pf.g", viewModels.pfGProvider)
                mapBuilder.k("rf.c", viewModels.rfCProvider)
                mapBuilder.k("qf.p", viewModels.qfPProvider)
                mapBuilder.k("xf.q", viewModels.xfQProvider)
                mapBuilder.k("tf.x", viewModels.tfXProvider)
                mapBuilder.k("If.w", viewModels.ifWProvider)
                mapBuilder.k("rg.h", viewModels.rgHProvider)
                mapBuilder.k("Jg.z", viewModels.jgZProvider)
                mapBuilder.k("xg.n", viewModels.xgNProvider)
                mapBuilder.k("Ug.t", viewModels.ugTProvider)
                mapBuilder.k("fh.E", viewModels.fhEProvider)
                mapBuilder.k("Tf.h", viewModels.tfHProvider)
                mapBuilder.k("Yg.Z", viewModels.ygZProvider)
                // The lookup key is modelClass.name, so a class with no entry yields null here.
                // The checks below decide whether that is an error.
                val provider = mapBuilder.d()[modelClass.name] as sa.a_2?
                val creationCallback = extras[HiltViewModelExtras.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                D6.b_2.A(ViewModelFactoriesEntryPoint::class.java, graph) as ViewModelFactoriesEntryPoint
                // Exactly one of provider and assistedFactory must be present, and it must agree
                // with whether a creation callback was supplied. Every mismatch throws instead of
                // falling back to the other path.
                val assistedFactory = v7.w_2.x[modelClass]
                val viewModel: ViewModel
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name}" +
                                " does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name}" +
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    // A class found in both maps throws AssertionError, not IllegalStateException.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name}" +
                                " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name}" +
                                " using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    // The callback receives the assisted factory and must return the view model. A
                    // non-ViewModel result fails the cast.
                    viewModel = creationCallback.invoke(assistedFactory) as ViewModel
                }
                // Closing the view model runs dispatchOnCleared on this create call's lifecycle,
                // so anything registered on it is told when the model is cleared.
                viewModel.addCloseable(Closeable(lifecycle::dispatchOnCleared))
                return viewModel as T
            }
            1 -> {
                val stateHolder = R.N_2(28, false)
                stateHolder.b = extras
                val applicationGraph = (D6.b_2.A(
                    ga.c_2::class.java,
                    a.a_2.C((target as e.l).applicationContext),
                ) as ga.c_2 as ApplicationGraph).applicationGraph
                val retainedGraph = RetainedGraph(applicationGraph)
                return ga.d_2(retainedGraph, stateHolder) as T
            }
            else -> {
                val kClass = app.common.C_2.B(modelClass)
                val initializers = target as Array<r2.e_2>
                // The first initializer whose class matches wins, so later duplicates for the same
                // class are ignored.
                val copy = initializers.copyOf()
                val initializer = copy.firstOrNull { it.a == kClass }
                var viewModel: ViewModel? = null
                if (initializer != null) {
                    viewModel = A2.k_2.a.invoke(extras) as ViewModel?
                }
                // A missing initializer and a null result both end in IllegalArgumentException
                // naming the class.
                if (viewModel == null) {
                    throw IllegalArgumentException("No initializer set for given class " + kClass.j())
                }
                return viewModel as T
            }
        }
    }
}
