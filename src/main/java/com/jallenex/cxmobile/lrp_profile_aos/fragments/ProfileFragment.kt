/*
 * Drives the profile dashboard in one chain: onViewCreated keeps the view, loads the account
 * detail and, on first creation only, opens the start page over it. A successful account load
 * fills the member fields and then starts the co-brand card load for that member number, so the
 * card line always waits on the account. All text goes through setText, which does nothing once
 * contentView is cleared, so callbacks that land after the view is destroyed change nothing.
 * onAuthRequired is the host's way to drop the cached profile.
 */
package com.jallenex.cxmobile.lrp_profile_aos.fragments

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cobrandcard.CobrandCardRequestBody
import cobrandcard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.activity.LRPProfileBenefitDetailActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MyBenefitsViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.ProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.RewardsSummaryActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.statusPoints.StatusPointsActivity
import com.jallenex.cxmobile.lrp_profile_aos.enums.ProfileRoute
import com.jallenex.cxmobile.lrp_profile_aos.enums.routeName
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils

/**
 * The member's profile dashboard, shown by ProfileActivity and by the app's profile tab: the
 * member's name, number and tier, the miles balance, the status points towards the next club
 * milestone, and the co-brand card. The account detail is loaded for the token and member id the
 * host was started with (the signed-in member's token otherwise), from the cache while it is fresh.
 * Without a token the member must sign in again, and the dashboard says so.
 */
