/*
 * Shows a membership welcome page. When the view is created, it either goes straight to the wallet
 * pass flow for a member already recorded as signed in, or signs in with the state and token from
 * the launching intent. After sign-in, it fetches the member's account detail, and also a booking
 * when a stored session exists, by wrapping callback-based services in coroutines. It then paints
 * the membership card by tier. A comma-joined list of member ids kept in shared preferences
 * decides the shortcut on later launches, and three buttons lead to sign-in, the wallet flow or a
 * network-checked add-to-wallet call.
 */
package com.jallenex.cxmobile.lrp.fragment

import helper.LoadingHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import localization.LocalizedStrings
import authflow.ApiFailure
import authflow.ApiResult
import bookingmodel.LrpBookingResponse
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request.LrpBookingRequest
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.InvalidIntentState
import com.jallenex.cxmobile.lrp.databinding.FragmentWelcomePageContentBinding
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.ConsentFlowLauncher
import com.jallenex.cxmobile.lrp.utils.LrpCacheManager
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.cxmobile.lrp.utils.LrpUtils
import com.jallenex.cxmobile.lrp.utils.SessionManager
import com.jallenex.cxmobile.lrp.utils.WalletUtils
import com.jallenex.cxmobile.lrp.utils.extension.observe
import com.jallenex.cxmobile.lrp.viewmodel.WelcomePageFragmentViewModel
import com.jallenex.cxmobile.lrp.viewmodel.WelcomePageViewModel
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.storage.StorageType
import com.jallenex.mobile.core.utils.NetworkHelper
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import lrpbooking.LrpBookingService
import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import accountdetail.LrpMemberAccountDetail.CustomerRecord
import membershipcard.MembershipCardInfo
import membershipcard.NetworkConfigProvider
import persistence.PersistentManager
import storageconfig.PersistentConfig

/**
 * The binding is set in onCreateView, and persistentManager and signedInMemberIds are set in
 * restoreSignInState. Any method that touches them must therefore run after the view has been
 * created.
 */
class WelcomePageFragment : LrpFragment() {
    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWelcomePageContentBinding

    /**
     * Written only in restoreSignInState, from the intent's userName extra or else the saved
     * member id. When it is null, sign-in receives "".
     */
    var userName: String? = null
        private set
    private var persistentManager: PersistentManager? = null
    val viewModel by viewModels<WelcomePageFragmentViewModel>()
    val activityViewModel by activityViewModels<WelcomePageViewModel>()
    /**
     * Ids are appended with a leading comma, so the text grows from "" to ",123" to ",123,456". It
     * is matched with contains in restoreSignInState.
     */
    private var signedInMemberIds: String = ""

    companion object {
        const val TAG = "WelcomePageFragment"
        /**
         * Keys for extras read from the hosting activity's intent in restoreSignInState and
         * autoSignInAndLoadMembership.
         */
        const val INTENT_TAG_STATE = "state"
        const val INTENT_TAG_TOKEN = "token"
        const val INTENT_TAG_USERNAME = "userName"
        /**
         * Shared-preference key under which signedInMemberIds is persisted.
         */
        const val SIGNED_IN_MEMBER_ID = "SIGNED_IN_MEMBER_ID"
        const val QUERY_PARAMETER_FORM_VALUE_PROFILE_TO_MEMBERSHIP_CARD = "ProfileToMembershipCard"
        const val QUERY_PARAMETER_FORM_VALUE_FLIGHT_SEARCH = "IbeFlightSearchPanel"
        // Member tier codes
        const val CODE_MEMBER_TIER_DIAMOND = "DM"
        /**
         * Besides picking a background, this tier alone switches the card's text colours and icon
         * to their dark variants in updateMembershipCard.
         */
        const val CODE_MEMBER_TIER_DIAMOND_PLUS = "DM+"
        const val CODE_MEMBER_TIER_SILVER = "SL"
        const val CODE_MEMBER_TIER_GREEN = "GR"
        const val CODE_MEMBER_TIER_GOLD = "GO"
        // For re-sign in
        const val INTENT_TAG_RE_SIGN_IN = "reSignIn"

        fun newInstance(): WelcomePageFragment {
            return WelcomePageFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_welcome_page_content, container, false
        )
        binding.viewModel = viewModel
        // With the fragment as lifecycle owner, LiveData bound in the layout updates the views
        // automatically.
        binding.lifecycleOwner = this
        viewModel.observe(viewLifecycleOwner, this)
        // reloadData is skipped whenever gmsUtil is null.
        if (gmsUtil != null) {
            viewModel.reloadData()
        }
        bindClickListeners()
        // This may start the wallet flow or a sign-in coroutine before the view is returned. Page
        // tracking below runs in every case, including when restoreSignInState returns early.
        restoreSignInState()
        trackGetStartedPage()
        return binding.root
    }

