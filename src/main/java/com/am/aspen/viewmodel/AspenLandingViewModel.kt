/*
 * The wellness block of the app's landing screen. loadAspenStatus decides what it shows: nothing for a
 * member the programme is not open to (HIDE_ASPEN), the entry card before registration
 * (SHOW_ASPEN_WITH_PRE_REG), or the dashboard after it (SHOW_ASPEN_WITH_POST_REG). sync brings the
 * tracking apps' data in and loads the dashboard: the daily goals' progress, the health score and its
 * three pillars (exercise, vegetables, sleep), last week's change, the miles the questionnaires earn,
 * the goal campaign, the mini goal game and the personal challenges. A goal whose day is complete is
 * reported once on getGoalAchievement. The post-registration questionnaire's card shows for a member with a
 * score until the member's answers are accepted, which the next dashboard load announces once.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.AppContainer
import com.am.aspen.R
import com.am.aspen.constant.Constants
import com.am.aspen.constant.Constants.AspenStatusType
import com.am.aspen.model.response.PersonalChallenge
import com.am.aspen.model.response.SproutActivityLogResponse
import com.am.aspen.model.response.SproutRecommendedChallenge
import com.am.aspen.repo.PostQuestionnaireRepo
import com.am.aspen.util.PreferencesUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings
import model.GoalCampaignData
import model.GoalStatusData
import model.MiniGoalGameData
import model.PersonalChallengeDashboard
import org.joda.time.LocalDate
import java.util.Calendar

/**
 * Each piece of landing state sits in its own subject, exposed as an Observable; behaviour
 * subjects replay their latest value to a screen that subscribes later, while publish subjects
 * reach only the subscribers present at the time. loadAspenStatus signs in, loads config, then
 * reads miles and consent in that order. sync does not sign in itself: it runs the device sync,
 * then loadDashboard, which zips three reads and fans the results out to the subjects while the
 * challenge list loads separately. Every subscription is added to disposables, and the achieved
 * set and the helper's LiveData carry state from one dashboard load to the next.
 */
class AspenLandingViewModel(app: Application) : BaseViewModel(app) {

    /** The sync state shown on the score card, and whether the post-registration answers were just accepted and the questionnaire tip is due. */
    class HealthStatusHelper {
        /**
         * The icon resource and its localized text; set with postValue, so observers receive it on
         * the main thread, after the call has returned.
         */
        private val syncStatus = MutableLiveData<Pair<Int, String>>()
        /**
         * The pair is (submitted, tip), both false until the first dashboard load.
         */
        private val questionnaireStatus = MutableLiveData(false to false)
        /**
         * Stays null until the first successful sync and keeps the last success through later
         * failures.
         */
        private var lastSync: Calendar? = null

        fun getSyncStatus(): MutableLiveData<Pair<Int, String>> = syncStatus
        fun getQuestionnaireStatus(): MutableLiveData<Pair<Boolean, Boolean>> = questionnaireStatus
        fun getLastSyncDate(): Calendar? = lastSync

        internal fun synced(ok: Boolean) {
            // Only a successful sync moves the date; the status icon and text change either way.
            if (ok) lastSync = Calendar.getInstance()
            syncStatus.postValue(
                if (ok) R.drawable.ic_sync_completed to LocalizedStrings.getString("landing_component_sync_status_complete")
                else R.drawable.ic_sync_error to LocalizedStrings.getString("landing_component_sync_status_failed")
            )
        }

        /**
         * Posted before the network call, so the card shows the syncing state while it runs.
         */
        internal fun syncing() = syncStatus.postValue(R.drawable.ic_syncing to LocalizedStrings.getString("landing_component_sync_status_syncing"))

        internal fun questionnaire(submitted: Boolean, tip: Boolean) = questionnaireStatus.postValue(submitted to tip)
    }

    /** The campaign parts of the dashboard. */
    class CampaignState {
        /**
         * Null when the relay held no game at the last dashboard load.
         */
        private val miniGoalGame = MutableLiveData<MiniGoalGameData?>()
        fun getMiniGoalGame(): MutableLiveData<MiniGoalGameData?> = miniGoalGame
    }

