/*
 * Stores and reads app settings and per-member flags through SharedPrefsHelper under fixed string
 * keys, many of them suffixed with a member id or locale. Several getters read the current store
 * first. When the value is missing or empty, they fall back to PreferencesUtils and write what
 * they find back, so later reads skip the fallback. Some getters also create and save a default on
 * first use (locale, UUID). The notification setters chain together: setNotificationOptOut reads
 * the prior state through isNotificationEnabled, rewrites the whole opt-out map, may send an
 * analytics event, then records an enable time through saveNotificationEnableTime.
 */
package com.am.amlmobile.util.preferences

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import com.am.amlmobile.constant.Constants.NotificationType
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.core.util.SharedPrefsHelper
import com.am.amlmobile.pushnotification.model.PushMessage
import com.am.amlmobile.settings.findDefaultLocale
import com.am.amlmobile.settings.models.AMLLocale
import com.am.amlmobile.util.EncodingUtils
import com.am.amlmobile.util.ParcelUtils
import com.jallenex.mobile.core.CoreServiceLocator
import com.google.gson.reflect.TypeToken
import reminder.ReminderItem
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.UUID

/**
 * Singleton with no fields: every value lives in SharedPrefsHelper, so each call reads or writes
 * storage directly and nothing is cached in this object.
 */
object SharePreferenceUtils {

    @JvmStatic
    fun getAdvertisingId(context: Context): String {
        // A missing or non-String value becomes an empty string, which triggers the fallback
        // below.
        var adId = SharedPrefsHelper.read("ADVERTISING_ID", String::class.java) as? String ?: ""
        // Fall back to the legacy preferences and copy the value over
        if (adId.isEmpty()) {
            PreferencesUtils.getAdvertisingId(context)?.let {
                adId = it
                // Only a non-null legacy id is copied; if none exists, the empty string is
                // returned and nothing is saved.
                setAdvertisingId(it)
            }
        }
        return adId
    }

    @JvmStatic
    fun getCompletedMpcTimes(): Int {
        // Read with the primitive int class; a missing or differently typed value yields 0.
        return SharedPrefsHelper.read("CompletedMPCTimes", Int::class.javaPrimitiveType!!) as? Int ?: 0
    }

    @JvmStatic
    fun getShowedMilesEarnedTimes(): Int {
        return SharedPrefsHelper.read("ShowedMilesEarnedTimes", Int::class.javaPrimitiveType!!) as? Int ?: 0
    }

    @JvmStatic
    fun getSecureAesKeyIv(context: Context): String? {
        // Empty as well as null triggers the fallback; the legacy result, possibly null, is
        // returned as is and saved only when non-null.
        var s = SharedPrefsHelper.read("SECURE_AES_KEY_IV", String::class.java) as? String
        // Fall back to the legacy preferences and copy the value over
        if (s.isNullOrEmpty()) {
            s = PreferencesUtils.getSecureAesKeyIv(context)
            s?.let { setSecureAesKeyIv(it) }
        }
        return s
    }

    @JvmStatic
    fun getFirRegistrationToken(): String? {
        // Read with isEncrypted = true; setFirRegistrationToken writes with the same flag, so
        // reads and writes must agree on it.
        var s = SharedPrefsHelper.read("fir_registration_token", String::class.java, isEncrypted = true) as? String
        if (s.isNullOrEmpty()) {
            try {
                s = PreferencesUtils.getFirRegistrationToken(CoreServiceLocator.appContext())
                // A null legacy token is saved as an empty string, so the next read still finds it
                // empty and repeats this fallback.
                setFirRegistrationToken(if (s == null) "" else s)
            } catch (e: Exception) {
                // Any failure in the lookup or save is only logged; the method then returns
                // whatever s holds, which may be null.
                AppLogger.error(this, "$e")
            }
        }
        return s
    }

    @JvmStatic
    fun getFirstLoginTime(): Long {
        return SharedPrefsHelper.read("FirstLoginTime", Long::class.javaPrimitiveType!!) as? Long ?: 0L
    }

    @JvmStatic
    fun getLocaleCode(): String {
        // Goes through getLocale, so the first call may also store the default locale.
        return getLocale().language.code
    }

