// Stand-in for emoji2's metadata and codepoint trie under invented names (emoji.*).
package emoji

import flatbuffers.ByteReader

/** The metadata of emoji [index] of its owner's list (EmojiMetadata). */
class CodepointMetadataHolder(val owner: Any, val index: Int) {
    /** The owner lists its emoji metadata tables (MetadataRepo). */
    interface Source {
        fun metadataItem(index: Int): ByteReader
        fun codepointsLength(index: Int): Int
    }

    fun metadataItem(): ByteReader = (owner as Source).metadataItem(index)

    fun codepointsLength(): Int = (owner as Source).codepointsLength(index)
}

/** A trie node: the emoji whose codepoints run through it (MetadataRepo.Node). */
class CodepointTable(initialCapacity: Int) {
    val entries = ArrayList<CodepointMetadataHolder>(initialCapacity)

    fun put(holder: CodepointMetadataHolder, start: Int, end: Int) {
        require(start <= end)
        entries.add(holder)
    }
}
