// Stand-in for Jetpack Compose runtime: the Composer (root of every composer name), its slot tree and the one concrete composer.
package androidx.compose.runtime

import androidx.compose.ui.node.UiNode
import androidx.compose.ui.platform.ComposeRoot

/** The composer every composable receives; every other composer name extends this one. */
interface Composer {
    val skipping: Boolean
    val inserting: Boolean
    val compoundKeyHash: Int
    fun startReplaceGroup(key: Int)
    fun endReplaceGroup()
    fun skipToGroupEnd()
    fun changed(value: Any?): Boolean
    fun changedInstance(value: Any?): Boolean
    fun rememberedValue(): Any?
    fun updateRememberedValue(value: Any?)
    fun <T> consume(key: CompositionLocal<T>): T

    companion object {
        /** Marks a slot that holds nothing yet; an instance of a0.S_2 as the compiled code declares. */
        @JvmField
        val Empty: a0.S_2 = a0.S_2()
    }
}

/** Restart scope returned by endRestartGroup: the block is only kept, every pass recomposes from the root. */
class RestartScope : a0.n0_2() {
    var restartBlock: Any? = null
}

internal class Group(val key: Int, val dataKey: Any?) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<Group>()

    fun dispose() {
        for (s in slots) if (s is RememberObserver) s.onForgotten()
        for (c in children) c.dispose()
        slots.clear(); children.clear()
    }
}

private class Frame(val group: Group, val inserting: Boolean, val hash: Int) {
    var slot = 0
    var child = 0
    var isNode = false
}

/**
 * The one composer behind all composer names. It keeps a tree of groups with their remembered slots, and
 * builds a fresh node tree on every pass (nothing is skipped, so the tree is always complete).
 */
