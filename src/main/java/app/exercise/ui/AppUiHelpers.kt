package app.exercise.ui

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppUiHelpers {
    /** Reads a yyyy-MM-dd date text as local midnight of that day. */
    fun parseDate(dateString: String): Date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)!!
}
