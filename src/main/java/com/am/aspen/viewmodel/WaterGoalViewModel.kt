/*
 * The water goal page: today's glasses against the daily target of eight, logging one more glass with
 * the wellness service, the drinking reminder (on or off, and its times) and the mini goal game banner.
 * A logged glass raises waterCount and tells the page through waterTaken (with the new count), which
 * shows the wave and re-plans the reminders; the reminder switch is kept in the stored setting.
 */
package com.am.aspen.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.am.aspen.constant.Constants
import com.am.aspen.util.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import localization.LocalizedStrings
import model.WaterGoalReminder
import org.joda.time.DateTime
import org.joda.time.LocalDate

class WaterGoalViewModel(app: Application) : BaseViewModel(app) {

    companion object {
        /** The glasses a day that the goal asks for: WaterGoalFragment's WATER_LIMIT, which is private to it. */
        const val TARGET = 8
    }

    val waterCount = MutableLiveData(0)
    val bannerAlpha = MutableLiveData(1f)
    val showMiniGoalBanner = MutableLiveData(false)

    val loading: PublishSubject<Boolean> = PublishSubject.create()
    val waterTaken: PublishSubject<Int> = PublishSubject.create()
    val errorMessage: PublishSubject<String> = PublishSubject.create()
    val reminderSwitch: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val reminderSwitchChanged: PublishSubject<Boolean> = PublishSubject.create()
    val reminderSettingClicked: PublishSubject<Unit> = PublishSubject.create()

    var reminderSetting: WaterGoalReminder = getComponent().waterGoalReminder()
        private set

    private val repository get() = getComponent().wellnessRepository()

    fun initData() {
        refreshReminderSetting()
        repository.getMiniGoalGameData().value?.let { showMiniGoalBanner.value = it.isAvailable == true }
        refreshWaterRecord()
    }

    /** Today's glasses, from the water logs of today. */
    fun refreshWaterRecord() {
        val today = LocalDate.now()
        repository.getActivityLogs(today, today)
            .map { logs -> logs.filter { it.activityId == Constants.ActivityType.WATER.id.toString() }.sumOf { it.quantity ?: 0.0 }.toInt() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ waterCount.value = it }, { errorMessage.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun addWater() {
        loading.onNext(true)
        repository.logActivity(Constants.ActivityType.WATER, 1.0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.onNext(false) }
            .subscribe({
                val count = (waterCount.value ?: 0) + 1
                waterCount.value = count
                PreferencesUtils.saveWaterGoalLastCheckIn(getApplication(), DateTime.now())
                waterTaken.onNext(count)
            }, { errorMessage.onNext(LocalizedStrings.getString("common_error_message")) })
            .addTo(disposables)
    }

    fun refreshReminderSetting() {
        reminderSetting = getComponent().waterGoalReminder()
        reminderSwitch.onNext(reminderSetting.isEnabled)
    }

    /** The switch on the page was turned: a reminder never set up opens its settings instead. */
    fun onReminderSwitchChanged(checked: Boolean) {
        if (checked == reminderSetting.isEnabled) return
        if (checked && reminderSetting.startTime == null) {
            reminderSettingClicked.onNext(Unit)
        } else {
            reminderSwitchChanged.onNext(checked)
        }
    }

    fun updateReminder(enabled: Boolean) {
        reminderSetting = reminderSetting.apply { this.enabled = enabled }
        PreferencesUtils.saveWaterGoalReminder(getApplication(), gson, reminderSetting)
    }

    /** Makes water the member's daily goal with the wellness service. */
    fun registerWaterGoal(): Observable<Boolean> = repository.registerGoal("water")
        .map { it.registered == true }
        .toObservable()
        .subscribeOn(Schedulers.io())
}
