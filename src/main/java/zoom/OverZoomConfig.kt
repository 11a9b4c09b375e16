/*
 * Instances carry no state: any two are equal, and all share one hash built from the constants 1f
 * and 4f.
 */
package zoom

internal class OverZoomConfig {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverZoomConfig
        return true
    }

    override fun hashCode(): Int {
        val result = 1f.hashCode() * 31
        return 4f.hashCode() + result
    }
}
