package com.sun.jna

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * The date text helper the data layer calls (the same formatting as
 * ComposeUtils.formatDateLocalized).
 */
object Y_2 {
    @JvmStatic
    fun N(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** The time as text in [pattern] (ComposeUtils.formatWithPattern). */
    @JvmStatic
    fun M(time: LocalDateTime, pattern: String): String = time.format(DateTimeFormatter.ofPattern(pattern))

    /** The date as wall-clock time in the device's zone (ComposeUtils.toLocalDateTime2). */
    @JvmStatic
    fun L(date: Date): LocalDateTime = Instant.ofEpochMilli(date.time).atZone(ZoneId.systemDefault()).toLocalDateTime()
}
