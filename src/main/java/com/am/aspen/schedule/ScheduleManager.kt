/*
 * Puts the wellness reminders into WorkManager: one ReminderWorker a reminder time, each carrying its
 * time as "targetTime", all under one tag so that a new schedule replaces the old one.
 */
package com.am.aspen.schedule

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ScheduleManager @Inject constructor(private val workManager: WorkManager) {

    /** Replaces the scheduled reminders by one at each of the times given (epoch milliseconds). */
    fun schedule(targetTimes: List<Long>, now: Long = System.currentTimeMillis()) {
        cancelAll()
        targetTimes.filter { it > now }.forEach { time ->
            val request = OneTimeWorkRequestBuilder<ReminderWorker>()
                .setInitialDelay(time - now, TimeUnit.MILLISECONDS)
                .setInputData(Data.Builder().putLong("targetTime", time).build())
                .addTag(TAG)
                .build()
            workManager.enqueue(request)
        }
    }

    fun cancelAll() {
        workManager.cancelAllWorkByTag(TAG)
    }

    companion object {
        const val TAG = "water"
    }
}
