/*
 * Calendar event naming the tapped workout record by its id.
 */
package app.importing

data class SelectRecord(val workoutRecordId: String) : CalendarEvent
