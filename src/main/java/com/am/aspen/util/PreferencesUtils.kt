/*
 * Stores per-user and per-device app state on the device through typed getters and setters over
 * two private SharedPreferences files and the SharedPrefsHelper store. Model objects such as
 * tokens, health status, consent and reminders are kept as Gson JSON strings and decoded on read.
 * Per-member Boolean flags go through SharedPrefsHelper under keys suffixed with the member ID.
 * Writes use apply(), so they are visible in memory at once and reach disk later. The per-member
 * timestamp maps and the sleep-goal member set live in the device file, which clearAll leaves
 * untouched.
 */
package com.am.aspen.util

import model.AspenHealthStatus
import model.MemberConsent
import model.MilesAmount
import model.PersonalChallengeDashboard
import model.WaterGoalReminder
import token.SproutToken

import android.content.Context
import android.content.SharedPreferences

import com.am.amlmobile.core.util.SharedPrefsHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.joda.time.DateTime

internal object PreferencesUtils {
    /**
     * Two file names split the data: clearAll empties only the USER_PREFERENCE file, so anything
     * kept under DEVICE_PREFERENCE survives it.
     */
    private const val USER_PREFERENCE = "USER_PREFERENCE"
    private const val DEVICE_PREFERENCE = "DEVICE_PREFERENCE"

    /**
     * A missing key, or a stored value that is not a Boolean, yields false. The key for member
     * "42" is GOOGLE_FIT_CONNECTED_STATUS_42, so each member has a separate flag.
     */
    fun isGoogleFitConnected(memberId: String): Boolean =
        SharedPrefsHelper.get("GOOGLE_FIT_CONNECTED_STATUS_" + memberId, Boolean::class.java) as? Boolean ?: false

    fun hasGoogleFitPageShown(memberId: String): Boolean =
        SharedPrefsHelper.get("HAS_GOOGLE_FIT_PAGE_SHOWN_" + memberId, Boolean::class.java) as? Boolean ?: false

    fun isPostQuestionnaireSubmitted(memberId: String): Boolean =
        SharedPrefsHelper.get("POST_QUESTIONNAIRE_SUBMITTED_" + memberId, Boolean::class.java) as? Boolean ?: false

    fun isGoToWaterPage(memberId: String): Boolean =
        SharedPrefsHelper.get("IS_GO_TO_WATER_PAGE_" + memberId, Boolean::class.java) as? Boolean ?: false

    /**
     * Returns null when the key was never saved, as do the other JSON getters below, and a
     * malformed stored string makes Gson throw rather than return null.
     */
    fun getSproutToken(context: Context, gson: Gson): SproutToken? {
        val jsonString = getUserPreferences(context).getString("SPROUT_TOKEN", null)
        return if (jsonString != null) {
            gson.fromJson(jsonString, SproutToken::class.java)
        } else {
            null
        }
    }

    fun getAspenHealthStatus(context: Context, gson: Gson): AspenHealthStatus? {
        val jsonString = getUserPreferences(context).getString("ASPEN_HEALTH_STATUS", null)
        return if (jsonString != null) {
            gson.fromJson(jsonString, AspenHealthStatus::class.java)
        } else {
            null
        }
    }

    fun getAspenMemberConsent(context: Context, gson: Gson): MemberConsent? {
        val jsonString = getUserPreferences(context).getString("ASPEN_MEMBER_CONSENT", null)
        return if (jsonString != null) {
            gson.fromJson(jsonString, MemberConsent::class.java)
        } else {
            null
        }
    }

    fun getAspenMilesAmount(context: Context, gson: Gson): MilesAmount? {
        val jsonString = getUserPreferences(context).getString("ASPEN_MILES_AMOUNT", null)
        return if (jsonString != null) {
            gson.fromJson(jsonString, MilesAmount::class.java)
        } else {
            null
        }
    }

    fun getAspenPersonalChallengeDashboard(context: Context, gson: Gson): PersonalChallengeDashboard? {
        val jsonString = getUserPreferences(context).getString("ASPEN_PERSONAL_CHALLENGE_DASHBOARD", null)
        return if (jsonString != null) {
            gson.fromJson(jsonString, PersonalChallengeDashboard::class.java)
        } else {
            null
        }
    }

    /**
     * Unlike the other savers, this one takes ready-made JSON, so the caller must pass text that
     * getAspenHealthStatus can parse as AspenHealthStatus.
     */
    fun saveAspenHealthStatus(context: Context, json: String) {
        getUserPreferences(context).edit().putString("ASPEN_HEALTH_STATUS", json).apply()
    }

    fun saveAspenMemberConsent(context: Context, gson: Gson, dataModel: MemberConsent) {
        val jsonString = gson.toJson(dataModel)
        getUserPreferences(context).edit().putString("ASPEN_MEMBER_CONSENT", jsonString).apply()
    }

    fun saveAspenMilesAmount(context: Context, gson: Gson, dataModel: MilesAmount) {
        val jsonString = gson.toJson(dataModel)
        getUserPreferences(context).edit().putString("ASPEN_MILES_AMOUNT", jsonString).apply()
    }

    fun saveAspenPersonalChallengeDashboard(
        context: Context,
        gson: Gson,
        dataModel: PersonalChallengeDashboard
    ) {
        val jsonString = gson.toJson(dataModel)
        getUserPreferences(context).edit()
            .putString("ASPEN_PERSONAL_CHALLENGE_DASHBOARD", jsonString).apply()
    }


    fun saveWaterGoalReminder(context: Context, gson: Gson, reminderModel: WaterGoalReminder) {
        val json = gson.toJson(reminderModel)
        getUserPreferences(context).edit().putString("WATER_GOAL_REMINDER", json).apply()
    }

