/*
 * Splits a varargs version into major, minor, patch and extra parts, and compares, hashes and
 * prints subclass instances by those fields.
 */
package versioning

internal abstract class BinaryVersion constructor(internal vararg val numbers: Int) {
    /**
     * Absent parts become -1, so numbers (1, 4) gives major 1, minor 4 and patch -1.
     */
    internal val major: Int = numbers.getOrElse(0) { -1 }
    internal val minor: Int = numbers.getOrElse(1) { -1 }
    internal val patch: Int = numbers.getOrElse(2) { -1 }

    internal val additionalComponents: List<Int> =
        if (this.numbers.size > 3) {
            // Only versions with more than three parts reach this check; more than 1024 parts
            // throws IllegalArgumentException.
            require(this.numbers.size <= 1024) { "BinaryVersion with length more than 1024 are not supported. Provided length ${this.numbers.size}." }
            this.numbers.asList().subList(3, this.numbers.size).toList()
        } else {
            emptyList()
        }


    /**
     * Patch matters only when major and minor tie, and extra parts are ignored, so 1.4.0 checked
     * against 1.3.9 returns true at the minor step.
     */
    internal fun isAtLeast(expectedMajor: Int, expectedMinor: Int, expectedPatch: Int): Boolean {
        if (major > expectedMajor) return true
        if (major < expectedMajor) return false
        if (minor > expectedMinor) return true
        if (minor < expectedMinor) return false
        if (patch < expectedPatch) return false

        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || this::class != other::class) return false

        other as BinaryVersion

        // Compares the derived fields, not the raw array, so (1, 2) equals (1, 2, -1) within the
        // same subclass.
        return major == other.major &&
                minor == other.minor &&
                patch == other.patch &&
                additionalComponents == other.additionalComponents
    }

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + additionalComponents.hashCode()
        return result
    }

    /**
     * Stops at the first -1, so (1, 9, -1, 5) prints 1.9 and an empty array prints unknown.
     */
    override fun toString(): String =
        numbers
            .takeWhile { it != -1 }
            .joinToString(".")
            .ifEmpty { "unknown" }
}