    /**
     * No starting value, so a subscriber receives nothing until loadAspenStatus has decided.
     */
    private val aspenStatus = BehaviorSubject.create<AspenStatusType>()
    private val loading = BehaviorSubject.createDefault(false)
    private val goalStatus = BehaviorSubject.create<GoalStatusData>()
    private val healthScores = BehaviorSubject.create<Triple<Int, Int, Int>>()
    private val healthScore = BehaviorSubject.create<String>()
    private val scoreDifference = BehaviorSubject.create<Int>()
    private val milesCount = BehaviorSubject.create<String>()
    private val healthStatus = PublishSubject.create<Unit>()
    private val snackbar = PublishSubject.create<String>()
    private val premium = BehaviorSubject.createDefault(false)
    private val postQuestionnaireVisible = BehaviorSubject.createDefault(false)
    private val socialCampaignVisible = BehaviorSubject.createDefault(false)
    /**
     * A publish subject, so an achievement emitted while no screen is subscribed is lost; the
     * achieved set still marks it as announced.
     */
    private val goalAchievement = PublishSubject.create<Int>()
    private val recommended = PublishSubject.create<List<SproutRecommendedChallenge>>()
    private val goalCampaign = BehaviorSubject.create<GoalCampaignData>()
    private val challengeDashboard = BehaviorSubject.create<PersonalChallengeDashboard>()
    private val challengeUnavailable = PublishSubject.create<Unit>()
    private val challenges = PublishSubject.create<List<PersonalChallenge>>()

    val landingFlagSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val helper = HealthStatusHelper()
    private val campaignState = CampaignState()
    /**
     * Ids of goals already announced; add() returns false for an id already present, and the set
     * is never cleared here, so each goal is announced at most once for the life of this view
     * model.
     */
    private val achieved = HashSet<Int>()
    /**
     * Starts true, so isRegistered() is false until setPreRegistered(false) is called.
     */
    private var preRegistered = true

    fun getAspenStatus(): BehaviorSubject<AspenStatusType> = aspenStatus
    fun getLoading(): Observable<Boolean> = loading
    fun getGoalStatus(): Observable<GoalStatusData> = goalStatus
    fun getHealthScores(): Observable<Triple<Int, Int, Int>> = healthScores
    fun getHealthScore(): Observable<String> = healthScore
    fun getScoreDifference(): Observable<Int> = scoreDifference
    fun getMilesCount(): Observable<String> = milesCount
    fun getHealthStatus(): Observable<Unit> = healthStatus
    fun getSnackbarMessage(): Observable<String> = snackbar
    fun getPremiumState(): Observable<Boolean> = premium
    fun getPostQuestionnaireVisible(): Observable<Boolean> = postQuestionnaireVisible
    fun getSocialCampaignVisible(): Observable<Boolean> = socialCampaignVisible
    fun getGoalAchievement(): Observable<Int> = goalAchievement
    fun getRecommendedChallenges(): Observable<List<SproutRecommendedChallenge>> = recommended
    fun getGoalCampaign(): Observable<GoalCampaignData> = goalCampaign
    fun getPersonalChallengeDashboard(): Observable<PersonalChallengeDashboard> = challengeDashboard
    fun getPersonalChallengeUnavailable(): Observable<Unit> = challengeUnavailable
    fun getPersonalChallenges(): Observable<List<PersonalChallenge>> = challenges
    fun getHealthStatusHelper(): HealthStatusHelper = helper
    fun getCampaignState(): CampaignState = campaignState

    /**
     * Looked up from the component on each use rather than held.
     */
    private val repository get() = getComponent().wellnessRepository()

    fun setPreRegistered(preRegistered: Boolean) {
        this.preRegistered = preRegistered
    }

    fun isRegistered(): Boolean = !preRegistered

    /** The programme is for members whose phone number is a Hong Kong one (country code 852). */
    fun shouldHideAspen(): Boolean {
        val profile = AppContainer.getInstance().profile
        // A plain prefix test on the stored number: "85291234567" passes, while a number stored as
        // "+852…" or without the country code hides the block, as does any profile that is not a
        // member.
        return !profile.isMember || !profile.phoneNumber.startsWith("852")
    }

    /** The miles that the post-registration questionnaire (step 3) earns, as the landing card and the questionnaire's intro and complete page show them. */
    fun getMiles(): String =
        (PreferencesUtils.getAspenMilesAmount(getApplication(), gson)?.content?.items?.firstOrNull { it.type == PostQuestionnaireRepo.STEP }?.amount ?: 0).toString()

