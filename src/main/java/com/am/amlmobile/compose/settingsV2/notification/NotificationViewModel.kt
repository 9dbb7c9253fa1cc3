package com.am.amlmobile.compose.settingsV2.notification

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.pushnotification.NotificationType
import com.am.amlmobile.pushnotification.PushNotificationManager

/**
 * The notification setting: whether the member wants the app's notifications (not opted out of
 * this device's notification type) and whether the system lets the app post them. Turning the
 * switch on is possible only while the system allows notifications; every change is stored and
 * the device registered again with its new choice.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val notificationEnabled = MutableLiveData<Boolean>()
    private val systemNotificationEnabled = MutableLiveData<Boolean>()

    fun notificationEnabled(): LiveData<Boolean> = notificationEnabled

    fun systemNotificationEnabled(): LiveData<Boolean> = systemNotificationEnabled

    fun currentSystemNotificationEnabled(): Boolean =
            NotificationManagerCompat.from(getApplication<Application>()).areNotificationsEnabled()

    /** Rereads both states (for example after returning from the system settings). */
    fun refresh() {
        val app = getApplication<Application>()
        val type = NotificationType.fromContext(app)
        val optedOut = type != null && AppPreferences.getNotificationsOptOut(app)[type.key] == true
        systemNotificationEnabled.value = currentSystemNotificationEnabled()
        notificationEnabled.value = !optedOut && currentSystemNotificationEnabled()
    }

    fun setNotificationEnabled(enabled: Boolean) {
        val app = getApplication<Application>()
        if (enabled && !currentSystemNotificationEnabled()) {
            notificationEnabled.value = false
            return
        }
        AppPreferences.setNotificationOptOut(app, NotificationType.fromContext(app), !enabled)
        PushNotificationManager.getInstance(app).register(app)
        notificationEnabled.value = enabled
    }
}
