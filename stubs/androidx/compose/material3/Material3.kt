// Stand-in for Jetpack Compose Material 3: texts, buttons, icons, fields, toggles, dialogs, drawers and scaffolds as outline nodes.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.StandInComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.runtime.nodeKey
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.UiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Emits one node of [kind]; [content] (compiled or source form) fills its children with the layout scope. */
fun node(composer: Composer, kind: String, modifier: Any? = null, content: Any? = null, set: UiNode.() -> Unit = {}): UiNode {
    val c = composer as StandInComposer
    val n = UiNode(kind).apply { this.modifier = materialize(c, modifier) }
    n.set()
    return c.emit(n, nodeKey(kind, content)) { if (content != null) invokeContent(content, c, LayoutScope) }
}

/** Composes [content] (a label or placeholder slot) and returns its texts, leaving no nodes behind. */
fun slotText(composer: Composer, content: Any?): String? {
    if (content == null) return null
    val c = composer as StandInComposer
    val n = c.emit(UiNode("Slot")) { invokeContent(content, c) }
    c.currentNode.children.remove(n)
    return n.texts().joinToString(" ").ifEmpty { null }
}

fun text(composer: Composer, text: Any?, modifier: Any? = null): UiNode = node(composer, "Text", modifier) { this.text = text?.toString() }

fun button(composer: Composer, kind: String, onClick: Any?, modifier: Any?, enabled: Boolean, content: Any?): UiNode =
    node(composer, kind, modifier, content) { this.onClick = onClick; this.enabled = enabled }

fun icon(composer: Composer, description: String?, modifier: Any? = null): UiNode = node(composer, "Icon", modifier) { text = description }

/** A text field: [value] is a String or a TextFieldValue, and typing hands back the same kind. */
fun textField(composer: Composer, kind: String, value: Any?, onValueChange: Any?, modifier: Any?, enabled: Boolean, label: Any?,
    placeholder: Any?): UiNode {
    val l = slotText(composer, label)
    val p = slotText(composer, placeholder)
    return node(composer, kind, modifier) {
        this.label = l ?: p
        this.value = (value as? TextFieldValue)?.text ?: value?.toString() ?: ""
        this.onValueChange = onValueChange
        this.enabled = enabled
        if (value is TextFieldValue) valueType = { s: String -> TextFieldValue(s, androidx.compose.ui.text.TextRange(s.length)) }
    }
}

fun toggle(composer: Composer, kind: String, checked: Boolean, onCheckedChange: Any?, modifier: Any?, enabled: Boolean): UiNode =
    node(composer, kind, modifier) {
        this.checked = checked
        this.enabled = enabled
        if (onCheckedChange != null) {
            @Suppress("UNCHECKED_CAST")
            onClick = { (onCheckedChange as Function1<Any?, Any?>).invoke(!checked) }
        }
    }

/**
 * Color, font, alignment, overflow, maxLines and style are ignored; the node gets only the text.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null, textAlign: TextAlign? = null, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default) {
    text(currentComposer, text, modifier)
}

/**
 * The shape is ignored here.
 */
@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape? = null,
    content: @Composable RowScope.() -> Unit) { button(currentComposer, "Button", onClick, modifier, enabled, content) }

@Composable
fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit) { button(currentComposer, "Button", onClick, modifier, enabled, content) }

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit) { button(currentComposer, "Button", onClick, modifier, enabled, content) }

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    button(currentComposer, "IconButton", onClick, modifier, enabled, content)
}

@Composable
fun Icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified) { icon(currentComposer, contentDescription ?: imageVector.name, modifier) }

@Composable
fun Icon(painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified) { icon(currentComposer, contentDescription, modifier) }

@Composable
fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null, singleLine: Boolean = false) {
    // singleLine is ignored, and when there is no label the placeholder's text stands in as the
    // label.
    textField(currentComposer, "TextField", value, onValueChange, modifier, enabled, label, placeholder)
}

@Composable
fun OutlinedTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null, singleLine: Boolean = false) {
    textField(currentComposer, "TextField", value, onValueChange, modifier, enabled, label, placeholder)
}

@Composable
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    toggle(currentComposer, "Checkbox", checked, onCheckedChange, modifier, enabled)
}

@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    toggle(currentComposer, "Switch", checked, onCheckedChange, modifier, enabled)
}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
    node(currentComposer, "Progress", modifier) { extra = "(loading)" }
}

