/*
 * A body goal's page (steps, active minutes, yoga, stretching, running, cycling, stair climbing): its
 * description, the day's progress against the goal, syncing the tracking apps, the apps' sheets, and changing the goal
 * (which opens goal selection with the recommended goals). getGoalResult is the goal id the dashboard
 * refreshes for when the page closes.
 */
package com.am.aspen.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackEvent
import com.am.aspen.extension.trackPageView
import com.am.aspen.page.AspenEntryActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings

class BodyGoalViewModel(app: Application) : GoalProgressViewModel(app) {

    private val bottomSheetErrors = PublishSubject.create<String>()
    private val dismissEvents = PublishSubject.create<Unit>()
    private var source: Int = 0

    fun setSource(source: Int) {
        this.source = source
    }

    /** The goal's description, in the words the translation file gives each recommended goal. */
    val description = MutableLiveData("")

    fun loadGoal(goalId: Int) {
        description.value = Constants.RecommendationGoal.fromId(goalId)
            ?.let { LocalizedStrings.getString("recommended_goal_" + it.name.lowercase() + "_desc") }.orEmpty()
        load(goalId)
    }

    fun getErrorMessages(): Observable<String> = messages
    fun getBottomSheetErrors(): Observable<String> = bottomSheetErrors
    fun getSyncState(): Observable<Boolean> = syncState
    fun getProgressReset(): Observable<Unit> = progressReset
    fun getSyncSuccess(): Observable<Unit> = connectSuccess
    fun getDismissEvents(): Observable<Unit> = dismissEvents.mergeWith(connectSuccess)

    fun getGoalResult(): Int = goalId
    fun getSelectedChallenge(): Selection? = selection()
    fun hasChallenge(): Boolean = hasConnectedApp()
    fun isRotating(): Boolean = syncRunning
    fun shouldFadeIn(): Boolean = fadeIn()

    fun onSyncClick() = sync()

    /** The member picked a tracking app in the sheet: it is synced for the goal. */
    fun onChallengeSelected() {
        dismissEvents.onNext(Unit)
        sync()
    }

    fun onChallengeSheetShown() = trackPageView("AM/APP/WELLNESS/GOAL/TRACKING_APPS", "WELLNESS")
    fun onDeviceSheetShown() = trackPageView("AM/APP/WELLNESS/GOAL/DEVICES", "WELLNESS")
    fun onSyncSuccessShown() = trackEvent("AM/APP/WELLNESS/GOAL", "WELLNESS", "SYNC_SUCCESS")
    fun onResumeScreen() = trackPageView("AM/APP/WELLNESS/GOAL/" + (goal?.activitySlug ?: goalId.toString()).uppercase(), "WELLNESS")

    /** Opens goal selection with the goals the service recommends now. */
    fun onChangeGoal() {
        repository.getRecommendedGoals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ goals ->
                val context = getApplication<Application>()
                context.startActivity(Intent(context, AspenEntryActivity::class.java)
                    .putParcelableArrayListExtra(AspenEntryActivity.GOAL_SELECTION_AVAILABLE_GOAL, ArrayList(goals))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }, { bottomSheetErrors.onNext(it.message.orEmpty()) })
            .addTo(disposables)
    }
}
