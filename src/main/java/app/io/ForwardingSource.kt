/*
 * Adapts an M_2 source to F_2 by reading into the j_2 held in t_2's field a.
 */
package app.io

import Z4.F_2
import Z4.t_2
import jh.M_2

class ForwardingSource(
    val delegate: M_2
) : F_2 {
    override fun close() = delegate.close()

    override fun read(sink: t_2, byteCount: Long): Long =
        delegate.S(sink.a, byteCount)
}