    fun loadAspenStatus() {
        // The hidden case makes no network call and leaves loading untouched.
        if (shouldHideAspen()) {
            aspenStatus.onNext(AspenStatusType.HIDE_ASPEN)
            return
        }
        val memberId = AppContainer.getInstance().profile.memberId
        loading.onNext(true)
        // Sign-in runs first so its token is stored before the other calls; a config failure is
        // swallowed so the block can still show, but a failure of sign-in, miles or consent hides
        // it.
        repository.signIn(memberId)
            .flatMap { repository.loadConfig().onErrorComplete().andThen(repository.getMilesAmount()) }
            .flatMap { miles -> repository.getConsent().map { miles to it } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({ (miles, consent) ->
                milesCount.onNext((miles.content?.items?.firstOrNull { it.type == 3 }?.amount ?: 0).toString())
                // The consent flag alone chooses between the registered dashboard and the entry
                // card.
                aspenStatus.onNext(if (consent.isConsented()) AspenStatusType.SHOW_ASPEN_WITH_POST_REG else AspenStatusType.SHOW_ASPEN_WITH_PRE_REG)
            }, { aspenStatus.onNext(AspenStatusType.HIDE_ASPEN) })
            .addTo(disposables)
    }

    /**
     * Repeats the whole status check, sign-in included.
     */
    fun reload() = loadAspenStatus()

    /**
     * Passes an empty callback, for callers that need no notice when the load ends.
     */
    fun refresh() = sync(Constants.SproutSyncUseCase.SYNC_AND_LOAD_DASHBOARD) {}

    /** Syncs the tracking apps, loads the dashboard, then calls done (also when the sync failed). */
    fun sync(useCase: Constants.SproutSyncUseCase, done: () -> Unit) {
        helper.syncing()
        // A failed sync becomes false instead of an error, so the dashboard below still loads; the
        // error handler is reached only if something else in the chain throws.
        repository.syncDevices(useCase)
            .map { true }
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ok ->
                helper.synced(ok)
                // The dashboard loads after the sync result, whatever it was, and done is handed
                // on to be called when that load finishes.
                loadDashboard(done)
            }, { it.printStackTrace() })
            .addTo(disposables)
    }

    private fun loadDashboard(done: () -> Unit) {
        // The device's current date, used as both ends of the log range, so only today's logs
        // count.
        val today = LocalDate.now()
        loading.onNext(true)
        // All three reads must succeed: if any fails, none of the subjects below changes and only
        // the snackbar message is sent; done runs in doFinally either way.
        Single.zip(repository.getHealthStatus(), repository.getRecommendedGoals(), repository.getActivityLogs(today, today)) { s, g, l -> Triple(s, g, l) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                loading.onNext(false)
                done()
            }
            .subscribe({ (status, goals, logs) ->
                val score = status.healthScore
                // No score yet shows as "-".
                healthScore.onNext(score?.toInt()?.toString() ?: "-")
                // A missing weekly difference is shown as 0.
                scoreDifference.onNext(status.lastWeekDifference ?: 0)
                goalStatus.onNext(goalStatusData(goals, logs))
                healthScores.onNext(Triple(pillar(goals, logs, Constants.RecommendationGoal.EXERCISE),
                    pillar(goals, logs, Constants.RecommendationGoal.VEGGIES), pillar(goals, logs, Constants.RecommendationGoal.SLEEP)))
                // An empty config value for the campaign key is passed on as null.
                goalCampaign.onNext(GoalCampaignData(true, goals.isNotEmpty(), goals.mapNotNull { it.activitySlug },
                    config.RemoteConfig.get().getString("goal.campaign.key").ifEmpty { null }))
                // Reads whatever game the last loadConfig put into the relay, without a new
                // request; null if none arrived.
                val game = repository.getMiniGoalGameData().value
                campaignState.getMiniGoalGame().value = game
                socialCampaignVisible.onNext(game?.isAvailable == true)
                // Must be set before the helper call below, which reads this subject's current
                // value for the tip.
                postQuestionnaireVisible.onNext(score != null && !PreferencesUtils.isPostQuestionnaireSubmitted(AppContainer.getInstance().getUserSession().getMemberId()))
                val postRepo = getComponent().postQuestionnaireRepo()
                // Read before reset(), so an accepted submission is reported by exactly one
                // dashboard load and the next one sees it no longer.
                val submitted = postRepo.submitState.value == PostQuestionnaireRepo.OK
                helper.questionnaire(submitted, score != null && postQuestionnaireVisible.value == true)
                if (submitted) postRepo.reset()
            }, { snackbar.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
        // Starts at once, without waiting for the zip above; its failure only sends
        // challengeUnavailable and does not touch the rest of the dashboard.
        loadChallenges()
    }

    private fun loadChallenges() {
        // The dashboard listing asks the repository for the joined challenges, which it also
        // stores for the landing view.
        repository.getPersonalChallenges(Constants.PersonalChallengeListingType.DASHBOARD)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ challengeDashboard.onNext(PersonalChallengeDashboard(PersonalChallengeDashboard.Response(it))) },
                { challengeUnavailable.onNext(Unit) })
            .addTo(disposables)
    }

    private fun amount(logs: List<SproutActivityLogResponse>, goal: Constants.RecommendationGoal): Float {
        // A goal finds its activity type by sharing its enum name; a goal with no activity type of
        // the same name counts as 0.
        val activity = Constants.ActivityType.entries.firstOrNull { it.name == goal.name } ?: return 0f
        // Sums the quantities of today's logs whose activityId string equals the type's id; a log
        // without a quantity adds 0.
        return logs.filter { it.activityId == activity.id.toString() }.sumOf { it.quantity ?: 0.0 }.toFloat()
    }

    private fun pillar(goals: List<SproutRecommendedChallenge>, logs: List<SproutActivityLogResponse>, goal: Constants.RecommendationGoal): Int {
        // Matches the goal whether or not it is registered, and reads its target from a text
        // quantity; a missing goal or a target that does not parse gives 0.
        val target = goals.firstOrNull { it.recommendedGoalsId == goal.id.toString() }?.quantity?.toFloatOrNull() ?: return 0
        // For example, target "8" with 6 logged gives 75, and 10 logged gives 125, which is held
        // at 100.
        return if (target <= 0f) 0 else (100 * amount(logs, goal) / target).toInt().coerceIn(0, 100)
    }

    /** Each registered goal shows with its miles and progress; a goal completed today is announced once. */
    private fun goalStatusData(goals: List<SproutRecommendedChallenge>, logs: List<SproutActivityLogResponse>): GoalStatusData {
        // Returns (registered, points as text, progress to target); a goal that is not registered
        // gives false, an empty text and 0 to 0.
        fun part(goal: Constants.RecommendationGoal): Triple<Boolean, String, Pair<Float, Float>> {
            val g = goals.firstOrNull { it.recommendedGoalsId == goal.id.toString() && it.registered == true }
                ?: return Triple(false, "", 0f to 0f)
            val progress = amount(logs, goal)
            val target = g.quantity?.toFloatOrNull() ?: 0f
            // The target and progress are checked before add(), so a goal not yet met is never
            // marked; with a water target of 8 and 8 logged, its id is emitted on the first load
            // and not again.
            if (target > 0f && progress >= target && achieved.add(goal.id)) goalAchievement.onNext(goal.id)
            return Triple(true, (g.units?.points ?: 0).toString(), progress to target)
        }
        // The order of these calls sets when each achievement is emitted; the arguments below must
        // follow the GoalStatusData constructor, four values per goal.
        val active = part(Constants.RecommendationGoal.EXERCISE); val sleep = part(Constants.RecommendationGoal.SLEEP)
        val step = part(Constants.RecommendationGoal.STEPS); val veggie = part(Constants.RecommendationGoal.VEGGIES)
        val water = part(Constants.RecommendationGoal.WATER); val yoga = part(Constants.RecommendationGoal.YOGA)
        val stretch = part(Constants.RecommendationGoal.STRETCH); val run = part(Constants.RecommendationGoal.RUN)
        val cycle = part(Constants.RecommendationGoal.CYCLE); val stair = part(Constants.RecommendationGoal.STAIR_CLIMB)
        // Sharing shows once any one of the ten goals is registered.
        return GoalStatusData(
            active.first, active.second, active.third.first, active.third.second,
            sleep.first, sleep.second, sleep.third.first, sleep.third.second,
            step.first, step.second, step.third.first, step.third.second,
            veggie.first, veggie.second, veggie.third.first, veggie.third.second,
            water.first, water.second, water.third.first, water.third.second,
            yoga.first, yoga.second, yoga.third.first, yoga.third.second,
            stretch.first, stretch.second, stretch.third.first, stretch.third.second,
            run.first, run.second, run.third.first, run.third.second,
            cycle.first, cycle.second, cycle.third.first, cycle.third.second,
            stair.first, stair.second, stair.third.first, stair.third.second,
            isShareVisible = listOf(active, sleep, step, veggie, water, yoga, stretch, run, cycle, stair).any { it.first }
        )
    }

    /** The member wants another goal: the goals the service recommends are offered. */
    fun changeGoal() {
        // Offers every recommended goal, registered ones included, through a publish subject, so
        // only a screen subscribed now receives the list.
        repository.getRecommendedGoals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommended.onNext(it) }, { snackbar.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun onTipBannerClicked() {
        // Keeps the submitted flag and only hides the tip; with no value yet, submitted reads as
        // false.
        helper.questionnaire(submitted = helper.getQuestionnaireStatus().value?.first == true, tip = false)
    }
}
