/*
 * The activities that a connected device can send to the wellness programme, as the device page lists
 * them: each activity type the device names (steps, sleep, ...) with its goal's icon and its name in
 * the module's texts; types the programme does not know are left out.
 */
package com.am.aspen.viewmodel

import android.app.Application
import com.am.aspen.constant.Constants
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import localization.LocalizedStrings

class DeviceConnectSupportViewModel(app: Application) : BaseViewModel(app) {

    data class ActivityItem(val name: String, val iconRes: Int)

    private var activityTypes: List<String> = emptyList()
    private val items = BehaviorSubject.create<List<ActivityItem>>()

    fun activityItems(): Observable<List<ActivityItem>> = items

    fun setActivityTypes(types: List<String>) {
        activityTypes = types
    }

    fun loadActivities() {
        items.onNext(activityTypes.mapNotNull { type ->
            Constants.RecommendationGoal.fromName(type)?.let { goal ->
                ActivityItem(LocalizedStrings.getString("device_connect_supported_activity_" + goal.name.lowercase()), goal.getDailyGoalIcon())
            }
        })
    }
}
