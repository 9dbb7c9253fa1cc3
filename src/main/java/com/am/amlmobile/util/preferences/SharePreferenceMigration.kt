/*
 * Runs one-off moves of stored preference data, with one enum constant per version step whose
 * versionCode selects the work in migrate. Each constant gets its LoginManager injected from the
 * application component when the constant is created, so the application instance must exist
 * before the enum is first used. Callers can check isMigrated and then call migrate, which does
 * that version's work and then sets the completion flag.
 */
package com.am.amlmobile.util.preferences

import com.am.amlmobile.AMLApplication
import com.am.amlmobile.constant.Constants
import com.am.amlmobile.core.util.SharedPrefsHelper
import com.am.amlmobile.mlc2.LoginManager
import com.jallenex.mobile.core.CoreServiceLocator
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

enum class SharePreferenceMigration(val versionCode: String) {

    VERSION_10_6_0("10.6.0");

    init {
        AMLApplication.getInstance().getAppComponent().inject(this)
    }

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * This flag key is a fixed string shared by every constant, so one finished migration marks
     * all of them as migrated.
     */
    private fun getMigrateStatusUDKey() = "sharepreference_is_migrated_11.11.0"
    private fun setMigrated() = SharedPrefsHelper.save(getMigrateStatusUDKey(), true)
    /**
     * A missing or non-Boolean stored flag counts as not migrated.
     */
    fun isMigrated() = SharedPrefsHelper.load(getMigrateStatusUDKey(), Boolean::class.java) as? Boolean ?: false

    fun migrate() {

        when (versionCode) {
            VERSION_10_6_0.versionCode -> {

                // Moves the device-wide notification settings to keys of the logged-in member
                if (loginManager.isLoggedIn()) {
                    val notificationOptOutMap = SharePreferenceUtils.getNotificationOptOutMap(CoreServiceLocator.getContext())
                    // The device-wide map is already held in memory when it is cleared, so its
                    // entries can still be saved per member below.
                    SharePreferenceUtils.clearNotificationOptOut()

                    notificationOptOutMap.entries.forEach { entry ->
                        val type = when (entry.key) {
                            "marketing_msg_enabled" -> Constants.NotificationType.MARKETING
                            "system_msg_enabled" -> Constants.NotificationType.SYSTEM
                            else -> null
                        }

                        // Keys other than the two known ones map to null and are skipped; for
                        // example marketing_msg_enabled=true becomes a MARKETING opt-out of true
                        // under the current member id.
                        type?.also {
                            if (!loginManager.getMemberId().isNullOrEmpty()) {
                                SharePreferenceUtils.setNotificationOptOut(
                                    notificationType = it,
                                    isOptOut = entry.value,
                                    memberId = loginManager.getMemberId().orEmpty()
                                )
                            }
                        }
                    }

                    // A missing or wrongly typed enable-time map becomes an empty map, which is
                    // still saved under the member-suffixed key.
                    val enableNotificationTimeValue = (SharedPrefsHelper.load(
                        "NOTIFICATIONS_ENABLE_TIME_MAP",
                        object : TypeToken<Map<String, String>>() {}.type
                    ) as? Map<String, String>) ?: mapOf()

                    SharedPrefsHelper.save(
                        "NOTIFICATIONS_ENABLE_TIME_MAP_${loginManager.getMemberId()}",
                        enableNotificationTimeValue
                    )
                }
                // The flag is set even when nobody is logged in, so isMigrated returns true
                // afterwards whether or not any data was moved.
                setMigrated()
            }
        }
    }
}
