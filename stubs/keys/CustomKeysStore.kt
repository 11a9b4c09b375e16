// Stand-in for Firebase Crashlytics' custom keys store under an invented name (keys.*).
package keys

/** Custom keys sent with reports: cleared, put one by one (put) or together (q), and read (B). */
interface CustomKeysStore {
    fun clear()
    fun put(p0: String?, p1: String?)
    fun B(): Map<*, *>?
    fun q(map: Map<*, *>?)
}