    private fun bindClickListeners() {
        binding.ctaSignIn.setOnclickListener { view -> navigateToSignIn(view) }
        binding.ctaGetStared.setOnclickListener { view -> onGetStartedClicked(view) }
        binding.ibSaveToGooglePay.setOnClickListener { view ->
            onSaveToGooglePayClicked(view)
        }
    }

    private fun navigateToSignIn(view: View?) {
        // The hosting activity is finished after the sign-in screen starts, so back navigation
        // does not return to this page.
        activity?.startActivity(Intent(activity, SignInActivity::class.java))
        activity?.finish()
    }

    private fun onGetStartedClicked(view: View?) {
        startWalletFlow()
        TealiumTracker.getInstance().trackAction("GET_STARTED_BUTTON")
    }

    private fun onSaveToGooglePayClicked(view: View?) {
        activity?.let { activity ->
            with(LrpNetworkUtils) {
                // addToWallet is passed as the service to run behind the network check, and
                // hideProgress as the action for when the connection comes back.
                activity.callServiceWithNetworkChecking(
                    networkConfig = NetworkConfigProvider.getConfig(),
                    callServiceBusinessAction = { hideProgress() },
                    businessAction = { addToWallet() })
            }
        }
    }

    private fun restoreSignInState() {
        val currentActivity = activity
        // A missing activity or intent counts the same as a normal launch, so the loading state is
        // reset. Only an explicit reSignIn=true extra keeps it.
        if (currentActivity == null || currentActivity.intent == null
            || !currentActivity.intent.getBooleanExtra(INTENT_TAG_RE_SIGN_IN, false)
        ) {
            LoadingHelper.resetState(this.requireContext(), true)
        }

        // Created here and nowhere else; saveSignedInMemberId writes nothing if this has not run.
        this.persistentManager =
            PersistentManager(
                this.requireContext(),
                StorageType.SHARE_PREFERENCE,
                PersistentConfig(true)
            )

        // A stored value that is null or not a String yields "".
        this.signedInMemberIds =
            this.persistentManager?.read(
                SIGNED_IN_MEMBER_ID,
                String::class.java
            ) as? String
                ?: ""

        val memberId = LoadingHelper.getSavedMemberId(requireContext())
        // Shortcut case: logged in, a non-empty saved id, and that id found in the stored list.
        // For example, stored ",123" with saved id "123" goes straight to the wallet flow and
        // skips sign-in and the card load.
        if (LoadingHelper.isLoggedIn(this@WelcomePageFragment.requireContext())
            && memberId.isNotEmpty() && this.signedInMemberIds.split(",").contains(memberId)
        ) {
            startWalletFlow()
            return
        }

        // Without an activity intent, neither userName nor the sign-in call is set up.
        val intent = activity?.intent ?: return
        userName = intent.getStringExtra(INTENT_TAG_USERNAME) ?: memberId

        activity?.let { activity ->
            with(LrpNetworkUtils) {
                // The retry launches in the activity's lifecycleScope, while the sign-in work
                // itself runs in this fragment's view lifecycleScope.
                activity.callServiceWithNetworkChecking(
                    networkConfig = NetworkConfigProvider.getConfig(),
                    businessAction = {
                        requireActivity().lifecycleScope.launch {
                            autoSignInAndLoadMembership()
                        }
                    })
            }
        }
    }

    /** The wallet button's call behind the network check: the member's loyalty pass (AddToWalletLambda). */
    private fun addToWallet() = AddToWalletLambda(this).invoke()

