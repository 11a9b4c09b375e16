// Stand-in for kotlin-reflect's descriptors and source elements under invented names (sources.*).
package sources

import descriptors.TypedDescriptor

/** A class descriptor: its constructor's value parameters. */
interface DescriptorProvider {
    fun valueParameters(): List<TypedDescriptor>
}

/** Where a declaration comes from (SourceElement); NO_SOURCE when unknown. */
class SourceElements private constructor() {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElements()
    }
}
