// Stand-in for the AWS SDK's I/O (smithy-kotlin's SdkBuffer, SdkSource, SdkSink) under obfuscated names (Z4.*).
package Z4

/** SdkBuffer over an okio buffer (a). */
class t_2(val a: jh.j_2)

/** SdkSource. */
interface F_2 : java.io.Closeable {
    fun read(sink: t_2, byteCount: Long): Long
}

/** SdkSink: H is its write. */
interface E_2 : java.io.Closeable, java.io.Flushable {
    fun H(source: t_2, byteCount: Long)
}
