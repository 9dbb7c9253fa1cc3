/*
 * Runs a step-up journey whose server-side journey name is chosen by Type, with each name read
 * from ConfigManager under a per-type key and falling back to a built-in default. The parent
 * journey drives the flow and calls back into the overrides here. They capture transit data,
 * finish ChangePassword early, set a session flag on transit success and tag extracted messages
 * with the type. The two enforce-verify-mobile types replace the normal start and a successful end
 * with stages sent through sendStage. Query parameters start with ForceAuth set and are changed
 * only by setAsSignInId.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import com.jallenex.centricloginauth.config.ConfigManager
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.centricloginauth.journey.exception.NodeCallbackNotFoundException
import com.jallenex.centricloginauth.util.SessionHelper
import kotlinx.coroutines.CoroutineScope
import model.JourneyFailure
import model.JourneyMessage
import model.CxNode
import model.JourneySuccess
import org.forgerock.android.auth.Node
import org.forgerock.android.auth.FRSession
import org.forgerock.android.auth.callback.TextInputCallback
import org.forgerock.android.auth.webauthn.WebAuthnKeySelector

class StepUpJourney(
    val type: Type,
    context: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback? = null,
    webAuthNKeySelector: WebAuthnKeySelector = WebAuthnKeySelector.DEFAULT
) : CxJourney(
    when (type) {
        /**
         * The when covers every Type, so a new constant needs a branch here to compile.
         * VerifyMobile and both enforce variants share one config key, so they run the same
         * journey and differ only in local handling.
         */
        Type.StepUp1 -> ConfigManager.getString(
            "stepUp1Journey",
            "Cathay_App_StepUp1_v1-5"
        )

        Type.StepUp2 -> ConfigManager.getString(
            "stepUp2Journey",
            "Cathay_App_StepUp2_v1-5"
        )

        Type.VerifyMobile,
        Type.EnforceVerifyMobile,
        Type.EnforceVerifyGuardianMobile -> ConfigManager.getString(
            "verifyMobileJourney",
            "Cathay_App_VerifyMobile_v1-5"
        )

        Type.VerifyEmail -> ConfigManager.getString(
            "verifyEmailJourney",
            "Cathay_App_VerifyEmail_v1-5"
        )

        Type.Enable2fa -> ConfigManager.getString(
            "enableRequireMFAJourney",
            "Cathay_App_EnableRequireMFA_v1-4"
        )

        Type.ChangePassword -> ConfigManager.getString(
            "changePasswordJourney",
            "Cathay_App_ChangePwd_v1-5"
        )

        Type.StaySignInTransit -> ConfigManager.getString(
            "staySignInPasskeyTransitJourney",
            "Cathay_App_StepUp_PasskeyTransit_v1-0"
        )
    },
    context,
    scope,
    journeyCallback,
    webAuthNKeySelector
) {
    enum class Type {
        StepUp1,
        StepUp2,
        VerifyMobile,
        EnforceVerifyMobile,
        EnforceVerifyGuardianMobile,
        VerifyEmail,
        ChangePassword,
        Enable2fa,
        StaySignInTransit
    }

    companion object {
        const val QUERY_KEY_DIRECT_SET_SIGN_IN_ID = "DirectSetSigninID"
        const val QUERY_KEY_FORCE_AUTH = "ForceAuth"
    }

    // Starts with ForceAuth=true on every instance. setAsSignInId adds or removes
    // DirectSetSigninID in the same map.
    override val queryParams = mutableMapOf("ForceAuth" to "true")

    // Set to true only in onPasskeyRegistrationRequired and never reset within this class.
    var hasPerformedPasskeyRegistration: Boolean = false
        private set

    // Stays null unless a StaySignInTransit journey reaches the transit success page stage.
    var transitedDeletedPasskeyListValueString: String? = null
        private set

    private var asSignInIdFlag = false
    val asSignInId: Boolean
        get() = asSignInIdFlag

    // False only for ChangePassword. Every other type refreshes the token when it succeeds.
    override var shouldRefreshTokenOnSuccess = type != Type.ChangePassword

    init {
        // Both proceed flags are cleared at construction, before any journey method can run.
        setFlagProceedCx(false)
        setFlagProceedOpeniam(false)
    }

    // region JOURNEY FLOW CONTROL

    fun proceed() {
        // Calls super.end directly, so it skips this class's end override. Enforce-verify types
        // therefore end normally instead of sending the EnforceVerifyMobileEnd stage.
        super.end(JourneySuccess(), null)
    }

    // Returns this so calls can be chained. True adds DirectSetSigninID=Y to the query, and false
    // removes the key entirely rather than sending a different value.
    fun setAsSignInId(asSignInId: Boolean): StepUpJourney {
        asSignInIdFlag = asSignInId
        if (asSignInId) queryParams[QUERY_KEY_DIRECT_SET_SIGN_IN_ID] = "Y"
        else queryParams.remove(QUERY_KEY_DIRECT_SET_SIGN_IN_ID)
        return this
    }

    fun hasTransitRegistrationFailed(): Boolean {
        // A null current node or null messages makes the chain null, and comparing with true turns
        // that into false.
        return currentCxNode?.messages?.any {
            it.code == ErrorCode.PasskeyTransitRegistrationFailed.backendValue
        } == true
    }

    fun startVerifyMobile() {
        // Enforce types only announce the start stage and return without proceedDefault, so
        // something outside this class must resume the flow.
        if (isEnforceVerifyType()) {
            updateState(false, CxNode(StageType.EnforceVerifyMobileStart))
            return
        }
        start()
    }
    // endregion

    // region CUSTOMIZATION

    fun submitOtpChannel(otpChannel: String): Boolean {
        val node: Node? = currentNode
        // Only the first TextInputCallback on the current node receives the channel. With no node
        // or no such callback, the else branch runs.
        val callback = node?.callbacks?.filterIsInstance<TextInputCallback>()?.firstOrNull()
        return if (callback != null) {
            callback.setValue(otpChannel)
            // The method returns whatever submitCurrentNode reports.
            submitChoice()
        } else {
            // The missing callback is reported with the current stage, if any, and the method
            // returns false without submitting.
            onException(
                NodeCallbackNotFoundException(
                    "TextInputCallback",
                    currentNode?.stage
                )
            )
            false
        }
    }

    // region REDIRECT

    override fun handleCurrentCxNode(node: Node): Boolean {
        return when (type) {
            Type.ChangePassword -> {
                // At the display_success stage, ChangePassword completes through onSuccess and
                // returns true without delegating to super. Other stages delegate as usual.
                if (node.stage == StageType.DisplaySuccess.backendValue) {
                    onSuccess(FRSession.getCurrentSession())
                    true
                } else super.handleCurrentCxNode(node)
            }
            Type.StaySignInTransit -> {
                if (node.stage == StageType.TransitResultSuccessPage.backendValue) {
                    // Records the deletedPasskeyData entry from the node data, then always falls
                    // through to the default handling.
                    transitedDeletedPasskeyListValueString = getNodeData(node)["deletedPasskeyData"]
                }
                super.handleCurrentCxNode(node)
            }
            else -> super.handleCurrentCxNode(node)
        }
    }

    override fun onPasskeyRegistrationRequired(node: Node, rpId: String) {
        hasPerformedPasskeyRegistration = true
    }

    // endregion

    // region RESPONSE

    override fun onSuccess(result: FRSession?) {
        super.onSuccess(result)
        // The session flag is set only after the parent's success handling has run, and only for
        // StaySignInTransit.
        if (type == Type.StaySignInTransit) SessionHelper.get().setFlag(application, true)
    }

    override fun end(success: JourneySuccess?, fail: JourneyFailure?) {
        // For enforce types, a non-null success becomes the end stage instead of finishing the
        // journey. A failure, when success is null, still goes to super.end.
        if (isEnforceVerifyType()) {
            if (success != null) {
                finishEnforceVerifyMobile(success, fail)
                return
            }
        }
        super.end(success, fail)
    }

    /*
     * Sends the "enforce verify mobile end" stage instead of ending the journey
     */
    private fun finishEnforceVerifyMobile(success: JourneySuccess?, fail: JourneyFailure?) {
        updateState(false, CxNode(StageType.EnforceVerifyMobileEnd))
    }

    // True only for EnforceVerifyMobile and EnforceVerifyGuardianMobile. Plain VerifyMobile is
    // handled as a normal journey.
    private fun isEnforceVerifyType(): Boolean =
        listOf(Type.EnforceVerifyMobile, Type.EnforceVerifyGuardianMobile).contains(type)

    override fun extractMessages(node: Node, useFallbackReturnValue: Boolean): MutableList<JourneyMessage> {
        val msgs = super.extractMessages(node, useFallbackReturnValue)
        // Tags each message with this journey's type in place and returns the same list from
        // super.
        msgs.forEach { it.setJourneyType(type) }
        return msgs
    }
    // endregion
}
