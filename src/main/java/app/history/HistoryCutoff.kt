/*
 * Gives each retention policy a cutoff at midnight, in the system time zone, a fixed number of
 * days before today.
 */
package app.history

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

sealed interface HistoryCutoff {
    fun cutoffDate(): Date {
        // SecondaryPolicy reaches back 7 days, PrimaryPolicy 90.
        val date = when (this) {
            is SecondaryPolicy -> Date.from(LocalDate.now().minusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant())
            is PrimaryPolicy -> Date.from(LocalDate.now().minusDays(90).atStartOfDay(ZoneId.systemDefault()).toInstant())
        }

        return date
    }
}
