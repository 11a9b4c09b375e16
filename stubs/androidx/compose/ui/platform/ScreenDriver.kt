// Stand-in for Jetpack Compose UI: drives the current screen as text (outline, click and type by visible text, back).
package androidx.compose.ui.platform

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.UiNode
import androidx.navigation.NavController

/** Works on the composition of the most recently resumed activity that set content. */
object ScreenDriver {
    private val roots = LinkedHashMap<Activity, ComposeRoot>()
    private val order = ArrayList<Activity>()

    internal fun track(activity: Activity, root: ComposeRoot) { roots[activity] = root; order.remove(activity); order.add(activity) }
    internal fun resumed(activity: Activity) { order.remove(activity); order.add(activity) }
    internal fun destroyed(activity: Activity) { roots.remove(activity); order.remove(activity) }

    private val current: ComposeRoot?
        get() = order.asReversed().firstNotNullOfOrNull { a -> roots[a]?.takeIf { !a.isFinishing || order.size == 1 } }
            ?: order.asReversed().firstNotNullOfOrNull { roots[it] }

    /** Recomposes and runs queued UI work until nothing changes (at most 50 rounds). */
    fun settle() {
        var quiet = 0
        for (round in 0 until 50) {
            var did = ComposeRoot.recomposeAll()
            did = UiDispatcher.drain() or did
            if (did) { quiet = 0; continue }
            val wait = UiDispatcher.nextDelay(1500)
            if (wait != null) { Thread.sleep(wait); continue }
            if (++quiet > 3) return
            Thread.sleep(15)
        }
    }

    private fun leafOnly(n: UiNode): Boolean =
        n.click == null && n.onValueChange == null && n.kind in setOf("Text", "Icon", "Image", "Row", "Column", "Box", "Layout", "Slot") &&
            n.children.all { leafOnly(it) }

    private fun tree(): UiNode? {
        ComposeRoot.recomposeAll()
        return current?.tree
    }

    /** The current screen as an indented outline, two spaces per level. */
    fun outline(): String {
        val sb = StringBuilder()
        val t = tree() ?: return "(no screen)"
        for (c in t.children) print(c, 0, sb)
        return sb.toString()
    }

    private fun print(n: UiNode, depth: Int, sb: StringBuilder) {
        if (n.isEmpty()) return
        val wrapper = n.kind in setOf("Layout", "Box") && n.line() == n.kind && n.children.count { !it.isEmpty() } == 1
        if (wrapper) {
            for (c in n.children) print(c, depth, sb)
            return
        }
        repeat(depth) { sb.append("  ") }
        // a button or field whose children only show text prints that text on its own line
        if (n.text == null && n.checked == null && n.children.isNotEmpty() && (n.click != null || n.kind == "Card") &&
            n.children.all { leafOnly(it) }) {
            val t = n.texts()
            sb.append(n.kind)
            if (t.isNotEmpty()) sb.append(" \"").append(t.joinToString(" ")).append('"')
            n.extra?.let { sb.append(' ').append(it) }
            if (!n.enabled) sb.append(" (disabled)")
            sb.append('\n')
            return
        }
        sb.append(n.line()).append('\n')
        for (c in n.children) print(c, depth + 1, sb)
    }

    /** Every visible text of the current screen, in order. */
    fun texts(): List<String> = tree()?.texts() ?: emptyList()

    private fun all(n: UiNode, out: MutableList<UiNode> = ArrayList()): MutableList<UiNode> {
        for (c in n.children) all(c, out)
        out.add(n)
        return out
    }

    private fun own(n: UiNode): List<String> = listOfNotNull(n.text, n.label, n.description)

    /** Clicks the innermost clickable whose text (or a descendant's) equals, then contains, [text]. */
    @Suppress("UNCHECKED_CAST")
    fun click(text: String) {
        val t = tree() ?: throw IllegalArgumentException("no screen")
        val nodes = all(t).filter { it.click != null && it.enabled }
        val hit = nodes.firstOrNull { n -> own(n).any { it == text } || n.texts().any { it == text } }
            ?: nodes.firstOrNull { n -> own(n).any { it.contains(text) } || n.texts().any { it.contains(text) } }
            ?: throw IllegalArgumentException("nothing clickable shows \"$text\" on:\n" + outline())
        (hit.click as Function0<Any?>).invoke()
        settle()
    }

    /** Pulls the screen's pull-to-refresh area (the innermost one): its refresh action runs. */
    fun refresh() {
        val t = tree() ?: throw IllegalArgumentException("no screen")
        val hit = all(t).firstOrNull { it.refresh != null } ?: throw IllegalArgumentException("nothing to pull on:\n" + outline())
        hit.refresh!!.invoke()
        settle()
    }

    /** Types [value] into the text field labelled (or showing) [field]. */
    @Suppress("UNCHECKED_CAST")
    fun type(field: String, value: String) {
        val t = tree() ?: throw IllegalArgumentException("no screen")
        val fields = all(t).filter { it.onValueChange != null }
        val hit = fields.firstOrNull { it.label == field || it.text == field } ?: fields.firstOrNull { it.value == field }
            ?: fields.firstOrNull { n -> n.texts().any { it == field } }
            ?: fields.firstOrNull { n -> n.texts().any { it.contains(field) } }
            ?: throw IllegalArgumentException("no text field \"$field\" on:\n" + outline())
        val arg = (hit.valueType as? (String) -> Any?)?.invoke(value) ?: value
        (hit.onValueChange as Function1<Any?, Any?>).invoke(arg)
        settle()
    }

    /** A composed BackHandler takes back first; else pops the innermost nav host that can go back, else sends back to the activity. */
    fun back(): Boolean {
        val t = tree() ?: return false
        if (androidx.activity.compose.BackHandlers.handle()) {
            settle()
            return true
        }
        val a = roots.entries.firstOrNull { it.value === current }?.key as? ComponentActivity
        // As on a device, a callback the app added on the dispatcher (after the nav host's) takes the press first.
        val host = all(t).firstOrNull { (it.ref as? NavController)?.canPop() == true }
        if (a != null && a.onBackPressedDispatcher.hasEnabledCallbacks()) {
            a.onBackPressedDispatcher.onBackPressed()
        } else if (host != null) {
            (host.ref as NavController).popBackStack()
        } else {
            (a ?: return false).onBackPressedDispatcher.onBackPressed()
        }
        settle()
        return true
    }
}
