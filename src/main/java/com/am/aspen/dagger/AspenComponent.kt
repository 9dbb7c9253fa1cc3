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

/**
 * The injector for one screen, or for none: with a null activity, every call that reaches screen()
 * throws, and only the injections and providers that never call it can be used. The repositories,
 * the reminder presenter and the post-questionnaire questions live in the companion's Shared
 * object, so each AspenComponent in the process hands out the same ones, while each component
 * keeps its own context and gson.
 */
class AspenComponent(private val container: AppContainer, private val activity: AppCompatActivity?) {

    private val context = container.getContext()
    /**
     * Gson with the Joda-Time converters registered, so DateTime values, such as the stored water
     * reminder's start and end, can be read and written as JSON.
     */
    private val gson = Converters.registerAll(GsonBuilder()).create()

    /**
     * Built by the first component that asks and kept in Shared, so its context and gson are the
     * first caller's; every later component gets that same repository.
     */
    fun wellnessRepository(): WellnessRepository = shared.repository
        ?: WellnessRepository(context, container.sproutService, gson).also { shared.repository = it }

    /**
     * Kept in Shared like the wellness repository, so the questionnaire pages, the post-questions
     * load and page eleven and twelve all work on one answer store.
     */
    fun postQuestionnaireRepo(): PostQuestionnaireRepo = shared.postQuestionnaireRepo
        ?: PostQuestionnaireRepo(container.sproutService).also { shared.postQuestionnaireRepo = it }

    /**
     * A new ScheduleManager on each call; only the WorkManager under it is the process-wide one.
     */
    fun scheduleManager(): ScheduleManager = ScheduleManager(workManager())

    /** WorkManager, started here with the default configuration when the app has not started it. */
    fun workManager(): WorkManager = try {
        WorkManager.getInstance(context)
    } catch (e: IllegalStateException) {
        // getInstance throws IllegalStateException until WorkManager is initialized, so initialize
        // must come first; the second getInstance then returns the instance it just set up.
        WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
        WorkManager.getInstance(context)
    }

    /**
     * Kept in Shared and built over the application context, not a screen. The lambda is only
     * handed over, so the message text is read from LocalizedStrings each time the presenter calls
     * it, not once here.
     */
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

    /**
     * ViewModelProvider returns the owner's existing view model of that class, or creates one.
     * Passing a fragment scopes it to that page; passing screen() makes every page and view of the
     * activity get the same instance.
     */
    private fun <T : ViewModel> viewModel(owner: ViewModelStoreOwner, type: Class<T>): T = ViewModelProvider(owner)[type]

    /**
     * Every screen-bound injection goes through here, so a component built without an activity
     * fails at the first of them, not later.
     */
    private fun screen(): AppCompatActivity = activity ?: throw IllegalStateException("no screen to inject for")

    fun inject(target: AspenEntryActivity) {
        // The entry activity is handed itself as its activity field.
        target.activity = target
        // Scoped to the entry activity, so it survives that activity's configuration changes.
        target.activityViewModel = viewModel(target, AspenActivityViewModel::class.java)
        target.loadingDialog = LoadingDialog(target)
        target.logger = EventLogger()
    }

    fun inject(target: AspenMainActivity) {
        // The observer reads this activity's intent and finishes it when the device-added link is
        // there.
        target.aspenDeviceAddDeepLinkObserver = AspenDeviceAddDeepLinkObserver(target)
    }

    /**
     * Uses no screen(), so a component built with no activity can inject it. The repository and
     * presenter are the shared ones; the schedule and notification managers are new on each call.
     */
    fun inject(target: ReminderWorker) {
        target.scheduleManager = scheduleManager()
        target.notificationManager = NotificationManager2(context)
        target.wellnessRepo = wellnessRepository()
        target.notificationPresentManager = notificationPresentManager()
    }

    fun inject(target: WaterGoalReminderViewModel) {
        // Read once, at injection: the stored reminder, or the 08:00 to 20:00 default when none is
        // stored.
        target.waterGoalReminderModel = waterGoalReminder()
        // A new SproutManager for each view model, over the shared repository.
        target.sproutManager = com.am.aspen.sprout.SproutManager(wellnessRepository())
        target.sproutService = container.sproutService
    }

    fun inject(target: com.am.aspen.page.goal.BodyGoalFragment) {
        target.viewModel = viewModel(target, com.am.aspen.viewmodel.BodyGoalViewModel::class.java)
    }

