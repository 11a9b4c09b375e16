// Stand-in for the ThreeTen backport's time-zone id under an invented name (zones.*).
package zones

data class ZoneId(val id: String)