/**
 * This emits nothing, unlike the real HorizontalDivider, which draws a line.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier) {}

/**
 * This emits nothing, unlike the real Divider, which draws a line.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {}

@Composable
fun Surface(modifier: Modifier = Modifier, color: Color = Color.Unspecified, content: @Composable () -> Unit) {
    // Color is ignored; the content is placed in a plain Box node.
    node(currentComposer, "Box", modifier, content)
}

@Composable
fun Card(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) { node(currentComposer, "Card", modifier, content) }

@Composable
fun AlertDialog(onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier = Modifier,
    dismissButton: @Composable (() -> Unit)? = null, title: @Composable (() -> Unit)? = null, text: @Composable (() -> Unit)? = null) {
    val c = currentComposer
    // The dialog is composed inline and onDismissRequest is never called, whereas the real
    // AlertDialog opens in its own window and calls onDismissRequest on a back press or an outside
    // tap.
    node(c, "Dialog", modifier, {
        invokeContent(title, c); invokeContent(text, c); invokeContent(dismissButton, c); invokeContent(confirmButton, c)
    })
}

@Composable
fun TopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {}) {
    val c = currentComposer
    node(c, "TopBar", modifier, { invokeContent(navigationIcon, c); invokeContent(title, c); invokeContent(actions, c, LayoutScope) })
}

@Composable
fun Scaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit) {
    val c = currentComposer
    node(c, "Scaffold", modifier, {
        // The content always receives PaddingValues() here, where the real Scaffold passes the
        // insets of its bars.
        invokeContent(topBar, c); invokeContent(content, c, PaddingValues()); invokeContent(floatingActionButton, c)
        invokeContent(bottomBar, c); invokeContent(snackbarHost, c)
    })
}

enum class DrawerValue { Closed, Open }

/** The drawer's state: open or closed; closing or opening recomposes. */
class DrawerState(initial: DrawerValue) {
    private val state = androidx.compose.runtime.SnapshotState(initial)
    val currentValue: DrawerValue get() = state.getValue() as DrawerValue
    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    val isClosed: Boolean get() = !isOpen
    /**
     * open and close switch the value at once, while the real drawer animates the change.
     */
    suspend fun open() = state.setValue(DrawerValue.Open)
    suspend fun close() = state.setValue(DrawerValue.Closed)
}

@Composable
fun rememberDrawerState(initialValue: DrawerValue): DrawerState = (currentComposer).cache(-3001) { DrawerState(initialValue) }

/** A navigation drawer: its sheet shows only while open. */
@Composable
fun ModalNavigationDrawer(drawerContent: @Composable () -> Unit, modifier: Modifier = Modifier,
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed), gesturesEnabled: Boolean = true, content: @Composable () -> Unit) {
    // gesturesEnabled is ignored.
    val c = currentComposer
    node(c, "Box", modifier, {
        // Drawer content is composed only while the drawer is open, whereas the real drawer keeps
        // it composed and slides it out of view.
        if (drawerState.isOpen) node(c, "Drawer", null, drawerContent)
        invokeContent(content, c)
    })
}

@Composable
fun ModalDrawerSheet(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    node(currentComposer, "Column", modifier, content)
}

@Composable
fun NavigationDrawerItem(label: @Composable () -> Unit, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier,
    icon: @Composable (() -> Unit)? = null) {
    val c = currentComposer
    node(c, "DrawerItem", modifier, { invokeContent(icon, c); invokeContent(label, c) }) {
        this.onClick = onClick
        if (selected) extra = "(selected)"
    }
}

object MaterialTheme {
    val colorScheme: ColorScheme @Composable get() = currentComposer.consume(LocalColorScheme)
    /**
     * This always returns default styles, whereas the real MaterialTheme.typography reads the
     * provided typography.
     */
    val typography: Typography @Composable get() = Typography()
}

class Typography(val titleLarge: TextStyle = TextStyle.Default, val titleMedium: TextStyle = TextStyle.Default,
    val bodyLarge: TextStyle = TextStyle.Default, val bodyMedium: TextStyle = TextStyle.Default, val labelLarge: TextStyle = TextStyle.Default)

class ColorScheme(val primary: Color, val onPrimary: Color, val background: Color, val onBackground: Color, val surface: Color,
    val onSurface: Color, val secondary: Color, val error: Color) : S.W_2, material.ColorScheme {
    override fun primary() = primary.value
    override fun primaryColor() = primary.value
    override fun secondaryColor() = secondary.value
    override fun outlineColor() = secondary.value
    override fun errorColor() = error.value
    override fun surfaceColor() = surface.value
    override fun contentColor() = onSurface.value
    override val contentColor: Long get() = onSurface.value
    override fun a() = background.value
    override fun c() = secondary.value
    override fun d() = surface.value
    override fun f() = primary.value
}

/**
 * These defaults are fixed colors of this stub, not the Material baseline scheme that the real
 * lightColorScheme uses.
 */
fun lightColorScheme(primary: Color = Color(0xFF3F51B5L), onPrimary: Color = Color.White, background: Color = Color.White,
    onBackground: Color = Color.Black, surface: Color = Color.White, onSurface: Color = Color.Black, secondary: Color = Color.Gray,
    error: Color = Color.Red) = ColorScheme(primary, onPrimary, background, onBackground, surface, onSurface, secondary, error)

fun darkColorScheme(primary: Color = Color(0xFF9FA8DAL), onPrimary: Color = Color.Black, background: Color = Color.Black,
    onBackground: Color = Color.White, surface: Color = Color.DarkGray, onSurface: Color = Color.White, secondary: Color = Color.Gray,
    error: Color = Color.Red) = ColorScheme(primary, onPrimary, background, onBackground, surface, onSurface, secondary, error)

val LocalColorScheme = runtime.ColorLocal { lightColorScheme() }

@Composable
fun MaterialTheme(colorScheme: ColorScheme = lightColorScheme(), typography: Typography = Typography(), content: @Composable () -> Unit) {
    // Only the color scheme is provided; typography is dropped, so MaterialTheme.typography still
    // gives defaults.
    androidx.compose.runtime.CompositionLocalProvider(LocalColorScheme provides colorScheme, content = content)
}
