/*
 * Gathers static helpers behind one companion: a reflection check, config-string and date
 * formatting, a move of the androidx.work database files, text-range and selection-anchor
 * arithmetic, and a set of composable screens and charts. The composable functions share one
 * shape: each folds its arguments into a dirty bit mask, takes the L() branch when every check
 * leaves only its unchanged bit and y() is true, rebuilds slot values only when their inputs
 * report a change, and registers a restart lambda on the scope from s(). Routes fetch a view model
 * through createViewModelFactory and pass its state down, as HomeRoute to HomeScreen to
 * HomeContent to ItemList, and PieChartWithLegend to PieChart and ChartLegend to LegendItem.
 */
package com.sun.jna

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.io.File
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor

/**
 * Shared helpers and screens. An instance with a non-zero [value] treats varargs methods as variadic.
 */
class ComposeUtils(@JvmField val value: Int) {

    /** Returns true if this is a variable arity member.  */
    fun isVariadic(member: Method): Boolean {
        // Any non-zero value, negative ones included, defers to Method.isVarArgs; zero reports
        // false even for a varargs method, so one instance gives a fixed policy for every member
        // it is asked about.
        return when (this.value) {
            0 -> false

            else -> member.isVarArgs
        }
    }

    companion object {
        @JvmField
        var logger: org.slf4j.helpers.i_2? = null

        /**
         * Starts false; being a bare static field, writes from different threads get no
         * synchronization from this declaration.
         */
        @JvmField
        var enabled: Boolean = false

        @JvmField
        var alreadyInitiated: z0.f_2? = null

        /**
         * Moves the room database `androidx.work.workdb` and all the related files
         * (WAL, SHM, JOURNAL) from the default database location to the "no-backup" directory.
         *
         * @param context Application context.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            // Only acts when the old database file itself exists; if it is missing, none of the
            // suffixed companion files are moved even if some of them are still present.
            val oldDatabasePath: File = context.getDatabasePath("androidx.work.workdb")
            if (oldDatabasePath.exists()) {
                W2.x_2.d().a(
                    X2.r_2.a,
                    "Migrating WorkDatabase to the no-backup directory"
                )
                // Resolves the same path as oldDatabasePath; the target keeps the same file name
                // but sits under getNoBackupFilesDir.
                val oldDatabase: File = context.getDatabasePath("androidx.work.workdb")
                val newDatabase: File = File(
                    context.getNoBackupFilesDir(),
                    "androidx.work.workdb"
                )
                // Each string in X2.r_2.b is appended to both full paths, so a suffix s maps
                // oldDatabase+s to newDatabase+s. associate keeps insertion order and the plus
                // adds the main database pair last, so the companion files are renamed before the
                // database file itself. Two equal suffixes collapse into one entry.
                val transformation: Map<File, File> = X2.r_2.b.associate { databaseMetadata: String ->
                    File(oldDatabase.getPath() + databaseMetadata) to
                        File(newDatabase.getPath() + databaseMetadata)
                } + (oldDatabase to newDatabase)

                for (entry: Map.Entry<File, File> in transformation.entries) {
                    val oldFile: File = entry.key
                    val newFile: File = entry.value
                    if (oldFile.exists()) {
                        // An existing target is only reported through g, not deleted first; what
                        // happens to it is left to renameTo.
                        if (newFile.exists()) {
                            W2.x_2.d().g(X2.r_2.a, "Over-writing contents of $newFile")
                        }
                        // File.renameTo signals failure by returning false instead of throwing, so
                        // a failed move only yields a log message and the loop goes on with the
                        // next file; files already moved stay moved.
                        val message: String = if (oldFile.renameTo(newFile)) {
                            "Migrated ${oldFile}to $newFile"
                        } else {
                            "Renaming $oldFile to $newFile failed"
                        }
                        W2.x_2.d().a(X2.r_2.a, message)
                    }
                }
            }
        }

        /**
         * Returns the keys whose entries have neither `b` nor `c` set and that match [predicate].
         */
        @JvmStatic
        fun filterActiveKeys(
            field: Map<String, x2.g_2?>,
            predicate: (String) -> Boolean
        ): ArrayList<String> {
            // A LinkedHashMap keeps the entries in the iteration order of field, so the returned
            // list follows that order as well.
            val active: LinkedHashMap<String, x2.g_2?> = LinkedHashMap()
            for (entry: Map.Entry<String, x2.g_2?> in field.entries) {
                val value: x2.g_2? = entry.value
                // The !! throws NullPointerException for a null map value, so every value must be
                // non-null; an entry survives only when both b and c are false.
                if (!value?.b!! && !value.c) {
                    active[entry.key] = entry.value
                }
            }

            // Keys for which predicate returns true are collected; an empty field, or one whose
            // entries all have b or c set, gives an empty list, never null.
            val keysToRemove: ArrayList<String> = ArrayList<String>()
            for (key: String in active.keys) {
                if (predicate(key)) {
                    keysToRemove.add(key)
                }
            }
            return keysToRemove
        }

        /**
         * Multiplies the value t0.v_2.d reads from color by alphaFraction and hands the product,
         * with the original color, to t0.v_2.b; a fraction of 0.5 turns a d value of 0.8 into 0.4.
         * Fractions below zero are not clamped and go straight into the product.
         */
        @JvmStatic
        fun applyAlphaFraction(alphaFraction: Float, color: Long): Long {
            // Leave the color unchanged for a NaN or full fraction.
            if (alphaFraction.isNaN() || alphaFraction >= 1) {
                return color
            }
            return t0.v_2.b(t0.v_2.d(color) * alphaFraction, color)
        }

        /**
         * Returns one g9.c_2 built from the vertical value and the y.e_2.s result; bit 2 of
         * defaults replaces whatever verticalAlignment was passed with S9.b_2.Start.
         */
        @JvmStatic
        fun rememberAlignmentHolder(
            verticalAlignment: S9.b_2?,
            composer: a0.m_2,
            changed: Int,
            defaults: Int
        ): g9.c_2 {
            var vertical: S9.b_2? = verticalAlignment
            val composerImpl = composer as a0.q_2
            composerImpl.S(-1064693501)
            if ((defaults and 2) != 0) {
                vertical = S9.b_2.Start
            }
            val horizontal: H7.k_2 = S9.a_2.a
            val height: y.l0_2 = y.e_2.s(0.0f, null, 7)
            composerImpl.S(806719174)
            // The middle term reads (changed and 0x70): 0x20 makes it true without calling f; 0x10
            // or 0x30 make it false without calling f; 0x00 or 0x40 push the xor above 32, so
            // f(vertical) decides. The non-short-circuit or means g(true), f(horizontal) and
            // f(height) run on every pass.
            val invalid = composerImpl.g(true) or
                ((((changed and 0x70) xor 0x30) > 32 && composerImpl.f(vertical)) || (changed and 0x30) == 32) or
                composerImpl.f(horizontal) or composerImpl.f(height)
            var holder = composerImpl.H()
            // The holder is rebuilt and handed to b0 when any input reports a change or the slot
            // from H() is still the a0.l.a sentinel; otherwise the object from H() is returned as
            // it is.
            if (invalid || holder === a0.l.a) {
                holder = g9.c_2(vertical, height)
                composerImpl.b0(holder)
            }
            val result = holder as g9.c_2
            // These two q(false) calls match the two S calls opened above, one each, before the
            // result is returned.
            composerImpl.q(false)
            composerImpl.q(false)
            return result
        }

        /**
         * Returns a V.m_2 that is replaced only when f reports a change in the coroutine scope
         * object or the slot is still the sentinel; later changes to refreshing or the two
         * converted floats reach the existing state only through the effect built below.
         */
        @JvmStatic
        fun rememberRefreshState(
            refreshing: Boolean,
            onRefresh: () -> Unit,
            composer: a0.m_2
        ): V.m_2 {
            val threshold = V.b_2.a
            val offset = V.b_2.b
            // require throws IllegalArgumentException with this message for a zero or negative
            // threshold, before any slot is read.
            require(threshold > 0) { "The refresh trigger must be greater than zero!" }

            val composerImpl = composer as a0.q_2
            var scopeHolder = composerImpl.H()
            val empty = a0.l.a
            // The coroutine-scope holder is built from a0.d_2.A only while the slot holds the
            // sentinel, so it is created on the first pass and reused after that.
            if (scopeHolder === empty) {
                val holder = a0.x_2(a0.d_2.A(composerImpl))
                composerImpl.b0(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as a0.x_2).a
            val onRefreshState = a0.d_2.P(onRefresh, composerImpl)
            // The FloatRef boxes themselves, not copies of their floats, are passed to the effect
            // below, so the effect and this function share the same two objects.
            val thresholdPx = kotlin.jvm.internal.Ref.FloatRef()
            val refreshingOffsetPx = kotlin.jvm.internal.Ref.FloatRef()
            // Both values are recomputed from the M0.A0_2.f local through density.a0 on every
            // pass, whether or not the state object is rebuilt.
            val density = composerImpl.k(M0.A0_2.f) as h1.b_2
            thresholdPx.element = density.a0(threshold)
            refreshingOffsetPx.element = density.a0(offset)

            val scopeChanged = composerImpl.f(coroutineScope)
            var stateValue = composerImpl.H()
            if (scopeChanged || stateValue === empty) {
                stateValue = V.m_2(coroutineScope, onRefreshState, refreshingOffsetPx.element, thresholdPx.element)
                composerImpl.b0(stateValue)
            }
            val state = stateValue as V.m_2

            // Pushes the latest refreshing flag and thresholds into the state after each composition.
            val effectChanged = composerImpl.h(state) or composerImpl.g(refreshing) or
                composerImpl.c(thresholdPx.element) or composerImpl.c(refreshingOffsetPx.element)
            // h is used for the state, g for the boolean and c for the two floats; the four
            // results are joined with non-short-circuit or, so every check runs each pass.
            var effect = composerImpl.H()
            if (effectChanged || effect === empty) {
                effect = V.n_2(state, refreshing, thresholdPx, refreshingOffsetPx)
                composerImpl.b0(effect)
            }
            // The unchecked cast requires V.n_2 to be a () -> Unit; a0.d_2.h receives it on every
            // pass, rebuilt or not.
            @Suppress("UNCHECKED_CAST")
            a0.d_2.h(effect as () -> Unit, composerImpl)

            return state
        }

        /**
         * Accepts klass when its declaration from v0().k() passes xb.h_2.b and xb.h_2.f and has a
         * Bb.e_2.g result other than Ta.q_2.h, or when xb.h_2.h(klass) holds. Thanks to ||
         * short-circuiting, the cast to Wa.f_2 is reached only after b and f both pass, and throws
         * ClassCastException if that declaration is of another type.
         */
        @JvmStatic
        fun isDeclaredWithin(klass: Lb.x_2): Boolean {
            val declaration: Wa.i_2? = klass.v0().k()

            if (declaration == null || ((!xb.h_2.b(declaration) || !xb.h_2.f(declaration) ||
                    Bb.e_2.g(declaration as Wa.f_2) == Ta.q_2.h) && !xb.h_2.h(klass))
            ) {
                // Reads v0().k() a second time; as? turns any value that is not a Wa.V_2, null
                // included, into null, which ends the check with false.
                val ownerDeclaration: Wa.V_2? = klass.v0().k() as? Wa.V_2
                // Recursion continues on F6.h_2.F of the declaration; it stops at the first level
                // that is accepted, or at a lookup giving null or a non-Wa.V_2.
                if (ownerDeclaration == null || !isDeclaredWithin(F6.h_2.F(ownerDeclaration))) {
                    return false
                }
            }

            return true
        }

        /**
         * Makes [modifier] scrollable with the overscroll effect taken from the current configuration.
         */
        @JvmStatic
        fun applyScrollable(
            modifier: m0.p_2,
            state: B.I0,
            orientation: B.f0_2,
            isScrollEnabled: Boolean,
            flingBehavior: B.a0_2?,
            bringIntoViewSpec: D.j_2?,
            interactionSource: I.m_2?,
            composer: a0.m_2,
            defaults: Int
        ): m0.p_2 {
            // Bit 0x40 of defaults discards interactionSource and uses null, whatever the caller
            // passed.
            val source: I.m_2? = if ((defaults and 0x40) != 0) null else interactionSource
            val composerImpl = composer as a0.q_2
            val context: Context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            // A null from the z.j0_2.a local selects the fixed z.h0_2.c controller; a non-null
            // provider selects a z.n_2 that is reused until f reports a change in context or the
            // provider.
            val resolveInterProvider: z.i0_2? = composerImpl.k(z.j0_2.a) as z.i0_2?
            val overScrollController: z.k0_2
            // Each branch opens R with its own key and closes it with q(false) before leaving, so
            // the two paths never share an open group.
            if (resolveInterProvider != null) {
                composerImpl.R(1586021609)
                val providerChanged = composerImpl.f(context) or composerImpl.f(resolveInterProvider)
                var controller = composerImpl.H()
                if (providerChanged || controller === a0.l.a) {
                    controller = z.n_2(context, resolveInterProvider)
                    composerImpl.b0(controller)
                }
                overScrollController = controller as z.n_2
                composerImpl.q(false)
            } else {
                composerImpl.R(1586120933)
                composerImpl.q(false)
                overScrollController = z.h0_2.c
            }

            // The modifier chain starts with z.y_2.c for Vertical and z.y_2.b for any other
            // orientation, then adds overScrollController.b().
            val vertical = B.f0_2.Vertical
            // The sixth argument is false only when the layout-direction local is Rtl and
            // orientation is not Vertical: Vertical with Rtl gives true, a horizontal Ltr layout
            // gives true.
            return androidx.compose.foundation.gestures.a_2.b(
                modifier.k(
                    if (orientation == vertical) {
                        z.y_2.c
                    } else {
                        z.y_2.b
                    }
                ).k(overScrollController.b()),
                state, orientation, overScrollController, isScrollEnabled,
                composerImpl.k(M0.A0_2.l) as h1.k_2 != h1.k_2.Rtl || orientation == vertical,
                flingBehavior, bringIntoViewSpec, source
            )
        }

        /**
         * Splits at the first '=' only, so a = b=c gives the pair a and b=c after trimming both
         * halves. Input without '=' yields a one-element list, and the destructuring's component2
         * throws IndexOutOfBoundsException. An input such as =x returns an empty key.
         */
        @JvmStatic
        fun splitPair(keyValue: String): Pair<String, String> {
            val (key, value) = keyValue.split('=', limit = 2)

            val trimmedKey: String = key.trim()
            val trimmedValue: String = value.trim()

            return Pair(trimmedKey, trimmedValue)
        }

        /**
         * Returns everything before the first occurrence of flags, or all of options when flags
         * does not occur; options rw,noexec with flags , give rw. The limit of 2 stops splitting
         * after the first match.
         */
        @JvmStatic
        fun splitFirstPart(options: String, flags: String): String =
            options.split(flags, limit = 2)[0]

        /**
         * Never returns normally: every call throws rc.f_2, with a message built by
         * Outlines.concat from the index and the fixed text.
         */
        @JvmStatic
        fun throwUnknownFieldIndex(index: Int) {
            throw rc.f_2(diary.details.Outlines.concat(index, "An unknown field for index "))
        }

        /** Creates a [kb.a_2] for [usage]; the bits of [defaults] select default arguments. */
        @JvmStatic
        fun newConfiguration(
            usage: Lb.Y_2,
            isRaw: Boolean,
            upperBound: jb.E_2?,
            defaults: Int
        ): kb.a_2 {
            // Each bit of defaults replaces one argument: bit 1 forces raw to false, a set bit 2
            // makes secondGiven false, and bit 4 drops upperBound to null. For defaults 5, raw is
            // false, secondGiven true and bound null, so N9.a_2.L is never called and visited
            // stays null.
            val raw: Boolean = if ((defaults and 1) != 0) false else isRaw
            val secondGiven: Boolean = (defaults and 2) == 0
            val bound: jb.E_2? = if ((defaults and 4) != 0) null else upperBound
            val visited = if (bound != null) N9.a_2.L(bound) else null
            return kb.a_2(usage, secondGiven, raw, visited, 34)
        }

        /** Converts a date (or a time) to [LocalDateTime] instance  */
        @JvmStatic
        fun toLocalDateTime2(date: Date): LocalDateTime {
            // Uses the JVM default zone at the moment of the call, so the same Date gives
            // different wall-clock values after the default zone changes; millisecond precision
            // carries over to the LocalDateTime.
            val instant: Instant = Instant.ofEpochMilli(date.getTime())
            val dateTime: LocalDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime()

            return dateTime
        }

        /**
         * Builds a new formatter on each call; DateTimeFormatter.ofPattern throws
         * IllegalArgumentException for an invalid pattern, and format throws when the pattern asks
         * for a field a LocalDateTime lacks, such as a zone or offset letter.
         */
        @JvmStatic
        fun formatWithPattern(time: LocalDateTime, timePattern: String): String {
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(timePattern)

            return time.format(formatter)
        }

        /**
         * Creates a fresh SimpleDateFormat on every call, so no formatter instance is shared
         * between threads; an unparseable pattern throws IllegalArgumentException, and the date is
         * rendered in the default time zone.
         */
        @JvmStatic
        fun formatDateLocalized(pattern: String, date: Date): String {
            val locale = Locale.getDefault() // Usa a localidade do dispositivo

            val sdf = SimpleDateFormat(pattern, locale)

            return sdf.format(date)
        }

        /** Adjusts the range [firstIR] after the range [secondIR] was removed from the text. */
        @JvmStatic
        fun unionRange(firstIR: Long, secondIR: Long): Long {
            // start and end come from U0.L_2.e and d of firstIR and are compared with e and d of
            // secondIR; c(secondIR) is the amount taken off, and the adjusted pair goes to
            // b8.u0_2.j.
            var start: Int = U0.L_2.e(firstIR)
            var end: Int = U0.L_2.d(firstIR)
            // The overlap test is strict on both sides: when secondIR starts exactly at end
            // nothing changes, and when it ends exactly at start the shift branch at the bottom
            // moves both ends back.
            if (U0.L_2.e(secondIR) < U0.L_2.d(firstIR) && U0.L_2.e(firstIR) < U0.L_2.d(secondIR)) {
                // firstIR lies wholly inside secondIR: it collapses to an empty range at
                // e(secondIR), e.g. first 4..6 inside second 2..8 becomes 2..2.
                if (U0.L_2.e(secondIR) <= U0.L_2.e(firstIR) && U0.L_2.d(firstIR) <= U0.L_2.d(secondIR)) {
                    start = U0.L_2.e(secondIR)
                    end = start
                } else if (U0.L_2.e(firstIR) <= U0.L_2.e(secondIR) && U0.L_2.d(secondIR) <= U0.L_2.d(firstIR)) {
                    // secondIR lies inside firstIR: only end moves back, by c(secondIR); first
                    // 2..10 with second 4..6 and c of 2 becomes 2..8.
                    end -= U0.L_2.c(secondIR)
                } else {
                    // Partial overlap. When secondIR starts after start, firstIR is cut at
                    // e(secondIR): first 2..8 with second 6..10 gives 2..6. Otherwise secondIR
                    // covers the front, so start moves to e(secondIR) and end drops by
                    // c(secondIR): first 4..10 with second 2..6 and c of 4 gives 2..6.
                    val intersectionStart: Int = U0.L_2.e(secondIR)
                    if (start >= U0.L_2.d(secondIR) || intersectionStart > start) {
                        end = U0.L_2.e(secondIR)
                    } else {
                        start = U0.L_2.e(secondIR)
                        end -= U0.L_2.c(secondIR)
                    }
                }
            } else if (end > U0.L_2.e(secondIR)) {
                // No overlap and end past e(secondIR) means firstIR lies after secondIR, so both
                // ends shift back by c(secondIR): first 10..12 after second 2..6 with c of 4 gives
                // 6..8.
                start -= U0.L_2.c(secondIR)
                end -= U0.L_2.c(secondIR)
            }

            return b8.u0_2.j(start, end)
        }

        /**
         * Returns the value among 1, 2 and 3 whose zero-based position equals [integers],
         * or 1 when none does.
         */
        @JvmStatic
        fun findMatchingValue(integers: Int): Int {
            // For example 2 returns 3, while 5 and -1 both return 1, so the result never leaves
            // 1..3.
            for (integer: Int in intArrayOf(1, 2, 3)) {
                if ((integer - 1) == integers) {
                    return integer
                }
            }
            return 1
        }

        /**
         * Takes its shape from b of the S.M1_2.a local and its container color from f() of the
         * S.Y_2.a local, then forwards everything to J3.f_2.c. Bit 8 of defaults swaps
         * contentColor for S.Y_2.b(containerColor, composer), bit 0x10 drops border to null, and
         * changed and 0x3ffffe clears bit 0 and every bit above 21 before forwarding.
         */
        @JvmStatic
        fun ThemedSurface(
            modifier: m0.p_2,
            contentColor: Long,
            border: z.u_2?,
            tonalElevation: Float,
            content: i0.b_2,
            composer: a0.m_2,
            changed: Int,
            defaults: Int
        ) {
            val shape = ((composer as a0.q_2).k(S.M1_2.a) as S.L1_2).b
            val containerColor = (composer.k(S.Y_2.a) as S.W_2).f()
            J3.f_2.c(
                modifier, shape, containerColor,
                if ((defaults and 8) != 0) S.Y_2.b(containerColor, composer) else contentColor,
                if ((defaults and 0x10) != 0) null else border,
                tonalElevation, content, composer, changed and 0x3ffffe, 0
            )
        }

        /**
         * Resolves a workoutcalendar.DateViewModel through D0.c_2.X from the owner given by
         * s2.b_2.a, the factory from createViewModelFactory and the creation extras, then passes
         * the value read from viewModel.uiState to DateContent. A null owner throws
         * IllegalStateException before any view model is requested.
         */
        @JvmStatic
        fun DateRoute(composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-2090874501)
            // changed is 0 only when the caller passed no bits; the restart lambda always sets bit
            // 0, so a restarted pass never takes the L() branch.
            if (changed == 0 && composerImpl.y()) {
                composerImpl.L()
            } else {
                composerImpl.S(1890788296)
                val owner: androidx.lifecycle.e0_2 = s2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(owner, composerImpl)
                composerImpl.S(1729797275)
                // Owners that are androidx.lifecycle.h_2 supply their own
                // defaultViewModelCreationExtras; any other owner gets r2.a_2.b.
                val extras = if (owner is androidx.lifecycle.h_2) owner.defaultViewModelCreationExtras else r2.a_2.b
                val created = D0.c_2.X(workoutcalendar.DateViewModel::class.java, owner, factory, extras, composerImpl)
                // These two q(false) calls close the two S groups opened above, inner one first.
                composerImpl.q(false)
                composerImpl.q(false)
                val viewModel = created as workoutcalendar.DateViewModel
                // Passes 0 as changed, so DateContent computes every parameter bit itself from
                // h(state) and f(viewModel).
                DateContent(
                    a0.d_2.w(viewModel.uiState, composerImpl, 0).value as workoutcalendar.DateUiState,
                    viewModel, composerImpl, 0
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // The lambda calls DateRoute again with the original changed plus bit 0, not with
                // any value computed during this pass.
                scope.d = { restartComposer: a0.m_2, _: Int -> DateRoute(restartComposer, changed or 1) }
            }
        }

        /**
         * Lays out a column holding the H7.b_2.j picker, fed with state.date, state.pickerConfig
         * and two DateCallbacks, and a PrimaryButton whose enabled flag is state.buttonEnabled and
         * whose click handler is ClickActions(viewModel, 5).
         */
        @JvmStatic
        fun DateContent(state: workoutcalendar.DateUiState, viewModel: workoutcalendar.DateViewModel, composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-344007796)
            // state contributes 4 when h(state) reports a change and 2 otherwise, viewModel 32 or
            // 16, and the caller's changed is or'ed in; both unchanged with changed 0 gives 2 or
            // 16 = 18.
            val dirty = (if (composerImpl.h(state)) 4 else 2) or changed or (if (composerImpl.f(viewModel)) 32 else 16)
            // Masking 18 by 0x13 keeps 18, so that case takes L() when y() is true; a change bit
            // (4 or 32) or a set bit 0 makes the masked value differ from 18.
            if ((dirty and 0x13) == 18 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val modifierCompanion = m0.m_2.a
                val columnModifier = E.d_2.l(modifierCompanion)
                val columnPolicy = E.u_2.a(E.k_2.c, m0.b_2.D, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val materializedModifier = m0.a_2.d(composerImpl, columnModifier)
                val nodeFactory = L0.j_2.b
                // Node emission follows a fixed order: V(), then l(nodeFactory) when O is true or
                // e0() otherwise, then a0.d_2.T with the policy, the locals, the key hash check
                // and the modifier, closed later by q(true).
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(L0.j_2.g, composerImpl, columnPolicy)
                a0.d_2.T(L0.j_2.f, composerImpl, columnLocals)
                val setKeyHash = L0.j_2.j
                // The key hash setter runs only when O is true or the value from H() differs from
                // columnKeyHash.
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                a0.d_2.T(L0.j_2.d, composerImpl, materializedModifier)
                val horizontalPadding = 16f
                val pickerModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.o(
                        modifierCompanion, horizontalPadding, 20f, horizontalPadding, 0.0f, 8
                    ), 420f
                )
                val date = state.date
                composerImpl.R(512182914)
                val viewModelBits = dirty and 0x70
                var onFirstChange = composerImpl.H()
                val empty = a0.l.a
                // viewModelBits of 32 means f(viewModel) reported a change or the caller set that
                // bit; only then, or on the first pass, is the callback rebuilt. Changes in state
                // alone never rebuild it, since it holds only viewModel and an index.
                if (viewModelBits == 32 || onFirstChange === empty) {
                    onFirstChange = workoutcalendar.DateCallbacks(viewModel, 0)
                    composerImpl.b0(onFirstChange)
                }
                composerImpl.q(false)
                composerImpl.R(512189421)
                var onSecondChange = composerImpl.H()
                if (viewModelBits == 32 || onSecondChange === empty) {
                    // The second callback differs from the first only by index 1; both slots are
                    // read in the same order on every pass.
                    onSecondChange = workoutcalendar.DateCallbacks(viewModel, 1)
                    composerImpl.b0(onSecondChange)
                }
                composerImpl.q(false)
                H7.b_2.j(
                    pickerModifier, date, state.pickerConfig, onFirstChange as workoutcalendar.DateCallbacks,
                    onSecondChange as workoutcalendar.DateCallbacks, composerImpl, 0, 0
                )
                val buttonModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 24f
                )
                val buttonText = Q4.c_2.R(composerImpl, 2131951848)
                composerImpl.R(512204502)
                var onClick = composerImpl.H()
                if (viewModelBits == 32 || onClick === empty) {
                    // ClickActions(viewModel, 5) follows the same rebuild rule as the two picker
                    // callbacks.
                    onClick = q3.ClickActions(viewModel, 5)
                    composerImpl.b0(onClick)
                }
                composerImpl.q(false)
                Gc.Buttons.PrimaryButton(buttonModifier, buttonText, state.buttonEnabled, onClick as q3.ClickActions, composerImpl, 6, 0)
                // q(true) closes the column node opened by V(); every R group inside it was
                // already closed with q(false).
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    DateContent(state, viewModel, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Shows items in a k4.z_2.g list whose content is an Ae.ContentLambdas built from items
         * and viewModel. Unlike DateContent, each parameter's bits are computed only when the
         * caller left that slot of changed at zero.
         */
        @JvmStatic
        fun ItemList(items: List<*>, bottomAction: Pg.a_2?, viewModel: Hd.HomeViewModel, composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-1293189853)
            // When bits 1 and 2 of changed are clear, h(items) adds 4 for a change or 2 otherwise;
            // when the caller filled them, its bits are kept as they are.
            var dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.h(items)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(bottomAction)) 32 else 16)
            }
            // Bit 0x200 of changed switches the viewModel check from f to h; the result adds 256
            // for a change or 128 otherwise.
            if ((changed and 0x180) == 0) {
                val viewModelChanged = if ((changed and 0x200) == 0) composerImpl.f(viewModel) else composerImpl.h(viewModel)
                dirty = dirty or (if (viewModelChanged) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low bit of each of the three slots; 146 is 2 + 16 + 128, so
            // only a pass where all three report unchanged and bit 0 is clear can take L().
            if ((dirty and 0x93) == 146 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val bottomPadding: Float
                // bottomPadding is k4.i_2.K(composer) plus 88 with a bottomAction and plus 8
                // without; with K at 24 that is 112 versus 32. The two branches use different R
                // keys.
                if (bottomAction != null) {
                    composerImpl.R(-2099870619)
                    bottomPadding = k4.i_2.K(composerImpl) + 88
                    composerImpl.q(false)
                } else {
                    composerImpl.R(-2099819066)
                    bottomPadding = k4.i_2.K(composerImpl) + 8
                    composerImpl.q(false)
                }
                val spacing = 8f
                val contentPadding = E.q0_2(spacing, spacing, spacing, bottomPadding)
                val listModifier = k4.i_2.Z(androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.c_2.c))
                composerImpl.R(-1176102666)
                val itemsChanged = composerImpl.h(items)
                // The content is rebuilt when viewModel's bits read 256, when bit 0x200 is set and
                // h(viewModel) reports a change, or when h(items) does; itemsChanged is computed
                // beforehand, so h(items) runs on every pass.
                val invalid = ((dirty and 0x380) == 256 || ((dirty and 0x200) != 0 && composerImpl.h(viewModel))) or itemsChanged
                var content = composerImpl.H()
                if (invalid || content === a0.l.a) {
                    content = Ae.ContentLambdas(5, items, viewModel)
                    composerImpl.b0(content)
                }
                composerImpl.q(false)
                k4.z_2.g(
                    listModifier, null, contentPadding, null, null, null, false,
                    content as Ae.ContentLambdas, composerImpl, 0, 250
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    ItemList(items, bottomAction, viewModel, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Builds the home toolbar scaffold: the action slot shows ToolbarContent only for an
         * Hd.ActionAvailable, the navigation icon follows showMenu, and the body is an
         * Af.ScaffoldContent over toolbarState, viewModel, actionState and the scroll behavior. An
         * Hd.HomeStartEffect is handed to a0.d_2.f after the scaffold.
         */
        @JvmStatic
        fun HomeScreen(
            showMenu: Boolean,
            toolbarState: Hd.ToolbarState,
            actionState: Hd.ActionState,
            viewModel: Hd.HomeViewModel,
            composer: a0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-1717149577)
            // Each parameter adds its change bit or its unchanged bit: showMenu 4 or 2 through g,
            // toolbarState 32 or 16, actionState 256 or 128 and viewModel 2048 or 1024 through f.
            val dirty = changed or (if (composerImpl.g(showMenu)) 4 else 2) or
                (if (composerImpl.f(toolbarState)) 32 else 16) or
                (if (composerImpl.f(actionState)) 256 else 128) or
                (if (composerImpl.f(viewModel)) 2048 else 1024)
            // 0x493 keeps bit 0 and the low bit of each of the four slots; 1170 is 2 + 16 + 128 +
            // 1024, so any change bit, or bit 0, keeps L() from being called.
            if ((dirty and 0x493) == 1170 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val scrollBehavior = S.I1_2.d(composerImpl)
                val defaultActions = Hd.HomeComposables.defaultActions
                composerImpl.R(34405422)
                // Only the ActionAvailable case wraps a new ToolbarContent through i0.c_2.c; every
                // other actionState reuses Hd.HomeComposables.defaultActions.
                val actions: i0.b_2 = if (actionState is Hd.ActionAvailable) {
                    i0.c_2.c(309836360, composerImpl, Hd.ToolbarContent(viewModel, 0))
                } else {
                    defaultActions
                }
                composerImpl.q(false)
                val title = Q4.c_2.R(composerImpl, 2131951856)
                // true selects MENU and false CLOSE; the click handler below is rebuilt when
                // showMenu changes, so it captures the same value the icon shows.
                val navigationIcon = if (showMenu) Qc.NavigationIcon.MENU else Qc.NavigationIcon.CLOSE
                val iconContent = i0.c_2.c(-411365527, composerImpl, Hd.ToolbarContent(viewModel, 1))
                composerImpl.R(34424944)
                val viewModelBits = dirty and 0x1c00
                // (dirty and 0xe) equals 4 only when g(showMenu) reported a change and no other
                // bit in 1..3 is set; viewModelBits of 2048 means f(viewModel) did. Either one
                // rebuilds Be.ClickLambdas with the current showMenu.
                val navigationChanged = ((dirty and 0xe) == 4) or (viewModelBits == 2048)
                var onNavigationClick = composerImpl.H()
                val empty = a0.l.a
                if (navigationChanged || onNavigationClick === empty) {
                    onNavigationClick = Be.ClickLambdas(viewModel, showMenu, 2)
                    composerImpl.b0(onNavigationClick)
                }
                composerImpl.q(false)
                V4.Toolbars.ToolbarScaffold(
                    null,
                    Qc.ToolbarConfig(title, null, navigationIcon, null, iconContent, onNavigationClick as Be.ClickLambdas, 10),
                    scrollBehavior,
                    actions,
                    i0.c_2.c(
                        -2094022103, composerImpl,
                        Af.ScaffoldContent(toolbarState, viewModel, actionState, scrollBehavior, 1)
                    ),
                    composerImpl, 24576, 1
                )
                composerImpl.R(34501684)
                var startEffect = composerImpl.H()
                // The start effect is rebuilt only when viewModel reports a change; Unit is passed
                // as the third argument to a0.d_2.f, a value equal on every pass.
                if (viewModelBits == 2048 || startEffect === empty) {
                    startEffect = Hd.HomeStartEffect(viewModel, null)
                    composerImpl.b0(startEffect)
                }
                composerImpl.q(false)
                a0.d_2.f(startEffect as Hd.HomeStartEffect, composerImpl, Unit)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    HomeScreen(showMenu, toolbarState, actionState, viewModel, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Gets an Hd.HomeViewModel the same way DateRoute gets its view model, reads toolbarState
         * through a0.d_2.w and actionState through a0.d_2.v, and forwards showMenu with its dirty
         * bits.
         */
        @JvmStatic
        fun HomeRoute(showMenu: Boolean, composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-630745013)
            val dirty = changed or (if (composerImpl.g(showMenu)) 4 else 2)
            // dirty and 3 equals 2 when g(showMenu) reported no change and bit 0 of changed is
            // clear.
            if ((dirty and 3) == 2 && composerImpl.y()) {
                composerImpl.L()
            } else {
                composerImpl.S(1890788296)
                val owner: androidx.lifecycle.e0_2 = s2.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(owner, composerImpl)
                composerImpl.S(1729797275)
                val extras = if (owner is androidx.lifecycle.h_2) owner.defaultViewModelCreationExtras else r2.a_2.b
                val created = D0.c_2.X(Hd.HomeViewModel::class.java, owner, factory, extras, composerImpl)
                composerImpl.q(false)
                composerImpl.q(false)
                val viewModel = created as Hd.HomeViewModel
                // dirty and 0xe carries showMenu's bits into HomeScreen; the other slots are zero
                // there, and HomeScreen adds their bits itself.
                HomeScreen(
                    showMenu,
                    a0.d_2.w(viewModel.toolbarState, composerImpl, 0).value as Hd.ToolbarState,
                    a0.d_2.v(viewModel.actionState, null, null, composerImpl, 48, 2).value as Hd.ActionState,
                    viewModel, composerImpl, dirty and 0xe
                )
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int -> HomeRoute(showMenu, restartComposer, changed or 1) }
            }
        }

        /**
         * Lays out a box holding a column with a horizontal k4.z_2.h list over an ItemList, plus
         * an overlay passed to androidx.compose.animation.a_2.c with state.isOverlayVisible. The
         * coroutine scope in the first slot and the list state from F.G_2.a are shared by the tab
         * content lambda and by Hd.TabScrollEffect.
         */
        @JvmStatic
        fun HomeContent(state: Hd.HomeContentState, viewModel: Hd.HomeViewModel, composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-223912797)
            val dirty = (if (composerImpl.h(state)) 4 else 2) or changed or (if (composerImpl.f(viewModel)) 32 else 16)
            if ((dirty and 0x13) == 18 && composerImpl.y()) {
                composerImpl.L()
            } else {
                // The scope holder is built from a0.d_2.A only while the slot holds the sentinel,
                // so it is created once and kept.
                var scopeHolder = composerImpl.H()
                val empty = a0.l.a
                if (scopeHolder === empty) {
                    val holder = a0.x_2(a0.d_2.A(composerImpl))
                    composerImpl.b0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as a0.x_2).a
                val tabsState = F.G_2.a(0, composerImpl, 3)
                val modifierCompanion = m0.m_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = m0.a_2.d(composerImpl, fillMaxSize)
                val nodeFactory = L0.j_2.b
                // The box node opened here is closed by the last q(true); the column opened next
                // is closed by the q(true) right after ItemList, so the overlay is a child of the
                // box, not of the column.
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                val setMeasurePolicy = L0.j_2.g
                a0.d_2.T(setMeasurePolicy, composerImpl, boxPolicy)
                val setLocals = L0.j_2.f
                a0.d_2.T(setLocals, composerImpl, boxLocals)
                val setKeyHash = L0.j_2.j
                if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = L0.j_2.d
                a0.d_2.T(setModifier, composerImpl, boxModifier)
                // boxScope is read before the column opens and is used only to align the overlay
                // at m0.b_2.y.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnPolicy = E.u_2.a(E.k_2.c, m0.b_2.D, composerImpl, 0)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = m0.a_2.d(composerImpl, fillMaxSize)
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(setMeasurePolicy, composerImpl, columnPolicy)
                a0.d_2.T(setLocals, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                a0.d_2.T(setModifier, composerImpl, columnModifier)
                val tabsModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 0.0f, 8f, 0.0f, 0.0f, 13
                    ), 56f
                )
                val tabsArrangement = E.k_2.g(16.0f)
                val tabsPadding = androidx.compose.foundation.layout.a_2.a(2, 16f)
                composerImpl.R(-254647173)
                // The tab content is rebuilt when h(state), f(tabsState) or h(coroutineScope)
                // reports a change, or when viewModel's bits read 32; all four terms use
                // non-short-circuit or.
                val tabsChanged = composerImpl.h(state) or ((dirty and 0x70) == 32) or
                    composerImpl.f(tabsState) or composerImpl.h(coroutineScope)
                var tabsContent = composerImpl.H()
                if (tabsChanged || tabsContent === empty) {
                    val content = Ac.LazyContentLambdas(state, viewModel, tabsState, coroutineScope, 2)
                    composerImpl.b0(content)
                    tabsContent = content
                }
                composerImpl.q(false)
                k4.z_2.h(
                    tabsModifier, tabsState, tabsPadding, tabsArrangement, null, null, false,
                    tabsContent as Ac.LazyContentLambdas, composerImpl, 24966, 232
                )
                composerImpl.R(-254625171)
                // The scroll effect uses the same inputs without viewModel, and a0.d_2.f receives
                // it with Unit as its key argument.
                val scrollChanged = composerImpl.h(state) or composerImpl.f(tabsState) or composerImpl.h(coroutineScope)
                var scrollEffect = composerImpl.H()
                if (scrollChanged || scrollEffect === empty) {
                    scrollEffect = Hd.TabScrollEffect(state, tabsState, coroutineScope, null)
                    composerImpl.b0(scrollEffect)
                }
                composerImpl.q(false)
                a0.d_2.f(scrollEffect as Hd.TabScrollEffect, composerImpl, Unit)
                // Shifting dirty left by 3 moves viewModel's bits into ItemList's 0x180 slot: 32
                // becomes 256 and 16 becomes 128, so ItemList reuses this result; its items and
                // bottomAction slots stay zero, so it computes those bits itself.
                ItemList(state.items, state.bottomAction, viewModel, composerImpl, (dirty shl 3) and 0x380)
                composerImpl.q(true)
                val enterTransition = x.C_2.b(null, 3)
                val exitTransition = x.C_2.c(null, 3)
                val overlayModifier = E.d_2.l(boxScope.a(modifierCompanion, m0.b_2.y))
                val overlayContent = i0.c_2.c(1280363137, composerImpl, Be.ContentLambdas(3, state, viewModel))
                androidx.compose.animation.a_2.c(
                    state.isOverlayVisible, overlayModifier, enterTransition, exitTransition, null,
                    overlayContent, composerImpl, 200064
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    HomeContent(state, viewModel, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Fills the space with a box and places one S.w1_2.a element at the m0.b_2.e alignment,
         * colored by d() of the S.Y_2.a local; with no parameters, only changed of 0 with y() true
         * takes the L() branch.
         */
        @JvmStatic
        fun LoadingIndicator(composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-1995481827)
            if (changed == 0 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val modifierCompanion = m0.m_2.a
                val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = m0.a_2.d(composerImpl, fillMaxSize)
                val nodeFactory = L0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(L0.j_2.g, composerImpl, boxPolicy)
                a0.d_2.T(L0.j_2.f, composerImpl, boxLocals)
                val setKeyHash = L0.j_2.j
                if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                a0.d_2.T(L0.j_2.d, composerImpl, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val indicatorColor = (composerImpl.k(S.Y_2.a) as S.W_2).d()
                S.w1_2.a(boxScope.a(modifierCompanion, m0.b_2.e), indicatorColor, 0.0f, 0L, 0, composerImpl, 0, 28)
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int -> LoadingIndicator(restartComposer, changed or 1) }
            }
        }

        /**
         * Draws a snapping vertical list over items, wrapped with a gradient brush and two divider
         * lines around the middle row. A Lc.WheelScrollEffect receives listState, halfVisible,
         * items and callback, and the list height is visibleItems times the height held in
         * itemHeightState.
         */
        @JvmStatic
        fun WheelPicker(
            modifier: m0.p_2,
            callback: Lc.WheelPickerCallback,
            items: ArrayList<*>,
            initialIndex: Int,
            visibleCount: Int,
            itemModifier: m0.m_2,
            textStyle: U0.M_2,
            dividerColor: Long,
            composer: a0.m_2,
            changed: Int
        ) {
            var visibleItems = visibleCount
            var lineColor = dividerColor
            val composerImpl = composer as a0.q_2
            composerImpl.T(-802586819)
            // visibleCount and itemModifier always report 0x36000 and dividerColor 0x400000
            // instead of being checked; the rest come from f, h and d. 0x492493 keeps bit 0 and
            // the low bit of each slot, and 4793490 is that mask without bit 0.
            val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or
                (if (composerImpl.f(callback)) 32 else 16) or
                (if (composerImpl.h(items)) 256 else 128) or
                (if (composerImpl.d(initialIndex)) 2048 else 1024) or
                0x36000 or (if (composerImpl.f(textStyle)) 1048576 else 524288) or 0x400000
            val rowModifier: m0.m_2
            // In the L() branch the restart lambda captures itemModifier, visibleCount and
            // dividerColor unchanged.
            if ((0x492493 and dirty) == 4793490 && composerImpl.y()) {
                composerImpl.L()
                rowModifier = itemModifier
            } else {
                composerImpl.N()
                val modifierCompanion = m0.m_2.a
                val dirtyWithDefaults: Int
                // With bit 0 of changed set and x() false, the passed itemModifier is kept;
                // otherwise visibleItems becomes 3, lineColor comes from a of the S.f0_2.a local
                // and rowModifier becomes m0.m_2.a, whatever was passed. Both paths clear bits 22
                // to 24 with 0xfe3fffff.
                if ((changed and 1) != 0 && !composerImpl.x()) {
                    composerImpl.L()
                    rowModifier = itemModifier
                    dirtyWithDefaults = dirty and 0xfe3fffff.toInt()
                } else {
                    lineColor = (composerImpl.k(S.f0_2.a) as t0.v_2).a
                    rowModifier = modifierCompanion
                    visibleItems = 3
                    dirtyWithDefaults = dirty and 0xfe3fffff.toInt()
                }
                composerImpl.r()
                // halfVisible rounds down: 3 gives 1, 4 gives 2. With 12 items, halfVisible 1 and
                // initialIndex 4, the start index is 1073741823 - 3 - 1 + 4 = 1073741823, whose
                // remainder by 12 is 3, so the item at initialIndex sits one row below the first.
                // An empty items list makes the % throw ArithmeticException.
                val halfVisible = visibleItems / 2
                // Starts near the middle of a virtually endless list, aligned to the initial item.
                val listState = F.G_2.a(
                    1073741823 - 1073741823 % items.size - halfVisible + initialIndex, composerImpl, 2
                )
                val snapPosition = C.o_2.b
                val listStateChanged = composerImpl.f(listState)
                var snapLayout = composerImpl.H()
                val empty = a0.l.a
                // A new list state gives a new C.c_2; the fling behavior below lists
                // layoutInfoProvider among its inputs as well.
                if (listStateChanged || snapLayout === empty) {
                    snapLayout = C.c_2(listState, snapPosition)
                    composerImpl.b0(snapLayout)
                }
                val layoutInfoProvider = snapLayout as C.n_2
                val densityLocal = M0.A0_2.f
                val density = composerImpl.k(densityLocal) as h1.b_2
                val decaySpec = x.W_2.a(composerImpl)
                val flingChanged = composerImpl.f(layoutInfoProvider) or composerImpl.f(decaySpec) or composerImpl.f(density)
                var flingValue = composerImpl.H()
                if (flingChanged || flingValue === empty) {
                    // The snap spec from y.e_2.s with 400.0f is created only together with a new
                    // C.i_2.
                    val snapSpec = y.e_2.s(400.0f, null, 5)
                    val behavior = C.i_2(layoutInfoProvider, decaySpec, snapSpec)
                    composerImpl.b0(behavior)
                    flingValue = behavior
                }
                val flingBehavior = flingValue as C.i_2
                composerImpl.R(771208100)
                var itemHeightValue = composerImpl.H()
                // The item height state starts at 0 and is never reset here; while it holds 0,
                // itemHeight is 0 and the list height and divider values derived from it are 0
                // too.
                if (itemHeightValue === empty) {
                    itemHeightValue = a0.d_2.L(0)
                    composerImpl.b0(itemHeightValue)
                }
                val itemHeightState = itemHeightValue as a0.c0_2
                composerImpl.q(false)
                val itemHeightPx = itemHeightState.i()
                composerImpl.R(-128278344)
                // itemHeightPx is read through i() and converted with the density's P inside its
                // own R group.
                val itemHeight = (composerImpl.k(densityLocal) as h1.b_2).P(itemHeightPx)
                composerImpl.q(false)
                composerImpl.R(771212231)
                var fadeValue = composerImpl.H()
                // The gradient is built only while the slot holds the sentinel, so once:
                // transparent at 0 and 1, t0.v_2.b at 0.5, running from (0, 0) to (0, infinity).
                if (fadeValue === empty) {
                    val transparent = t0.v_2.h
                    val colorStops = arrayOf(
                        Pair(0.0f, t0.v_2(transparent)),
                        Pair(0.5f, t0.v_2(t0.v_2.b)),
                        Pair(1.0f, t0.v_2(transparent))
                    )
                    val stops = colorStops.copyOf()
                    val start = app.common.C_2.e(0.0f, 0.0f)
                    val end = app.common.C_2.e(0.0f, Float.POSITIVE_INFINITY)
                    val colors = ArrayList<t0.v_2>(stops.size)
                    for (stop in stops) {
                        colors.add(stop.second)
                    }
                    val positions = ArrayList<Float>(stops.size)
                    for (stop in stops) {
                        positions.add(stop.first)
                    }
                    val gradient = t0.E_2(colors, positions, start, end)
                    composerImpl.b0(gradient)
                    fadeValue = gradient
                }
                val fadeBrush = fadeValue as t0.q_2
                composerImpl.q(false)
                composerImpl.R(771218564)
                // The effect is rebuilt when f(listState), h(items) or d(halfVisible) reports a
                // change, or by callback's bits under the xor rule from rememberAlignmentHolder:
                // 0x20 forces it, 0x10 or 0x30 skip f(callback), 0x00 lets f decide.
                val effectChanged = composerImpl.f(listState) or composerImpl.h(items) or composerImpl.d(halfVisible) or
                    ((((dirtyWithDefaults and 0x70) xor 0x30) > 32 && composerImpl.f(callback)) ||
                        (dirtyWithDefaults and 0x30) == 32)
                var scrollEffect = composerImpl.H()
                if (effectChanged || scrollEffect === empty) {
                    scrollEffect = Lc.WheelScrollEffect(listState, halfVisible, items, callback, null)
                    composerImpl.b0(scrollEffect)
                }
                composerImpl.q(false)
                // listState is the key argument to a0.d_2.f, so a new list state both rebuilds the
                // effect above and arrives as a different key.
                a0.d_2.f(scrollEffect as Lc.WheelScrollEffect, composerImpl, listState)
                val boxPolicy = E.q_2.e(m0.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals = composerImpl.m()
                val boxModifier = m0.a_2.d(composerImpl, modifier)
                val nodeFactory = L0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(L0.j_2.g, composerImpl, boxPolicy)
                a0.d_2.T(L0.j_2.f, composerImpl, boxLocals)
                val setKeyHash = L0.j_2.j
                if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                a0.d_2.T(L0.j_2.d, composerImpl, boxModifier)
                val centerHorizontally = m0.b_2.E
                // The list gets full width and visibleItems * itemHeight of height, so 3 rows with
                // an itemHeight of 40 give 120; the result is wrapped with B5.DrawLambdas holding
                // the fade brush.
                val listModifier = androidx.compose.ui.draw.a_2.c(
                    androidx.compose.ui.graphics.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), visibleItems * itemHeight
                        ),
                        0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, false, 65535
                    ),
                    B5.DrawLambdas(fadeBrush, 3)
                )
                composerImpl.R(-1083859609)
                // Row content is rebuilt when h(items) reports a change or by textStyle's bits:
                // 0x100000 forces it, 0x80000 or 0x180000 skip f(textStyle), and neither bit set
                // lets f decide.
                val contentChanged = composerImpl.h(items) or
                    ((((0x380000 and dirtyWithDefaults) xor 0x180000) > 1048576 && composerImpl.f(textStyle)) ||
                        (dirtyWithDefaults and 0x180000) == 1048576)
                var content = composerImpl.H()
                if (contentChanged || content === empty) {
                    val lambda = Ac.LazyContentLambdas(rowModifier, textStyle, items, itemHeightState, 3)
                    composerImpl.b0(lambda)
                    content = lambda
                }
                composerImpl.q(false)
                k4.z_2.g(
                    listModifier, listState, null, null, centerHorizontally, flingBehavior, false,
                    content as Ac.LazyContentLambdas, composerImpl, 196608, 156
                )
                // The two dividers take modifiers from halfVisible * itemHeight and (halfVisible +
                // 1) * itemHeight; with 3 rows of 40 these are 40 and 80, the two edges of the
                // middle row.
                w5.r_2.f(
                    androidx.compose.foundation.layout.a_2.i(modifierCompanion, halfVisible * itemHeight),
                    lineColor, 0.0f, 0.0f, composerImpl, 0, 12
                )
                w5.r_2.f(
                    androidx.compose.foundation.layout.a_2.i(modifierCompanion, (halfVisible + 1) * itemHeight),
                    lineColor, 0.0f, 0.0f, composerImpl, 0, 12
                )
                composerImpl.q(true)
            }
            // The restart lambda passes visibleItems, rowModifier and lineColor as chosen on this
            // pass, so a restart sees any replaced values instead of the original arguments.
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    WheelPicker(
                        modifier, callback, items, initialIndex, visibleItems, rowModifier, textStyle,
                        lineColor, restartComposer, changed or 1
                    )
                }
            }
        }

        /**
         * Turns entry values into sweep angles for PieChart and, when showLegend is true, adds a
         * 32 spacer and a ChartLegend. Bits 2 and 4 of defaults replace chartModifier and
         * legendModifier with m0.m_2.a.
         */
        @JvmStatic
        fun PieChartWithLegend(
            modifier: m0.p_2,
            chartModifier: m0.p_2?,
            legendModifier: m0.p_2?,
            entries: ArrayList<Fc.ChartEntry>,
            showLegend: Boolean,
            composer: a0.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(1293834780)
            // A set bit 2 fills the chart slot of dirty with 0x30 without calling f; the
            // replacement by m0.m_2.a happens only in the content branch below.
            val chartDefault = defaults and 2
            var dirty: Int
            var chart: m0.p_2?
            if (chartDefault != 0) {
                dirty = changed or 0x30
                chart = chartModifier
            } else if ((changed and 0x30) == 0) {
                chart = chartModifier
                dirty = (if (composerImpl.f(chartModifier)) 32 else 16) or changed
            } else {
                chart = chartModifier
                dirty = changed
            }
            val legendDefault = defaults and 4
            var legend: m0.p_2?
            if (legendDefault != 0) {
                dirty = dirty or 0x180
                legend = legendModifier
            } else if ((changed and 0x180) == 0) {
                legend = legendModifier
                dirty = dirty or (if (composerImpl.f(legendModifier)) 256 else 128)
            } else {
                legend = legendModifier
            }
            // entries always adds 2048 for a change or 1024 otherwise through h, whatever changed
            // holds.
            val dirtyWithEntries = dirty or (if (composerImpl.h(entries)) 2048 else 1024)
            // 9362 is 0x2492, so the L() branch also needs bits 1 and 13, which come only from
            // changed because modifier and showLegend are not checked here.
            if ((dirtyWithEntries and 0x2493) == 9362 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val modifierCompanion: m0.p_2 = m0.m_2.a
                // The replacements follow the skip check, so a pass through L() keeps the passed
                // modifiers while a content pass hands m0.m_2.a to the restart lambda.
                if (chartDefault != 0) {
                    chart = modifierCompanion
                }
                if (legendDefault != 0) {
                    legend = modifierCompanion
                }
                // values 1 and 3 give total 4, percentages 25 and 75, and sweeps 90 and 270. A
                // zero total makes each percentage NaN for a zero value and infinite otherwise; an
                // empty list gives no sweeps.
                var total = 0.0f
                for (entry in entries) {
                    total += entry.value
                }
                val percentages = ArrayList<Float>(entries.size)
                for (entry in entries) {
                    percentages.add(entry.value * 100 / total)
                }
                val sweepAngles = ArrayList<Float>(percentages.size)
                for (percentage in percentages) {
                    sweepAngles.add(360 * percentage / 100)
                }
                val rowPolicy = E.u0_2.b(E.k_2.d, m0.b_2.B, composerImpl, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = m0.a_2.d(composerImpl, modifier)
                val nodeFactory = L0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(L0.j_2.g, composerImpl, rowPolicy)
                a0.d_2.T(L0.j_2.f, composerImpl, rowLocals)
                val setKeyHash = L0.j_2.j
                if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                a0.d_2.T(L0.j_2.d, composerImpl, rowModifier)
                val rowScope = E.y0_2.a
                // The chart area passes 0.55 to rowScope.a and the legend 0.45, so the two shares
                // add up to 1.
                val chartAreaModifier = androidx.compose.foundation.layout.a_2.d(rowScope.a(chart, 0.55f))
                // Colors and sweep angles are built in entry order, so index i in both lists
                // belongs to the same entry.
                val colors = ArrayList<t0.v_2>(entries.size)
                for (entry in entries) {
                    colors.add(t0.v_2(entry.color))
                }
                PieChart(chartAreaModifier, colors, sweepAngles, composerImpl, 0)
                composerImpl.R(526081281)
                if (showLegend) {
                    E.d_2.a(composerImpl, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 32f))
                    // legend!! throws NullPointerException when bit 4 of defaults was clear and
                    // legendModifier was null. (dirtyWithEntries shr 6) and 0x70 moves entries'
                    // 2048 or 1024 to 32 or 16, ChartLegend's entries slot.
                    ChartLegend(
                        rowScope.a(legend!!.k(androidx.compose.foundation.layout.c_2.b), 0.45f),
                        entries, composerImpl, (dirtyWithEntries shr 6) and 0x70
                    )
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    PieChartWithLegend(modifier, chart, legend, entries, showLegend, restartComposer, changed or 1, defaults)
                }
            }
        }

        /**
         * Hands modifier and one Ae.ContentLambdas holding sweepAngles and colors to k4.i_2.b; the
         * lambda is rebuilt whenever h reports a change in either list, and dirty and 0xe passes
         * on only modifier's bits.
         */
        @JvmStatic
        fun PieChart(
            modifier: m0.p_2,
            colors: ArrayList<t0.v_2>,
            sweepAngles: ArrayList<Float>,
            composer: a0.m_2,
            changed: Int
        ) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-1142117168)
            val dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed or
                (if (composerImpl.h(colors)) 32 else 16) or (if (composerImpl.h(sweepAngles)) 256 else 128)
            // (dirty and 0x93) equals 146 only when all three arguments report their unchanged bit
            // (2, 16, 128) and bit 0 is clear.
            if ((dirty and 0x93) == 146 && composerImpl.y()) {
                composerImpl.L()
            } else {
                composerImpl.R(1214160526)
                val invalid = composerImpl.h(sweepAngles) or composerImpl.h(colors)
                var onDraw = composerImpl.H()
                if (invalid || onDraw === a0.l.a) {
                    onDraw = Ae.ContentLambdas(2, sweepAngles, colors)
                    composerImpl.b0(onDraw)
                }
                composerImpl.q(false)
                k4.i_2.b(dirty and 0xe, onDraw as Ae.ContentLambdas, composerImpl, modifier)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    PieChart(modifier, colors, sweepAngles, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Stacks one LegendItem per entry, in list order, in a column arranged with E.h_2 and 8f;
         * an empty list gives an empty column. As in ItemList, each slot is computed only when the
         * caller left it at zero.
         */
        @JvmStatic
        fun ChartLegend(modifier: m0.p_2, entries: ArrayList<Fc.ChartEntry>, composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(-953416887)
            val dirty: Int = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val dirtyWithEntries = if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(entries)) 32 else 16) else dirty
            if ((dirtyWithEntries and 0x13) == 18 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val columnPolicy = E.u_2.a(E.h_2(8f, false, E.j_2(2, 1)), m0.b_2.D, composerImpl, 6)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = m0.a_2.d(composerImpl, modifier)
                val nodeFactory = L0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(L0.j_2.g, composerImpl, columnPolicy)
                a0.d_2.T(L0.j_2.f, composerImpl, columnLocals)
                val setKeyHash = L0.j_2.j
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                a0.d_2.T(L0.j_2.d, composerImpl, columnModifier)
                composerImpl.R(211332902)
                // Each LegendItem gets 0 as changed, so it always runs f(entry) itself; the R
                // group wraps a varying number of calls.
                for (entry in entries) {
                    LegendItem(entry, composerImpl, 0)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int ->
                    ChartLegend(modifier, entries, restartComposer, changed or 1)
                }
            }
        }

