// Stand-in for the ThreeTen backport's temporal query and accessor under invented names (temporal.*).
package temporal

/** Asks a date-time object for one of its values. */
interface TemporalQuery<R> {
    fun d(accessor: TemporalAccessor): R
}

/** A date-time object that answers queries. */
interface TemporalAccessor {
    fun <R> query(query: TemporalQuery<R>): R
}
