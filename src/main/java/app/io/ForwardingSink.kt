/*
 * Adapts E_2 to the K_2 sink interface. Writes wrap the j_2 buffer in t_2, and flush and close
 * pass straight through.
 */
package app.io

import Z4.E_2
import Z4.t_2
import jh.K_2
import jh.O_2
import jh.j_2

class ForwardingSink(
    val delegate: E_2
) : K_2 {
    override fun h(): O_2 = O_2.d

    override fun flush() = delegate.flush()

    override fun t(source: j_2, byteCount: Long) {
        delegate.H(t_2(source), byteCount)
    }

    override fun close() = delegate.close()
}
