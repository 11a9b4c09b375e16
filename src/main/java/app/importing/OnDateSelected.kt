/*
 * Calendar event carrying the date the user picked in the calendar.
 */
package app.importing

import java.util.Date

data class OnDateSelected(val date: Date) : CalendarEvent