        /**
         * Draws one row: a column with the formatted value plus a percent sign over a w5.r_2.f
         * element in entry.color, then an 8 spacer and entry.label in labelStyle.
         */
        @JvmStatic
        fun LegendItem(entry: Fc.ChartEntry, composer: a0.m_2, changed: Int) {
            val composerImpl = composer as a0.q_2
            composerImpl.T(937678922)
            // Only entry is checked, so L() needs f(entry) to report no change, bit 0 of changed
            // clear, and y() true.
            if ((((if (composerImpl.f(entry)) 4 else 2) or changed) and 3) == 2 && composerImpl.y()) {
                composerImpl.L()
            } else {
                val arrangement = E.k_2.d
                val verticalAlignment = m0.b_2.B
                val modifierCompanion = m0.m_2.a
                val rowPolicy = E.u0_2.b(arrangement, verticalAlignment, composerImpl, 54)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = m0.a_2.d(composerImpl, modifierCompanion)
                val nodeFactory = L0.j_2.b
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                val setMeasurePolicy = L0.j_2.g
                a0.d_2.T(setMeasurePolicy, composerImpl, rowPolicy)
                val setLocals = L0.j_2.f
                a0.d_2.T(setLocals, composerImpl, rowLocals)
                val setKeyHash = L0.j_2.j
                if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = L0.j_2.d
                a0.d_2.T(setModifier, composerImpl, rowModifier)
                val centerHorizontally = m0.b_2.E
                val columnPolicy = E.u_2.a(E.k_2.c, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = m0.a_2.d(composerImpl, modifierCompanion)
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.e0()
                }
                a0.d_2.T(setMeasurePolicy, composerImpl, columnPolicy)
                a0.d_2.T(setLocals, composerImpl, columnLocals)
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    diary.details.Outlines.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                a0.d_2.T(setModifier, composerImpl, columnModifier)
                val value = entry.value
                // DecimalFormat with 0.# keeps at most one decimal and drops a trailing zero,
                // using HALF_EVEN rounding and the default locale's separator: 12.34 gives 12.3,
                // 5.0 gives 5, 0.25 gives 0.2, and a comma locale shows 12,3.
                val formatted = DecimalFormat("0.#").format(value)
                S.I2_2.b(
                    formatted + "%", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    jd.AppTextStyles.percentStyle, composerImpl, 0, 0, 65534
                )
                E.d_2.a(composerImpl, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 1f))
                w5.r_2.f(
                    X2.v_2.m(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 22f), L.f_2.a(2)),
                    entry.color, 4f, 0.0f, composerImpl, 384, 8
                )
                // This q(true) closes the inner column, so the spacer and label are its siblings
                // inside the row; the final q(true) closes the row.
                composerImpl.q(true)
                E.d_2.a(composerImpl, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 8f))
                val labelStyle = jd.AppTextStyles.labelStyle
                val label = entry.label
                S.I2_2.b(
                    label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composerImpl, 0, 0, 65534
                )
                composerImpl.q(true)
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = { restartComposer: a0.m_2, _: Int -> LegendItem(entry, restartComposer, changed or 1) }
            }
        }

        /**
         * The first two values are s0.c_2.e and f of offset, and the last two add s0.f_2.d and b
         * of size to them; offset values 10 and 20 with size values 30 and 40 give 10, 20, 40, 60.
         */
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): s0.d_2 = s0.d_2(
            s0.c_2.e(offset),
            s0.c_2.f(offset),
            s0.c_2.e(offset) + s0.f_2.d(size),
            s0.c_2.f(offset) + s0.f_2.b(size)
        )

        /**
         * Creates the span layout for the selection coordinate.
         */
        @JvmStatic
        fun createSpanLayout(
            coordinate: F0.e_2,
            offsetMapping: R.i_2
        ): R.o_2 {
            // isRtl is true only for CROSSED; NOT_CROSSED and COLLAPSED both count as false. Both
            // anchors come from lineBoundaryAnchor with the same info and mapping, first with
            // isStart true, then false.
            val isRtl: Boolean = coordinate.h() == R.j_2.CROSSED
            val info: R.m_2 = coordinate.d as R.m_2

            return R.o_2(
                lineBoundaryAnchor(info, isRtl, true, offsetMapping),
                lineBoundaryAnchor(info, isRtl, false, offsetMapping),
                isRtl
            )
        }

        /**
         * Resolves the anchor for the moving selection end, snapping to a word boundary unless
         * the previous anchor already sits on the line of the current offset.
         */
        @JvmStatic
        fun resolveSpanBound(
            coordinate: F0.e_2,
            currentAnchor: R.m_2,
            previousAnchor: R.n_2
        ): R.n_2 {
            // result stays previousAnchor when the ids match and currentAnchorOffset equals
            // currentAnchor.d, the case that skips every branch below.
            var result: R.n_2 = previousAnchor
            val start: Boolean = coordinate.b
            val lineNumber: Int = currentAnchor.c
            val status: Int = currentAnchor.b
            // start picks which of currentAnchor's two ints is the moving offset: b when true, c
            // otherwise; the other one becomes nextAnchorOffset.
            val currentAnchorOffset: Int = if (start) {
                status
            } else {
                lineNumber
            }
            // LazyThreadSafetyMode.NONE skips locking, so these lazies must be read from one
            // thread; each computes at most once and only in branches that read value.
            val mode = LazyThreadSafetyMode.NONE
            val currentAnchorLocation = lazy<Any?>(mode, I.J_2(currentAnchorOffset, 1, currentAnchor))
            val nextAnchorOffset: Int = if (start) {
                lineNumber
            } else {
                status
            }
            // R.q_2 receives the first lazy itself, not its value, so building this anchor may
            // force currentAnchorLocation too.
            val previousAnchorLocation = lazy<Any?>(
                mode,
                R.q_2(currentAnchor, currentAnchorOffset, nextAnchorOffset, coordinate, currentAnchorLocation)
            )
            // When previousAnchor.c differs from the current selectable's id, the lazily built
            // anchor is returned without looking at words or lines.
            if (currentAnchor.c(currentAnchorOffset).c != previousAnchor.c) {
                result = previousAnchorLocation.value as R.n_2
            } else {
                // previousAnchorOffset comes from currentAnchor.d; -1 there is treated as its own
                // case further down.
                val previousAnchorOffset: Int = currentAnchor.d
                if (currentAnchorOffset != previousAnchorOffset) {
                    val layoutResult = currentAnchor.e as U0.J_2
                    // layoutResult.e maps previousAnchorOffset to an int compared with
                    // currentAnchorLocation's value; when they differ, the lazily built anchor is
                    // returned.
                    val previousLine: Int = layoutResult.e(previousAnchorOffset)
                    if ((currentAnchorLocation.value as Number).toInt() != previousLine) {
                        result = previousAnchorLocation.value as R.n_2
                    } else {
                        val previousOffset: Int = previousAnchor.b
                        val previousWord: Long = layoutResult.k(previousOffset)
                        // status below lineNumber gives NOT_CROSSED, above gives CROSSED, equal
                        // gives COLLAPSED; status 5 with lineNumber 9 gives NOT_CROSSED.
                        val crossStatus = if (status < lineNumber) {
                            R.j_2.NOT_CROSSED
                        } else if (status > lineNumber) {
                            R.j_2.CROSSED
                        } else {
                            R.j_2.COLLAPSED
                        }
                        // With start true and NOT_CROSSED the xor is true, so moving outward means
                        // currentAnchorOffset fell below previousAnchorOffset, as 3 after 7; with
                        // start true and CROSSED it means the offset grew.
                        val movedOutward = if (start xor (crossStatus == R.j_2.CROSSED)) {
                            currentAnchorOffset < previousAnchorOffset
                        } else {
                            currentAnchorOffset > previousAnchorOffset
                        }
                        // Inside this branch the two offsets already differ, so the test reduces
                        // to previousAnchorOffset being -1 or movedOutward.
                        if (previousAnchorOffset == -1 || (currentAnchorOffset != previousAnchorOffset && movedOutward)) {
                            // previousWord packs two ints, the upper read by shr 32 and the lower
                            // by the 0xffffffffL mask; with halves 4 and 9, offset 6 takes
                            // currentAnchor.c(currentAnchorOffset), while 4 or 9 take the lazily
                            // built anchor.
                            result = if (previousOffset != (previousWord shr 32).toInt() &&
                                previousOffset != (previousWord and 0xffffffffL).toInt()
                            ) {
                                currentAnchor.c(currentAnchorOffset)
                            } else {
                                previousAnchorLocation.value as R.n_2
                            }
                        } else {
                            // Movement in the other direction ignores the word bounds and always
                            // takes currentAnchor.c(currentAnchorOffset).
                            result = currentAnchor.c(currentAnchorOffset)
                        }
                    }
                }
            }
            return result
        }

        /**
         * Takes info.b for the start anchor and info.c for the end one, asks offsetMapping.a for a
         * packed Long and keeps one half: the upper when exactly one of isRtl and isStart is true,
         * the lower otherwise. isStart true with isRtl false uses the upper half; both true use
         * the lower.
         */
        @JvmStatic
        fun lineBoundaryAnchor(info: R.m_2, isRtl: Boolean, isStart: Boolean, offsetMapping: R.i_2): R.n_2 {
            // For RTL, we want to find the line boundaries using "left" and "right" instead of
            // "start" and "end"
            val offset = if (isStart) info.b else info.c
            val lineRangeAsInts: Long = offsetMapping.a(offset, info)
            val requestOffsetAsInt: Long = if (isRtl xor isStart) {
                lineRangeAsInts shr 32
            } else {
                lineRangeAsInts and 0xffffffffL
            }
            return info.c(requestOffsetAsInt.toInt())
        }

        @JvmStatic
        fun anchorForOffset(anchor: R.n_2, info: R.m_2, offset: Int): R.n_2 {
            // Builds a new R.n_2 from the layout's a(offset), the given offset and anchor's c; the
            // cast of info.e to U0.J_2 throws ClassCastException for any other type.
            val direction = (info.e as U0.J_2).a(offset)
            val selectableId: Long = anchor.c
            return R.n_2(direction, offset, selectableId)
        }

        @JvmStatic
        fun formatConfigError(message: String, line: Int?): String {
            val location = " on line $line."
            return message + location +
                " See https://docs.aws.amazon.com/cli/latest/userguide/cli-chap-configure.html for file format details."
        }

        /** Builds the Hilt view model factory from the activity found in the current context. */
        @JvmStatic
        fun createViewModelFactory(owner: androidx.lifecycle.e0_2, composer: a0.m_2): fa.f_2? {
            // Returns null for an owner that is not an androidx.lifecycle.h_2; otherwise walks the
            // ContextWrapper chain from the Android context local through baseContext until an e.l
            // appears, then builds the factory with fa.f_2.a from it and the owner's default
            // factory.
            val composerImpl = composer as a0.q_2
            composerImpl.S(1770922558)
            var factory: fa.f_2? = null
            if (owner is androidx.lifecycle.h_2) {
                var context: Context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val delegateFactory: androidx.lifecycle.Z_2 = owner.defaultViewModelProviderFactory
                while (true) {
                    // The wrapper check comes first, so reaching a non-wrapper context throws
                    // IllegalStateException before e.l is tested; an e.l is found only if it is
                    // also a ContextWrapper.
                    if (context !is ContextWrapper) {
                        throw IllegalStateException(
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                        )
                    }
                    if (context is e.l) {
                        factory = fa.f_2.a(context, delegateFactory)
                        break
                    }
                    context = context.baseContext
                }
            }
            // q(false) closes the S group on both the null path and the found-factory path.
            composerImpl.q(false)
            return factory
        }

        /**
         * Runs Euclid's remainder steps on floats: it orders the pair so a is not below b, returns
         * a once abs(b) is under the tolerance c, and otherwise recurses with b and a mod b. 1.5,
         * 0.5, 0.01 returns 0.5 after one step; 1.2, 0.5, 0.01 passes 0.2 then about 0.1 and ends
         * near 0.1. With c at or below zero the stop test can never pass.
         */
        @JvmStatic
        fun floatModulo(a: Float, b: Float, c: Float): Float = when {
            a < b -> floatModulo(b, a, c)
            abs(b) < c -> a
            else -> floatModulo(b, a - floor(a / b) * b, c)
        }

        /**
         * Returns o5.c_2.a.a cast to o5.g_2 whatever source is; a value of another type throws
         * ClassCastException.
         */
        @JvmStatic
        fun getDefaultInstance(source: o5.f_2): o5.g_2 = o5.c_2.a.a as o5.g_2

        /**
         * From API 34 the lookup goes to K1.b_2.b; below that the deprecated untyped getParcelable
         * is filtered by type, so a missing key and a value that is not an h.a_2 both give null.
         */
        @JvmStatic
        fun getParcelableCompat(
            bundle: Bundle,
            name: String
        ): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return K1.b_2.b(bundle, name)
            }
            val type = h.a_2::class.java
            @Suppress("DEPRECATION")
            val parcelable: Parcelable? = bundle.getParcelable(name)
            return if (!type.isInstance(parcelable)) null else parcelable
        }

        /**
         * True when F6.h_2.J is false for every character; an empty string gives true, and the
         * scan stops at the first character for which J holds.
         */
        @JvmStatic
        fun containsNoWhitespace(s: String): Boolean {    // ou: containsWhitespace, invertido
            return s.all { p -> !F6.h_2.J(p) }
        }

        /**
         * Wraps callback_id in a B.F0_2 with 20 and returns an f3.c_2 built from 18, that wrapper
         * and function; neither lambda is invoked here.
         */
        @JvmStatic
        fun createCallbackBinding(
            function: (Any?) -> Any?,
            callback_id: (Any?, Any?) -> Any?
        ): f3.c_2 {
            val wrapped = B.F0_2(callback_id, 20)
            return f3.c_2(18, wrapped, function)
        }
    }
}
