/*
 * Turns the water reminder setting into reminder times: from the start time to the end time, every
 * interval hours, the end included when it falls on the step. A reminder that is off (or has no times)
 * clears the schedule. Times already past today move to tomorrow, so the next day is covered too.
 */
package com.am.aspen.schedule

import model.WaterGoalReminder
import org.joda.time.DateTime

object ScheduleHelper {

    /** The reminder times of one day (the day of the setting's start time), in epoch milliseconds. */
    fun reminderTimes(reminder: WaterGoalReminder): List<Long> {
        val start = reminder.startTime ?: return emptyList()
        val end = reminder.endTime ?: return emptyList()
        val stepMillis = (reminder.interval * 3_600_000L).toLong()
        if (!reminder.enabled || stepMillis <= 0 || end.isBefore(start)) return emptyList()
        val times = ArrayList<Long>()
        var t = start.millis
        while (t <= end.millis) {
            times.add(t)
            t += stepMillis
        }
        return times
    }

    fun scheduleReminder(scheduleManager: ScheduleManager, reminder: WaterGoalReminder?, now: DateTime = DateTime.now()) {
        if (reminder == null || !reminder.enabled) {
            scheduleManager.cancelAll()
            return
        }
        // The setting keeps clock times; they are laid on today, and those already past on tomorrow.
        val today = now.withTimeAtStartOfDay()
        val onToday = reminder.copy(
            startTime = reminder.startTime?.let { today.withTime(it.hourOfDay, it.minuteOfHour, 0, 0) },
            endTime = reminder.endTime?.let { today.withTime(it.hourOfDay, it.minuteOfHour, 0, 0) }
        )
        val times = reminderTimes(onToday).map { if (it <= now.millis) it + 86_400_000L else it }.sorted()
        scheduleManager.schedule(times, now.millis)
    }
}
