package util

import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate

/** The date as text in the given java.time pattern, e.g. "yyyy-MM-dd". */
fun LocalDate.format(pattern: String): String = toJavaLocalDate().format(DateTimeFormatter.ofPattern(pattern))
