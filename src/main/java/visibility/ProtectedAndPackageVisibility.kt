package visibility

import descriptors.DescriptorVisibility
import descriptors.LocalVisibility
import descriptors.PrivateToThisVisibility
import descriptors.PrivateVisibility
import descriptors.PublicVisibility

object ProtectedAndPackageVisibility : DescriptorVisibility("protected_and_package", true) {
    override val internalDisplayName get() = "protected/*protected and package*/"

    override fun normalize(): DescriptorVisibility = PublicVisibility

    override fun compareTo(visibility: DescriptorVisibility): Int? = when {
        this == visibility -> 0
        // Null means no order exists against LocalVisibility; the two private kinds rank below
        // this one and every remaining visibility ranks above it.
        visibility === LocalVisibility -> null
        visibility === PrivateVisibility || visibility === PrivateToThisVisibility -> 1
        else -> -1
    }
}
