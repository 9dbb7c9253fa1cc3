package com.jallenex.mobile.core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Date formats of the app's patterns, and rewriting a date string from one pattern to another. */
object DateFormatter {
    fun getSimpleDateFormat(format: CXDateFormat): SimpleDateFormat =
        SimpleDateFormat(format.format, Locale.getDefault())

    /**
     * The date read with fromPattern, written with toPattern ("25122030", "ddMMyyyy", "d MMM yyyy"
     * gives "25 Dec 2030"); a value that does not fit fromPattern comes back unchanged.
     */
    fun reformat(value: String, fromPattern: String, toPattern: String): String = try {
        val parser = SimpleDateFormat(fromPattern, Locale.getDefault()).apply { isLenient = false }
        parser.parse(value)?.let { SimpleDateFormat(toPattern, Locale.getDefault()).format(it) } ?: value
    } catch (e: ParseException) {
        value
    } catch (e: IllegalArgumentException) {
        value
    }
}
