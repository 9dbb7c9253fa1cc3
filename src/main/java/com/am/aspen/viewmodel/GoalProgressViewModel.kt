/*
 * What the daily goal pages share: the goal (by its RecommendationGoal id) as the wellness service
 * recommends it, today's progress against its target from the day's activity logs, the member's
 * connected tracking apps for it, and syncing them. While a sync runs syncState is true; progress then
 * loads again. The first figures of a page fade in, later ones do not.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.constant.Constants
import com.am.aspen.model.response.RecommendedTrackingApp
import com.am.aspen.model.response.SproutAppDeviceDataResponse
import com.am.aspen.model.response.SproutRecommendedChallenge
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings
import org.joda.time.LocalDate

/**
 * Calls go in this order: load fetches goals and devices together, sets target, then calls
 * loadProgress, and sync calls loadProgress again after a successful sync. loadProgress divides by
 * target.value, so before load has set it, progress comes out 0.
 */
open class GoalProgressViewModel(app: Application) : BaseViewModel(app) {

    data class GoalInfo(val id: String, val name: String)

    /** The goal and the tracking apps that can feed it; info and devices are the same as current and list. */
    data class Selection(val current: GoalInfo, val list: List<RecommendedTrackingApp>) {
        val info: GoalInfo get() = current
        val devices: List<RecommendedTrackingApp> get() = list
    }

    /**
     * progress is a fraction of the target, not a percentage, and can pass 1: 12000 against a
     * target of 10000 gives 1.2.
     */
    val progress = MutableLiveData(0f)
    val value = MutableLiveData("0")
    val target = MutableLiveData(0f)

    protected val syncState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    protected val progressReset: PublishSubject<Unit> = PublishSubject.create()
    protected val messages: PublishSubject<String> = PublishSubject.create()
    protected val connectSuccess: PublishSubject<Unit> = PublishSubject.create()

    protected var goalId: Int = 0
    protected var goal: SproutRecommendedChallenge? = null
    protected var apps: List<RecommendedTrackingApp> = emptyList()
    protected var syncRunning = false
    /**
     * Counts the progress loads that succeeded and is read by fadeIn.
     */
    private var loads = 0

    protected val repository get() = getComponent().wellnessRepository()

    fun selection(): Selection? {
        val current = goal ?: return null
        // The id is the goal's challengeId, or the goalId number as text when that is null. A
        // missing goal name becomes "".
        return Selection(GoalInfo(current.challengeId ?: goalId.toString(), current.goalName.orEmpty()), apps)
    }

    /**
     * connected is nullable, so only an explicit true counts.
     */
    fun hasConnectedApp(): Boolean = apps.any { it.connected == true }

    /**
     * loads is 0 before the first progress arrives and 1 after it, so both give true. From the
     * second load on, for example after a sync, it gives false.
     */
    fun fadeIn(): Boolean = loads <= 1

    fun load(goalId: Int) {
        this.goalId = goalId
        // zip waits for both requests. If either fails, only the error text is emitted and goal,
        // apps and target keep their old values.
        Single.zip(repository.getRecommendedGoals(), repository.getDevices()) { goals, devices -> goals to devices }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (goals, devices) ->
                goal = goals.firstOrNull { it.recommendedGoalsId == goalId.toString() }
                // Every device the member has becomes a tracking app. None are filtered out for
                // this goal.
                apps = devices.map { trackingApp(it) }
                // quantity is text. A missing or non-numeric value gives target 0, which makes
                // progress 0.
                target.value = goal?.quantity?.toFloatOrNull() ?: 0f
                loadProgress()
            }, { messages.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    /** Today's amount for the goal's activity, and its share of the target. */
    protected fun loadProgress() {
        // The goal's RecommendationGoal is matched to the ActivityType constant with the same enum
        // name.
        val activity = Constants.RecommendationGoal.fromId(goalId)?.let { g -> Constants.ActivityType.entries.firstOrNull { it.name == g.name } }
        val today = LocalDate.now()
        // From and to are both today, so only today's logs count, and a missing quantity adds 0.
        repository.getActivityLogs(today, today)
            .map { logs -> logs.filter { it.activityId == activity?.id?.toString() }.sumOf { it.quantity ?: 0.0 } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ amount ->
                loads++
                progressReset.onNext(Unit)
                // Whole amounts drop the decimal: 8000.0 shows "8000", while 2.5 stays "2.5".
                value.value = if (amount % 1.0 == 0.0) amount.toInt().toString() else amount.toString()
                val t = target.value ?: 0f
                // With a target of 10000 and an amount of 2500, progress is 0.25. A zero target
                // gives 0 rather than dividing by zero.
                progress.value = if (t > 0f) (amount / t).toFloat() else 0f
            }, { messages.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun sync() {
        // While a sync is in flight, further calls return at once until doFinally clears the flag.
        if (syncRunning) return
        syncRunning = true
        syncState.onNext(true)
        // apply sets goal on the shared use-case constant itself before it is passed, so the
        // constant keeps the last goal set on it.
        repository.syncDevices(Constants.SproutSyncUseCase.CLICK_SYNC_ON_GOAL_PAGE.apply { goal = Constants.RecommendationGoal.fromId(goalId) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                syncRunning = false
                syncState.onNext(false)
            }
            .subscribe({
                // connectSuccess fires only when the sync names at least one synced vendor.
                // Progress reloads on every successful sync.
                if (it.syncVendorList.isNotEmpty()) connectSuccess.onNext(Unit)
                loadProgress()
            }, { messages.onNext(LocalizedStrings.getString("device_sync_error_message").replace("{{code}}", "")) })
            .addTo(disposables)
    }

    /**
     * Missing texts become "", a missing last sync date becomes "never", a missing vendorId
     * becomes -1 and a null hasRemoteSync becomes false. connected is passed on as it is, null
     * included.
     */
    private fun trackingApp(d: SproutAppDeviceDataResponse) = RecommendedTrackingApp(
        appUrl = null, categories = d.categories.orEmpty(), clientId = null, companyName = d.companyName.orEmpty(),
        companyUrl = d.companyUrl.orEmpty(), connected = d.connected, description = d.description.orEmpty(),
        displayName = d.displayName.orEmpty(), hasRemoteSync = d.hasRemoteSync == true, iconUrl = d.iconUrl,
        lastSyncDate = d.lastSyncDate ?: "never", loginUrl = d.loginUrl, logoUrl = d.logoUrl, name = d.name.orEmpty(),
        note = d.note, notifyDisconnected = d.notifyDisconnected.orEmpty(), remoteSyncDeviceId = null,
        syncedData = d.syncedData, syncingDataTypes = null, troubleshootUrl = d.troubleshootUrl,
        vendor = d.vendor.orEmpty(), vendorId = d.vendorId ?: -1
    )
}
