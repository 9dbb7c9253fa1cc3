/*
 * Reads stored values from two private SharedPreferences files, one for device-wide data and one
 * for user data; each accessor opens its file through getDevicePreferences or getUserPreferences,
 * so both files are always reached by the same names. Each accessor looks up a single string key
 * and turns a missing key into null or an empty collection. Stored text is then converted: list
 * values pass through toStringArray and toStringList, JSON is parsed by Gson into maps or reminder
 * objects, and the registration token goes through EncryptionUtils.decrypt before it is returned.
 * The language is not stored here but comes from SharePreferenceUtils.
 */
package com.am.amlmobile.util.preferences

import android.content.Context
import android.content.SharedPreferences
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.models.Region
import com.am.amlmobile.models.TRP
import com.am.amlmobile.pillars.common.models.HowToEarnListItem
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.profile.models.Profile
import com.am.amlmobile.settings.Language
import com.am.amlmobile.util.EncryptionUtils
import com.am.amlmobile.util.toStringArray
import com.am.amlmobile.util.toStringList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import reminder.ReminderItem as NorviTixReminder

@Suppress("DEPRECATION")
@Deprecated("Use SharePreferenceUtils instead")
object PreferencesUtils {

    /**
     * File name for user-scoped values such as read alert ids.
     */
    private const val USER_PREFERENCE = "USER_PREFERENCE"
    /**
     * File name for device-wide values such as the advertising id, tokens, notification opt-outs
     * and reminders.
     */
    private const val DEVICE_PREFERENCE = "DEVICE_PREFERENCE"

    fun getDevicePreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)
    }

    fun getAdvertisingId(context: Context): String? {
        return getDevicePreferences(context).getString("ADVERTISING_ID", null)
    }

    fun getSecureAesKeyIv(context: Context): String? {
        return getDevicePreferences(context).getString("SECURE_AES_KEY_IV", null)
    }

    fun getAspenBetaMemberIdHashes(context: Context): List<String>? {
        val aspenBetaMemberIdHashes = getDevicePreferences(context)
            .getString("ASPEN_BETA_MEMBER_ID_HASHES", null)
            ?: return null
        return aspenBetaMemberIdHashes.toStringArray().toStringList()
    }

    fun getFirRegistrationToken(context: Context): String? {
        // A missing token returns null before decryption, so decrypt is only called with a stored
        // value.
        val token = getDevicePreferences(context).getString("fir_registration_token", null) ?: return null

        return EncryptionUtils.decrypt(context, token)
    }

    fun getNotificationsOptOut(context: Context): Map<String, Boolean> {
        val optOutJson = getDevicePreferences(context).getString("NOTIFICATIONS_OPT_OUT", null)
            ?: return emptyMap()

        // The TypeToken keeps the generic Map<String, Boolean> type at runtime so Gson builds
        // Boolean values; for example {"system_msg_enabled":false} gives a one-entry map with
        // false.
        val map: Map<String, Boolean> = Gson().fromJson<Map<String, Boolean>>(
            optOutJson,
            object : TypeToken<Map<String, Boolean>>() {}.type
        )

        return map
    }

    fun getUserPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE)
    }

    fun getReadAlertIds(context: Context): MutableList<String>? {
        val readAlertIds = getUserPreferences(context).getString("READ_ALERT_ID_LIST", null)
        // This never returns null: a missing key gives an empty mutable list instead.
        return if (readAlertIds != null) {
            readAlertIds.toStringArray().toStringList()
        } else {
            mutableListOf()
        }
    }

    fun getNorviTixReminders(context: Context): List<NorviTixReminder>? {
        val norviTixRemindersJson = getDevicePreferences(context).getString("NORVITIX_REMINDER_LIST", null) ?: return null
        // A parse failure is logged and then handled like a missing key, so the caller gets null
        // in both cases.
        try {
            val reminders = Gson().fromJson(norviTixRemindersJson, Array<NorviTixReminder>::class.java)
            return reminders.toList()
        } catch (e: Exception) {
            AppLogger.error(this,"error: $e")
        }
        return null
    }

    // The older screens read these stored values under this name; they are AppPreferences'.

    @JvmStatic
    fun getLanguage(context: Context): Language = AppPreferences.getCurrentLanguage(context)

    @JvmStatic
    fun getCurrentLocation(context: Context): Region = AppPreferences.getCurrentRegion(context)

    @JvmStatic
    fun getDiningPartnerDetailHowToEarList(context: Context, key: String): List<HowToEarnListItem>? =
        AppPreferences.getDiningPartnerDetailHowToEarList(context, key)

    @JvmStatic
    @Throws(Exception::class)
    fun getProfile(context: Context): Profile? = AppPreferences.getProfile(context)

    @JvmStatic
    fun isBlockchainEnabled(context: Context): Boolean = AppPreferences.isBlockchainEnabled(context)

    @JvmStatic
    fun getTRPs(context: Context, id: String): List<TRP>? = AppPreferences.getTRPs(context, id)

    @JvmStatic
    @Throws(Exception::class)
    fun getAkamaiTokenAuthKey(context: Context): String? = AppPreferences.getAkamaiTokenAuthKey(context)

    @Deprecated("Use 'SharePreferenceUtils.INSTANCE.getLanguage()' function instead.", level = DeprecationLevel.WARNING)
    @JvmStatic
    fun getLanguage(): Language {
        // The stored locale is converted to a Language on each call.
        return SharePreferenceUtils.getLocale().language
    }
}
