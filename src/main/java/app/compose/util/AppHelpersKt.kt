/*
 * A mixed set of top-level helpers: numeric rounding and unsigned parsing that signal bad input
 * with exceptions or null, hashing and checksum selection, header and request builders, SVG
 * path-string parsing, input-method surrounding-text setup, and Jetpack Compose screens for
 * workout notes, exercises, supersets and stats. The functions share no state.
 * setInitialSurroundingText decides what text to expose and always ends in
 * putSurroundingTextBundle or a delegated call. parseUnsignedByte builds on parseUnsignedInt,
 * computeHash on digest, and parseSvgPath on copyFloatArray. ExerciseSetsSection renders one
 * ExerciseCard per exercise and binds each card's callbacks to that exercise.
 */
package app.compose.util

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import chips.ChipSectionState
import chips.ChipState
import components.AppCard
import exercise.ExerciseCardHeader
import exercise.ExerciseViewState
import exercise.SetsRow
import graphs.calculatorGraph
import graphs.noteGraph
import home.HomeComposables
import notes.NoteCard
import notes.NotesViewState
import superset.SupersetViewState
import theme.AppTypography
import theme.unselectedChipColor
import java.security.NoSuchAlgorithmException

/**
 * Wraps the serializer in vc.N_2 only when descriptor.c() returns false; otherwise the same
 * serializer instance is returned unchanged.
 */
fun <T : Any> makeNullable(serializer: rc.a_2<T>): rc.a_2<*> =
    if (!serializer.descriptor.c()) vc.N_2(serializer) else serializer

/**
 * The whole array is fed to fn.b from offset 0 before fn.a() is called for the result, so the
 * input must be complete before the digest is read.
 */
fun digest(fn: M4.e_2, input: ByteArray): ByteArray {
    fn.b(input, 0, input.size)
    return fn.a()
}

/**
 * hashSupplier is invoked on every call, so each hash starts from the instance the supplier
 * returns rather than sharing one across calls.
 */
fun computeHash(bs: ByteArray, hashSupplier: () -> M4.e_2): ByteArray =
    digest(hashSupplier(), bs)

/**
 * Returns true only when xb.d_2.l accepts the descriptor and the value from Bb.e_2.f(...).e() is a
 * member of Ta.d_2.a; every other path falls through to false.
 */
fun isInWhitelist(descriptor: Wa.f_2): Boolean {
    if (xb.d_2.l(descriptor)) {
        val fqName = Bb.e_2.f(descriptor)
        if (fqName?.e() in Ta.d_2.a) {
            return true
        }
    }
    return false
}

fun asAdapter(value: q3.b_2): x4.c_2 = r3.a_2(value)

/**
 * Values outside the Int range are clamped instead of wrapping: 3.0E9 gives Integer.MAX_VALUE and
 * -3.0E9 gives Integer.MIN_VALUE, while 2.5 rounds to 3 and -2.5 to -2 through Math.round.
 */
fun roundToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    // The clamp has to happen before toInt(), because Math.round on a Double yields a Long that
    // could exceed the Int range.
    return if (value > 2.147483647E9) {
        Integer.MAX_VALUE
    } else if (value < -2.147483648E9) {
        Integer.MIN_VALUE
    } else {
        Math.round(value).toInt()
    }
}


/**
 * Only NaN needs a check here, because Math.round(Float) already returns an Int and saturates at
 * the Int bounds.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(value)
}

/**
 * NaN is rejected explicitly because Math.round would otherwise return 0 for it; infinities
 * saturate to the Long bounds.
 */