    /** The app's language as a locale code, e.g. "en" (getLocaleCode). */
    @JvmStatic
    fun getAppLocale(): String = getLocaleCode()

    /** The app's language setting: its language ("en") and full locale, language and country ("en_HK"). */
    class LanguageSetting(val appLocale: String, val appFullLocale: String)

    @JvmStatic
    fun getLanguageSetting(): LanguageSetting = getLocale().let { LanguageSetting(it.language.code, it.localeCode) }

    @JvmStatic
    fun getLastTimeWellnessDisplayRating(): Long {
        return SharedPrefsHelper.read("LastTimeWellnessDisplayRating", Long::class.javaPrimitiveType!!) as? Long ?: 0L
    }

    @JvmStatic
    fun getLocale(): AMLLocale {
        // The stored string is decoded by EncodingUtils and the bytes are rebuilt into an
        // AMLLocale through its parcel CREATOR, the reverse of setLocale.
        var locale = (SharedPrefsHelper.read("LOCALE", String::class.java) as? String)?.let {
            ParcelUtils.unmarshall(EncodingUtils.decode(it), AMLLocale.CREATOR)
        }

        if (locale == null) {
            // With no stored locale, the default found from the app context is saved, so later
            // calls read it back instead of recomputing it.
            locale = CoreServiceLocator.appContext().findDefaultLocale()
            setLocale(locale)
        }
        return locale
    }

    @JvmStatic
    fun isNotificationEnabled(notificationType: NotificationType, memberId: String): Boolean {
        // Looks up the key made of the type key, an underscore and the member id, and returns the
        // stored Boolean as is; with no entry, SYSTEM defaults to false and MARKETING to true.
        return getNotificationOptOutMap(CoreServiceLocator.appContext())[notificationType.key + "_" + memberId]
            ?: when (notificationType) {
                NotificationType.SYSTEM ->
                    false
                NotificationType.MARKETING ->
                    true
            }
    }

    @JvmStatic
    fun getNotificationEnableTimeMap(memberId: String): Map<String, String> {
        // The TypeToken keeps the generic Map type so SharedPrefsHelper can rebuild it; a missing
        // entry gives an empty map.
        val type = object : TypeToken<Map<String, String>>() {}.type
        return SharedPrefsHelper.read("NOTIFICATIONS_ENABLE_TIME_MAP_" + memberId, type) as? Map<String, String>
            ?: emptyMap()
    }

    @JvmStatic
    fun getNotificationOptOutMap(context: Context): Map<String, Boolean> {
        val type = object : TypeToken<Map<String, Boolean>>() {}.type
        // An empty stored map is treated like a missing one, so the legacy map is loaded and saved
        // over it.
        var myMap = SharedPrefsHelper.read("NOTIFICATIONS_OPT_OUT", type) as? Map<String, Boolean>

        // Fall back to the legacy preferences and copy the value over
        if (myMap.isNullOrEmpty()) {
            myMap = PreferencesUtils.getNotificationsOptOut(context)
            SharedPrefsHelper.save("NOTIFICATIONS_OPT_OUT", myMap)
        }
        return myMap
    }

    @JvmStatic
    fun isOnboardingFinished(memberId: String): Boolean {
        val type = object : TypeToken<Boolean>() {}.type
        return SharedPrefsHelper.read("FINISHED_ONBOARDING_" + memberId, type) as? Boolean ?: false
    }

    @JvmStatic
    fun getPushMessage(): PushMessage? {
        val type = object : TypeToken<PushMessage>() {}.type
        // Returns null when no message has been saved or after clearPushMessage.
        return SharedPrefsHelper.read("PUSH_MESSAGE", type) as? PushMessage
    }

    @JvmStatic
    fun getReadAlertIdList(context: Context, locale: String, memberId: String): ArrayList<String> {
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // The key combines locale and member id, e.g. locale en and member 42 give
        // READ_ALERT_ID_LIST_en_42, so each pair keeps its own list.
        var readAlertIdList = SharedPrefsHelper.read("READ_ALERT_ID_LIST_" + locale + "_" + memberId, type) as? ArrayList<String>
        if (readAlertIdList == null || readAlertIdList.isEmpty()) {
            // An empty or missing list is replaced by the legacy read ids and saved under this
            // locale and member key.
            readAlertIdList = PreferencesUtils.getReadAlertIds(context) as ArrayList<String>
            SharedPrefsHelper.save("READ_ALERT_ID_LIST_" + locale + "_" + memberId, readAlertIdList)
        }
        return readAlertIdList
    }