    fun getWaterGoalReminder(context: Context, gson: Gson): WaterGoalReminder? {
        val reminderModelString = getUserPreferences(context).getString("WATER_GOAL_REMINDER", null)
        return if (reminderModelString != null) {
            gson.fromJson(reminderModelString, WaterGoalReminder::class.java)
        } else {
            null
        }
    }

    fun saveSproutToken(context: Context, gson: Gson, token: SproutToken) {
        val json = gson.toJson(token)
        getUserPreferences(context).edit().putString("SPROUT_TOKEN", json).apply()
    }

    fun getUserPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE)


    // Sets the last water goal check-in to one day ago
    fun resetWaterGoalLastCheckIn(context: Context) {
        // DateTime.now() uses the default time zone, so a reset made at 09:00 stores 09:00 on the
        // previous calendar day.
        saveWaterGoalLastCheckIn(context, DateTime.now().minusDays(1))
    }

    fun saveWaterGoalLastCheckIn(context: Context, checkInDateTime: DateTime) {
        // toString writes ISO 8601 with the zone offset, which getWaterGoalLastCheckIn reads back
        // with DateTime.parse.
        getUserPreferences(context).edit()
            .putString("WATER_GOAL_LAST_CHECK_IN", checkInDateTime.toString()).apply()
    }
    fun setGoogleFitConnected(isConnected: Boolean, memberId: String) = SharedPrefsHelper.put("GOOGLE_FIT_CONNECTED_STATUS_" + memberId, isConnected)

    fun setHasGoogleFitPageShown(hasShown: Boolean, memberId: String) = SharedPrefsHelper.put("HAS_GOOGLE_FIT_PAGE_SHOWN_" + memberId, hasShown)

    fun setGoToWaterPage(isGoToWaterPage: Boolean, memberId: String) = SharedPrefsHelper.put("IS_GO_TO_WATER_PAGE_" + memberId, isGoToWaterPage)
    /**
     * This only ever writes true, and nothing here clears the flag again.
     */
    fun setPostQuestionnaireSubmitted(memberId: String) = SharedPrefsHelper.put("POST_QUESTIONNAIRE_SUBMITTED_" + memberId, true)
    /**
     * Deleting the key makes isGoToWaterPage fall back to false.
     */
    fun removeGoToWaterPage(memberId: String) = SharedPrefsHelper.remove("IS_GO_TO_WATER_PAGE_" + memberId, Boolean::class.java)

    fun getDevicePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(DEVICE_PREFERENCE, Context.MODE_PRIVATE)


    /**
     * Only the USER_PREFERENCE file is cleared, and entries in DEVICE_PREFERENCE stay.
     */
    fun clearAll(context: Context) {
        getUserPreferences(context).edit().clear().apply()
    }

    fun getWaterGoalLastCheckIn(context: Context): DateTime? {
        val jsonString = getUserPreferences(context).getString("WATER_GOAL_LAST_CHECK_IN", null)
        // A stored string that is not a valid ISO date-time makes parse throw.
        return jsonString?.let { DateTime.parse(it) }
    }
    fun saveWellnessLastCheckInDateTimeMap(context: Context,
                                           checkInDateTimeMap: Map<String, DateTime>,
                                           gson: Gson) {
        val json = gson.toJson(checkInDateTimeMap)
        // This shares its key string with the last-check-in value in the user file, but the two
        // live in different files, so neither overwrites the other.
        getDevicePreferences(context).edit().putString("WATER_GOAL_LAST_CHECK_IN", json).apply()
    }

    fun getWellnessLastCheckInDateTimeMap(context: Context,
                                          gson: Gson): Map<String, DateTime>? {
        // With nothing stored, the string is null and Gson returns null. The TypeToken keeps the
        // generic Map type that a plain class literal would lose to erasure. How the DateTime
        // values decode depends on the Gson instance passed in.
        val map = gson.fromJson<Map<String, DateTime>>(
            getDevicePreferences(context).getString("WATER_GOAL_LAST_CHECK_IN", null),
            object : TypeToken<Map<String, DateTime>>() {}.type
        )
        return map
    }

    // Device Preference
    fun saveWellnessShareDateTimeMap(context: Context,
                                     shareDateTimeMap: Map<String, DateTime>,
                                     gson: Gson) {
        val json = gson.toJson(shareDateTimeMap)
        getDevicePreferences(context).edit().putString("WELLNESS_LAST_SHARE", json).apply()
    }

    fun getWellnessShareDateTimeMap(context: Context, gson: Gson): Map<String, DateTime>? {
        // This decodes the same way as the check-in map, under the WELLNESS_LAST_SHARE key, and
        // returns null when nothing was saved.
        val map = gson.fromJson<Map<String, DateTime>>(
            getDevicePreferences(context).getString("WELLNESS_LAST_SHARE", null),
            object : TypeToken<Map<String, DateTime>>() {}.type
        )
        return map
    }

    /**
     * A missing key gives an empty set rather than null.
     */
    fun getCheckSleepGoalIntroductionMembers(context: Context): Set<String> =
        getDevicePreferences(context).getStringSet("CHECK_SLEEP_GOAL_INTRODUCTION_MEMBER", null) ?: emptySet()

    fun addCheckSleepGoalIntroductionMember(context: Context, memberId: String) =
        getCheckSleepGoalIntroductionMembers(context).toMutableSet().apply {
            add(memberId)
        }.let {
            getDevicePreferences(context).edit().putStringSet("CHECK_SLEEP_GOAL_INTRODUCTION_MEMBER", it).apply()
        }
}