class ProfileFragment(private val loadingOverlayController: LoadingOverlayController) : Fragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every write to the screen checks it, so
     * it marks whether a view is there to update.
     */
    private var contentView: View? = null

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile_lrp_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentView = view
        loadAccountDetail()
        // The account detail reloads on every view creation, but the start page opens only when
        // there is no saved state, so recreating the host does not open it a second time.
        if (savedInstanceState == null) openStartRoute()
    }

    /**
     * The page the host was started at (ProfileActivity.createIntent's start route, which the app's
     * membership routes set) opens over the dashboard, once; the dashboard's own route opens nothing.
     */
    private fun openStartRoute() {
        // A missing extra, the dashboard's own route or any other string falls to else and returns
        // before anything starts.
        val page = when (activity?.intent?.getStringExtra(ProfileActivity.ARGUMENT_START_ROUTE)) {
            ProfileRoute.NAV_MY_BENEFIT.routeName() -> MyBenefitsViewActivity::class.java
            ProfileRoute.NAV_STATUS_POINTS_DETAIL.routeName() -> StatusPointsActivity::class.java
            ProfileRoute.NAV_BENEFIT_DETAILS.routeName() -> LRPProfileBenefitDetailActivity::class.java
            ProfileRoute.NAV_MY_REWARDS.routeName() -> RewardsSummaryActivity::class.java
            else -> return
        }
        // Whichever of the four pages opens receives the host's landing extra under
        // LRPProfileBenefitDetailActivity's key.
        startActivity(Intent(requireContext(), page).putExtra(LRPProfileBenefitDetailActivity.ARGUMENT_LANDING, activity?.intent?.getSerializableExtra(ProfileActivity.ARGUMENT_LANDING)))
    }

    override fun onDestroyView() {
        // Cleared before super so that late account or card callbacks find no view and skip their
        // writes.
        contentView = null
        super.onDestroyView()
    }

    /** Called by the host before it closes when the session has ended: the cached profile goes. */
    fun onAuthRequired() {
        // Without an attached context the cache is not cleared; the message shows only while the
        // view exists.
        context?.let { LrpMemberAccountDetailProvider.clearCache(it) }
        showMessage(R.string.p4_profile_sign_in_again)
    }

    private fun loadAccountDetail() {
        val context = requireContext()
        val intent = activity?.intent
        // The stored token is used only when the extra is absent: an empty-string extra does not
        // fall back, it reaches the check below and shows the sign-in message.
        val accessToken = intent?.getStringExtra(ProfileActivity.ACCESS_TOKEN) ?: ProfileServiceClient.accessToken(context)
        if (accessToken.isNullOrEmpty()) {
            showMessage(R.string.p4_profile_sign_in_again)
            return
        }
        // May be null when the host was not given a member id; it is sent as it is.
        val memberId = intent?.getStringExtra(ProfileActivity.MEMBER_ID_USER)
        val request = LrpMemberAccountDetailDataModel(CLIENT_NAME, appVersion(), memberId)
        // Stays until showAccount blanks it or a failure replaces it.
        showMessage(R.string.p4_profile_loading)
        LrpMemberAccountDetailProvider(context).fetchData(
            request,
            accessToken,
            object : LrpMemberAccountDetailProvider.AccountDetailCallback {
                // Nothing to do here; the loading message is already on screen.
                override fun onStart() {}

                override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetail?) {
                    val record = lrpMemberAccountDetailRespondDataModel?.profile?.customerRecord
                    // A response without a customer record is shown as a failed load, and the card
                    // load is not started.
                    if (record == null) {
                        showMessage(R.string.p4_profile_load_failed)
                        return
                    }
                    showAccount(record)
                    loadCobrandCard(record.memberNumber)
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    showMessage(R.string.p4_profile_load_failed)
                }
            },
            AppSettingUtils.getLocale(context)
        )
    }

    private fun loadCobrandCard(memberNumber: String?) {
        // The fragment can be detached by the time the account arrives; the card load is then
        // skipped.
        val context = context ?: return
        val provider = CobrandCardDataProvider(context)
        provider.fetchData(
            CobrandCardRequestBody(memberNumber, provider.requestLocale),
            object : CobrandCardDataProvider.CobrandCardCallback {
                override fun onStart() {}

                override fun onSuccess(cobrandCardResponseDataModel: CobrandCardResponseDataModel?) {
                    // Only the first card is shown: name "Gold" with status "ACTIVE" reads "Gold ·
                    // ACTIVE". No card gives an empty line, and a null field gives an empty side.
                    val card = cobrandCardResponseDataModel?.cards?.firstOrNull()
                    setText(R.id.profile_cobrand_card, card?.let { "${it.cardName.orEmpty()} · ${it.status.orEmpty()}" }.orEmpty())
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    // A failed card call blanks the line instead of leaving older text.
                    setText(R.id.profile_cobrand_card, "")
                }
            }
        )
    }

    private fun showAccount(record: LrpMemberAccountDetail.CustomerRecord) {
        // Returns before getString, which needs an attached fragment, once the view is gone.
        if (contentView == null) return
        setText(R.id.profile_message, "")
        // The embossed name is preferred; otherwise the given and family names are joined with a
        // space, nulls left out, so a given name alone shows with no trailing space.
        setText(R.id.profile_member_name, record.memberName?.embossedName
            ?: listOfNotNull(record.memberName?.givenName, record.memberName?.familyName).joinToString(" "))
        setText(R.id.profile_member_number, record.memberNumber.orEmpty())
        setText(R.id.profile_tier, record.tierName.orEmpty())
        setText(R.id.profile_miles, getString(R.string.p4_profile_miles, record.account?.totalMilesAvailable ?: 0L))
        val points = record.account?.mpoClubPts
        val balance = points?.mpoClubPtsBalance ?: 0
        setText(R.id.profile_status_points, getString(R.string.p4_profile_status_points, balance, points?.mpoClubPtsNextTier ?: 0))
        // The next milestone is the first one the balance has not reached yet.
        val next = record.account?.clubPointsMap?.sortedBy { it.point ?: 0 }?.firstOrNull { (it.point ?: 0) > balance }
        // With milestones at 600, 300 and 1200 points and a balance of 450, sorting gives 300,
        // 600, 1200 and the first above 450 is 600, so the text shows 150 points to go with that
        // milestone's message; past every milestone the line is empty.
        setText(R.id.profile_next_milestone, next?.let { getString(R.string.p4_profile_next_milestone, (it.point ?: 0) - balance, it.message.orEmpty()) }.orEmpty())
    }

    private fun showMessage(messageId: Int) {
        if (contentView == null) return
        setText(R.id.profile_message, getString(messageId))
    }

    private fun setText(viewId: Int, text: String) {
        // A layout without this id makes the call do nothing.
        contentView?.findViewById<TextView>(viewId)?.text = text
    }

    /**
     * A null versionName or a failing package lookup both give "".
     */
    private fun appVersion(): String = runCatching {
        requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
    }.getOrNull().orEmpty()

    companion object {
        // Sent as the client name in every account detail request.
        private const val CLIENT_NAME = "CXMobile"
    }
}
