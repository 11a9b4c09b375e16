// Stand-in for an HTTP client engine's capacity setting under an invented name (capacity.*).
package capacity

data class CapacitySettings(val maxConnections: Int)
