/*
 * The inverse of ForwardingSource: it exposes an F_2 as M_2 by wrapping each j_2 sink in t_2.
 */
package app.io

import Z4.F_2
import Z4.t_2
import jh.M_2
import jh.O_2
import jh.j_2

class SourceAdapter(
    val delegate: F_2
) : M_2 {
    override fun h(): O_2 = O_2.d

    override fun S(sink: j_2, byteCount: Long): Long =
        delegate.read(t_2(sink), byteCount)

    override fun close() = delegate.close()
}
