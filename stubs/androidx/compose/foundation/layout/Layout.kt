// Stand-in for Jetpack Compose foundation layout: Row, Column, Box, Spacer, their scopes, arrangements and size/padding modifiers.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.StandInComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.runtime.nodeKey
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod
import androidx.compose.ui.materialize
import androidx.compose.ui.node.UiNode
import androidx.compose.ui.unit.Dp

/** What Row, Column and Box content can say about its place: nothing is laid out, so each returns the modifier. */
interface LayoutScopeBase {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = this
    fun Modifier.align(alignment: Any?): Modifier = this
    fun Modifier.matchParentSize(): Modifier = this
    fun Modifier.alignByBaseline(): Modifier = this
}
interface RowScope : LayoutScopeBase
interface ColumnScope : LayoutScopeBase
interface BoxScope : LayoutScopeBase

/** The one scope object layout content receives, under every scope name. */
object LayoutScope : RowScope, ColumnScope, BoxScope, b_2, layout.RowScope, layout.FlowRowScope, E.y0_2,
    androidx.compose.foundation.lazy.LazyItemScope {
    override fun a(modifier: Any?, alignment: Any?): ModifierImpl = modifier.asMod
    override fun weight(modifier: Any?, weight: Float): ModifierImpl = modifier.asMod
}

/** BoxScopeInstance: a(modifier, alignment) aligns. */
interface b_2 {
    fun a(modifier: Any?, alignment: Any?): ModifierImpl

    companion object {
        @JvmField val a: b_2 = LayoutScope
    }
}

/** Emits a layout node of [kind] whose content runs with the layout scope. */
fun layoutNode(composer: Composer, kind: String, modifier: Any?, content: Any?): UiNode {
    val c = composer as StandInComposer
    return c.emit(UiNode(kind).apply { this.modifier = materialize(c, modifier) }, nodeKey(kind, content)) { invokeContent(content, c, LayoutScope) }
}

fun box(composer: Composer, modifier: Any?, content: Any?) = layoutNode(composer, "Box", modifier, content)

@Composable
fun Row(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top, content: @Composable RowScope.() -> Unit) {
    // The arrangement and alignment arguments are ignored, so only the modifier and the content
    // reach the node; in Compose they decide how the children are spaced and aligned.
    layoutNode(currentComposer, "Row", modifier, content)
}

@Composable
fun Column(modifier: Modifier = Modifier, verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start, content: @Composable ColumnScope.() -> Unit) {
    layoutNode(currentComposer, "Column", modifier, content)
}

@Composable
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit = {}) {
    layoutNode(currentComposer, "Box", modifier, content)
}

@Composable
fun FlowRow(modifier: Modifier = Modifier, horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top, content: @Composable RowScope.() -> Unit) {
    // The node is emitted as a Row, so items stay on one line; Compose's FlowRow wraps items onto
    // further lines when they do not fit.
    layoutNode(currentComposer, "Row", modifier, content)
}

@Composable
fun Spacer(modifier: Modifier) {}

annotation class ExperimentalLayoutApi

/** Arrangements only name themselves; nothing is laid out. */
class Arrange(val name: String) : Arrangement.HorizontalOrVertical, E.g_2, E.i_2 {
    override fun toString() = name
}

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    @JvmField val Start = Arrange("Start")
    @JvmField val End = Arrange("End")
    @JvmField val Top = Arrange("Top")
    @JvmField val Bottom = Arrange("Bottom")
    @JvmField val Center = Arrange("Center")
    @JvmField val SpaceBetween = Arrange("SpaceBetween")
    @JvmField val SpaceAround = Arrange("SpaceAround")
    @JvmField val SpaceEvenly = Arrange("SpaceEvenly")
    @JvmField val a = Top
    @JvmField val c = Start
    /**
     * The space is dropped and only a name is kept; Compose's spacedBy puts that gap between the
     * children.
     */
    fun spacedBy(space: Dp): Arrange = Arrange("spacedBy")
    fun spacedBy(space: Dp, alignment: Any?): Arrange = Arrange("spacedBy")
}

class PaddingValues(val start: Dp = Dp(0f), val top: Dp = Dp(0f), val end: Dp = Dp(0f), val bottom: Dp = Dp(0f)) : layout.PaddingValues {
    constructor(all: Dp) : this(all, all, all, all)
    constructor(horizontal: Dp, vertical: Dp) : this(horizontal, vertical, horizontal, vertical)
}

// size, padding and insets modifiers lay nothing out here: they return the modifier as it was
fun Modifier.padding(all: Dp): Modifier = this
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier = this
fun Modifier.padding(paddingValues: PaddingValues): Modifier = this
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this
fun Modifier.size(size: Dp): Modifier = this
fun Modifier.size(width: Dp, height: Dp): Modifier = this
fun Modifier.width(width: Dp): Modifier = this
fun Modifier.height(height: Dp): Modifier = this
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = this
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = this
fun Modifier.wrapContentHeight(align: Any? = null, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentWidth(align: Any? = null, unbounded: Boolean = false): Modifier = this
fun Modifier.wrapContentSize(align: Any? = null, unbounded: Boolean = false): Modifier = this
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = this
fun Modifier.statusBarsPadding(): Modifier = this
fun Modifier.navigationBarsPadding(): Modifier = this
fun Modifier.imePadding(): Modifier = this
fun Modifier.systemBarsPadding(): Modifier = this
