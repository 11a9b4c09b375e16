// Stand-in for Jetpack Compose Material (2): texts, icons, buttons, scaffold with snackbars, theme values, as outline nodes.
package androidx.compose.material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.button
import androidx.compose.material3.icon
import androidx.compose.material3.node
import androidx.compose.material3.text
import androidx.compose.material3.textField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The color, font, alignment, overflow, maxLines and style are ignored; only the text string
 * reaches the node.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null, textAlign: TextAlign? = null, overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default) { text(currentComposer, text, modifier) }

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    // When contentDescription is null, the icon's name is used as its text, whereas the real Icon
    // then has no description.
    icon(currentComposer, contentDescription ?: imageVector.name, modifier)
}

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    icon(currentComposer, contentDescription, modifier)
}

@Composable
fun IconButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable () -> Unit) {
    button(currentComposer, "IconButton", onClick, modifier, enabled, content)
}

@Composable
fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    button(currentComposer, "Button", onClick, modifier, enabled, content)
}

@Composable
fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: @Composable RowScope.() -> Unit) {
    button(currentComposer, "Button", onClick, modifier, enabled, content)
}

@Composable
fun TextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null, placeholder: @Composable (() -> Unit)? = null) {
    textField(currentComposer, "TextField", value, onValueChange, modifier, enabled, label, placeholder)
}

/**
 * This emits nothing, unlike the real Divider, which draws a line.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: Color = Color.Unspecified, thickness: Dp = Dp(1f), startIndent: Dp = Dp(0f)) {}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp = Dp(4f)) {
    node(currentComposer, "Progress", modifier) { extra = "(loading)" }
}

class Colors(val primary: Color, val primaryVariant: Color, val secondary: Color, val background: Color, val surface: Color,
    val error: Color, val onPrimary: Color, val onSecondary: Color, val onBackground: Color, val onSurface: Color, val isLight: Boolean) {
    fun d(): Color = primary
}

fun lightColors() = Colors(Color(0xFF6200EEL), Color(0xFF3700B3L), Color(0xFF03DAC6L), Color.White, Color.White, Color(0xFFB00020L),
    Color.White, Color.Black, Color.Black, Color.Black, true)

class Typography(val h4: TextStyle = TextStyle.Default, val h5: TextStyle = TextStyle.Default, val h6: TextStyle = TextStyle.Default,
    val subtitle1: TextStyle = TextStyle.Default, val subtitle2: TextStyle = TextStyle.Default, val body1: TextStyle = TextStyle.Default,
    val body2: TextStyle = TextStyle.Default, val button: TextStyle = TextStyle.Default, val caption: TextStyle = TextStyle.Default)

val LocalColors = a0.S0_2 { lightColors() }

object MaterialTheme {
    val colors: Colors @Composable get() = currentComposer.consume(LocalColors)
    /**
     * This always returns default styles, whereas the real MaterialTheme.typography reads the
     * provided typography.
     */
    val typography: Typography @Composable get() = Typography()
}

enum class SnackbarDuration { Short, Long, Indefinite }
enum class SnackbarResult { Dismissed, ActionPerformed }

/** What a snackbar shows; dismissing it or taking its action resumes showSnackbar. */
class SnackbarData(val message: String, val actionLabel: String?, val duration: SnackbarDuration) {
    internal val result = CompletableDeferred<SnackbarResult>()
    fun dismiss() { result.complete(SnackbarResult.Dismissed) }
    fun performAction() { result.complete(SnackbarResult.ActionPerformed) }
}

/** Shows one snackbar at a time: showSnackbar suspends until it is dismissed, its action is taken or its time ends. */
class SnackbarHostState {
    private val data = SnapshotState(null)
    val currentSnackbarData: SnackbarData? get() = data.getValue() as SnackbarData?

    /** showSnackbar(message). */
    suspend fun b(message: String) = showSnackbar(message)

    suspend fun showSnackbar(message: String, actionLabel: String? = null, duration: SnackbarDuration = SnackbarDuration.Short): SnackbarResult {
        val d = SnackbarData(message, actionLabel, duration)
        data.setValue(d)
        try {
            val ms = when (duration) { SnackbarDuration.Short -> 4000L; SnackbarDuration.Long -> 10000L; else -> Long.MAX_VALUE }
            return withTimeoutOrNull(ms) { d.result.await() } ?: SnackbarResult.Dismissed
        } finally {
            if (data.getValue() === d) data.setValue(null)
        }
    }
}

class ScaffoldState(val snackbarHostState: SnackbarHostState) : S.K1_2 {
    override val a: SnackbarHostState get() = snackbarHostState
}

@Composable
fun rememberScaffoldState(): ScaffoldState = currentComposer.cache(-5001) { ScaffoldState(SnackbarHostState()) }

@Composable
fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier = Modifier, snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) }) {
    val d = hostState.currentSnackbarData ?: return
    snackbar(d)
}

@Composable
fun Snackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    val c = currentComposer
    node(c, "Snackbar", modifier, {
        text(c, snackbarData.message)
        snackbarData.actionLabel?.let { button(c, "Button", { snackbarData.performAction() }, null, true, { text(c, it) }) }
    })
}

@Composable
fun Scaffold(modifier: Modifier = Modifier, scaffoldState: ScaffoldState = rememberScaffoldState(), topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {}, snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {}, backgroundColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit) {
    val c = currentComposer
    node(c, "Scaffold", modifier, {
        // The content always receives PaddingValues() here, where the real Scaffold passes the
        // space taken by its bars; backgroundColor is also ignored.
        invokeContent(topBar, c); invokeContent(content, c, PaddingValues()); invokeContent(floatingActionButton, c)
        invokeContent(bottomBar, c); invokeContent(snackbarHost, c, scaffoldState.snackbarHostState)
    })
}

@Composable
fun TopAppBar(title: @Composable () -> Unit, modifier: Modifier = Modifier, navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}, backgroundColor: Color = Color.Unspecified) {
    val c = currentComposer
    node(c, "TopBar", modifier, {
        invokeContent(navigationIcon, c); invokeContent(title, c)
        invokeContent(actions, c, androidx.compose.foundation.layout.LayoutScope)
    })
}

/** A bottom sheet's state: it shows while not hidden. */
class ModalBottomSheetState(initial: material.SheetValue) {
    private val value = SnapshotState(initial)
    val currentValue: material.SheetValue get() = value.getValue() as material.SheetValue
    val isVisible: Boolean get() = currentValue != material.SheetValue.Hidden
    /**
     * Both show and hide switch the value at once with no animation, while the real sheet animates
     * its change.
     */
    suspend fun show() = value.setValue(material.SheetValue.Expanded)
    suspend fun hide() = value.setValue(material.SheetValue.Hidden)
}

/** a_2.c is rememberModalBottomSheetState(initialValue, animationSpec, confirmValueChange). */
object a_2 {
    /**
     * The animationSpec and confirmValueChange are ignored here, whereas the real state consults
     * confirmValueChange before changing value.
     */
    @JvmStatic fun c(initialValue: Any?, animationSpec: Any?, confirmValueChange: Any?, composer: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int): ModalBottomSheetState =
        (composer as androidx.compose.runtime.StandInComposer).cache(-5002) { ModalBottomSheetState(initialValue as material.SheetValue) }
}
