/*
 * Drives the sign-in screens from a CxLoginJourney that uses this view model as its callback. The
 * journey reports nodes, session results and failures. onNodeUpdate records each stage, maps the
 * current and previous stages to page types, and hands the transition to handlePageChange.
 * handlePageChange either starts a new sign-in flow section on flowActionModel or sets a LiveData
 * signal that fragments observe, such as back navigation, the chosen sign-in method, the risk
 * dialog or a passkey result. flowActionModel is lateinit, so it must be assigned before the first
 * page change runs. The init block collects the journey's state to send analytics events.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxLoginJourney
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.centricloginauth.journey.constants.PageType
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.core.flow.SignInFlow
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.implementation.ProgressCallback
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.DialogUtils
import converter.toOtpOperation
import flowdata.FlowData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import model.CxNode
import model.JourneyFailure
import model.JourneyMessage
import model.JourneySuccess
import org.forgerock.android.auth.Logger

/**
 * View model for the sign-in activity that owns the login journey and turns its stage changes into
 * flow sections and UI signals.
 */
class SignInActivityViewModel(application: Application) : FlowActionViewModel(application) {
    // 表示 username 登入開關是否開啟
    @SuppressLint("HardcodeTextDisplay")
    val mIsUserNameMethodShow = MutableLiveData(LocalizedStrings.get("lrp.toggle.usernameSignIn") == "Y")
    /**
     * Becomes true once the journey's latest page stage is ChoiceRegisterPasskey and is never
     * cleared here; onFailure sends passkey failure events only while it is true.
     */
    private var hasGoneToCreatePasskeyPage : Boolean = false

    enum class ReSignInFlowStatus {
        STATUS_SIGN_IN,
        STATUS_RESIGN_IN
    }

    private val totalStep = MutableLiveData<Int>(LRPFlowManager.getSectionCount())
    override val currentStep =
        MutableLiveData<Int>(SignInFlow.Section.SECTION_SIGN_IN_TOTAL.ordinal)
    private val pageTitle = MutableLiveData<String>(LocalizedStrings.get("newSignUp.mainHeader"))
    private val showAboveTitle = MutableLiveData<Boolean>(true)
    val signInMethodType = MutableLiveData<SignInMethodViewHolder.SignInMethodEnum>()
    val signInWithMobileMethodEnum = MutableLiveData<SignInMethodViewHolder.SignInWithMobileMethodEnum?>()
    val signInWithUnverifiedMobileMethodEnum =
        MutableLiveData<SignInMethodViewHolder.SignInWithUnverifiedMobileMethodEnum?>()
    /**
     * The back-press triggers below carry the ordinal of the PageType the journey moved to, so the
     * observer can tell where the back navigation landed.
     */
    val triggerOnPwdBackPressed = MutableLiveData<Int?>()
    val triggerOnOtpBackPressed = MutableLiveData<Int?>()
    val triggerOnChoiceMfaBackPressed = MutableLiveData<Int?>()
    val resetSignInIdentifier = MutableLiveData<Boolean>(false)
    /**
     * Created lazily and written with postValue from onSessionResult, so it can be fed from any
     * thread.
     */
    val sessionUpdate: MutableLiveData<JourneySuccess?> by lazy { MutableLiveData() }
    val signInMethod = MutableLiveData<String>("")
    val signInOptionButtonLayout = MutableLiveData<String>("")
    /**
     * Holds the list taken from a TMP_TEST_DIRECT_PASS node; null means there is no dialog to
     * show.
     */
    val showRiskDialog = MutableLiveData<List<String>?>(null)
    val passkeyPageSuccess = MutableLiveData(false)
    val forceShowNotNowTextOnPasskeyReg = MutableLiveData(false)
    lateinit var flowActionModel: FlowActionViewModel
    /**
     * The journey calls back into this view model. Its progress callback only shows the spinner;
     * hiding it happens in handlePageChange for the OTP and passkey pages.
     */
    val cxLoginJourney = CxLoginJourney(application, viewModelScope, this, ProgressCallback {
        setProgressVisible(true)
    })

