// Stand-in for the ThreeTen backport's calendar system under an invented name (chrono.*).
package chrono

import temporal.TemporalAccessor
import temporal.TemporalQuery

/** A calendar system; a date-time object without one is in the ISO calendar. */
open class Chronology(val id: String) {
    companion object {
        @JvmField
        val ISO = Chronology("ISO")

        /** The query a date-time object answers with its calendar system. */
        @JvmField
        val QUERY = object : TemporalQuery<Chronology?> {
            override fun d(accessor: TemporalAccessor): Chronology? = null
        }

        @JvmStatic
        fun from(accessor: TemporalAccessor): Chronology = accessor.query(QUERY) ?: ISO
    }
}