    @JvmStatic
    private fun saveNotificationEnableTime(
        notificationType: NotificationType,
        isOptOut: Boolean,
        memberId: String
    ) {
        // opt out time wont save
        if (!isOptOut) {
            // Copies the stored map so only this type's entry changes and the other type's
            // timestamp is kept.
            val timeMap = getNotificationEnableTimeMap(memberId).toMutableMap()
            // Locale.ENGLISH keeps the formatted text in one fixed form whatever the device locale
            // is.
            val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH)
            val date = Calendar.getInstance().time
            val datetime: String = formatter.format(date)
            when (notificationType) {
                NotificationType.SYSTEM -> timeMap["system_msg_enabled_datetime"] =
                    datetime
                NotificationType.MARKETING -> timeMap["marketing_msg_enabled_datetime"] =
                    datetime
                else -> {
                }
            }

            SharedPrefsHelper.save("NOTIFICATIONS_ENABLE_TIME_MAP_" + memberId, timeMap)
        }
    }

    @JvmStatic
    fun getNorviTixReminderList(context: Context): List<ReminderItem>? {
        val type = object : TypeToken<List<ReminderItem>>() {}.type

        val reminderList =
            SharedPrefsHelper.read("NORVITIX_REMINDER_LIST", type) as? List<ReminderItem>
        // The lambda runs through the trailing () only when nothing is stored; it loads the legacy
        // reminders, copies non-null ones over and returns them, possibly null.
        return reminderList ?: {
            val list = PreferencesUtils.getNorviTixReminders(context)
            // Copy the legacy value over
            list?.let { setNorviTixReminderList(it) }
            list
        }()
    }

    @JvmStatic
    fun getUuid(context: Context): String {
        var uuid = SharedPrefsHelper.read("UUID", String::class.java) as? String
        if (uuid.isNullOrEmpty()) {
            // Second source: the legacy device preferences, copied over when present.
            uuid = PreferencesUtils.getDevicePreferences(context).getString("UUID", null)
            uuid?.let { SharedPrefsHelper.save("UUID", it) }
        }
        if (uuid.isNullOrEmpty()) {
            // Last resort: a fresh random UUID, uppercased with its hyphens removed, so 36
            // characters become 32 hex digits; it is saved, so later calls return the same value.
            uuid = UUID.randomUUID().toString()
            uuid = uuid.uppercase(Locale.getDefault()).replace("-", "")
            SharedPrefsHelper.save("UUID", uuid)
        }
        return uuid
    }

    fun hasShownNotificationPermission(): Boolean? {
        val type = object : TypeToken<Boolean>() {}.type
        // Null means the flag was never saved, which callers can tell apart from false.
        return SharedPrefsHelper.read("NOTIFICATION_PERMISSION", type) as? Boolean
    }

    fun getLastTimeClickWellnessSubmitBtn(): Boolean {
        // Defaults to true when nothing is stored.
        return SharedPrefsHelper.read("LastTimeClickWellnessSubmitBtn", Boolean::class.javaPrimitiveType!!) as? Boolean
            ?: true
    }

    @JvmStatic
    fun setAdvertisingId(advertisingId: String) {
        SharedPrefsHelper.save("ADVERTISING_ID", advertisingId)
    }

    fun getIsShowedOnboardingNotification(memberId: String): Boolean {
        val type = object : TypeToken<Boolean>() {}.type
        return SharedPrefsHelper.read("onboarding_notification_" + memberId, type) as? Boolean ?: false
    }

    fun getIsShowedTooltips(pageName: String, memberId: String): Boolean {
        val type = object : TypeToken<Boolean>() {}.type
        // The key is just pageName and member id joined by an underscore, e.g. home and 42 give
        // home_42, matching setTooltipShown.
        return SharedPrefsHelper.read(pageName + "_" + memberId, type) as? Boolean ?: false
    }

    fun getIsShowedWelcomeDialog(memberId: String): Boolean {
        val type = object : TypeToken<Boolean>() {}.type
        return SharedPrefsHelper.read("welcome_dialog_" + memberId, type) as? Boolean ?: false
    }

    @JvmStatic
    fun setFinishedOnboarding(memberId: String, isInOnboardingProcess: Boolean) {
        // Stores the given flag under the FINISHED_ONBOARDING_ key that isOnboardingFinished
        // reads.
        SharedPrefsHelper.save("FINISHED_ONBOARDING_" + memberId, isInOnboardingProcess, false)
    }

    @JvmStatic
    fun setPushMessage(pushMessage: PushMessage?) {
        // A null message leaves any stored message untouched; clearPushMessage is the way to
        // remove it.
        pushMessage?.let {
            SharedPrefsHelper.save("PUSH_MESSAGE", pushMessage)
        }
    }

    @JvmStatic
    fun setCompletedMpcTimes(times: Int?) {
        // A null count is ignored and the stored value kept; the other nullable setters below
        // behave the same way.
        times?.let {
            SharedPrefsHelper.save("CompletedMPCTimes", it)
        }
    }

    @JvmStatic
    fun setShowedMilesEarnedTimes(times: Int?) {
        times?.let {
            SharedPrefsHelper.save("ShowedMilesEarnedTimes", it)
        }
    }

    @JvmStatic
    fun setSecureAesKeyIv(encryptedAESKeyAndIv: String) {
        SharedPrefsHelper.save("SECURE_AES_KEY_IV", encryptedAESKeyAndIv)
    }

    @JvmStatic
    fun setFirRegistrationToken(token: String) {
        SharedPrefsHelper.save("fir_registration_token", token, isEncrypted = true)
    }

    @JvmStatic
    fun setFirstLoginTime(time: Long?) {
        time?.let {
            SharedPrefsHelper.save("FirstLoginTime", it)
        }
    }

    @JvmStatic
    fun setLastTimeWellnessDisplayRating(time: Long?) {
        time?.let {
            SharedPrefsHelper.save("LastTimeWellnessDisplayRating", it)
        }
    }

    @JvmStatic
    fun setLocale(locale: AMLLocale?) {
        // Parcels the locale to bytes and encodes them to a string, the form getLocale decodes.
        locale?.let {
            SharedPrefsHelper.save(
                "LOCALE",
                EncodingUtils.encode(ParcelUtils.marshallParcelable(it))
            )
        }
    }

    @JvmStatic
    fun setNotificationOptOut(
        notificationType: NotificationType,
        isOptOut: Boolean,
        memberId: String
    ) {
        // Read before the map is changed, so the comparison below sees the old stored state.
        val isNotificationEnabledBeforeChange = isNotificationEnabled(notificationType, memberId)
        val tempMap = getNotificationOptOutMap(CoreServiceLocator.appContext()).toMutableMap()
        // The whole map is rewritten with one entry replaced; entries for other types and members
        // are kept.
        tempMap[notificationType.key + "_" + memberId] = isOptOut
        SharedPrefsHelper.save("NOTIFICATIONS_OPT_OUT", tempMap)

        // track an analytics event if the stored opt-out status has changed
        if (isNotificationEnabledBeforeChange != isOptOut) {
            // The event's action follows the new isOptOut value, and its label is the notification
            // type key.
            AnalyticsEvent.create(CoreServiceLocator.appContext()).run {
                setCategory("Settings")
                setAction(
                    if (isOptOut) {
                        "Disable Notification"
                    } else {
                        "Enable Notification"
                    }
                )
                setLabel(notificationType.key)
                AnalyticsTracker.getInstance().track(this)
            }
        }

        // Runs after the map is saved; it records a time only when isOptOut is false.
        saveNotificationEnableTime(notificationType, isOptOut, memberId)
    }

    fun setOnboardingNotificationShown(memberId: String) {
        // Sets the flag that getIsShowedOnboardingNotification reads; nothing in this object sets
        // it back to false.
        SharedPrefsHelper.save("onboarding_notification_" + memberId, true)
    }

    fun setTooltipShown(pageName: String, memberId: String) {
        SharedPrefsHelper.save(pageName + "_" + memberId, true)
    }

    fun setWelcomeDialogShown(memberId: String) {
        SharedPrefsHelper.save("welcome_dialog_" + memberId, true)
    }

    @JvmStatic
    fun setNorviTixReminderList(reminderList: List<ReminderItem>) {
         SharedPrefsHelper.save("NORVITIX_REMINDER_LIST", reminderList)
    }

    fun setLastTimeClickWellnessSubmitBtn(isClick: Boolean) {
        // Overwrites the flag that getLastTimeClickWellnessSubmitBtn reads, whose default is true.
        SharedPrefsHelper.save("LastTimeClickWellnessSubmitBtn", isClick)
    }

    fun setNotificationPermissionShown() {
        SharedPrefsHelper.save("NOTIFICATION_PERMISSION", true)
    }

    fun setMaintenanceChecking(isChecking: Boolean) {
        SharedPrefsHelper.save("MAINTENANCE_CHECKING", isChecking)
    }

    fun setLastShownMilesExpDate(date: LocalDateTime, memberId: String) {
        // Stored as the ISO-8601 text from LocalDateTime.toString, which getLastShownMilesExpDate
        // parses back with LocalDateTime.parse.
        SharedPrefsHelper.save("KEY_LAST_SHOWN_MILES_EXP_DATE_" + memberId, date.toString())
    }

    fun getLastShownMilesExpDate(memberId: String): LocalDateTime? {
        val lastSavedDate = SharedPrefsHelper.read(
            "KEY_LAST_SHOWN_MILES_EXP_DATE_" + memberId,
            String::class.java
        ) as? String
        lastSavedDate?.let {
            return LocalDateTime.parse(it)
        }
        // Reached only when nothing was saved for this member.
        return null
    }

    fun setLastTimeDineDisplayRating(time: Long, memberId: String) {
        SharedPrefsHelper.save("LastTimeDineDisplayRating_" + memberId, time)
    }

    fun getLastTimeDineDisplayRating(memberId: String): Long {
        // Per-member key; 0 when no rating time has been stored.
        return SharedPrefsHelper.read("LastTimeDineDisplayRating_" + memberId, Long::class.javaPrimitiveType!!) as? Long
            ?: 0L
    }

    @JvmStatic
    fun clearPushMessage() {
        val type = object : TypeToken<PushMessage>() {}.type
        // Removes the entry rather than saving null, so getPushMessage returns null afterward.
        SharedPrefsHelper.remove("PUSH_MESSAGE", type)
    }

    @JvmStatic
    fun markAlertAsRead(
        context: Context,
        alertMessageId: String,
        locale: String,
        memberId: String
    ) {
        // Works on a copy and keeps the saved list in ascending order, which the binary search
        // relies on.
        val readAlertIdList = ArrayList(getReadAlertIdList(context, locale, memberId))
        // A non-negative result means the id is already marked read, and nothing is saved.
        val index = Collections.binarySearch(readAlertIdList, alertMessageId)
        if (index < 0) {
            // A negative result encodes the insertion point as -(point) - 1; e.g. searching b in
            // [a, c] returns -2, so insertIndex is 1 and the list becomes [a, b, c].
            val insertIndex = -index - 1
            readAlertIdList.add(insertIndex, alertMessageId)
            SharedPrefsHelper.save("READ_ALERT_ID_LIST_" + locale + "_" + memberId, readAlertIdList)
        }
    }

    @JvmStatic
    fun clearNotificationOptOut() {
        // Saves an empty map rather than removing the key; because getNotificationOptOutMap treats
        // an empty map as missing, its next read reloads the legacy opt-out map.
        SharedPrefsHelper.save("NOTIFICATIONS_OPT_OUT", emptyMap<String, Boolean>())
    }

    @JvmStatic
    fun clearNorviTixReminderList() {
        val type = object : TypeToken<List<ReminderItem>>() {}.type
        // Removing the key makes getNorviTixReminderList fall back to the legacy reminders on its
        // next call.
        SharedPrefsHelper.remove("NORVITIX_REMINDER_LIST", type)
    }
}
