/*
 * The health status page: the member's health score with last week's change, the week's figures of
 * each activity (from the last seven days of logs) and the miles the programme has credited, by kind
 * (goals and questionnaires are NORMAL, challenge rewards BESPOKE). Once the figures are in, refresh
 * fires so the page can show the lower part.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackPageView
import com.am.aspen.model.response.HealthStatusResponse
import com.am.aspen.page.healthstatus.adapter.MilesEarnedItem
import com.am.aspen.page.healthstatus.adapter.StatisticItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings
import org.joda.time.LocalDate

/**
 * onViewReady fills every output in one pass; onResumed only records the page view.
 */
class HealthStatusViewModel(app: Application) : BaseViewModel(app) {

    val topPaddingSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val progressState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val snackbarMessage: PublishSubject<String> = PublishSubject.create()
    val statistics: BehaviorSubject<List<StatisticItem>> = BehaviorSubject.create()
    val milesEarned: BehaviorSubject<List<MilesEarnedItem>> = BehaviorSubject.create()
    val refresh: PublishSubject<Unit> = PublishSubject.create()

    val status = MutableLiveData<HealthStatusResponse>()

    fun onViewReady() {
        val repo = getComponent().wellnessRepository()
        val today = LocalDate.now()
        progressState.onNext(true)
        // Logs cover seven days, today minus six through today. All three requests must succeed:
        // if one fails, the error text is shown and none of the outputs change.
        Single.zip(repo.getHealthStatus(), repo.getActivityLogs(today.minusDays(6), today), repo.getMilesHistory(0, 50)) { s, logs, miles -> Triple(s, logs, miles) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { progressState.onNext(false) }
            .subscribe({ (healthStatus, logs, miles) ->
                status.value = healthStatus
                // Logs are grouped by activity name, with a missing name grouped under "". Each
                // total is truncated, so 3.5 + 2.25 = 5.75 shows "5". A name that matches no goal
                // gets icon 0.
                statistics.onNext(logs.groupBy { it.activityName.orEmpty() }.map { (name, entries) ->
                    val goal = Constants.RecommendationGoal.fromName(name)
                    StatisticItem(name, entries.sumOf { it.quantity ?: 0.0 }.toInt().toString(), goal?.getDailyGoalIcon() ?: 0)
                })
                // A response without an "items" array gives an empty list, so every miles total is
                // 0.
                val items = miles.getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()
                milesEarned.onNext(Constants.MilesEarnedType.entries.mapNotNull { type ->
                    val total = items.filter { it.get("type")?.asString == type.name }.sumOf { it.get("miles").asInt }
                    // Kinds totalling 0 are left out, and the rest keep the enum's order. The
                    // label key is built from the lowercased name, for example
                    // health_status_miles_normal.
                    if (total == 0) null else MilesEarnedItem(LocalizedStrings.getString("health_status_miles_" + type.name.lowercase()), total, type)
                })
                // Fires only after status, statistics and milesEarned have all been set.
                refresh.onNext(Unit)
            }, { snackbarMessage.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun onResumed() = trackPageView("AM/APP/WELLNESS/HEALTH_STATUS", "WELLNESS")
}
