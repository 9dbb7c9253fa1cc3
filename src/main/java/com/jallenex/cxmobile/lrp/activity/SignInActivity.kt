/*
 * Runs the member sign-in screen. It copies launch extras into the sign-in and flow-action view
 * models and picks the starting section of the sign-in flow. Each time FlowActionViewModel's
 * flowState changes, it shows that flow page through a FlowDispatcher. The view model's journey
 * drives loading, finishing and retries through JourneyStateObserver, and OTP entry, resend and
 * voice calls from VerificationCodeViewModel are sent back to that same journey. Session updates
 * start ConsentFlowLauncher; a failure is relaunched once, then the session is cleared and an
 * error dialog closes the screen.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.cxServiceMeta.dataManager.DataManagerFactory
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.ActivityViewModelHolder
import com.jallenex.cxmobile.lrp.common.ActivityViewModelSuccess
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.FlowState
import com.jallenex.cxmobile.lrp.core.flow.SignInFlow
import com.jallenex.cxmobile.lrp.databinding.SignInActivityBinding
import com.jallenex.cxmobile.lrp.fragment.ChooseRiskLevelDialogFragment
import com.jallenex.cxmobile.lrp.fragment.ConsentFragmentFactory
import com.jallenex.cxmobile.lrp.fragment.RiskLevelOptionListener
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.cxmobile.lrp.utils.ConsentFlowLauncher
import com.jallenex.cxmobile.lrp.utils.JourneyStateObserver
import com.jallenex.cxmobile.lrp.utils.extension.bind
import com.jallenex.cxmobile.lrp.utils.extension.configureWindow
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel
import com.jallenex.cxmobile.lrp.viewmodel.VerificationCodeViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheet
import com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentDialog
import dialog.ErrorDialogModel
import localization.LocalizedStrings
import dispatcher.FlowDispatcher
import kotlinx.coroutines.Job

/**
 * Registers itself as both the back-press listener and the consent listener, so back presses and
 * consent results come back to the methods below.
 */
class SignInActivity: BaseComposeActivity<SignInActivityViewModel>(), BaseLrpActivity.BackPressedListener,ConsentFragmentFactory.ConsentListener{
    /**
     * All three are assigned in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: SignInActivityBinding
    private lateinit var mFlowActionViewModel: FlowActionViewModel
    private lateinit var verificationCodeViewModel: VerificationCodeViewModel

    // Number of consecutive failed restarts; one retry is allowed before the error dialog
    private var failRestartCount: Int = 0

    // The journey observer registered last; registering another one cancels it
    private var journeyObserverJob: Job? = null

    /**
     * Extra keys shared by createIntent and initData; a value written under one key is only found
     * if it is read back under the same name.
     */
    companion object {
        const val KEY_MEMBERSHIP_NUMBER = "KEY_MEMBERSHIP_NUMBER"
        const val KEY_FAMILY_NAME = "KEY_FAMILY_NAME"
        const val KEY_GIVEN_NAME = "KEY_GIVEN_NAME"
        const val KEY_MOBILE_VERIFIED = "KEY_MOBILE_VERIFIED"
        const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"

        /**
         * Null strings are not put in the Intent, so initData reads them back as null; the
         * mobile-verified flag is always written and defaults to false.
         */
        fun createIntent(context: Context, isMobileVerified:Boolean=false ,membershipNumber: String? = null, familyName: String? = null, givenName: String? = null, phoneNumber:String? =null,countryCode:String? =null): Intent {
            val intent = Intent(context, SignInActivity::class.java)
            membershipNumber?.let { intent.putExtra(KEY_MEMBERSHIP_NUMBER, membershipNumber) }
            intent.putExtra(KEY_MOBILE_VERIFIED, isMobileVerified)
            familyName?.let { intent.putExtra(KEY_FAMILY_NAME, familyName) }
            givenName?.let { intent.putExtra(KEY_GIVEN_NAME, givenName) }
            phoneNumber?.let { intent.putExtra(KEY_PHONE_NUMBER, phoneNumber) }
            countryCode?.let { intent.putExtra(KEY_COUNTRY_CODE, countryCode) }
            return intent
        }
    }

    /**
     * Called when the consent screen reports Continue, so the paused journey moves on.
     */
    private fun resumeJourney() {
        viewModel.cxLoginJourney.resume()
    }

    private fun showConsentDialog(dialogContent: ConsentDialog) {
        // Rejecting the consent dialog leaves sign-in and routes to the home screen through
        // didReject.
        ConsentFragmentFactory.create(this,dialogContent) { didReject() }.show()
    }