    /** Hides the host's loading indicator (HideProgressLambda). */
    private fun hideProgress() = HideProgressLambda(this).invoke()

    private fun startWalletFlow() {
        val application = requireActivity().application
        val activity = requireActivity()
        // Loading and results are routed to the activity-scoped view model, which is shared with
        // other fragments of the same activity.
        val callback: SessionManager.Callback = object : SessionManager.Callback {
            override fun onLoadingChanged(toShowLoading: Boolean) {
                // Loading visibility is owned by the activity view model, not by this fragment.
                this@WelcomePageFragment.activityViewModel.setLoading(toShowLoading)
            }

            override fun onFailure(fail: ApiFailure) {
                activityViewModel.handleFailure(requireActivity())
            }

            override fun onSuccess(result: ApiResult) {
                // The loading indicator is hidden before the result is handed on.
                onLoadingChanged(false)
                activityViewModel.handleFailure(requireActivity())
            }

            // Resolved on every call, so it throws if the fragment is detached when the session
            // code asks.
            override fun currentActivity(): Activity {
                return requireActivity()
            }
        }
        // The LrpUtils path is taken when it reports itself available; otherwise WalletUtils
        // handles the pass.
        if (LrpUtils.isAvailable(requireContext())) {
            LrpUtils.addPassToWallet(application, activity, this, callback)
        } else {
            WalletUtils.addPassToWallet(application, activity, this, callback)
        }
    }

