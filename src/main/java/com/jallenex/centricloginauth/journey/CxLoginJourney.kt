package com.jallenex.centricloginauth.journey

import android.app.Application
import com.jallenex.centricloginauth.config.ConfigManager
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.centricloginauth.journey.constants.OtpOperation
import com.jallenex.centricloginauth.journey.constants.PageType
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.implementation.ProgressCallback
import kotlinx.coroutines.CoroutineScope
import model.CxNode
import model.JourneyFailure
import model.JourneySuccess

/**
 * The member sign-in journey (its name is the setting "loginJourney"), told to a sign-in screen's
 * view model page by page: each page the journey shows goes to onNodeUpdate, its end to
 * onSessionResult (signed in) or onFailure; the progress callback hears each wait for the server.
 * The identifier page the member used decides the login type (mobile, e-mail or membership number).
 */
class CxLoginJourney(
    context: Application,
    scope: CoroutineScope,
    private val callback: Callback,
    private val progressCallback: ProgressCallback? = null
) : CxJourney(ConfigManager.getString("loginJourney", "Login"), context, scope) {

    /** What the sign-in view models hear of the journey. */
    interface Callback {
        fun onNodeUpdate(node: CxNode)
        fun onFailure(fail: JourneyFailure, node: CxNode?)
        fun onSessionResult(result: JourneySuccess)
    }

    companion object {
        /** The sign-in page that shows a journey stage. */
        fun pageTypeOf(stage: StageType?): PageType = when (stage) {
            StageType.SignInMobile -> PageType.Entry
            StageType.SignInEmail -> PageType.SignInWithEmail
            StageType.SignInMembershipNumber -> PageType.SignInWithMemberId
            StageType.SignInPasswordWithPasskey -> PageType.SignInWithPwdPasskey
            StageType.SignInPasswordNoPasskey, StageType.SignInJitPassword -> PageType.SignInWithPwd
            StageType.GetOtp, StageType.GetEmailOtp -> PageType.Get_OTP
            StageType.ChoiceMFA -> PageType.ChoiceMFA
            StageType.ChoiceRegisterPasskey -> PageType.ChoiceRegistrationPasskey
            StageType.PasskeyRegistration -> PageType.PasskeyRegistration
            StageType.PasskeyCreateSuccess -> PageType.CreatePasskeySuccess
            StageType.DisplayBeforePasskeyRegistration -> PageType.DisplayBeforePasskeyRegistration
            StageType.GetPasskeyAuth, StageType.AutoDetectPasskey, StageType.AutoPasskeyAuth -> PageType.SignInWithPasskey
            StageType.ConsentConfirmation -> PageType.ConsentConfirmation
            StageType.ChooseRiskLevel, StageType.GetUserRisk, StageType.Temp2FASelection -> PageType.TMP_TEST_DIRECT_PASS
            StageType.Notification -> PageType.Notification
            StageType.ErrorMessage -> PageType.Message
            StageType.InputDob -> PageType.InputDob
            StageType.InputNewPassword -> PageType.InputNewPassword
            StageType.ResetPasswordResult -> PageType.ResetPasswordResult
            else -> PageType.None
        }
    }

    /** How the member identified themselves; null until an identifier page is submitted. */
    var loginType: LoginType? = null
        private set

    /** Whether the passkey being registered is the device's own (not one on another device). */
    val isDevicePasskeyFlow: Boolean
        get() = hasDevicePasskey

    fun isPasskeyFlow(): Boolean = isDevicePasskeyFlow

    private var lastPage: CxNode? = null

    override fun updateState(isLoading: Boolean, cxNode: CxNode?) {
        super.updateState(isLoading, cxNode)
        if (isLoading) {
            progressCallback?.onProgress()
        } else if (cxNode != null) {
            lastPage = cxNode
            callback.onNodeUpdate(cxNode)
        }
    }

    override fun submitChoice(
        choice: String,
        inputData: MutableMap<String, String>,
        confirmationChoice: String,
        onChoiceNotFound: (node: org.forgerock.android.auth.Node) -> Unit,
        onNodeUpdate: (node: CxNode) -> Boolean
    ): Boolean {
        when (currentCxNode?.type) {
            StageType.SignInMobile -> loginType = LoginType.Mobile
            StageType.SignInEmail -> loginType = LoginType.Email
            StageType.SignInMembershipNumber -> loginType = LoginType.MemberId
            StageType.GetPasskeyAuth, StageType.AutoDetectPasskey -> loginType = LoginType.Passkey
            else -> Unit
        }
        return super.submitChoice(choice, inputData, confirmationChoice, onChoiceNotFound, onNodeUpdate)
    }

    override fun end(success: JourneySuccess?, fail: JourneyFailure?) {
        val page = currentCxNode ?: lastPage
        super.end(success, fail)
        if (success != null) {
            callback.onSessionResult(success)
        } else {
            callback.onFailure(state.value.failure ?: return, page)
        }
    }

    /** Sends the OTP page's operation: Verify with the code the member entered, the others alone. */
    fun submitOtp(operation: OtpOperation, otp: String) {
        if (operation == OtpOperation.Verify) verifyOtp(otp) else submitChoice(operation.backendValue)
    }

    /** Goes on from a page the member confirmed (the consent page's Continue). */
    fun resume() {
        submitChoice()
    }

    /** Sends the current page again after a failure the member chose to retry. */
    fun retry() {
        submitChoice()
    }

    /** The hidden passkey check is over once its result arrives: the next passkey page may check again. */
    fun resetHiddenPasskeyDetection() {
        setFlagProceedCx(true)
        setFlagProceedOpeniam(true)
    }
}
