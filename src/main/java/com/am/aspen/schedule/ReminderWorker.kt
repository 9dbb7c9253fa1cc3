/*
 * Runs as a WorkManager job that shows a reminder, either as a system notification or inside the
 * app, as NotificationPresentManager decides. The worker fills its fields from the app component
 * at the start of doWork and reads the target time from its input data. It reports success once
 * the chosen path has been started.
 */
package com.am.aspen.schedule

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.am.amlmobile.core.AppLogger
import com.am.aspen.AppContainer
import com.am.aspen.repo.WellnessRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.MiniGoalGameData
import notification.NotificationManager2
import notification.NotificationPresentManager
import reminder.ReminderNotifier

/**
 * Presents the reminder either as an external notification or inside the app.
 */
class ReminderWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    // will be injected by DI at runtime
    @Inject lateinit var scheduleManager: ScheduleManager
    @Inject lateinit var notificationManager: NotificationManager2
    @Inject lateinit var wellnessRepo: WellnessRepository
    @Inject lateinit var notificationPresentManager: NotificationPresentManager

    override fun doWork(): Result {
        AppLogger.infoTag(this, "checkStartReminderWorker")
        // Get the targetTime we need to target for our reminder notification
        val targetTime = inputData.getLong("targetTime", System.currentTimeMillis())

        AppLogger.infoTag(this, "checkNotificationShouldPresentInternalOrExternal")

        // This must run before any injected field is read, because touching a lateinit field
        // earlier throws UninitializedPropertyAccessException.
        AppContainer.getInstance().getAppComponent().inject(this)
        if (notificationPresentManager.shouldPresentExternally()) {
            AppLogger.infoTag(this, "checkSendExternalNotification")
            // targetTime falls back to the current time when the input has no "targetTime" entry,
            // and the nullable cast lets a null game-data value through.
            ReminderNotifier.sendNotification(
                notificationManager,
                targetTime,
                wellnessRepo.getMiniGoalGameData().value as MiniGoalGameData?
            )
        } else {
            AppLogger.infoTag(this, "checkSendInternalNotification")
            val scope = AppContainer.getInstance().getApplicationScope()
            // The launch runs on the application scope and is not awaited, so doWork returns
            // before the internal notification is presented.
            scope.launch {
                notificationPresentManager.presentInternalNotification()
            }
        }
        AppLogger.infoTag(this, "checkReminderWorkerResultFinish")

        return Result.success()
    }
}
