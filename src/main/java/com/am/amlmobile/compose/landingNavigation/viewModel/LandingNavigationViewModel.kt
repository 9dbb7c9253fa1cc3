/*
 * State of the tabbed landing screen: the wellness (aspen) entry state the deep links check, the
 * error banner's type, the in-app rating prompt and the outcome of each landing section's segment
 * load (reported by the sections through LandingNavigationActions).
 */
package com.am.amlmobile.compose.landingNavigation.viewModel

import android.app.Activity
import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.ratingFlow.InAppRatingHelper
import com.am.aspen.AppContainer
import com.am.aspen.constant.Constants.AspenEntryStatus
import com.am.aspen.util.PreferencesUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType

class LandingNavigationViewModel(
    application: Application,
    activity: Activity
) : AndroidViewModel(application) {

    /**
     * The member's wellness entry status; null until the landing has learnt it. openWater marks a
     * member whose water goal is running, whose deep link opens the module by entry type.
     */
    class AspenState : MutableLiveData<AspenEntryStatus>() {
        var openWater: Boolean = false

        fun isEligible(): Boolean = value == AspenEntryStatus.ELIGIBLE

        fun isOpenWater(): Boolean = openWater
    }

    /** One segment load: whether it succeeded and whether a cached list was already shown. */
    data class SegmentResult(val success: Boolean, val hasCache: Boolean)

    private val aspenState = AspenState()

    /** Keyed "category::segment"; the latest report of a segment replaces the earlier one. */
    val segmentResults: MutableMap<String, SegmentResult> = linkedMapOf()

    /** True while the rating prompt is to be shown on the landing. */
    val inAppRatingShown: MutableState<Boolean> = mutableStateOf(false)

    /** Set by refresh, read by the tabs to reload their sections. */
    val refreshCount: MutableState<Int> = mutableStateOf(0)

    fun aspenState(): AspenState = aspenState

    /** The banner an intent's error message is shown in. */
    fun errorBannerType(): StatusMessageType = StatusMessageType.ERROR

    /**
     * A rating request from another screen: shown only when the trigger is set and the rating
     * rules allow a prompt for this member now.
     */
    fun requestInAppRating(trigger: Boolean) {
        if (!trigger) return
        val memberId = LoginManager(getApplication()).getMemberId().orEmpty()
        if (InAppRatingHelper.shouldShowRating(InAppRatingHelper.FromWhere.CAMPAIGN, memberId)) {
            inAppRatingShown.value = true
        }
    }

    /**
     * Called on each resume: the tabs reload, and the aspen entry state is worked out again from the
     * wellness module's member, as its entry view does (a member with a Hong Kong phone number is
     * eligible when the module says so, coming soon when a country list is configured, otherwise
     * not eligible); open water is the module's stored "go to the water page" flag of the member.
     */
    fun refresh() {
        refreshCount.value = refreshCount.value + 1
        val container = AppContainer.init(getApplication())
        val profile = container.profile
        aspenState.value = if (profile.isMember && profile.phoneNumber.startsWith("852")) {
            when {
                profile.isEligible -> AspenEntryStatus.ELIGIBLE
                container.remoteConfig.countryCodes.value != null -> AspenEntryStatus.COMING_SOON
                else -> AspenEntryStatus.NOT_ELIGIBLE
            }
        } else {
            AspenEntryStatus.NOT_ELIGIBLE
        }
        aspenState.openWater = PreferencesUtils.isGoToWaterPage(profile.memberId)
    }

    fun reportSegment(category: String?, segment: String?, success: Boolean, hasCache: Boolean) {
        segmentResults["${category.orEmpty()}::${segment.orEmpty()}"] = SegmentResult(success, hasCache)
    }
}
