package app.io.channel

import okio.Buffer

/** Where a channel read puts its bytes. */
class ReadSource(val buffer: Buffer = Buffer())

/** A channel of bytes, read into a [ReadSource]. */
interface ReadableChannel {
    fun cancel(p0: Throwable?): Boolean
    suspend fun read(targetSource: ReadSource, minLength: Long): Long
    fun getAvailableForRead(): Int
    fun getClosedCause(): Throwable?
    fun isClosedForRead(): Boolean
    fun isClosedForWrite(): Boolean
}

/** A channel whose reads are copied into [source] as they pass. */
class ChannelHolder(val channel: ReadableChannel) {
    val source = Buffer()

    suspend fun read(targetSource: ReadSource, minLength: Long): Long {
        val start = targetSource.buffer.size
        val count = channel.read(targetSource, minLength)
        if (count > 0) targetSource.buffer.copyTo(source, start, count)
        return count
    }
}
