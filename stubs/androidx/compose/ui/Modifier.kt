// Stand-in for Jetpack Compose UI: Modifier (root of every modifier name), its elements and the empty modifier.
package androidx.compose.ui

/** The modifier every modifier name extends; only clicks and semantics are kept, the rest is layout the stand-in does not do. */
interface Modifier {
    infix fun then(other: Modifier): Modifier
    fun elements(): List<Modifier>

    interface Element : Modifier

    /** The empty modifier. */
    companion object : EmptyModifierImpl() {
        val INSTANCE: Modifier.Companion get() = this
    }
}

/** The one modifier class: every concrete modifier implements all modifier names, so casts between names hold. */
abstract class ModifierImpl : Modifier, Modifier.Element, m0.p_2, ui.Modifier, combinators.Modifier, modifiers.Modifier,
    modifier.Modifier {
    override fun then(other: Modifier): ModifierImpl = when {
        other is EmptyModifierImpl -> this
        this is EmptyModifierImpl -> other as ModifierImpl
        else -> CombinedModifier(this, other)
    }

    override fun k(other: Modifier?): ModifierImpl = if (other == null) this else then(other)
    override fun elements(): List<Modifier> = listOf(this)
}

open class EmptyModifierImpl : ModifierImpl(), m0.m_2, ui.ModifierCompanion, ui.BlankModifier {
    override fun elements(): List<Modifier> = emptyList()
    override fun toString() = "Modifier"
}

class CombinedModifier(val outer: Modifier, val inner: Modifier) : ModifierImpl() {
    override fun elements(): List<Modifier> = outer.elements() + inner.elements()
}

/** A click handler on a node (clickable, toggleable, selectable, semantics onClick). */
class ClickElement(val onClick: Any?, val enabled: Boolean = true) : ModifierImpl()

/** A pull-to-refresh area: [onRefresh] runs when it is pulled. */
class RefreshElement(val onRefresh: () -> Unit) : ModifierImpl()

/** A description or test tag the outline can show. */
class SemanticsElement(val description: String?) : ModifierImpl()

/** composed { }: its factory runs when the node's modifier is materialized. */
class ComposedElement(val factory: Any?) : ModifierImpl()

/** Chains an element onto any modifier value (null counts as empty). */
fun Any?.chain(element: ModifierImpl): ModifierImpl = ((this as? Modifier) ?: Modifier).then(element) as ModifierImpl

/** The same modifier, typed as the class that implements every modifier name. */
val Any?.asMod: ModifierImpl get() = (this as? ModifierImpl) ?: Modifier

/** materialize: expands composed elements with the composer. */
@Suppress("UNCHECKED_CAST")
fun materialize(composer: Any?, modifier: Any?): ModifierImpl {
    val m = modifier.asMod
    if (m.elements().none { it is ComposedElement }) return m
    var out: ModifierImpl = Modifier
    for (e in m.elements()) {
        out = if (e is ComposedElement) {
            val f = e.factory
            val r = when (f) {
                is Function3<*, *, *, *> -> (f as Function3<Any?, Any?, Any?, Any?>)(Modifier, composer, 0)
                is Function1<*, *> -> (f as Function1<Any?, Any?>)(Modifier)
                else -> Modifier
            }
            out.then(materialize(composer, r))
        } else out.then(e)
    }
    return out
}

fun Modifier.composed(inspectorInfo: Any? = null, factory: Modifier.() -> Modifier): Modifier = then(ComposedElement(factory))