fun roundToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
    // On API level 30 and above, the work is handed to D1.b_2.j and none of the extras below are
    // written.
    if (Build.VERSION.SDK_INT >= 30) {
        D1.b_2.j(info, sequence)
        return
    }
    if (Build.VERSION.SDK_INT >= 30) {
        D1.b_2.j(info, sequence)
        return
    }
    // The initial selection may be stored reversed, so start and end are normalised to the smaller
    // and larger offsets before any range check.
    val selStart = info.initialSelStart
    val selEnd = info.initialSelEnd
    val start = if (selStart > selEnd) selEnd else selStart
    val end = if (selStart <= selEnd) selEnd else selStart
    val length = sequence.length
    // A selection outside the text means no usable context, so empty surrounding text with head
    // and end 0 is stored instead.
    if (start < 0 || end > length) {
        putSurroundingTextBundle(info, null, 0, 0)
        return
    }
    // Password fields never expose their text.
    val inputVariation = info.inputType and 0xfff
    if (inputVariation == 129 || inputVariation == 225 || inputVariation == 18) {
        putSurroundingTextBundle(info, null, 0, 0)
        return
    }
    // Text of up to 2048 characters is stored whole, with the selection offsets unchanged.
    if (length <= 2048) {
        putSurroundingTextBundle(info, sequence, start, end)
        return
    }
    // Trim the text around the selection to at most 2048 chars, dropping selections longer than 1024.
    val selectionLength = end - start
    val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
    val textAfterSelection = sequence.length - end
    val budget = 2048 - keptSelectionLength
    // The text before the selection may take up to 80% of the budget, and the text after gets
    // whatever the before-part leaves. Example: length 3000 with a cursor at 2000 gives budget
    // 2048, min(2000, 1638) = 1638, afterLength = min(1000, 410) = 410, beforeLength = 1638 and
    // beforeStart = 362.
    var afterLength = Math.min(textAfterSelection, budget - Math.min(start, (budget * 0.8).toInt()))
    var beforeLength = Math.min(start, budget - afterLength)
    var beforeStart = start - beforeLength
    // Moving the cut points inward by one keeps a surrogate pair from being split at either edge
    // of the trimmed window.
    if (Character.isLowSurrogate(sequence[beforeStart])) {
        beforeStart++
        beforeLength--
    }
    if (Character.isHighSurrogate(sequence[end + afterLength - 1])) {
        afterLength--
    }
    // The selection head and end are offsets inside the trimmed text, not the original. A dropped
    // selection collapses to a cursor at beforeLength.
    val selectionHead = beforeLength + keptSelectionLength
    val totalLength = selectionHead + afterLength
    putSurroundingTextBundle(
        info,
        if (keptSelectionLength != selectionLength) {
            // When the selection was dropped for being longer than 1024 characters, the text
            // before and after it are joined, so the selected text itself is left out.
            TextUtils.concat(
                sequence.subSequence(beforeStart, beforeStart + beforeLength),
                sequence.subSequence(end, afterLength + end)
            )
        } else {
            sequence.subSequence(beforeStart, totalLength + beforeStart)
        },
        beforeLength,
        selectionHead
    )
}

/**
 * The extras Bundle is created on demand, and the text is copied into a SpannableStringBuilder
 * before it is stored. A null sequence stores null under the text key but still writes both
 * integer offsets.
 */
fun putSurroundingTextBundle(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
    val spannableStringBuilder: SpannableStringBuilder?
    if (info.extras === null) {
        info.extras = Bundle()
    }
    if (sequence != null) {
        spannableStringBuilder = SpannableStringBuilder(sequence)
    } else {
        spannableStringBuilder = null
    }
    info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
    info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
}

/**
 * Each set bit in defaultsMask replaces one value with null: bit 2 the "s3express" name, bit 4 the
 * signing region and bit 8 the double-encode flag. For example, a mask of 4 keeps the name but
 * drops the region.
 */
fun s3ExpressAuthScheme(signingRegion: String?, disableDoubleUriEncode: Boolean?, defaultsMask: Int): w4.a_2 {
    return J3.f_2.a(
        "aws.auth#sigv4s3express",
        P3.y_2.N(
            false,
            if ((defaultsMask and 2) != 0) null else "s3express",
            if ((defaultsMask and 4) != 0) null else signingRegion,
            if ((defaultsMask and 8) != 0) null else disableDoubleUriEncode
        ).b
    )
}

