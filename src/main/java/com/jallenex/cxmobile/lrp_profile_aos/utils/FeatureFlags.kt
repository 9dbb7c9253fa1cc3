package com.jallenex.cxmobile.lrp_profile_aos.utils

import com.jallenex.mobile.core.optimizely.OptimizelyHelper

/**
 * The profile module's feature switches. The newer Diamond icons are a remote flag, decided by
 * Optimizely for the current member (off while no Optimizely client is running). The transaction
 * count is the number of profile transactions the member completed in this run of the app, which
 * the in-app rating asks to be positive.
 */
object FeatureFlags {
    private const val FLAG_DM_V2_ICONS = "lrp_profile_dm_v2_icons"

    fun isDmV2IconsEnabled(): Boolean = OptimizelyHelper.instance.isFeatureEnabled(FLAG_DM_V2_ICONS)

    fun transactionCount(): Int = StatusTracker.count()
}
