// Stand-in for Jetpack Compose UI: the node tree a composition emits (layouts, texts, buttons, fields) and its node setters.
package androidx.compose.ui.node

import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.RefreshElement
import androidx.compose.ui.SemanticsElement
import androidx.compose.ui.layout.LayoutPolicy

/** One emitted node: a layout or a leaf, with its visible text and its callbacks. */
class UiNode(var kind: String) {
    var text: String? = null
    var label: String? = null
    var value: String? = null
    var checked: Boolean? = null
    var onClick: Any? = null
    var onValueChange: Any? = null
    var valueType: Any? = null
    var enabled = true
    var modifier: Modifier? = null
    var extra: String? = null
    var ref: Any? = null
    val children = ArrayList<UiNode>()

    /** The click handler: the node's own or the first clickable modifier's. */
    val click: Any?
        get() = onClick ?: modifier?.elements()?.firstOrNull { it is ClickElement }?.let { (it as ClickElement).onClick }

    /** The refresh action of a pull-refreshable node. */
    val refresh: (() -> Unit)?
        get() = modifier?.elements()?.filterIsInstance<RefreshElement>()?.firstOrNull()?.onRefresh

    val description: String?
        get() = modifier?.elements()?.filterIsInstance<SemanticsElement>()?.firstNotNullOfOrNull { it.description }

    fun isEmpty(): Boolean = text == null && label == null && value == null && checked == null && click == null &&
        onValueChange == null && refresh == null && extra == null && description == null && children.all { it.isEmpty() }

    /** The texts of this node and of its descendants, in order. */
    fun texts(out: MutableList<String> = ArrayList()): MutableList<String> {
        text?.let { out.add(flat(it)) }
        label?.let { out.add(flat(it)) }
        value?.let { if (it.isNotEmpty()) out.add(flat(it)) }
        for (c in children) c.texts(out)
        return out
    }

    fun line(): String {
        val sb = StringBuilder(kind)
        checked?.let { sb.append(if (it) " [x]" else " [ ]") }
        text?.let { sb.append(" \"").append(flat(it)).append('"') }
        label?.let { sb.append(" \"").append(flat(it)).append('"') }
        if (onValueChange != null || value != null) value?.let { sb.append(" = \"").append(flat(it)).append('"') }
        description?.let { if (text == null) sb.append(" \"").append(flat(it)).append('"') }
        extra?.let { sb.append(' ').append(it) }
        if (refresh != null) sb.append(" (pull to refresh)")
        if (!enabled) sb.append(" (disabled)")
        return sb.toString()
    }

    override fun toString() = line()

    /** Text as one line: line breaks show as spaces. */
    private fun flat(s: String) = s.replace('\n', ' ')
}

/** The node setters the compiled layout code applies (Updater.set). */
object NodeSetters {
    @JvmField val Constructor: L0.i_2 = object : L0.i_2 { override fun invoke(): Any = UiNode("Layout") }
    @JvmField val SetMeasurePolicy: L0.h_2 = Setter { n, v -> if (v is LayoutPolicy) n.kind = v.kind }
    @JvmField val SetCompositionLocalMap: L0.h_2 = Setter { _, _ -> }
    @JvmField val SetCompositeKeyHash: L0.h_2 = Setter { _, _ -> }
    @JvmField val SetModifier: L0.h_2 = Setter { n, v -> n.modifier = v as? Modifier }
}

private class Setter(val f: (UiNode, Any?) -> Unit) : L0.h_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? { f(p1 as UiNode, p2); return Unit }
}

/** The composite-key-hash helper: remembers the hash, then applies the setter. */
fun applyCompositeKeyHash(hash: Int, composer: Any?, key: Int, setter: Any?) {
    (composer as androidx.compose.runtime.Composer).updateRememberedValue(hash)
    runtime.Updater.set(setter, composer, key)
}
