// Stand-in for the FlatBuffers table reader that emoji2 bundles, under an invented name (flatbuffers.*).
package flatbuffers

import java.nio.ByteBuffer

/** A table at [position] of [buffer]. */
open class ByteReader(val buffer: ByteBuffer, val position: Int) {
    /** Where the field of this vtable slot sits relative to the table, or 0 when absent. */
    fun offset(vtableOffset: Int): Int {
        val vtable = position - buffer.getInt(position)
        return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
    }
}
