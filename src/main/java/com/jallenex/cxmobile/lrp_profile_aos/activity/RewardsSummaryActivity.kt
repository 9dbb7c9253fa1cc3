/*
 * The member's rewards summary, which the profile host opens at its NAV_MY_REWARDS route: the
 * rewards by section (RewardsSummaryViewModel: loading, then empty, the rewards or an error with a
 * retry), this screen being the view model's Delegate. The tree names no call for the rewards as a
 * whole; the lounge passes call (ApiServiceHelper.fetchLoungePasses) gives the lounge pass
 * sections: a group per programme and cabin of the member's unused passes, and of the passes the
 * member shared. The upgrade voucher and other sections have no call and stay empty. A lounge pass
 * group opens its programme's lounge pass page (LoungeSummaryPageActivity).
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.Intent
import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.ApiServiceHelper
import com.jallenex.cxmobile.lrp.LayoutIds
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.databinding.ActivityComposeContentBinding
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.lionRock.LoungeSummaryPageActivity
import com.jallenex.cxmobile.lrp_profile_aos.composable.EditProfilePage
import com.jallenex.cxmobile.lrp_profile_aos.enums.BenefitType
import com.jallenex.cxmobile.lrp_profile_aos.enums.VoucherSection
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RewardsSummaryViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.RewardsSummaryViewModel.PageStatus
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemData
import com.jallenex.mobile.uicomponent.lumiList.LumiListItemView
import localization.LocalizedStrings
import loungepass.LoungePassesResponse
import retrofit2.Response
import vouchers.Rewards
import vouchers.Voucher
import vouchers.VoucherGroup
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RewardsSummaryActivity : BaseActivity(), RewardsSummaryViewModel.Delegate {
    private lateinit var viewModel: RewardsSummaryViewModel

    override fun trackPage() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val binding: ActivityComposeContentBinding = DataBindingUtil.setContentView(this, LayoutIds.activity_compose_content)
        val providers = AppProviders.create(this, binding.rlLoadingHolder)
        viewModel = ViewModelProvider(this, RewardsSummaryViewModel.Factory(application, providers, this))[RewardsSummaryViewModel::class.java]
        binding.composeView.setContent { RewardsSummaryPage(viewModel) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override suspend fun fetchRewards(): ApiResult<Rewards, APIServiceFailedModel> = suspendCoroutine { result ->
        ApiServiceHelper.fetchLoungePasses(this, object : ApiCallback.ApiServiceCallback<LoungePassesResponse> {
            override fun onSuccess(response: Response<LoungePassesResponse>) = result.resume(ApiSuccess(rewardsOf(response.body())))

            override fun onError(serviceFailedModel: APIServiceFailedModel) = result.resume(ApiFailure(serviceFailedModel))
        })
    }

    /** The lounge pass groups of each programme (Lion Rock LR, Business Plus BP), by cabin. */
    private fun rewardsOf(response: LoungePassesResponse?): Rewards {
        val programmes = listOf(BenefitType.LR to response?.lionRockLoungePasses, BenefitType.BP to response?.businessPlusLoungePasses)
        return Rewards(
            loungePasses = programmes.flatMap { (type, passes) ->
                passes?.loungePasses.orEmpty().map { cabin ->
                    VoucherGroup(type.name, cabin.cabinType, null, cabin.unusedPasses.orEmpty().map { Voucher(it.classType) })
                }
            },
            sharedLoungePasses = programmes.flatMap { (type, passes) ->
                passes?.sharedPasses.orEmpty().groupBy { it.classType }.map { (cabin, shared) ->
                    VoucherGroup(type.name, cabin, null, shared.map { Voucher(it.classType) })
                }
            },
        )
    }

    /** A lounge pass group opens its programme's lounge pass page; the other sections have no page. */
    override fun openVoucher(voucherSection: VoucherSection, voucherIndex: Int) {
        val groups = when (voucherSection) {
            VoucherSection.LoungePasses -> viewModel.rewards.value.loungePasses
            VoucherSection.SharedPasses -> viewModel.rewards.value.sharedLoungePasses
            else -> return
        }
        val group = groups.getOrNull(voucherIndex) ?: return
        val landing = if (group.benefitEntitlementType == BenefitType.BP.name) LANDING_BUSINESS_PLUS else LANDING_LION_ROCK
        startActivity(Intent(this, LoungeSummaryPageActivity::class.java).putExtra(EXTRA_LANDING, landing))
    }

    /** The page offers no help: the tree names no help page for the rewards. */
    override fun openHelp() {
    }

    override fun openUrl(url: String) {
        startActivity(
            CxWebViewActivity.newIntent(
                context = this,
                title = "",
                isControllerBarVisible = true,
                needSSO = true,
                url = url,
                activityClass = CxWebViewActivity::class.java,
                credentialManagerHandlerClass = SsoLoginHandler::class.java,
            )
        )
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val EXTRA_LANDING = "louge_pass_landing"
        private const val LANDING_LION_ROCK = "louge_pass_landing_lion_rock_pass"
        private const val LANDING_BUSINESS_PLUS = "louge_pass_landing_business_plus_pass"
    }
}

@Composable
private fun RewardsSummaryPage(model: RewardsSummaryViewModel) {
    val status by model.pageStatus.collectAsState()
    val rewards by model.rewards.collectAsState()
    EditProfilePage(title = stringResource(R.string.p4_rewards_title), onBack = model::onBackClicked) {
        when (status) {
            PageStatus.DisplayRewards -> {
                RewardsSection(VoucherSection.UpgradeVouchers, rewards.upgradeVouchers, model::onUpgradeVoucherClicked)
                RewardsSection(VoucherSection.LoungePasses, rewards.loungePasses, model::onLoungePassClicked)
                RewardsSection(VoucherSection.SharedPasses, rewards.sharedLoungePasses, model::onSharedPassClicked)
                RewardsSection(VoucherSection.Others, rewards.others, model::onOtherClicked)
            }
            PageStatus.Empty -> Text(text = stringResource(R.string.p4_rewards_empty))
            PageStatus.ErrorAndRetry -> {
                Text(text = stringResource(R.string.p4_rewards_failed))
                LumiButtonView(text = stringResource(R.string.p4_edit_retry), onClick = model::loadRewards)
            }
            else -> Text(text = stringResource(R.string.p4_rewards_loading))
        }
    }
}

/** A section's title and its groups, each a row: the programme, the cabin and how many vouchers. */
@Composable
private fun RewardsSection(section: VoucherSection, groups: List<VoucherGroup>, onClick: (VoucherGroup) -> Unit) {
    if (groups.isEmpty()) return
    Text(text = LocalizedStrings.getString(section.acmcKey))
    groups.forEach { group ->
        val programme = if (group.benefitEntitlementType == BenefitType.BP.name) R.string.p4_rewards_business_plus else R.string.p4_rewards_lion_rock
        val cabin = if (group.benefitEntitlementSubCode == "FCL") R.string.p4_rewards_first else R.string.p4_rewards_business
        LumiListItemView(
            LumiListItemData(
                title = stringResource(programme),
                supportingText = stringResource(R.string.p4_rewards_passes, stringResource(cabin), group.voucherList.size)
            ),
            onClick = { onClick(group) }
        )
    }
}