class StandInComposer internal constructor(val root: ComposeRoot) : a0.q_2, runtime.ComposerImpl, runtime.SlotComposer,
    runtime.ComposerHandle, app.runtime.ComposerImpl, compose.Composer {
    internal val rootGroup = Group(0, null)
    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<UiNode>()
    internal val provided = ArrayList<Pair<CompositionLocal<*>, Any?>>()
    var pending = false

    internal fun compose(content: (Composer, Int) -> Unit): UiNode {
        val top = UiNode("Root")
        nodes.clear(); nodes.add(top); frames.clear()
        frames.add(Frame(rootGroup, false, 0))
        val prev = current
        current = this
        try {
            content(this, 0)
        } finally {
            current = prev
        }
        while (frames.size > 1) endGroup()
        trim(frames.removeAt(0))
        return top
    }

    internal fun dispose() {
        rootGroup.dispose()
    }

    private val top get() = frames[frames.size - 1]

    /** Opens the child group with this key at the cursor, reusing a later unvisited one with the same key. */
    fun startGroup(key: Int, dataKey: Any? = null) {
        val f = top
        val kids = f.group.children
        var g: Group? = null
        if (!f.inserting) {
            for (i in f.child until kids.size) {
                val c = kids[i]
                if (c.key == key && (dataKey == null || c.dataKey == dataKey)) {
                    if (i != f.child) { kids.removeAt(i); kids.add(f.child, c) }
                    g = c
                    break
                }
            }
        }
        val ins = g == null
        if (g == null) { g = Group(key, dataKey); kids.add(f.child, g) }
        f.child++
        frames.add(Frame(g, f.inserting || ins, Integer.rotateLeft(f.hash, 3) xor key))
    }

    /** Closes the current group: slots and children the pass did not reach are dropped. */
    fun endGroup() {
        if (frames.size <= 1) return
        val f = frames.removeAt(frames.size - 1)
        trim(f)
        if (f.isNode) nodes.removeAt(nodes.size - 1)
    }

    private fun trim(f: Frame) {
        val g = f.group
        while (g.slots.size > f.slot) { val s = g.slots.removeAt(g.slots.size - 1); if (s is RememberObserver) s.onForgotten() }
        while (g.children.size > f.child) g.children.removeAt(g.children.size - 1).dispose()
    }

    /**
     * Emits [node] under the current node, in a group keyed by [key] (its kind unless given); [content] fills its children.
     * A node's own key, unlike the compiled code's node key 125, keeps a conditional node out of its siblings' groups.
     */
    fun emit(node: UiNode, key: Int = node.kind.hashCode(), content: (() -> Unit)? = null): UiNode {
        openNode(key)
        attach(node)
        content?.invoke()
        endGroup()
        return node
    }

    private fun openNode(key: Int = 125) {
        startGroup(key)
        top.isNode = true
        nodes.add(nodes[nodes.size - 1])
    }

    private fun attach(node: UiNode) {
        nodes[nodes.size - 2].children.add(node)
        nodes[nodes.size - 1] = node
    }

    /** The node now being filled. */
    val currentNode: UiNode get() = nodes[nodes.size - 1]

    fun nextSlot(): Any? {
        val f = top
        if (f.inserting) return Composer.Empty
        val g = f.group
        if (f.slot >= g.slots.size) g.slots.add(Composer.Empty)
        return g.slots[f.slot++]
    }

    fun updateSlot(value: Any?) {
        val f = top
        val g = f.group
        if (f.inserting || f.slot == 0) {
            g.slots.add(f.slot++, value)
        } else {
            val old = g.slots[f.slot - 1]
            if (old is RememberObserver && old !== value) old.onForgotten()
            g.slots[f.slot - 1] = value
        }
        if (value is RememberObserver) value.onRemembered()
    }

    /** remember { } for the stand-in's own composables: one group keyed by [key]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> cache(key: Int, vararg inputs: Any?, calc: () -> T): T {
        startGroup(key)
        var invalid = false
        for (i in inputs) invalid = changed(i) or invalid
        var v = nextSlot()
        if (invalid || v === Composer.Empty) { v = calc(); updateSlot(v) }
        endGroup()
        return v as T
    }

    fun <T> provide(values: Array<out ProvidedValue<*>>, content: () -> T): T {
        val n = provided.size
        for (v in values) provided.add(v.local to v.value)
        try {
            return content()
        } finally {
            while (provided.size > n) provided.removeAt(provided.size - 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T {
        for (i in provided.indices.reversed()) if (provided[i].first === key) return provided[i].second as T
        return key.defaultValue(root)
    }

    // androidx.compose.runtime.Composer
    override val skipping: Boolean get() = false
    override val inserting: Boolean get() = top.inserting
    override val compoundKeyHash: Int get() = top.hash
    override fun startReplaceGroup(key: Int) = startGroup(key)
    override fun endReplaceGroup() = endGroup()
    override fun skipToGroupEnd() {
        val f = top
        f.slot = f.group.slots.size
        f.child = f.group.children.size
    }

    override fun changed(value: Any?): Boolean {
        if (nextSlot() != value) { updateSlot(value); return true }
        return false
    }

    override fun changedInstance(value: Any?): Boolean {
        if (nextSlot() !== value) { updateSlot(value); return true }
        return false
    }

    override fun rememberedValue(): Any? = nextSlot()
    override fun updateRememberedValue(value: Any?) = updateSlot(value)

    // runtime.ComposerImpl and the other readable names
    override fun skipping(): Boolean = false
    override fun isSkipping(): Boolean = false
    override fun canSkip(): Boolean = false
    override fun end(isNode: Boolean) = endGroup()
    override fun endReplaceGroup(isNode: Boolean) = endGroup()
    override fun startReplaceableGroup(key: Int) = startGroup(key)
    override fun endReplaceableGroup() = endGroup()
    override fun startRestartGroup(key: Int): StandInComposer { startGroup(key); return this }
    override fun endRestartGroup(): RestartScope { endGroup(); return RestartScope() }
    override fun changedInt(value: Int): Boolean = changed(value)
    override fun changedBoolean(value: Boolean): Boolean = changed(value)
    override fun changedFloat(value: Float): Boolean = changed(value)
    override fun changedLong(value: Long): Boolean = changed(value)
    override fun startReusableNode() = openNode()
    override fun startNode() = openNode()
    override fun createNode(factory: Any?) = attach(UiNode("Layout"))
    override fun useNode() = attach(UiNode("Layout"))
    override fun currentCompositionLocalMap(): LocalMap = LocalMap(ArrayList(provided))
    override fun currentCompositionLocals(): LocalMap = currentCompositionLocalMap()
    override fun currentLocals(): LocalMap = currentCompositionLocalMap()
    override fun currentLocalMap(): LocalMap = currentCompositionLocalMap()
    override fun startDefaults() = startGroup(-127)
    override fun endDefaults() = endGroup()
    override fun isDefaultsInvalid(): Boolean = false
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endMovableGroup() = endGroup()

    // a0.q_2 / a0.m_2 (obfuscated names of the same operations)
    override fun T(key: Int): StandInComposer = startRestartGroup(key)
    override fun s(): RestartScope = endRestartGroup()
    override fun R(key: Int) = startGroup(key)
    override fun S(key: Int) = startGroup(key)
    override fun P(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun q(isNode: Boolean) = endGroup()
    override fun H(): Any? = nextSlot()
    override fun b0(value: Any?) = updateSlot(value)
    override fun f(value: Any?): Boolean = changed(value)
    override fun h(value: Any?): Boolean = changedInstance(value)
    override fun d(value: Int): Boolean = changed(value)
    override fun g(value: Boolean): Boolean = changed(value)
    override fun c(value: Float): Boolean = changed(value)
    override fun e(value: Long): Boolean = changed(value)
    override fun y(): Boolean = false
    override fun L() = skipToGroupEnd()
    override fun N() = startDefaults()
    override fun x(): Boolean = false
    override fun r() = endDefaults()
    override fun <T> k(key: CompositionLocal<T>): T = consume(key)
    override val O: Boolean get() = inserting
    override val P: Int get() = compoundKeyHash
    override fun m(): LocalMap = currentCompositionLocalMap()
    override fun V() = openNode()
    override fun l(factory: Any?) = createNode(factory)
    override fun e0() = useNode()

    companion object {
        /** The composer of the pass now running on this thread (source-form composables reach it here). */
        @JvmStatic
        var current: StandInComposer? = null
    }
}

/**
 * The group key of a node of [kind]: its kind and its content's call site (the lambda's class, or a compiled lambda's key),
 * as the compiler keys each call, so that a node shown conditionally takes no sibling's state.
 */
fun nodeKey(kind: String, content: Any?): Int =
    31 * kind.hashCode() + ((content as? androidx.compose.runtime.internal.ComposableLambdaImpl)?.key ?: content?.javaClass?.name.hashCode())

/** The composer source-form composables use. */
val currentComposer: StandInComposer
    get() = StandInComposer.current ?: error("no composition is running")

/** The composition locals in force at a point (what currentCompositionLocalMap returns). */
class LocalMap(val values: List<Pair<CompositionLocal<*>, Any?>>) : a0.i0_2, CompositionLocalMap

interface CompositionLocalMap

/** Objects that learn when a slot starts or stops holding them. */
interface RememberObserver {
    fun onRemembered() {}
    fun onForgotten() {}
    fun onAbandoned() {}
}