    fun didReject() {
        Router.navigate(HomeRoute::class.java).navigate(this)
    }


    // A re-sign-in starts from the mobile section, a normal sign-in from the full flow
    private fun selectSignInFlowSection(){
        // Any status other than STATUS_SIGN_IN starts at the mobile section and sets the status to
        // re-sign-in, so later checks see STATUS_RESIGN_IN.
        if (viewModel.currentReSignInFlow == SignInActivityViewModel.ReSignInFlowStatus.STATUS_SIGN_IN) {
            mFlowActionViewModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_TOTAL)
        }
        else {
            mFlowActionViewModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_MOBILE)
            viewModel.currentReSignInFlow = SignInActivityViewModel.ReSignInFlowStatus.STATUS_RESIGN_IN
        }
    }

    private fun observeViewModels() {
        viewModel.bind(this,this)

        // Only states that carry a fragment change the screen. The page is stored as currentStep
        // before the fragment is shown, and any status message from the previous page is
        // dismissed.
        mFlowActionViewModel.flowState.observe(this, Observer<FlowState> {
            val fragment = it.fragment
            if (fragment != null) {
                viewModel.currentStep.value = it.page
                getDispatcher()?.show(fragment)
                dismissStatusMessage()
            }
        })

        viewModel.sessionUpdate.observe(this, Observer {
            // Each session update shows the loader and starts the consent flow; onSuccessHandle or
            // the final failure branch of onFailHandle hides it again.
            setLoading(true)
            ConsentFlowLauncher.launch(this, onFail = {
                onFailHandle(it)
            }, onSuccess = {
                onSuccessHandle()
            })
        })

        viewModel.showRiskDialog.observe(this, Observer<List<String>?> {
            // A null list shows no dialog. Otherwise the options are copied into an ArrayList for
            // the fragment, and the option the user picks is submitted back to the view model.
            it?.let {
                val fragment = ChooseRiskLevelDialogFragment.newInstance(ArrayList(it))
                fragment.setOptionListener(object : RiskLevelOptionListener {
                    override fun onOptionSelected(option: String) {
                        viewModel.submitOption(option)
                    }
                })

                fragment.show(supportFragmentManager, "ChooseRiskLevelDialogFragment")
            }
        })
    }

    fun onFailHandle(serviceFailedModel: APIServiceFailedModel) {
        // The first failure makes the count 1, so the consent flow is launched again with the same
        // callbacks. A second failure makes it 2, which hides the loader, clears the session and
        // shows an error dialog whose button finishes the activity. onSuccessHandle resets the
        // count, so a later session update starts from 0 again.
        failRestartCount++
        if (failRestartCount < 2) {
            ConsentFlowLauncher.launch(this, onFail = {
                onFailHandle(it)
            }, onSuccess = {
                onSuccessHandle()
            })
        } else {
            setLoading(false)
            SessionHandler.clearSession()

            showDialog(
                ErrorDialogModel(
                    ApiErrorMessageBuilder.title(serviceFailedModel).let {
                        // A null or blank built title falls back to the localized generic title;
                        // the message is always used as built.
                        if (it.isNullOrBlank())
                            LocalizedStrings.get("ccsi.common.genericErrorPopup.title")
                        else
                            it

                    },
                    ApiErrorMessageBuilder.message(serviceFailedModel),
                    LocalizedStrings.get("ccsi.common.genericErrorPopup.close"),
                    onPrimaryClick = { finish() }
                )
            )
        }
    }

    fun onSuccessHandle() {
        setLoading(false)
        failRestartCount = 0
    }

    private fun handleNewIntentFlow(){
        // Once the fragment manager has saved its state, a new intent changes nothing.
        if (!supportFragmentManager.isStateSaved) {
            // The dispatcher is reset and the flow restarts at the full sign-in section with
            // MOBILE as the method. A new journey observer then replaces the earlier one, and its
            // retry restarts the whole journey instead of retrying the current step.
            getDispatcher()?.reset()
            mFlowActionViewModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_TOTAL)
            viewModel.signInMethod.value = "MOBILE"
            journeyObserverJob?.cancel()
            journeyObserverJob = JourneyStateObserver.observe(this, lifecycleScope, object : JourneyStateObserver.Callbacks {
                override fun setLoading(toShowLoading: Boolean) {
                    viewModel.showLoading(toShowLoading)
                }

                override fun onFinish() {
                    finish()
                }

                override fun onRetry() {
                    viewModel.cxLoginJourney.restart()
                }
            })
        }
    }

    /**
     * Every back press steps the dispatcher back one page, clears the status message and returns
     * true.
     */
    override fun beforeBackPressed(): Boolean {
        getDispatcher()?.back()
        dismissStatusMessage()
        return true
    }

    override fun createActivityViewModel(): ActivityViewModelHolder<SignInActivityViewModel, Any> {
        // Always wraps the activity-scoped SignInActivityViewModel in the success holder.
        return ActivityViewModelSuccess(ViewModelProvider(this).get(SignInActivityViewModel::class.java))
    }

    /**
     * Each call builds a new FlowDispatcher over supportFragmentManager, passes it to
     * LRPFlowManager.setFlowDispatcher and returns what that call returns.
     */
    override fun getDispatcher(): FlowDispatcher? =
        LRPFlowManager.setFlowDispatcher(FlowDispatcher(supportFragmentManager))

    override fun getLatestPageStage(): StageType? {
        return viewModel.cxLoginJourney.latestPageStage
    }

    override fun getLoadingHolderViewGroup(): ViewGroup {
        return mBinding.rlLoadingHolder
    }

    override fun getTaggingFlowName(): String {
        // The passkey-registration stage gets a device or general passkey flow name. Every other
        // stage uses the member sign-in name prefixed with the Tealium visitor id; for example, id
        // abc gives abc/MEMBER/SIGNIN.
        return if (viewModel.cxLoginJourney.latestPageStage == StageType.ChoiceRegisterPasskey) {
            if (viewModel.cxLoginJourney.isDevicePasskeyFlow) "CREATE_DEVICE_PASSKEY".format(TealiumTracker.instance.visitorId)
            else "CREATE_PASSKEY".format(TealiumTracker.instance.visitorId)
        } else{
            "%s/MEMBER/SIGNIN".format(TealiumTracker.instance.visitorId)
        }
    }

    /**
     * Hides the keyboard using the decor view's window token. If the system service is not an
     * InputMethodManager, nothing happens.
     */
    fun hideSignInSoftInput() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.let { inputMethodManager ->
            val view = window?.peekDecorView()?.windowToken
            inputMethodManager.hideSoftInputFromWindow(view, 0)
        }
    }

    override fun isComposeActivity(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turned off before super.onCreate, so the flag is already false when the base setup runs.
        super.genericTaggingToggle = false
        this@SignInActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)
        super.onCreate(savedInstanceState)
        window.configureWindow()
        // onResume sets this again, so coming back to this screen restores SIGN_IN as the current
        // flow.
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.SIGN_IN

        mBinding = DataBindingUtil.setContentView(this, R.layout.sign_in_activity)
        mBinding.lifecycleOwner = this

        mFlowActionViewModel = ViewModelProvider(this).get(FlowActionViewModel::class.java)

        val appProviders = AppProviders.create(this, mBinding.rlLoadingHolder)
        // These callbacks connect the OTP screen to the journey: an entered code is sent for
        // verification, and resend and voice-call requests are forwarded, with onOtpSent called
        // when the journey invokes its lambda.
        verificationCodeViewModel = ViewModelProvider(this, VerificationCodeViewModel.Factory(application,
                appProviders,
                object : VerificationCodeViewModel.Callbacks {
                    override fun onOtpSubmitted(otp: String) {
                        viewModel.cxLoginJourney.submitOtp(OtpOperation.Verify, otp)
                    }

                    override fun resendOtp(onOtpSent: () -> Unit) {
                        viewModel.cxLoginJourney.resendOtp {
                            onOtpSent()
                            false
                        }
                    }

                    override fun sendVoiceOtp(confirmToCall: suspend (String) -> Boolean,onOtpSent: () -> Unit) {
                        viewModel.cxLoginJourney.sendVoiceOtp(confirmToCall) {
                            onOtpSent()
                            false
                        }
                    }

                    override fun getOtpChannel(): String {
                        // The OTP channel is read from the sign-in view model each time it is
                        // asked for.
                        return viewModel.otpChannel
                    }

                }, null
        )).get(VerificationCodeViewModel::class.java)

        // A data manager for the app's locale is shared with the flow pages through the
        // flow-action data.
        val dataManager = DataManagerFactory.create(this).forLocale(AppSettingUtils.getLocale(this))
        mFlowActionViewModel.getFlowActionData().dataManager = dataManager
        mBinding.viewModel = viewModel
        viewModel.flowActionModel = mFlowActionViewModel
        // initData must run before selectSignInFlowSection, because it may switch
        // reSignInFlowStatus to re-sign-in, and that status chooses the mobile section.
        initData()
        observeViewModels()
        selectSignInFlowSection()
        // A retry here retries the current journey step, unlike the observer added for new
        // intents, which restarts the journey.
        journeyObserverJob?.cancel()
        journeyObserverJob = JourneyStateObserver.observe(this, lifecycleScope, object : JourneyStateObserver.Callbacks {
            override fun setLoading(toShowLoading: Boolean) {
                viewModel.showLoading(toShowLoading)
            }

            override fun onFinish() {
                finish()
            }

            override fun onRetry() {
                viewModel.cxLoginJourney.retry()
            }
        })
        setBackPressedListener(this)
    }

    private fun initData() {
        mFlowActionViewModel.getFlowActionData().membershipNumber = intent.getStringExtra(KEY_MEMBERSHIP_NUMBER)
        mFlowActionViewModel.getFlowActionData().familyName = intent.getStringExtra(KEY_FAMILY_NAME)
        mFlowActionViewModel.getFlowActionData().givenName = intent.getStringExtra(KEY_GIVEN_NAME)
        // A missing verified extra reads as false; missing phone number and country code extras
        // read as null.
        mFlowActionViewModel.getFlowActionData().isMobileVerified = intent.getBooleanExtra(KEY_MOBILE_VERIFIED, false)
        mFlowActionViewModel.getFlowActionData().phoneNumber = intent.getStringExtra(KEY_PHONE_NUMBER)
        mFlowActionViewModel.getFlowActionData().countryCode = intent.getStringExtra(KEY_COUNTRY_CODE)

        // A re-sign-in flagged in the flow-action data sets the status here, so
        // selectSignInFlowSection starts at the mobile section.
        if(mFlowActionViewModel.getFlowActionData().isReSignIn){
            viewModel.currentReSignInFlow = SignInActivityViewModel.ReSignInFlowStatus.STATUS_RESIGN_IN
        }

    }

    /**
     * The activity keeps the intent it was first started with; the new one is not read, and the
     * flow simply restarts.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNewIntentFlow()
    }

    override fun onResume() {
        super.onResume()
        LRPFlowManager.currentFlow = LRPFlowManager.Flow.SIGN_IN
    }


    fun signInByMembership() {
        viewModel.signInMethodType.value = SignInMethodViewHolder.SignInMethodEnum.MEMBERSHIP
    }

    fun signInByUsername() {
        // Username sign-in can only be chosen when userNameMethodShow is true; false or null keeps
        // the current method.
        if (viewModel.mIsUserNameMethodShow.value == true) {
            viewModel.signInMethodType.value = SignInMethodViewHolder.SignInMethodEnum.USERNAME
        }
    }

    override fun signInConsentFragment(message: ConsentFragmentFactory.ConsentListener.ConsentMessage) {
        // Continue resumes the journey, and ShowDialog shows the consent dialog it carries.
        when (message) {
            is ConsentFragmentFactory.ConsentListener.ConsentMessage.Continue -> resumeJourney()
            is ConsentFragmentFactory.ConsentListener.ConsentMessage.ShowDialog -> showConsentDialog(message.consentDialog)
        }
    }

    fun troubleInSignIn() {
        // Builds a sheet with two entries. Each one starts its own activity and then dismisses the
        // sheet; the index passed to the listener is not used.
        val actionSheet = CxActionSheet(this)
                .setCancelableOnTouchOutside(true)
                .setBlurViewColor(Color.BLACK)
                .setCancelText(LocalizedStrings.get("newSignIn.haveTroubleToSignIn.cancel"))
                .build()
        val actionSheetDataList = ArrayList<CxActionSheetDataItemViewModel>()
        actionSheetDataList.add(
                CxActionSheetDataItemViewModel(
                        LocalizedStrings.get("newSignIn.haveTroubleToSignIn.forgotPassword"), object : CxActionSheet.ActionSheetDataOnClickListener {
                    override fun onActionSheetContentClickClick(index : Int) {
                        startActivity(Intent(this@SignInActivity, CCSIResetPasswordActivity::class.java))
                        actionSheet.dismiss()
                    }
                }
                )
        )
        actionSheetDataList.add(
                CxActionSheetDataItemViewModel(
                        LocalizedStrings.get("newSignIn.haveTroubleToSignIn.forgotMembershipNumber"), object : CxActionSheet.ActionSheetDataOnClickListener {
                    override fun onActionSheetContentClickClick(index : Int) {
                        startActivity(Intent(this@SignInActivity, ForgotMembershipNumberActivity::class.java))
                        actionSheet.dismiss()
                    }
                }
                )
        )
        actionSheet.setContentList(this, actionSheetDataList)
        actionSheet.show(supportFragmentManager, "TROUBLE_SIGNIN")
    }
}
