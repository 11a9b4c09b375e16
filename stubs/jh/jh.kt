// Stand-in for okio under obfuscated names (jh.*): Buffer and Timeout are okio's; Source and Sink with their members renamed.
package jh

typealias j_2 = okio.Buffer

/** okio's Timeout; d, like Timeout.NONE, has no deadline. */
class O_2 : okio.Timeout() {
    companion object {
        val d = O_2()
    }
}

/** Source: h is its timeout, S its read. */
interface M_2 : java.io.Closeable {
    fun h(): O_2
    fun S(sink: j_2, byteCount: Long): Long
}

/** Sink: h is its timeout, t its write. */
interface K_2 : java.io.Closeable, java.io.Flushable {
    fun h(): O_2
    fun t(source: j_2, byteCount: Long)
}