@Throws(NoSuchAlgorithmException::class)
fun createChecksum(name: String): M4.e_2? {
    // Matching is case-insensitive, so "SHA256" and "sha256" give the same instance. An unknown
    // name returns null rather than throwing.
    return when (name.lowercase()) {
        "crc32c" -> M4.d_2()
        "sha256" -> M4.h_2()
        "md5" -> M4.f_2()
        "sha1" -> M4.g_2()
        "crc32" -> M4.b_2()
        else -> null
    }
}

fun toHeaders(builder: I4.m_2): I4.o_2 {
    // A LinkedHashMap keeps the builder's entry order. Its initial capacity comes from ua.D_2.K
    // applied to the entry count, and each value is converted through ua.o_2.B1 before the map is
    // wrapped.
    val map = LinkedHashMap<Any?, Any?>(ua.D_2.K(builder.size))
    for (entry in builder.entries) {
        map[entry.key] = ua.o_2.B1(entry.value)
    }
    return I4.o_2(ua.C_2.X(map))
}

fun parseUnsignedByte(text: String): UByte {
    // Invalid text and values above 255 both end in an exception instead of a null return. For
    // example, "255" gives 255, "+7" gives 7, and "256" or "-1" fail.
    val value = parseUnsignedInt(10, text)
    val result = if (value != null && value <= 255u) value.toUByte() else null
    if (result == null) {
        Xb.t_2.o0(text)
        throw NullPointerException()
    }
    return result
}

/**
 * Returns null rather than throwing for empty text, a lone sign, a leading '-', any non-digit, or
 * a value above the unsigned 32-bit range.
 */
fun parseUnsignedInt(radix: Int, text: String): UInt? {
    F6.h_2.q(radix)
    val length = text.length
    if (length == 0) {
        return null
    }
    var index: Int
    val firstChar = text[0]
    // Any first character below '0' is treated as a sign; only '+' followed by at least one more
    // character is accepted, and parsing then starts at index 1.
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') {
            return null
        }
    } else {
        index = 0
    }
    var limitBeforeMul = 119304647
    var result = 0
    while (index < length) {
        val digit = Character.digit(text[index].code, radix)
        if (digit < 0) {
            return null
        }
        // The cheap starting limit is passed at most once. Passing it triggers a recompute of the
        // exact unsigned maximum divided by radix, and passing the recomputed limit means the next
        // multiply would overflow.
        if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
            if (limitBeforeMul != 119304647) {
                return null
            }
            limitBeforeMul = Integer.divideUnsigned(-1, radix)
            if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                return null
            }
        }
        val beforeAdding = result * radix
        result = digit + beforeAdding
        // An unsigned wrap during the addition shows up as a result smaller than beforeAdding.
        // Example: "4294967296" reaches 429496729, which still passes the limit; 4294967290 + 6
        // then wraps to 0, so null is returned.
        if (Integer.compareUnsigned(result, beforeAdding) < 0) {
            return null
        }
        index++
    }
    return result.toUInt()
}

/**
 * The same algorithm as parseUnsignedInt, fixed to radix 10 over 64 bits; it returns null on the
 * same kinds of input.
 */
fun parseUnsignedLong(text: String): ULong? {
    F6.h_2.q(10)
    val length = text.length
    if (length == 0) {
        return null
    }
    var index = 0
    val firstChar = text[0]
    if (firstChar < '0') {
        index = 1
        if (length == 1 || firstChar != '+') {
            return null
        }
    }
    val radix = 10L
    var result = 0L
    var limitBeforeMul = 512409557603043100L
    while (index < length) {
        val digit = Character.digit(text[index].code, 10)
        if (digit < 0) {
            return null
        }
        if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
            if (limitBeforeMul != 512409557603043100L) {
                return null
            }
            limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
            if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                return null
            }
        }
        val beforeAdding = result * radix
        // The digit is masked to an unsigned long before it is added, so the wrap check below
        // compares unsigned 64-bit values.
        result = (digit.toLong() and 0xffffffffL) + beforeAdding
        if (java.lang.Long.compareUnsigned(result, beforeAdding) < 0) {
            return null
        }
        index++
    }
    return result.toULong()
}

