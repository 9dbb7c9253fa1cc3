/*
 * Reads a member id and a list of tier names from the launching intent, keeps only the names that
 * parse, and closes at once if none remain. Otherwise it renders OnboardingScreen with those
 * tiers. Each page-viewed callback saves a per-member flag through the shared-preference storage,
 * and only for the YTD and DIAMOND tiers.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.activity.compose.setContent

import com.jallenex.cxmobile.lrp_profile_aos.utils.WindowUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.TrackerTier
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.storage.StorageType
import com.jallenex.mobile.edgeutil.EdgeUtils
import persistence.PersistentManager

class TrackerOnboardingActivity : BaseActivity() {

    companion object {
        private const val EXTRA_MEMBER_ID = "tracker_onboarding_member_id"
        private const val EXTRA_PAGES = "tracker_onboarding_pages"

        /**
         * The member id fills the tier's key template, so member "42" viewing DIAMOND stores true
         * under "VIEWED_DM_TRACKER_ONBOARDING_42". A blank id saves nothing, and so does any other
         * tier.
         */
        private fun markOnboardingViewed(activity: TrackerOnboardingActivity, tier: TrackerTier) {
            if (activity.memberId.isBlank() || activity.memberId == "") return
            val key = when (tier) {
                TrackerTier.YTD -> "VIEWED_YTD_TRACKER_ONBOARDING_%s"
                TrackerTier.DIAMOND -> "VIEWED_DM_TRACKER_ONBOARDING_%s"
                else -> {
                    Unit
                    return
                }
            }
            activity.persistentManager.save(true, String.format(key, activity.memberId))
        }
    }

    /**
     * Lazy, so the storage is built only on first use, after the activity exists.
     */
    private val persistentManager: PersistentManager by lazy { PersistentManager(this, StorageType.SHARE_PREFERENCE) }

    private var memberId: String = ""

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EdgeUtils.applyEdgeToEdge(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        WindowUtils.setupWindow(window)

        memberId = intent.getStringExtra(EXTRA_MEMBER_ID).orEmpty()
        // Names that are not TrackerTier constants are dropped, and a missing extra yields an
        // empty list.
        val pages = intent.getStringArrayListExtra(EXTRA_PAGES)
            ?.mapNotNull { runCatching { TrackerTier.valueOf(it) }.getOrNull() }
            ?: emptyList()

        if (pages.isEmpty()) {
            finish()
            return
        }

        setContent {
            OnboardingScreen(
                pages = pages,
                onPageViewed = { tier ->
                    markOnboardingViewed(this@TrackerOnboardingActivity, tier)
                }
            )
        }
    }

    override fun trackPage() {}
}