    /**
     * Updated only on OTP stages, from the node's "uiOtpChannel" output, and set to empty when
     * that output is absent. On other stages it keeps its previous value.
     */
    var otpChannel = ""
        private set

    init {
        // The collection lives as long as viewModelScope and is cancelled with it.
        viewModelScope.launch {
            cxLoginJourney.currentState.collect { result ->
                result.cxNode?.messages?.firstOrNull()?.code?.let {
                    TealiumTracker.apply {
                        // Login flow failure
                        if (isTrackedError(it)) {
                            tracker.trackEvent(
                                "LOGIN::FAILURE",
                                url = String.format("%s/MEMBER/SIGNIN", tracker.pagePrefix)
                            )
                        }
                    }

                }

                result.success?.let {
                    // Login flow success
                    TealiumTracker.apply {
                        tracker.trackEvent(
                            "LOGIN::SUCCESS",
                            url = String.format("%s/MEMBER/SIGNIN", tracker.pagePrefix)
                        )
                    }
                }
            }
        }
    }

    /**
     * Starts as a normal sign-in and is not changed inside this class.
     */
    var currentReSignInFlow: ReSignInFlowStatus =
        ReSignInFlowStatus.STATUS_SIGN_IN

    /**
     * Recomputed on every read from currentStage, so it follows the latest recordStage call.
     */
    val pageType: PageType
        get() = CxLoginJourney.pageTypeOf(currentStage)

    /**
     * Both the passkey-capable and the plain password page count as password pages.
     */
    fun isPwdPage(pageType: PageType) : Boolean {
        return pageType == PageType.SignInWithPwdPasskey || pageType == PageType.SignInWithPwd
    }

