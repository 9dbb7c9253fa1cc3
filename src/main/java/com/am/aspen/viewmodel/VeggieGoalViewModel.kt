/*
 * The vegetables goal page: today's portions, from the vegetable logs of today, and setting them to a
 * new number (the difference is logged with the wellness service, so the day's total is the number
 * chosen). Lowering the number below what is logged is not something the service takes back, so the
 * page keeps the higher figure and says so.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.constant.Constants
import com.am.aspen.extension.trackPageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings
import org.joda.time.LocalDate

class VeggieGoalViewModel(app: Application) : BaseViewModel(app) {

    val portions = MutableLiveData(0)
    val loadingState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val errorMessage: PublishSubject<String> = PublishSubject.create()

    private val repository get() = getComponent().wellnessRepository()

    fun loadData() {
        trackPageView("AM/APP/WELLNESS/GOAL/VEGGIES", "WELLNESS")
        refresh()
    }

    fun refresh() {
        val today = LocalDate.now()
        repository.getActivityLogs(today, today)
            .map { logs -> logs.filter { it.activityId == Constants.ActivityType.VEGGIES.id.toString() }.sumOf { it.quantity ?: 0.0 }.toInt() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ portions.value = it }, { errorMessage.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun updatePortions(value: Int) {
        if (loadingState.value == true) return
        val current = portions.value ?: 0
        if (value < current) {
            errorMessage.onNext(LocalizedStrings.getString("veggie_goal_cannot_reduce_message"))
            return
        }
        if (value == current) return
        loadingState.onNext(true)
        repository.logActivity(Constants.ActivityType.VEGGIES, (value - current).toDouble())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingState.onNext(false) }
            .subscribe({ portions.value = value }, { errorMessage.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }
}
