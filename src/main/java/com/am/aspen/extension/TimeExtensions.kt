/*
 * Clock and date helpers of the wellness screens: hours and minutes as the pickers and texts show them
 * (12-hour clock, two digits), the start of a day, the seconds since a moment, and the device's own
 * time zone.
 */
package com.am.aspen.extension

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Calendar
import java.util.Locale

/** The hour on a 12-hour clock, two digits: 00:30 gives "12", 13:05 gives "01". */
fun Calendar.formatHour(): String = String.format(Locale.ENGLISH, "%02d", get(Calendar.HOUR).let { if (it == 0) 12 else it })

fun Calendar.formatMinute(): String = String.format(Locale.ENGLISH, "%02d", get(Calendar.MINUTE))

fun DateTime.startOfDay(): DateTime = withTimeAtStartOfDay()

object TimeExtensions {

    /** Whole seconds from the moment given to now; a moment in the future gives 0. */
    @JvmStatic
    fun secondsSince(moment: Calendar, now: Long = System.currentTimeMillis()): Int =
        ((now - moment.timeInMillis) / 1000).coerceIn(0, Int.MAX_VALUE.toLong()).toInt()

    /** The same instant in the device's time zone. */
    @JvmStatic
    fun withLocalZone(dateTime: DateTime): DateTime = dateTime.withZone(DateTimeZone.getDefault())
}