fun withPayloadBody(request: X4.a_2, bs: ByteArray?): X4.a_2 {
    // A null payload gives the body N4.r_2.a instead of a body built from bytes; the request's
    // other two parts are passed through unchanged.
    val body: N4.t_2 = if (bs != null) {
        N4.q_2.a(bs)
    } else {
        N4.r_2.a
    }
    return u4.b_2.d(request.a, request.b, body)
}

@Composable
fun CalculatorGraphContent(navController: NavHostController) {
    // The start destination must match a route that calculatorGraph() registers, or NavHost cannot
    // build the graph.
    NavHost(navController = navController, startDestination = "calculator_graph") {
        calculatorGraph()
    }
}

@Composable
fun ComposeAndroidView(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // Forwards everything to Dialog; when the caller passes no properties, default
    // DialogProperties are used.
    Dialog(onDismissRequest = onDismissRequest, properties = properties, content = content)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatsContent(viewState: ChipSectionState) {
    Column {
        Divider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp)
        Text(
            text = stringResource(2131951851),
            modifier = Modifier.padding(vertical = 16.dp),
            style = AppTypography.sectionTitle
        )
        // FlowRow wraps the chips onto new lines when they don't fit, keeping 8dp between chips on
        // a line.
        FlowRow(
            modifier = Modifier.padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            viewState.chips.forEach { chip -> SectionTitle(chip) }
        }
    }
}

@Composable
fun SectionTitle(viewState: ChipState) {
    // Selected chips use the theme's primary color, and all other chips use unselectedChipColor().
    // The label stays white in both cases.
    val backgroundColor = if (viewState.isSelected) {
        MaterialTheme.colors.primary
    } else {
        unselectedChipColor()
    }
    // The clip with rounded corners comes before the background, so the rectangular fill is cut to
    // 8dp corners.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor, RectangleShape)
    ) {
        Text(
            text = stringResource(viewState.type.titleResId),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 16.dp),
            color = Color.White,
            style = AppTypography.chipLabel
        )
    }
}

@Composable
fun NotesList(
    modifier: Modifier,
    viewState: NotesViewState,
    onNoteClicked: (Any?) -> Unit,
    onAllNotesClicked: () -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the leftover width, which pushes the clickable link
            // to the end of the row.
            Text(
                text = stringResource(2131951890),
                modifier = Modifier.weight(1f),
                style = AppTypography.sectionTitle
            )
            // The clip comes before clickable, so the click feedback is bounded by the rounded
            // shape.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onAllNotesClicked() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131951889),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = MaterialTheme.colors.primary,
                    style = AppTypography.sectionTitle
                )
                Icon(
                    painter = painterResource(2131165414),
                    contentDescription = "All workout arrow",
                    tint = MaterialTheme.colors.primary
                )
            }
        }
        LazyRow(
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each card's click passes its own note to onNoteClicked.
            items(viewState.notes) { note ->
                NoteCard(note = note, onClick = { onNoteClicked(note) })
            }
        }
    }
}

fun <T> listSerializer(elementSerializer: rc.a_2<T>): vc.d_2 {
    return vc.d_2(elementSerializer, 0)
}

/**
 * The key serializer is always vc.d0_2.a; only the value serializer varies.
 */
fun <T> mapSerializer(valueSerializer: rc.a_2<T>): vc.G_2 {
    return vc.G_2(vc.d0_2.a, valueSerializer)
}

@Composable
fun NoteGraphContent(navController: NavHostController) {
    // The start destination must match a route registered by noteGraph(), as with the calculator
    // graph.
    NavHost(navController = navController, startDestination = "note_graph") {
        noteGraph()
    }
}

@Composable
fun ActionButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Padding comes after the height and width in the chain, so it insets the content within the
    // 96dp card area.
    AppCard(
        modifier = modifier
            .height(96.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        onClick = { onClick() },
        content = HomeComposables.addButtonContent
    )
}

