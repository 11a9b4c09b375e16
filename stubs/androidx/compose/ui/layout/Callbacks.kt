// Stand-in for Jetpack Compose UI layout callbacks (a_2.e onGloballyPositioned): no layout pass runs, so they are never called.
package androidx.compose.ui.layout

import androidx.compose.ui.ModifierImpl
import androidx.compose.ui.asMod

object a_2 {
    @JvmStatic fun e(modifier: Any?, callback: Any?): ModifierImpl = modifier.asMod
}
