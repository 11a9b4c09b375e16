// Stand-in for kotlin-reflect's names under invented names (names.*): class ids, member names, the name table of class data.
package names

/** A class by its package and relative name. */
data class ClassId(val packageName: String, val relativeName: String)

/** A member's name (Name). */
data class MemberName(private val name: String) {
    fun asString() = name

    companion object {
        @JvmStatic fun identifier(name: String) = MemberName(name)
    }
}

/** The string table of serialized class data (NameResolver). */
interface NameLookup {
    fun getString(index: Int): String
}
