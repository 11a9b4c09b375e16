// Stand-in for Jetpack Compose UI semantics: content descriptions and test tags show in the outline; onClick is a click handler.
package androidx.compose.ui.semantics

import androidx.compose.ui.ClickElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.SemanticsElement
import androidx.compose.ui.chain

class SemanticsPropertyReceiver {
    var contentDescription: String? = null
    var selected: Boolean = false
    var role: Any? = null
    internal var click: (() -> Boolean)? = null
}

fun SemanticsPropertyReceiver.onClick(label: String? = null, action: (() -> Boolean)?) { click = action }

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier {
    val r = SemanticsPropertyReceiver().apply(properties)
    var m = chain(SemanticsElement(r.contentDescription))
    r.click?.let { m = m.chain(ClickElement({ it() })) }
    return m
}
