// Stand-in for kotlin-reflect's annotation parameter lookup under an invented name (lookup.*).
package lookup

import descriptors.TypedDescriptor
import names.MemberName
import sources.DescriptorProvider

object ParameterLookup {
    /** The annotation class's parameter of this name, or null. */
    fun find(name: MemberName, annotationClass: DescriptorProvider): TypedDescriptor? =
        annotationClass.valueParameters().firstOrNull { it.name == name }
}
