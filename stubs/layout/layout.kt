// Stand-in for Jetpack Compose foundation layout under invented names (layout.*): policies, arrangements, scopes, Spacer.
@file:JvmName("LayoutAliases")

package layout

import androidx.compose.foundation.layout.Arrange
import androidx.compose.foundation.layout.LayoutScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod
import androidx.compose.ui.layout.LayoutPolicy

interface RowScope
interface FlowRowScope
interface PaddingValues

object RowScopeInstance {
    @JvmField val INSTANCE = LayoutScope
}

class PaddingValuesImpl(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues

object Arrangement {
    @JvmField val Start = androidx.compose.foundation.layout.Arrangement.Start
    @JvmField val Top = androidx.compose.foundation.layout.Arrangement.Top
    @JvmField val Center = androidx.compose.foundation.layout.Arrangement.Center
    /**
     * spacedBy ignores space in this stub, unlike Compose, whose spacedBy puts that gap between
     * children.
     */
    @JvmStatic fun spacedBy(space: Float): Arrange = Arrange("spacedBy")
}

object Arrangements {
    @JvmField val START = Arrangement.Start
    @JvmField val TOP = Arrangement.Top
    @JvmField val top = Arrangement.Top
    @JvmStatic fun spaced(space: Float): Arrange = Arrange("spacedBy")
}

object RowKt { @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = LayoutPolicy.Row }
object Rows { @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = LayoutPolicy.Row }
object ColumnKt { @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = LayoutPolicy.Column }
object Columns { @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = LayoutPolicy.Column }
object RowColumnPolicyFactory {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = LayoutPolicy.Column
}
object BoxKt { @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = LayoutPolicy.Box }
object Boxes {
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean) = LayoutPolicy.Box
    @JvmStatic fun box(modifier: Any?, composer: Composer, changed: Int) = androidx.compose.foundation.layout.box(composer, modifier, null)
}

object LayoutKt {
    /**
     * Spacer emits nothing here, unlike Compose, which emits a layout sized by the modifier.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Any?) {}
    /**
     * These inset paddings return the modifier unchanged in this stub, while Compose adds the
     * matching window insets as padding.
     */
    @JvmStatic fun systemBarsPadding(modifier: Any?): ModifierImpl = modifier.asMod
}
object LayoutKit {
    @JvmStatic fun spacer(composer: Composer, modifier: Any?) {}
    @JvmStatic fun insetsPadding(modifier: Any?): ModifierImpl = modifier.asMod
}
object LayoutHelpers {
    @JvmStatic fun spacer(composer: Composer, modifier: Any?) {}
    @JvmStatic fun navigationBarsPadding(modifier: Any?): ModifierImpl = modifier.asMod
    @JvmStatic fun imePadding(modifier: Any?): ModifierImpl = modifier.asMod
}

object RowModifiers { @JvmStatic fun defaultModifier(): ModifierImpl = androidx.compose.ui.Modifier }

enum class IntrinsicSize { Min, Max }