    fun inject(target: com.am.aspen.page.goal.SleepGoalFragment) {
        target.viewModel = viewModel(target, com.am.aspen.viewmodel.SleepGoalViewModel::class.java)
    }

    fun inject(target: com.am.aspen.page.goal.WaterGoalFragment) {
        target.workManager = workManager()
        target.scheduleManager = scheduleManager()
        // The platform's NotificationManager, unlike the NotificationManager2 that the reminder
        // worker gets.
        target.notificationManager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
    }

    fun inject(target: com.am.aspen.page.goal.WaterGoalReminderFragment) {
        target.scheduleManager = scheduleManager()
        target.workManager = workManager()
    }

    /** Goal selection keeps its own view model; nothing is injected into it. */
    fun inject(target: com.am.aspen.page.goal.GoalSelectionFragment) = Unit

    fun inject(target: com.am.aspen.page.healthstatus.HealthStatusFragment) {
        // Scoped to the page, not to the screen.
        target.viewModel = viewModel(target, com.am.aspen.viewmodel.HealthStatusViewModel::class.java)
        // A provider, not a manager: each get() builds a new LinearLayoutManager, because one
        // layout manager can be attached to only one RecyclerView.
        target.verticalLayoutManager = verticalLayoutManager()
        target.horizontalLayoutManager = horizontalLayoutManager()
        // Both adapters are built over the activity, so this page needs a screen component.
        target.statisticsAdapter = com.am.aspen.page.healthstatus.adapter.StatisticsAdapter(screen())
        target.milesEarnedAdapter = com.am.aspen.page.healthstatus.adapter.MilesEarnedAdapter(screen())
    }

