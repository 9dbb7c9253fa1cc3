/*
 * The sleep goal page and its introduction: last night's sleep against the goal, syncing the tracking
 * apps that record sleep, and their sheets.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackPageView
import io.reactivex.Observable

class SleepGoalViewModel(app: Application) : GoalProgressViewModel(app) {

    fun loadData(challengeId: Int) = load(Constants.RecommendationGoal.SLEEP.id)

    fun refresh() {
        if (goalId != 0) loadProgress() else load(Constants.RecommendationGoal.SLEEP.id)
    }

    fun getSelection(): Selection? = selection()
    fun hasDevice(): Boolean = hasConnectedApp()

    /** A tracking app in the sheet was confirmed: it is synced. */
    fun confirmDevice() = sync()

    fun onRetry() = sync()

    fun syncStateObservable(): Observable<Boolean> = syncState
    fun isSyncRunning(): Boolean = syncRunning
    fun shouldShowProgressFade(): Boolean = fadeIn()
    fun progressObservable(): Observable<Unit> = progressReset
    fun messageObservable(): Observable<String> = messages
    fun connectSuccessObservable(): Observable<Unit> = connectSuccess

    fun onDeviceListShown() = trackPageView("AM/APP/WELLNESS/GOAL/SLEEP/DEVICES", "WELLNESS")
    fun onSelectionShown() = trackPageView("AM/APP/WELLNESS/GOAL/SLEEP/TRACKING_APPS", "WELLNESS")
    fun onResumed() = trackPageView("AM/APP/WELLNESS/GOAL/SLEEP", "WELLNESS")
}