@Composable
fun ExerciseCard(
    modifier: Modifier,
    viewState: ExerciseViewState,
    listState: LazyListState = rememberLazyListState(),
    onAddSetClicked: (ExerciseViewState) -> Unit,
    onSetClicked: (ExerciseViewState, Any?) -> Unit,
    onExerciseInfoClicked: (Any?, Any?) -> Unit,
    onAddCommentClicked: (Any?) -> Unit,
    onAddToSupersetClicked: () -> Unit,
    onReplaceExerciseClicked: () -> Unit,
    onRemoveFromSupersetClicked: (Any?) -> Unit,
    onDeleteClicked: () -> Unit
) {
    // The menu's open state lives only in this composition; it starts closed and is lost when the
    // card leaves the composition.
    var menuExpanded by remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        ) {
            ExerciseCardHeader(
                viewState = viewState,
                menuExpanded = menuExpanded,
                onMenuExpandedChange = { menuExpanded = it },
                onExerciseInfoClicked = onExerciseInfoClicked,
                onAddCommentClicked = onAddCommentClicked,
                onReplaceExerciseClicked = onReplaceExerciseClicked,
                onAddToSupersetClicked = onAddToSupersetClicked,
                onRemoveFromSupersetClicked = onRemoveFromSupersetClicked,
                onDeleteClicked = onDeleteClicked
            )
        }
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight()
                    .defaultMinSize(minHeight = 40.dp)
                    .padding(end = 16.dp)
            ) {
                val sets = viewState.sets
                SetsRow(
                    state = listState,
                    contentPadding = PaddingValues(end = 8.dp),
                    sets = sets,
                    onSetClicked = { set -> onSetClicked(viewState, set) }
                )
                // Keep the newest set in view when the number of sets changes.
                LaunchedEffect(sets.size) {
                    if (viewState.sets.isNotEmpty()) {
                        listState.animateScrollToItem(viewState.sets.lastIndex)
                    }
                }
            }
            var addSetIcon = 2131165426
            val isReadOnly = viewState.isReadOnly
            val isCompleted = viewState.isCompleted
            // Only a card that is both read-only and completed gets the alternate icon; every
            // other combination keeps the default add-set icon.
            if (isReadOnly && isCompleted) {
                addSetIcon = 2131165418
            }
            val addSetTint = if (isReadOnly) {
                if (isCompleted) Color.White else MaterialTheme.colors.primary
            } else {
                MaterialTheme.colors.primary
            }
            val buttonModifier = Modifier
                .size(36.dp)
                .alignByBaseline()
                .clip(CircleShape)
            // A read-only card gets a background instead of a click handler: solid primary when
            // completed, and primary at 10% alpha otherwise. Only editable cards call
            // onAddSetClicked, and they draw no background.
            val addSetModifier = if (isReadOnly) {
                val background = if (isCompleted) {
                    MaterialTheme.colors.primary
                } else {
                    MaterialTheme.colors.primary.copy(alpha = 0.1f)
                }
                buttonModifier.background(background, RectangleShape)
            } else {
                buttonModifier.clickable { onAddSetClicked(viewState) }
            }
            Box(modifier = addSetModifier) {
                Icon(
                    painter = painterResource(addSetIcon),
                    contentDescription = "Add set button",
                    modifier = Modifier.align(Alignment.Center),
                    tint = addSetTint
                )
            }
        }
    }
}

@Composable
fun ExerciseSetsSection(
    modifier: Modifier = Modifier,
    viewState: SupersetViewState,
    onAddSetClicked: (ExerciseViewState) -> Unit,
    onSetClicked: (ExerciseViewState, Any?) -> Unit,
    onExerciseInfoClicked: (Any?, Any?) -> Unit,
    onAddCommentClicked: (Any?) -> Unit,
    onReplaceExerciseClicked: (ExerciseViewState) -> Unit,
    onAddToSupersetClicked: (ExerciseViewState) -> Unit,
    onRemoveFromSupersetClicked: (SupersetViewState, Any?) -> Unit,
    onSelect: (SupersetViewState) -> Unit,
    onDeleteClicked: (ExerciseViewState) -> Unit
) {
    // Only selectable supersets get the extra modifier built by m0.a_2.b around onSelect; other
    // supersets add nothing to the caller's modifier.
    AppCard(
        modifier = modifier.then(
            if (viewState.isSelectable) m0.a_2.b(Modifier) { onSelect(viewState) } else Modifier
        ),
        isHighlighted = false,
        content = {
            viewState.exercises.forEach { exercise ->
                ExerciseCard(
                    modifier = Modifier,
                    viewState = exercise,
                    onAddSetClicked = onAddSetClicked,
                    onSetClicked = onSetClicked,
                    onExerciseInfoClicked = onExerciseInfoClicked,
                    onAddCommentClicked = onAddCommentClicked,
                    onAddToSupersetClicked = { onAddToSupersetClicked(exercise) },
                    onReplaceExerciseClicked = { onReplaceExerciseClicked(exercise) },
                    onRemoveFromSupersetClicked = { onRemoveFromSupersetClicked(viewState, it) },
                    onDeleteClicked = { onDeleteClicked(exercise) }
                )
            }
        }
    )
}

