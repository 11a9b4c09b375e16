package com.sun.jna

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date text helper the data layer calls (the same formatting as
 * ComposeUtils.formatDateLocalized).
 */
object Y_2 {
    @JvmStatic
    fun N(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
