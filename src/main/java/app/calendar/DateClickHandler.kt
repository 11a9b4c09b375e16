package app.calendar

import java.time.LocalDate

/** A calendar day's click: while [isEnabled], [onDateClick] gets the day's [date] and its [data]. */
class DateClickHandler(
    private val isEnabled: Boolean,
    private val date: LocalDate,
    private val dates: List<*>,
    private val onDateClick: Function2<Any?, Any?, Any?>,
    private val data: pa.c_2,
) : () -> Unit {
    override fun invoke() {
        if (isEnabled) onDateClick(date, data)
    }
}
