/*
 * Decides whether to prompt for an in-app rating. The entry point's remote toggle must read true,
 * the profile entry also needs a positive transaction count, and no prompt may fall within the
 * configured interval of the last one stored for the member.
 */
package com.am.amlmobile.ratingFlow

import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.util.preferences.SharePreferenceUtils
import com.jallenex.cxmobile.lrp_profile_aos.utils.FeatureFlags
import java.util.concurrent.TimeUnit

object InAppRatingHelper {

    enum class FromWhere(val taggingValue: String) {
        CAMPAIGN("CAMPAIGN"),
        PROFILE("TRANSACTION");

        val toggleKey: String
            get() = when (this) {
                CAMPAIGN -> "lscommon.rating.toggle.campaign.label"
                PROFILE -> "lscommon.rating.toggle.profile.label"
            }
    }

    private fun hasTransactionCount(): Boolean {
        return FeatureFlags.transactionCount() > 0
    }

    private fun isWithinRatingInterval(memberId: String): Boolean {
        // The toggle is in minutes and defaults to 172800 when it is missing or non-numeric;
        // 172800 minutes become 10368000 seconds.
        val timeInterval = FeatureToggles.getString("lscommon.rating.timeInterval").toLongOrNull()
            ?: 172800L
        val durationSeconds = TimeUnit.MINUTES.toSeconds(timeInterval)
        val lastPromptTime = SharePreferenceUtils.getLastTimeDineDisplayRating(memberId)
        val currentTime = System.currentTimeMillis() / 1000
        // A stored time of 0 means no prompt was recorded, so it never blocks.
        return lastPromptTime != 0L && currentTime - lastPromptTime < durationSeconds
    }

    fun saveLastPromptTime(memberId: String) {
        val currentTime = System.currentTimeMillis() / 1000
        SharePreferenceUtils.setLastTimeDineDisplayRating(currentTime, memberId)
    }

    fun shouldShowRating(fromWhere: FromWhere, memberId: String): Boolean {
        // toBoolean is true only for "true", ignoring case.
        val isFeatureEnabled = FeatureToggles.getString(fromWhere.toggleKey).toBoolean()
        if (fromWhere == FromWhere.PROFILE && hasTransactionCount().not()) return false
        return isFeatureEnabled && !isWithinRatingInterval(memberId)
    }
}