@Composable
fun BoxWithContent(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = l1.d_2.b)
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun addAllHeaders(builder: I4.m_2, map: Map<String, List<String>>) {
    for ((key, values) in map) {
        // Each key passes its whole value list to builder.r in one call, in the map's iteration
        // order.
        builder.r(key, values)
    }
}

fun appendPlaceholders(count: Int, builder: StringBuilder) {
    // The separator is skipped after the last mark, so a count of 3 appends "?,?,?" and a count of
    // 0 or less appends nothing.
    for (index in 0 until count) {
        builder.append("?")
        if (index < count - 1) builder.append(",")
    }
}

fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
    // All four edges are inclusive, so a point lying exactly on the right or bottom edge counts as
    // inside.
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}

/**
 * A shorter newLength truncates the array and a longer one pads it with 0f; newLength 0 gives an
 * empty array, and a negative newLength throws.
 */
fun copyFloatArray(source: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    val length: Int = source.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val min = Math.min(newLength, length)
    val copy = FloatArray(newLength)
    System.arraycopy(source, 0, copy, 0, min)
    return copy
}

/**
 * toIndex equal to size is allowed, as for an exclusive end index.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Splits the string at command letters, pairing each letter with the numbers that follow it.
 * Example: "M1,2L3-4z" gives M with [1, 2], L with [3, -4] and z with no values.
 */
