/*
 * Drives a rewards summary screen. loadRewards fetches rewards from the delegate in
 * viewModelScope, stores them in the rewards flow, and moves pageStatus through Loading to Empty,
 * DisplayRewards or ErrorAndRetry. onResume tracks the screen and reloads unless a load is already
 * running. Each voucher click first sends an analytics event for its section. navigateToVoucher
 * then opens the group's redirection URL, or asks the delegate to open the section with the
 * group's index in the current rewards lists. Navigation, help and closing are all left to the
 * Delegate.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.override
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import com.jallenex.cxmobile.lrp_profile_aos.enums.VoucherSection
import com.jallenex.cxmobile.lrp_profile_aos.tealium.RewardsTealium
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import vouchers.Rewards
import vouchers.VoucherGroup

class RewardsSummaryViewModel(
    application: Application,
    private val dependencies: AppProviders,
    private val delegate: Delegate
) : ProfileAndroidViewModel(application) {
    /**
     * Supplies the data and performs navigation on the screen's behalf; the view model keeps no
     * navigation state of its own.
     */
    interface Delegate {
        suspend fun fetchRewards(): ApiResult<Rewards, APIServiceFailedModel>
        fun openVoucher(voucherSection: VoucherSection, voucherIndex: Int)
        fun openHelp()
        fun openUrl(url: String)
        fun close()
    }

    /**
     * Initial holds only until the first load starts; every later state is set by loadRewards.
     */
    enum class PageStatus {
        Initial,
        Loading,
        Empty,
        DisplayRewards,
        ErrorAndRetry
    }

    private val _rewards = MutableStateFlow(Rewards())

    /**
     * Delegates to the private mutable flow, so observers see every update but cannot write to it.
     */
    val rewards: StateFlow<Rewards> by ::_rewards

    private val _pageStatus = MutableStateFlow(PageStatus.Initial)

    val pageStatus: StateFlow<PageStatus> by ::_pageStatus

    /**
     * True only when all four voucher lists are empty; any one non-empty list means rewards are
     * shown.
     */
    private fun hasNoVouchers(rewards: Rewards): Boolean {
        return rewards.upgradeVouchers.isEmpty() &&
            rewards.loungePasses.isEmpty() &&
            rewards.sharedLoungePasses.isEmpty() &&
            rewards.others.isEmpty()
    }

    // Opens the group's redirection URL if it has one, otherwise the voucher page of its section
    private fun navigateToVoucher(
        delegate: Delegate,
        voucherSection: VoucherSection,
        voucherGroup: VoucherGroup
    ) {
        voucherGroup.redirectionUrl?.let {
            delegate.openUrl(it)
        } ?: delegate.openVoucher(
            voucherSection, when (voucherSection) {
                VoucherSection.UpgradeVouchers -> -1
                VoucherSection.LoungePasses -> _rewards.value.loungePasses.indexOf(voucherGroup)
                VoucherSection.SharedPasses -> _rewards.value.sharedLoungePasses.indexOf(
                    voucherGroup
                )

                VoucherSection.Others -> -1
            }
        )
    }

    private fun trackLoungePass(
        dependencies: AppProviders,
        taggingContext: TaggingContext,
        group: VoucherGroup
    ) {
        // No event is sent when the group has no vouchers or its first voucher has no classType.
        group.voucherList.firstOrNull()?.classType?.let {
            TaggingHelper.track(
                dependencies.tracker, taggingContext, RewardsTealium.loungePassEvent(
                    it, group.benefitEntitlementType, group.benefitEntitlementSubCode
                )
            )
        }
    }

    private fun trackOther(
        dependencies: AppProviders,
        taggingContext: TaggingContext,
        group: VoucherGroup
    ) {
        // Unlike lounge and shared pass tracking, this always fires and needs no voucher in the
        // group.
        TaggingHelper.track(
            dependencies.tracker, taggingContext, RewardsTealium.otherEvent(
                group.benefitEntitlementType, group.benefitEntitlementSubCode
            )
        )
    }

    private fun trackSharedPass(
        dependencies: AppProviders,
        taggingContext: TaggingContext,
        group: VoucherGroup
    ) {
        group.voucherList.firstOrNull()?.classType?.let {
            TaggingHelper.track(
                dependencies.tracker, taggingContext, RewardsTealium.sharedPassEvent(it)
            )
        }
    }

    private fun trackUpgradeVoucher(
        dependencies: AppProviders,
        taggingContext: TaggingContext,
        group: VoucherGroup
    ) {
        TaggingHelper.track(
            dependencies.tracker, taggingContext, RewardsTealium.upgradeEvent(
                group.benefitEntitlementType, group.benefitEntitlementSubCode
            )
        )
    }

    fun loadRewards() {
        viewModelScope.launch {
            // Set before the suspending fetch so that onResume, which checks for Loading, does not
            // start an overlapping load.
            _pageStatus.value = PageStatus.Loading
            when (val result = delegate.fetchRewards()) {
                is ApiSuccess -> {
                    _rewards.value = result.data
                    _pageStatus.value = when {
                        // Reads the value just stored in _rewards, since rewards exposes the same
                        // flow.
                        hasNoVouchers(rewards.value) -> {
                            PageStatus.Empty
                        }

                        else -> {
                            PageStatus.DisplayRewards
                        }
                    }
                }

                is ApiFailure -> {
                    // The last successfully loaded rewards stay in the flow; only the status
                    // changes.
                    _pageStatus.value = PageStatus.ErrorAndRetry
                    TaggingHelper.trackError(dependencies.tracker, taggingContext, result.error)
                }
            }
        }
    }

    fun onBackClicked() {
        delegate.close()
    }

    fun onResume() {
        TaggingHelper.trackScreen(dependencies.tracker, taggingContext)
        // Any state other than Loading, including DisplayRewards, triggers a fresh fetch, so
        // returning to the screen always reloads.
        if (_pageStatus.value != PageStatus.Loading) {
            loadRewards()
        }
    }

    fun onLoungePassClicked(voucherGroup: VoucherGroup) {
        trackLoungePass(dependencies, taggingContext, voucherGroup)
        navigateToVoucher(delegate, VoucherSection.LoungePasses, voucherGroup)
    }

    fun onOtherClicked(voucherGroup: VoucherGroup) {
        trackOther(dependencies, taggingContext, voucherGroup)
        navigateToVoucher(delegate, VoucherSection.Others, voucherGroup)
    }

    fun onSharedPassClicked(voucherGroup: VoucherGroup) {
        trackSharedPass(dependencies, taggingContext, voucherGroup)
        navigateToVoucher(delegate, VoucherSection.SharedPasses, voucherGroup)
    }

    fun onUpgradeVoucherClicked(voucherGroup: VoucherGroup) {
        trackUpgradeVoucher(dependencies, taggingContext, voucherGroup)
        navigateToVoucher(delegate, VoucherSection.UpgradeVouchers, voucherGroup)
    }

    fun onHelpClicked() {
        delegate.openHelp()
    }

    /**
     * Built during construction after the fields above. The methods that read it run only after
     * construction, so it is ready by then.
     */
    private val taggingContext: TaggingContext = override(dependencies.appInfo) {
        userType = "MEMBER"
        pageName = "MY_REWARDS"
    }

    class Factory(
        private val application: Application,
        private val dependencies: AppProviders,
        private val delegate: Delegate
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype such as ViewModel, which still receives
            // this class; any unrelated class throws.
            if (modelClass.isAssignableFrom(RewardsSummaryViewModel::class.java)) {
                return RewardsSummaryViewModel(
                    application, dependencies, delegate
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
