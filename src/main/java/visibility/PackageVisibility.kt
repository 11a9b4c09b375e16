package visibility

import descriptors.DescriptorVisibility
import descriptors.PrivateToThisVisibility
import descriptors.PrivateVisibility
import descriptors.PublicVisibility

object PackageVisibility : DescriptorVisibility("package", false) {
    override val internalDisplayName get() = "public/*package*/"

    override fun normalize(): DescriptorVisibility = PublicVisibility

    /**
     * Ranks above PrivateVisibility and PrivateToThisVisibility, and below every other visibility,
     * LocalVisibility included.
     */
    override fun compareTo(visibility: DescriptorVisibility): Int? = when {
        this === visibility -> 0
        visibility === PrivateVisibility || visibility === PrivateToThisVisibility -> 1
        else -> -1
    }
}
