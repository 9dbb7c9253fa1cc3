package com.jallenex.cxmobile.lrp.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/** Dates of the sign-up's personal details: the picked date in the page's format, and a member's age from it. */
object LrpDateUtils {

    /** The date (month 1 to 12) in the given pattern, e.g. 1990, 3, 5 with dd/MM/yyyy: 05/03/1990. */
    fun formatDate(year: Int, month: Int, day: Int, format: String): String {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, day)
        return SimpleDateFormat(format, Locale.ENGLISH).format(calendar.time)
    }

    /** Whole years from the date (in the pattern) to today in the zone; 0 for a date that doesn't read. */
    fun yearsBetween(date: String, zoneId: String = TimeZone.getDefault().id, format: String): Int {
        val zone = TimeZone.getTimeZone(zoneId.replace("UTC", "GMT"))
        val parser = SimpleDateFormat(format, Locale.ENGLISH).apply { timeZone = zone; isLenient = false }
        val born = runCatching { parser.parse(date) }.getOrNull() ?: return 0
        val from = Calendar.getInstance(zone).apply { time = born }
        val today = Calendar.getInstance(zone)
        var years = today.get(Calendar.YEAR) - from.get(Calendar.YEAR)
        val monthDay = { c: Calendar -> c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH) }
        if (monthDay(today) < monthDay(from)) years--
        return maxOf(years, 0)
    }
}
