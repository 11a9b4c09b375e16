// Stand-in for kotlin-reflect's visibilities under invented names (descriptors.*): the served jar has them without Kotlin metadata.
package descriptors

/** A declaration's visibility (Visibility): its name, whether it is public API, and its rank against another. */
abstract class DescriptorVisibility(val name: String, val isPublicAPI: Boolean) {
    open val internalDisplayName: String get() = name
    open fun normalize(): DescriptorVisibility = this
    /** Positive when this is more visible than [visibility], null when the two can't be compared. */
    open fun compareTo(visibility: DescriptorVisibility): Int? = if (this === visibility) 0 else null
    final override fun toString() = internalDisplayName
}

object PublicVisibility : DescriptorVisibility("public", true)
object PrivateVisibility : DescriptorVisibility("private", false)
object PrivateToThisVisibility : DescriptorVisibility("private_to_this", false) {
    override val internalDisplayName get() = "private/*private to this*/"
}
object LocalVisibility : DescriptorVisibility("local", false)
