/*
 * Goal selection: the daily goals the wellness service recommends for the member, the goal campaign
 * banner, and changing the member's goal. Confirming a goal registers it with the service; when that
 * succeeds goalSaved fires (the page refreshes the dashboard and closes), when it fails goalError
 * names the goal. updateLoading is the page's loading state, which the page also sets itself.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.extension.trackEvent
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.response.SproutRecommendedChallenge
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.GoalCampaignData

class GoalSelectionViewModel(app: Application) : BaseViewModel(app) {

    val updateLoading: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val updateGoals: BehaviorSubject<List<SproutRecommendedChallenge>> = BehaviorSubject.create()
    val goalError: PublishSubject<String> = PublishSubject.create()
    val goalSaved: PublishSubject<Unit> = PublishSubject.create()
    val campaign: BehaviorSubject<GoalCampaignData> = BehaviorSubject.create()

    var challenges: List<SproutRecommendedChallenge> = emptyList()
        private set

    private var currentGoalId: Int = -1
    private val repository get() = getComponent().wellnessRepository()

    fun start(goalId: Int) {
        currentGoalId = goalId
        trackPageView("AM/APP/WELLNESS/GOAL_SELECTION", "WELLNESS")
        refresh()
    }

    fun refresh() {
        updateLoading.onNext(true)
        repository.getRecommendedGoals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateLoading.onNext(false) }
            .subscribe({ goals ->
                challenges = goals
                updateGoals.onNext(goals)
                campaign.onNext(GoalCampaignData(isEnabled = true, isActive = goals.isNotEmpty(),
                    goalTypes = goals.mapNotNull { it.activitySlug }, campaignKey = config.RemoteConfig.get().getString("goal.campaign.key").ifEmpty { null }))
            }, { it.printStackTrace() })
            .addTo(disposables)
    }

    /** Registers the goal of the challenge; the confirm that follows reports it. */
    fun registerChallenge(challenge: SproutRecommendedChallenge) {
        val slug = challenge.activitySlug ?: return
        updateLoading.onNext(true)
        repository.registerGoal(slug)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ goalSaved.onNext(Unit) }, {
                updateLoading.onNext(false)
                goalError.onNext(challenge.recommendedGoalsId.orEmpty())
            })
            .addTo(disposables)
    }

    fun confirmGoal(goalId: String) = trackEvent("AM/APP/WELLNESS/GOAL_SELECTION", "WELLNESS", "CONFIRM::$goalId")

    fun cancelGoal(goalId: String) = trackEvent("AM/APP/WELLNESS/GOAL_SELECTION", "WELLNESS", "CANCEL::$goalId")

    fun onGoalSheetShown(goalId: String) = trackPageView("AM/APP/WELLNESS/GOAL_SELECTION/CONFIRM", "WELLNESS")

    /** After a failed change the member tries the same goal again. */
    fun changeGoal(goalId: String) {
        challenges.firstOrNull { it.recommendedGoalsId == goalId }?.let { registerChallenge(it) }
    }
}
