/*
 * The wellness module's injector, written by hand (the module's Dagger component was not part of the
 * sources): inject(x) fills the fields that x marks @Inject, and the provider functions hand out the
 * shared parts. View models belong to the screen (activity) or page (fragment) as each class uses them;
 * the questionnaire's and the landing view's are shared by the whole screen.
 */
package com.am.aspen.dagger

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkManager
import com.am.amlmobile.core.EventLogger
import com.am.aspen.AppContainer
import com.am.aspen.AspenDeviceAddDeepLinkObserver
import com.am.aspen.page.AspenEntryActivity
import com.am.aspen.page.AspenMainActivity
import com.am.aspen.repo.PostQuestionnaireRepo
import com.am.aspen.repo.WellnessRepository
import com.am.aspen.schedule.ReminderWorker
import com.am.aspen.schedule.ScheduleManager
import com.am.aspen.util.PreferencesUtils
import com.am.aspen.viewmodel.AspenActivityViewModel
import com.am.aspen.viewmodel.WaterGoalReminderViewModel
import com.fatboyindustrial.gsonjodatime.Converters
import com.google.gson.GsonBuilder
import com.jallenex.lsMobile.lsUicomponent.view.loadingindicator.LoadingDialog
import model.WaterGoalReminder
import notification.NotificationManager2
import notification.NotificationPresentManager
import localization.LocalizedStrings
import org.joda.time.DateTime
import javax.inject.Provider

class AspenComponent(private val container: AppContainer, private val activity: AppCompatActivity?) {

    private val context = container.getContext()
    private val gson = Converters.registerAll(GsonBuilder()).create()

    fun wellnessRepository(): WellnessRepository = shared.repository
        ?: WellnessRepository(context, container.sproutService, gson).also { shared.repository = it }

    fun postQuestionnaireRepo(): PostQuestionnaireRepo = shared.postQuestionnaireRepo
        ?: PostQuestionnaireRepo(container.sproutService).also { shared.postQuestionnaireRepo = it }

    fun scheduleManager(): ScheduleManager = ScheduleManager(WorkManager.getInstance(context))

    fun notificationPresentManager(): NotificationPresentManager = shared.presentManager
        ?: NotificationPresentManager(context.applicationContext as Application) {
            LocalizedStrings.getString("water_goal_reminder_notification_message")
        }.also { shared.presentManager = it }

    /** The stored water reminder, or the default: 08:00 to 20:00 every 1.5 hours, off. */
    fun waterGoalReminder(): WaterGoalReminder = PreferencesUtils.getWaterGoalReminder(context, gson)
        ?: WaterGoalReminder(
            DateTime().withTimeAtStartOfDay().withTime(8, 0, 0, 0),
            DateTime().withTimeAtStartOfDay().withTime(20, 0, 0, 0),
            1.5f,
            false
        )

    private fun <T : ViewModel> viewModel(owner: ViewModelStoreOwner, type: Class<T>): T = ViewModelProvider(owner)[type]

    private fun screen(): AppCompatActivity = activity ?: throw IllegalStateException("no screen to inject for")

    fun inject(target: AspenEntryActivity) {
        target.activity = target
        target.activityViewModel = viewModel(target, AspenActivityViewModel::class.java)
        target.loadingDialog = LoadingDialog(target)
        target.logger = EventLogger()
    }

    fun inject(target: AspenMainActivity) {
        target.aspenDeviceAddDeepLinkObserver = AspenDeviceAddDeepLinkObserver(target)
    }

    fun inject(target: ReminderWorker) {
        target.scheduleManager = scheduleManager()
        target.notificationManager = NotificationManager2(context)
        target.wellnessRepo = wellnessRepository()
        target.notificationPresentManager = notificationPresentManager()
    }

    fun inject(target: WaterGoalReminderViewModel) {
        target.waterGoalReminderModel = waterGoalReminder()
        target.sproutManager = com.am.aspen.sprout.SproutManager(wellnessRepository())
        target.sproutService = container.sproutService
    }

    /** The layout managers of lists that each need a new one. */
    fun verticalLayoutManager(): Provider<LinearLayoutManager> = Provider { LinearLayoutManager(screen()) }

    fun horizontalLayoutManager(): Provider<LinearLayoutManager> =
        Provider { LinearLayoutManager(screen(), LinearLayoutManager.HORIZONTAL, false) }

    private class Shared {
        var repository: WellnessRepository? = null
        var postQuestionnaireRepo: PostQuestionnaireRepo? = null
        var presentManager: NotificationPresentManager? = null
    }

    private companion object {
        val shared = Shared()
    }
}
