package app.io.snapshot

import okio.ByteString

/** The bytes a channel carried, taken at its end. */
class ChannelSnapshot(val bytes: ByteString) {
    companion object {
        @JvmStatic
        fun of(bytes: ByteString) = ChannelSnapshot(bytes)
    }
}