    /**
     * value depends on the page. It is the OTP operation string for ChoiceRegistrationPasskey, the
     * consent type for ConsentConfirmation, and node.choices otherwise.
     */
    private fun handlePageChange(
        pageType: PageType,
        previousPageType: PageType,
        value: Any?
    ) {
        // Runs on Main because the LiveData value setters below must be called on the main thread,
        // and node updates may arrive elsewhere.
        viewModelScope.launch(Dispatchers.Main){
            com.orhanobut.logger.Logger.d("pageType: $pageType, previousPageType: $previousPageType")
            if (isPwdPage(pageType)) {
                // On reaching a password page, the previous page decides what happens. For
                // example, SignInWithEmail opens SECTION_SIGN_IN_EMAIL. Coming from Get_OTP or
                // ChoiceMFA counts as going back and only fires the matching trigger.
                when (previousPageType) {
                    PageType.Entry -> flowActionModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_MOBILE)
                    PageType.SignInWithEmail -> flowActionModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_EMAIL)
                    PageType.SignInWithMemberId -> flowActionModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_MEMBERID)
                    PageType.Get_OTP -> triggerOnOtpBackPressed.value = pageType.ordinal
                    PageType.ChoiceMFA -> triggerOnChoiceMfaBackPressed.value = pageType.ordinal
                    else -> Unit
                }
            } else {
                when (pageType) {
                    PageType.SignInWithEmail -> {
                        // Coming from a password page goes back to that page instead
                        if ((isPwdPage(previousPageType) || previousPageType == PageType.TMP_TEST_DIRECT_PASS)) {
                            triggerOnPwdBackPressed.value = PageType.SignInWithEmail.ordinal
                        } else {
                            // signInMethod always follows the identifier page, while the option
                            // button layout is changed only when the journey's login type is
                            // Passkey.
                            signInMethod.value = "EMAIL"
                            if(cxLoginJourney.loginType == LoginType.Passkey)
                                signInOptionButtonLayout.value = "EMAIL"
                        }

                    }
                    PageType.SignInWithMemberId -> {
                        // Coming from a password page goes back to that page instead
                        if ((isPwdPage(previousPageType) || previousPageType == PageType.TMP_TEST_DIRECT_PASS)) {
                            triggerOnPwdBackPressed.value = PageType.SignInWithMemberId.ordinal
                        } else {
                            signInMethod.value = "MEMBERNUMBER"
                            if(cxLoginJourney.loginType == LoginType.Passkey)
                                signInOptionButtonLayout.value = "MEMBERNUMBER"
                        }

                    }
                    PageType.Entry -> {
                        // Coming from a password page goes back to that page instead
                        if ((isPwdPage(previousPageType) || previousPageType == PageType.TMP_TEST_DIRECT_PASS)) {
                            triggerOnPwdBackPressed.value = PageType.Entry.ordinal
                        } else {
                            signInMethod.value = "MOBILE"
                            if(cxLoginJourney.loginType == LoginType.Passkey)
                                signInOptionButtonLayout.value = "MOBILE"
                        }

                    }
                    PageType.Get_OTP -> {

                        setProgressVisible(false)
                        // Getting an OTP opens the OTP entry section and hides the progress
                        // indicator started by the journey.
                        flowActionModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_ENTER_OTP)

                    }

                    PageType.ChoiceRegistrationPasskey -> {

                        setProgressVisible(false)

                        // operation is null unless value is a String. Only the pair "came from
                        // Get_OTP" plus a Back operation is treated as going back; every other
                        // case opens the passkey section.
                        val operation = (value as? String)?.toOtpOperation()
                        if (previousPageType == PageType.Get_OTP && operation != null) {
                            if (operation == OtpOperation.Back) {
                                triggerOnOtpBackPressed.value = PageType.ChoiceRegistrationPasskey.ordinal
                            } else {
                                flowActionModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_PASSKEY)
                            }
                        } else {
                            flowActionModel.flowState.value = LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_PASSKEY)
                        }
                    }
                    PageType.TMP_TEST_DIRECT_PASS -> {

                        showRiskDialog.postValue(value as? List<String>)

                    }

                    PageType.ChoiceMFA -> {

                        // ChoiceMFA reached from Get_OTP is a back navigation; from any other page
                        // it opens the MFA choice section.
                        if(previousPageType == PageType.Get_OTP) {
                            triggerOnOtpBackPressed.value = PageType.ChoiceMFA.ordinal
                        } else {
                            flowActionModel.flowState.value =
                                LRPFlowManager.createSignInFlow(
                                    SignInFlow.Section.SECTION_SIGN_IN_CHOICE_MFA
                                )
                        }
                    }
                    PageType.ConsentConfirmation -> {

                        // the consent type, when given, is passed on to the consent section
                        val flowData = FlowData().also {
                            if (value is String) {
                                it.consentType = value
                            }
                        }

                        flowActionModel.flowState.value =
                            LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_CONSENT, flowData)

                    }

                    PageType.CreatePasskeySuccess -> {
                        setProgressVisible(false)

                        // When the success follows the passkey choice page, that page is signalled
                        // in place. Otherwise the passkey section is opened with isPasskeyCreated
                        // set, so it can show the created state.
                        if (previousPageType == PageType.ChoiceRegistrationPasskey) {
                            passkeyPageSuccess.postValue(true)

                        } else {
                            val flowData = FlowData().also {
                                it.isPasskeyCreated = true
                            }
                            flowActionModel.flowState.value =
                                LRPFlowManager.createSignInFlow(SignInFlow.Section.SECTION_SIGN_IN_PASSKEY, flowData)
                        }
                    }

                    else -> {}
                }

            }
        }

    }

    // submits the journey without a selected option
    private fun resetJourney() {
        cxLoginJourney.submitChoice()
    }

    override fun onSessionResult(result: JourneySuccess) {
        // postValue lets this run off the main thread. If several results are posted before the
        // main thread handles them, observers only get the last one.
        sessionUpdate.postValue(result)
    }

    override fun onFailure(fail: JourneyFailure, node: CxNode?) {
        // The base failure handling runs first. The passkey event name depends on isPasskeyFlow,
        // and it is sent only after the passkey registration page was reached and the code is
        // tracked.
        super.onFailure(fail, node)
        if(hasGoneToCreatePasskeyPage) {
            TealiumTracker.apply {
                if (isTrackedError(fail.message.code)) {
                    if(cxLoginJourney.isPasskeyFlow()) {
                        tracker.trackEvent(
                            "CREATE_DEVICE_PASSKEY::FAILURE",
                            "MEMBER",
                            String.format("%s/MEMBER/CREATE_DEVICE_PASSKEY", tracker.pagePrefix),
                            false
                        )
                    } else {
                        tracker.trackEvent(
                            "CREATE_PASSKEY::FAILURE",
                            "MEMBER",
                            String.format("%s/MEMBER/CREATE_PASSKEY", tracker.pagePrefix),
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Submits the option the user picked to the journey's current node.
     */
    fun submitOption(option: String) {

        cxLoginJourney.submitChoice(option)
    }

    override fun onNodeUpdate(node: CxNode) {
        super.onNodeUpdate(node)
        // The stage is recorded first, so the page types below are derived from the stage values
        // after this node.
        recordStage(node.type)

        val pageType = CxLoginJourney.pageTypeOf(currentStage)
        val previousPageType = CxLoginJourney.pageTypeOf(previousStage)
        Logger.debug("LoginJourney", "onNodeUpdate: $pageType-$currentStage, $previousPageType=$previousStage")

        if (node.messages.isNotEmpty()) {
            // Reset current state after failure
            if (node.type == StageType.ErrorMessage) {
                // A failed node at the ErrorMessage stage is resubmitted without an option so the
                // journey can continue.
                resetJourney()
            }

            // Force showing the 'Not Now' text on passkey registration
            if(node.type == StageType.ChoiceRegisterPasskey && cxLoginJourney.isPasskeyFlow())
                forceShowNotNowTextOnPasskeyReg.postValue(true)
        }


        // A page change happens only when the stage differs from lastStage, which is updated at
        // the end of this method. For example, a second GetOtp node right after a GetOtp node does
        // not navigate again. ErrorMessage never navigates.
        if (lastStage != node.type && node.type != StageType.ErrorMessage) {
            when (pageType) {
                PageType.TMP_TEST_DIRECT_PASS -> {
                    handlePageChange(pageType, previousPageType, node.choices)
                }
                PageType.ChoiceRegistrationPasskey -> {
                    // When the node has no OTP operation output, the Init operation's backend
                    // value is used, which sends the passkey choice to the passkey section.
                    handlePageChange(pageType, previousPageType, node.data.getOrDefault("KEY_OUTPUT_DATA_NODE_OTP_OPERATION",OtpOperation.Init.backendValue))
                }
                PageType.ConsentConfirmation -> {
                    handlePageChange(pageType, previousPageType, node.data.getOrDefault("uiConsentType",""))
                }
                else -> {
                    handlePageChange(pageType, previousPageType, node.choices)
                }
            }
        }

        if(listOf(
                StageType.GetOtp,
                StageType.GetEmailOtp,
                StageType.GetEmailOtp,
            ).contains(node.type)){
            otpChannel = (node.data["uiOtpChannel"] as String?).orEmpty()
        }

        // The hidden passkey detection state is cleared once its result stage arrives.
        if (node.type == StageType.HiddenPasskeyDetectionResult) {
            cxLoginJourney.resetHiddenPasskeyDetection()
        }

        // Must run after the lastStage comparison above, or every node would look like a repeat of
        // its own stage.
        recordLastStage(node.type)

        // Checked after the node is handled; once set, the flag stays set for later failures.
        if(cxLoginJourney.latestPageStage == StageType.ChoiceRegisterPasskey){
            hasGoneToCreatePasskeyPage = true
        }
    }

    override fun handleStageMessage(
        stageMessage: JourneyMessage,
        onUserInteraction: ((DialogUtils.UserInteraction) -> Boolean)?
    ) {
        // For the cannot-proceed risk code, the caller's handler is replaced by one that resubmits
        // the journey without an option and returns true. All other codes keep the caller's
        // handler.
        if (stageMessage.code == ErrorCode.PingOneProtectCannotProceed.backendValue) {
            super.handleStageMessage(stageMessage) {
                cxLoginJourney.submitChoice()
                true
            }
        } else super.handleStageMessage(stageMessage, onUserInteraction)
    }
}
