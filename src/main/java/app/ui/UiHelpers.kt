/*
 * Stateless helpers shared across the UI code: short composer call sequences, hash combiners, null
 * checks, string builders and thin wrappers over other components. No member keeps state between
 * calls.
 */
package app.ui

import O6.p1_2
import O6.t0_2
import U0.M_2
import app.dispatch2.v_2
import java.util.UUID
import kotlin.jvm.internal.A_2

object UiHelpers {
    fun invokeWithFlag(changed: Int, content: i0.b_2, composer: a0.q_2, flag: Boolean) {
        content.invoke(composer, changed)
        composer.q(flag)
    }

    fun recordDuration(timer: com.google.firebase.perf.util.k_2, builder: E8.g_2, errorBuilder: E8.g_2) {
        builder.j(timer.a())
        G8.h_2.c(errorBuilder)
    }

    /**
     * The converted value is discarded; both names are passed through with their own objects to
     * kotlin.jvm.internal.Intrinsics.checkNotNullParameter.
     */
    fun checkDestination(changed: Number, scope: x.p_2, scopeName: String, entry: x2.l, entryName: String) {
        changed.toInt()
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, scopeName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, entryName)
    }

    /**
     * Scales the sum, then rounds half up: (1.5 + 0.5) * 2.25 = 4.5 gives 5, while -2.5 gives -2
     * and NaN gives 0.
     */
    fun roundScaledSum(first: Float, second: Float, scale: Float): Int {
        return Math.round((first + second) * scale)
    }

    /**
     * Int arithmetic wraps silently on overflow; with seed 1, multiplier 31 and a hash of 100, the
     * result is 3131.
     */
    fun combineHashWithModifier(seed: Int, multiplier: Int, style: M_2): Int {
        return (style.hashCode() + seed) * multiplier
    }

    fun combineHashWithString(seed: Int, multiplier: Int, text: String): Int {
        return (text.hashCode() + seed) * multiplier
    }

    /**
     * Map.hashCode sums its entry hashes, so equal maps give equal results whatever their order.
     */
    fun combineHashWithMap(seed: Int, multiplier: Int, map: Map<*, *>): Int {
        return (map.hashCode() + seed) * multiplier
    }

    /**
     * The returned I5.f_2(0) is new on every call and does not depend on key, composer or flag.
     */
    fun createEmptyState(key: Int, composer: a0.q_2, flag: Boolean): I5.f_2 {
        composer.R(key)
        composer.q(flag)
        return I5.f_2(0)
    }

    fun createReflectiveLambda(owner: Class<*>, name: String, signature: String, flags: Int, factory: A_2): Na.l {
        return factory.e(kotlin.jvm.internal.n_2(owner, name, signature, flags))
    }

    fun openAndPrepareDatabase(source: t0_2): p1_2 {
        val result = source.n()
        result.Y0()
        result.d1()
        return result
    }

    fun combineTwoItems(first: i5.j_2, second: i5.j_2): v_2 {
        val combined = v_2(19)
        combined.f(first)
        combined.f(second)
        return combined
    }

    /**
     * Calling next() throws NoSuchElementException on an exhausted iterator and
     * NullPointerException on a null element; otherwise the ClassCastException is returned, not
     * thrown, so the caller has to throw it.
     */
    fun throwClassCast(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    /**
     * Calls q before R, the reverse of createEmptyState, and returns whatever H() yields
     * afterwards.
     */
    fun readStateWithFlag(key: Int, composer: a0.q_2, flag: Boolean): Any? {
        composer.q(flag)
        composer.R(key)
        return composer.H()
    }

    fun readStateWithTwoKeys(composer: a0.q_2, firstKey: Int, secondKey: Int): Any? {
        composer.R(firstKey)
        composer.R(secondKey)
        return composer.H()
    }

    /**
     * StringBuilder writes a null suffix as "null": (5, "n=", null) gives "n=5null". The same
     * holds in the builders below.
     */
    fun buildIntMessage(value: Int, prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun buildLongMessage(value: Long, prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun buildExceptionMessage(exception: Exception?, prefix: String, suffix: String?): String {
        return StringBuilder(prefix).append(exception).append(suffix).toString()
    }

    /**
     * UUID.toString is never null, so the check never throws and each call returns a fresh
     * 36-character random UUID.
     */
    fun randomUuidFor(message: String): String {
        val uuid = UUID.randomUUID().toString()
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, message)
        return uuid
    }

    /**
     * String concatenation turns a null prefix or suffix into "null"; ("a", ',', "b") gives "a,b".
     */
    fun joinWithChar(prefix: String?, separator: Char, suffix: String?): String {
        return prefix + separator + suffix
    }

    fun buildIntRangeString(prefix: String, start: Int, end: Int, separator: String?): String {
        return StringBuilder(prefix).append(start).append(separator).append(end).toString()
    }

    fun joinWithTrailingChar(prefix: String, middle: String?, suffix: Char): String {
        return StringBuilder(prefix).append(middle).append(suffix).toString()
    }

    fun concatThree(first: String, second: String?, third: String?): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * Appends into the caller's builder, so it stays changed and the result includes whatever it
     * held before.
     */
    fun appendObjectAndChar(builder: StringBuilder, value: Any?, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun appendStringAndChar(builder: StringBuilder, value: String?, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Returns the builder, not a string, so callers can keep appending.
     */
    fun buildIndexedBuilder(prefix: String, first: Int, separator: String?, second: Int, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
    }

    fun createSessionRoute(source: F0.e_2, value: String): k5.h_2 {
        source.javaClass
        source.j(value)
        return k5.h_2()
    }

    fun wrapAsFailure(message: String, cause: Throwable): ta.o_2 {
        return android.support.v4.media.session.a_2.r(i5.a_2(message, cause))
    }

    /**
     * first is only null-checked; the result comes from second.f() alone and is checked under
     * resultName.
     */
    fun resolveTwoFlows(first: ub.c_2, firstName: String, second: ub.c_2, resultName: String): ub.g_2 {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(first, firstName)
        val result = second.f()
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, resultName)
        return result
    }

    /**
     * Values go to D6.b_2.e in argument order, so a throw on one skips the rest.
     */
    fun checkFiveValues(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
        D6.b_2.e(first)
        D6.b_2.e(second)
        D6.b_2.e(third)
        D6.b_2.e(fourth)
        D6.b_2.e(fifth)
    }
}