    /** The device page hears when a device was added (the vendor's page came back). */
    fun inject(target: com.am.aspen.page.deviceconnect.DeviceConnectSyncFragment) {
        // A fresh subject for each page, so the page's subscribers never hold the container's
        // event directly; being a PublishSubject, it passes on only the events that come after
        // they subscribe.
        val event = io.reactivex.subjects.PublishSubject.create<Boolean>()
        // Each accept(Unit) from AspenDeviceAddDeepLinkObserver arrives here as true; errors and
        // completion are passed on as they are.
        val subscription = container.deviceConnectedEvent().map { true }.subscribe({ event.onNext(it) }, { event.onError(it) }, { event.onComplete() })
        // Watches the fragment's own lifecycle, not its view's, so the relay lasts until the
        // fragment is destroyed, across view rebuilds.
        target.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, e ->
            if (e == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) subscription.dispose()
        })
        target.deviceConnectedEvent = event
    }

    fun inject(target: com.am.aspen.page.personalchallenge.PersonalChallengeDetailFragment) {
        target.viewModel = viewModel(target, com.am.aspen.viewmodel.PersonalChallengeViewModel::class.java)
    }

    /** These pages keep their own view models; nothing is injected into them. */
    fun inject(target: com.am.aspen.page.personalchallenge.PersonalChallengeListingFragment) = Unit

    fun inject(target: com.am.aspen.page.onboarding.AspenOnboardingConsentFragment) = Unit

    /**
     * Scoped to the activity, so the landing view, the personal challenge view, the device success
     * page, the questionnaire intro and the completion page all get one instance per screen.
     */
    private fun landingViewModel() = viewModel(screen(), com.am.aspen.viewmodel.AspenLandingViewModel::class.java)

    fun inject(target: com.am.aspen.view.AspenLandingView) {
        target.appCompatActivity = screen()
        // Each view gets its own CompositeDisposable; shopLandingStatus, by contrast, is the
        // container's, shared by all.
        target.disposable = io.reactivex.disposables.CompositeDisposable()
        target.shopLandingStatusSubject = container.shopLandingStatus
        target.viewModel = landingViewModel()
    }

    fun inject(target: com.am.aspen.view.AspenPersonalChallengeView) {
        target.appCompatActivity = screen()
        // Also screen-scoped, so the personal challenge view shares this view model, as well as
        // the landing one, with the rest of the screen.
        target.viewModel = viewModel(screen(), com.am.aspen.viewmodel.AspenPersonalChallengeViewModel::class.java)
        target.landingViewModel = landingViewModel()
        target.disposable = io.reactivex.disposables.CompositeDisposable()
    }

    fun inject(target: com.am.aspen.page.deviceconnect.DeviceConnectSuccessFragment) {
        target.landingViewModel = landingViewModel()
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnaireIntroFragment) {
        target.aspenLandingViewModel = landingViewModel()
    }

    /** The post-register questionnaire's questions (step 3), loaded once (again after a failed load) and shared by its pages. */
    private fun postQuestions(): () -> Map<String, com.am.aspen.model.response.SproutQuestionResponse> {
        // The first call creates the map, stores it in Shared and starts the load on an io thread,
        // then returns at once with the map still empty. The pages get it through a lambda and see
        // the questions once the load fills it.
        if (shared.postQuestions == null) {
            // Compose state: the pages drawn before the questions come are redrawn with their options.
            val map = androidx.compose.runtime.mutableStateMapOf<String, com.am.aspen.model.response.SproutQuestionResponse>()
            shared.postQuestions = map
            wellnessRepository().getQuestions(com.am.aspen.repo.PostQuestionnaireRepo.STEP)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe({ list ->
                    list.forEach { q -> q.slug?.let { map[it] = q } }
                    postQuestionnaireRepo().setQuestions(list)
                }, {
                    it.printStackTrace()
                    // Clears Shared only if it still holds this map, so the next call starts a new
                    // load. Pages already handed this map keep it, and it stays empty.
                    if (shared.postQuestions === map) shared.postQuestions = null
                })
            return { map }
        }
        // Every later call returns a lambda over the same map, whether the load has filled it yet
        // or not.
        val map = shared.postQuestions!!
        return { map }
    }

    /**
     * Not built through ViewModelProvider: each injection makes a new one over the shared repo and
     * questions, with the page number, the question slug and the multiple flag given.
     */
    private fun pageViewModel(page: Int, slug: String, multiple: Boolean) =
        com.am.aspen.questionnaire.QuestionnaireViewModel(screen(), postQuestionnaireRepo(), postQuestions(), page, slug, multiple)

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageOneFragment) {
        // Page one also gets the shared repo itself, beside its view model.
        target.viewModel = pageViewModel(1, "wellbeing", true)
        target.repo = postQuestionnaireRepo()
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageTwoFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageTwoViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageThreeFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageThreeViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageFourFragment) {
        target.viewModel = pageViewModel(4, "lifestage", false)
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageFiveFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageFiveViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageSixFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageSixViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageSevenFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageSevenViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageEightFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageEightViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageNineFragment) {
        target.viewModel = pageViewModel(9, "happiness", false)
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageTenFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageTenViewModel(screen(), postQuestionnaireRepo(), postQuestions())
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageElevenFragment) {
        target.viewModel = pageViewModel(11, "insurance_type", true)
        target.postQuestionnaireRepo = postQuestionnaireRepo()
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageTwelveFragment) {
        target.viewModel = com.am.aspen.questionnaire.QuestionnairePageTwelveViewModel(screen(), postQuestionnaireRepo(), postQuestions())
        target.postQuestionnaireRepo = postQuestionnaireRepo()
    }

    fun inject(target: com.am.aspen.questionnaire.QuestionnairePageCompleteFragment) {
        target.aspenLandingViewModel = landingViewModel()
        // The completion page takes the page-12 view model with slug insurance_pay; page twelve's
        // own fragment uses QuestionnairePageTwelveViewModel instead.
        val result = pageViewModel(12, "insurance_pay", false)
        target.viewModel = result
        // The assessment is fetched on an io thread and handed to the view model when it comes; on
        // failure it is only printed, and setAssessment is never called.
        wellnessRepository().getAssessment()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ result.setAssessment(it) }, { it.printStackTrace() })
    }

    /** The layout managers of lists that each need a new one. */
    fun verticalLayoutManager(): Provider<LinearLayoutManager> = Provider { LinearLayoutManager(screen()) }

    /**
     * Horizontal and not reversed; each get() builds a new manager, for the same reason as the
     * vertical one.
     */
    fun horizontalLayoutManager(): Provider<LinearLayoutManager> =
        Provider { LinearLayoutManager(screen(), LinearLayoutManager.HORIZONTAL, false) }

    /**
     * Each field stays null until its first use; postQuestions returns to null after a failed
     * load.
     */
    private class Shared {
        var repository: WellnessRepository? = null
        var postQuestionnaireRepo: PostQuestionnaireRepo? = null
        var presentManager: NotificationPresentManager? = null
        var postQuestions: androidx.compose.runtime.snapshots.SnapshotStateMap<String, com.am.aspen.model.response.SproutQuestionResponse>? = null
    }

    private companion object {
        /**
         * Created once, when the companion is first used, so every AspenComponent in the process
         * reads and writes this one Shared.
         */
        val shared = Shared()
    }
}