    private fun updateMembershipCard(
        isLoadingSuccess: Boolean,
        membershipCardInfo: MembershipCardInfo?
    ) {
        // On success, the three text fields, the tier styling and the connectivity-driven wallet
        // flag are set, and the screen state becomes 1. On failure, only the screen state becomes
        // 2.
        if (isLoadingSuccess) {
            viewModel.embossedName.setValue(membershipCardInfo?.embossedName)
            viewModel.tierName.setValue(membershipCardInfo?.tierName)
            viewModel.memberNumber.setValue(membershipCardInfo?.memberNumber)

            // An unknown or null tier code yields 0, and setBackgroundResource(0) removes the card
            // background.
            val membershipCardBackground =
                getMembershipCardBackground(membershipCardInfo?.tierCode)
            binding.clMembershipCard.setBackgroundResource(membershipCardBackground)
            // The dark colours apply only to the DM+ tier. Every other tier, and a null code, gets
            // the light name colour on all three texts and the light icon.
            if (membershipCardInfo?.tierCode == CODE_MEMBER_TIER_DIAMOND_PLUS) {
                binding.ctvMembershipName.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_dark
                    )
                )
                binding.ctvMembershipLevel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_tier_dark
                    )
                )
                binding.ctvMembershipId.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_tier_dark
                    )
                )
                binding.iconCathay.setImageResource(R.drawable.icon_brush_wing_dark)
            } else {
                binding.ctvMembershipName.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.welcome_page_member_ship_name_light
                    )
                )
                binding.ctvMembershipLevel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_light
                    )
                )
                binding.ctvMembershipId.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.welcome_page_member_ship_name_light
                    )
                )
                binding.iconCathay.setImageResource(R.drawable.icon_brush_wing)
            }

            // Only online emissions update the flag, so going offline leaves its last value in
            // place. The flag is true only when the config string equals "TRUE" exactly, case
            // included.
            NetworkHelper.observeConnectivity()
                .observe(
                    viewLifecycleOwner
                ) { isOnline ->
                    if (isOnline) {
                        viewModel.googleWalletEnabled
                            .setValue(isOnline && TextUtils.equals(
                                LocalizedStrings.getString("appConfig.googlewalletmbrcard.toggle"),
                                "TRUE"
                            ))
                    }
                }
            // Both branches end by publishing a screen state that the view model and layout
            // interpret: 1 for a loaded card, 2 for a failed one.
            viewModel.screenState.value = 1
        } else {
            viewModel.screenState.value = 2
        }
    }

    /**
     * Not in guest mode and holding a non-empty access token. This decides whether the booking is
     * fetched before the card.
     */
    private fun hasStoredSession(): Boolean {
        return !LrpEnvironment.isGuestMode()
                && !LrpEnvironment.getAccessToken().isNullOrEmpty()
    }

    private fun saveSignedInMemberId() {
        // Appends even when the id is already listed. A first save turns "" into ",123", and a
        // later one with 456 gives ",123,456".
        this.signedInMemberIds =
            this.signedInMemberIds + "," + LoadingHelper.getSavedMemberId(
                requireContext()
            )
        this.persistentManager?.write(SIGNED_IN_MEMBER_ID, this.signedInMemberIds)
    }

    private fun trackGetStartedPage() {
        val tracker = TealiumTracker.getInstance()
        // With a page prefix of "P", the tracked page name is "P/MEMBER/GET_STARTED".
        val pageName = String.format("%s/MEMBER/%s", tracker.getPageNamePrefix(), "GET_STARTED")
        tracker.trackPageView(requireContext(), pageName, "MEMBER")
    }

    private fun autoSignInAndLoadMembership() {
        // Runs in the view's lifecycleScope, whose dispatcher is the main thread, so the
        // service callbacks below are started from there.
        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()
            // Sign in with the intent's state and token only when no session exists yet
            if (!LoadingHelper.isLoggedIn(context) && SessionHandler.getToken()?.value.isNullOrEmpty()) {
                // Missing extras are sent as "".
                val state = activity?.intent?.getStringExtra(INTENT_TAG_STATE) ?: ""
                val token = activity?.intent?.getStringExtra(INTENT_TAG_TOKEN) ?: ""
                val result = viewModel.signInWithToken(
                    userName ?: "",
                    state,
                    token,
                    requireActivity().lifecycleScope
                )
                // Completion carries on to the data loads. InvalidIntentState hands the failure to
                // the activity view model and ends the coroutine, so no card is loaded and no
                // member id is saved.
                when (result) {
                    is ActivityViewModelSuccess -> Unit
                    is InvalidIntentState -> {
                        val signInError = result.reason as WelcomePageFragmentViewModel.SignInError
                        val fail = signInError.fail
                        val stageType = signInError.stageType
                        withContext(Dispatchers.Main) {
                            activityViewModel.handleSignInFailure(requireActivity(), fail, stageType)
                        }
                        return@launch
                    }

                }
            }

            // Both tasks are lazy. The booking task starts only when a stored session exists and
            // is awaited before the card task starts, so the two run one after the other. The
            // booking result is not used further.
            val bookingDeferred = async(start = CoroutineStart.LAZY) {
                fetchLrpBooking()
            }
            val cardDeferred = async(start = CoroutineStart.LAZY) {
                // runCatching turns an AutoSignInException from the account-detail call into a
                // failed Result instead of cancelling the coroutine.
                runCatching {
                    fetchMembershipCard(
                        LrpEnvironment.getAccessToken() ?: "",
                        LoadingHelper.getSavedMemberId(requireContext())
                    )
                }
            }
            if (hasStoredSession()) {
                bookingDeferred.await()
            }
            val membershipCardResult = cardDeferred.await()
            // Runs whether or not the card loaded, so the next launch can take the shortcut in
            // restoreSignInState.
            saveSignedInMemberId()
            withContext(Dispatchers.Main) {
                // A failed Result passes false and null, which leads to screen state 2.
                updateMembershipCard(membershipCardResult.isSuccess, membershipCardResult.getOrNull())
            }
        }
    }

    // Fails with [AutoSignInException] when the account detail call fails
    private suspend fun fetchMembershipCard(
        accessToken: String,
        memberNumber: String
    ): MembershipCardInfo = suspendCoroutine { continuation ->
        val context = requireContext()
        val versionName = LoadingHelper.getAppVersion(context)
        // The request carries a fixed client name, the app's version name and the member number.
        val request = LrpMemberAccountDetailDataModel("CXMobile", versionName, memberNumber)
        // This callback bridges the provider to the suspended caller. suspendCoroutine throws
        // IllegalStateException if the continuation is resumed twice, so each outcome resumes it
        // once.
        val callback = object : LrpMemberAccountDetailProvider.AccountDetailCallback {
            override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                // The caller is resumed before the error code is tracked.
                continuation.resumeWithException(AutoSignInException(serviceFailedModel))
                TealiumTracker.getInstance().trackErrorEvent(
                    serviceFailedModel.coreRetrofitErrorModel?.errorCode()
                )
            }

            override fun onSuccess(response: LrpMemberAccountDetail?) {
                val profile = response?.profile ?: run {
                    continuation.resumeWithException(IllegalStateException("Account detail has no profile"))
                    return
                }
                // The fragment's nullable context is used here, so a detached fragment skips the
                // local saves but still caches the response and resumes.
                val context = this@WelcomePageFragment.context
                if (context != null) {
                    ConsentFlowLauncher.launch(context)
                    // Null fields are stored as "" or false, never skipped.
                    LoadingHelper.saveHashKey(context, profile.hashKey ?: "")
                    val customerRecord = profile.customerRecord
                    if (customerRecord != null) {
                        LoadingHelper.saveTierCode(context, customerRecord.tierCode ?: "")
                        LoadingHelper.saveCobrand(context, customerRecord.cobrandCardHoldIef ?: false)
                    }
                    val customerEmailAddressRecord = profile.customerEmailAddressInfo
                        ?.customerEmailAddressRecord
                    if (customerEmailAddressRecord != null && customerEmailAddressRecord.isNotEmpty()) {
                        // Only the first email record is saved.
                        val email = customerEmailAddressRecord.firstOrNull()?.emailAddress ?: ""
                        LoadingHelper.saveEmail(context, email)
                    }
                }
                val instance = LrpCacheManager.getInstance()
                // The cache is cleared before the new response goes in, so it holds only the
                // latest account detail.
                instance.clear()
                instance.cache(response)

                val customerRecord: CustomerRecord? = profile.customerRecord
                val embossedName: String? = customerRecord?.memberName?.embossedName
                val tierName: String? = customerRecord?.tierName
                val memberNumber: String? = customerRecord?.memberNumber
                val tierCode: String? = customerRecord?.tierCode
                // Any missing part of the customer record becomes null on the card. A null tier
                // code leaves the card without a background.
                continuation.resume(MembershipCardInfo(embossedName, tierName, memberNumber, tierCode))
            }

            override fun onStart() {}
        }
        // The provider is built with the fragment's context, which requireContext enforces, and
        // given the access token separately from the request.
        LrpMemberAccountDetailProvider(requireContext()).fetchData(request, accessToken, callback)
    }

    /**
     * Wraps the service failure so that the runCatching in autoSignInAndLoadMembership sees a
     * failed Result. The failure model is private and not exposed to callers.
     */
    class AutoSignInException(private val serviceFailedModel: APIServiceFailedModel) :
        Exception()

    suspend fun fetchLrpBooking(): LrpBookingResponse {
        return suspendCoroutine { continuation ->
            val context = requireContext()
            val env = LrpEnvironment
            // The request is built from member id, session id and access token, with any null
            // replaced by "". The fourth field is always "".
            val request =
                LrpBookingRequest(
                    env.getMemberId()
                        ?: "", env.getSessionId() ?: "",
                    env.getAccessToken() ?: "", ""
                )
            // The callback resumes with whatever response the service returns; there is no
            // separate failure branch here.
            LrpBookingService.retrieveBooking(
                context,
                request,
                callback = { response -> continuation.resume(response) }
            )
        }
    }

    /**
     * Maps the five tier codes to card drawables. Any other code, including null, returns 0.
     */
    private fun getMembershipCardBackground(tierCode: String?): Int {
        return when (tierCode) {
            CODE_MEMBER_TIER_DIAMOND -> R.drawable.bg_membership_card_diamond
            CODE_MEMBER_TIER_DIAMOND_PLUS -> R.drawable.bg_membership_card_diamond_plus
            CODE_MEMBER_TIER_SILVER -> R.drawable.bg_membership_card_silver
            CODE_MEMBER_TIER_GREEN -> R.drawable.bg_membership_card_green
            CODE_MEMBER_TIER_GOLD -> R.drawable.bg_membership_card_gold
            else -> 0
        }
    }
}
