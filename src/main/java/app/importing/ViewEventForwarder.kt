package app.importing

import java.util.Date

/**
 * Forwards calendar callbacks to the view model: kind 0 handles a selected date,
 * any other kind a page change.
 */
internal class ViewEventForwarder(
    private val viewModel: CalendarViewModel,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // A wrong argument type throws ClassCastException. The Boolean second argument is
                // checked but never read.
                val date = first as Date
                second as Boolean
                viewModel.handleEvent(OnDateSelected(date))
            }
            else -> {
                // Page changes arrive as the year first, then the month.
                val year = first as Int
                val month = second as Int
                viewModel.handleEvent(PageRequested(year, month))
            }
        }
    }
}