fun parseSvgPath(pathData: String): Array<G1.g_2> {
    val list = ArrayList<G1.g_2>()
    var start = 0
    var end = 1
    while (end < pathData.length) {
        while (end < pathData.length) {
            val charAt = pathData[end]
            // A command starts at any letter other than the exponent markers e and E.
            if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) &&
                charAt != 'e' && charAt != 'E'
            ) {
                break
            }
            end++
        }
        // start points at the command letter and end at the next letter or the end of the string,
        // so each slice holds exactly one command.
        val command = pathData.substring(start, end).trim { it <= ' ' }
        if (command.isNotEmpty()) {
            // Commands starting with z or Z are given no numbers, even if digits follow them in
            // the slice.
            val values = if (command[0] != 'z' && command[0] != 'Z') {
                try {
                    // The command's length is an upper bound on how many numbers it can hold.
                    // copyFloatArray trims the array to the real count afterwards.
                    val results = FloatArray(command.length)
                    val length = command.length
                    var count = 0
                    var numberStart = 1
                    while (numberStart < length) {
                        var previousWasExponent = false
                        var seenDot = false
                        var endOfNumber = false
                        var nextStartsHere = false
                        var position = numberStart
                        while (position < command.length) {
                            val charAt = command[position]
                            if (charAt != ' ') {
                                // An e or E only sets the exponent flag, so a minus right after it
                                // stays inside the number: "1e-3" parses as one value.
                                if (charAt != 'E' && charAt != 'e') {
                                    when (charAt) {
                                        ',' -> {
                                            previousWasExponent = false
                                            endOfNumber = true
                                        }
                                        '-' -> {
                                            // A minus sign not following an exponent starts a new number.
                                            if (position != numberStart && !previousWasExponent) {
                                                endOfNumber = true
                                                nextStartsHere = true
                                            }
                                            previousWasExponent = false
                                        }
                                        '.' -> {
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                // A second dot starts a new number.
                                                endOfNumber = true
                                                nextStartsHere = true
                                            }
                                            previousWasExponent = false
                                        }
                                        else -> previousWasExponent = false
                                    }
                                } else {
                                    previousWasExponent = true
                                }
                            } else {
                                previousWasExponent = false
                                endOfNumber = true
                            }
                            // A space, a comma, a splitting minus or a second dot ends the current
                            // number. For a splitting minus or dot, the next number starts at that
                            // same character instead of after it.
                            if (endOfNumber) {
                                break
                            }
                            position++
                        }
                        // Consecutive separators produce empty slices, which are skipped instead
                        // of parsed.
                        if (numberStart < position) {
                            results[count] = java.lang.Float.parseFloat(command.substring(numberStart, position))
                            count++
                        }
                        numberStart = if (nextStartsHere) position else position + 1
                    }
                    copyFloatArray(results, count)
                } catch (e: NumberFormatException) {
                    // A malformed number is rethrown with the whole command text so the failing
                    // segment can be identified.
                    throw RuntimeException("error in parsing \"$command\"", e)
                }
            } else {
                FloatArray(0)
            }
            list.add(G1.g_2(command[0], values))
        }
        start = end
        end++
    }
    // A one-character command at the very end, such as a trailing z, is never reached inside the
    // loop, so it is added here with no values.
    if (end - start == 1 && start < pathData.length) {
        list.add(G1.g_2(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

fun copyPath(nodes: Array<G1.g_2>): Array<G1.g_2> {
    // The result is a new array in which each node is passed through the G1.g_2 constructor that
    // takes another node.
    return Array(nodes.size) {
        G1.g_2(nodes[it])
    }
}

fun isEqualInt(a: Int, b: Int) = a == b

fun isSameInt(first: Int, second: Int): Boolean = first == second

fun findNavController(view: View): NavController {
    // A missing controller is reported with an IllegalStateException that names the view, rather
    // than as a null return.
    val navController = Wb.m_2.b0(Wb.m_2.i0(Wb.m_2.e0(x2.b_2.E, view), x2.b_2.F)) as NavController?
    return navController ?: throw IllegalStateException("View $view does not have a NavController set")
}

fun createSize(width: Int, height: Int): Long {
    // Negative sizes are rejected before packing. Zero is allowed for both width and height.
    if (width < 0 || height < 0) {
        Na.J_2.M("width($width) and height($height) must be >= 0")
        throw NullPointerException()
    }
    return J3.e_2.y(width, width, height, height)
}

/** Maps a challenge name to its challenge type. */
fun challengeFromName(value: String): j4.G_2 = when (value) {
    "PASSWORD_VERIFIER" -> j4.y_2.b

    "PASSWORD_SRP" -> j4.x_2.b

    "WEB_AUTHN" -> j4.F_2.b

    "SMS_MFA" -> j4.C_2.b

    "SMS_OTP" -> j4.D_2.b

    "SOFTWARE_TOKEN_MFA" -> j4.E_2.b

    "DEVICE_SRP_AUTH" -> j4.s_2.b

    "NEW_PASSWORD_REQUIRED" -> j4.v_2.b

    "MFA_SETUP" -> j4.u_2.b

    "EMAIL_OTP" -> j4.t_2.b

    "CUSTOM_CHALLENGE" -> j4.q_2.b

    "SELECT_CHALLENGE" -> j4.A_2.b

    "SELECT_MFA_TYPE" -> j4.B_2.b

    "ADMIN_NO_SRP_AUTH" -> j4.p_2.b

    "DEVICE_PASSWORD_VERIFIER" -> j4.r_2.b

    "PASSWORD" -> j4.w_2.b

    else -> j4.z_2(value)
}

fun toColorStateList(drawable: Drawable): ColorStateList? = when {
    // A ColorDrawable becomes a single-color list, and a ColorStateListDrawable is matched only on
    // API level 29 and above, where that class exists. All other drawables give null.
    drawable is ColorDrawable -> ColorStateList.valueOf(drawable.color)
    Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable -> drawable.colorStateList
    else -> null
}
