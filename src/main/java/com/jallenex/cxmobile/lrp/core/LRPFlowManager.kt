/*
 * Acts as a process-wide singleton that builds the flow state objects for each account journey and
 * holds the one dispatcher they are shown through. Each create method wraps a section or page in
 * its flow class. The dispatcher field is shared by the get-or-create, set and clear methods, so
 * whichever runs last decides what later callers receive. Two toggle checks read localized string
 * flags that shape the sign-up flow.
 */
package com.jallenex.cxmobile.lrp.core

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.jallenex.cxmobile.lrp.core.flow.AccountDeletionFlow
import com.jallenex.cxmobile.lrp.core.flow.ForgotMembershipNumberFlow
import com.jallenex.cxmobile.lrp.core.flow.ResetPasswordFlow
import com.jallenex.cxmobile.lrp.core.flow.SignInFlow
import com.jallenex.cxmobile.lrp.core.flow.SignUpFlow
import com.jallenex.cxmobile.lrp.core.flow.WelcomePageFlow
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import dispatcher.FlowDispatcher
import dispatcher.FragmentFlowDispatcher
import flowdata.FlowData
import localization.LocalizedStrings

object LRPFlowManager {
    enum class Flow {
        SIGN_IN,
        SIGN_UP,
        RESET_PASSWORD,
        FORGOT_MEMBERSHIP_NUMBER,
        WELCOME_PAGE,
        FIRST_ENABLEMENT,
        ACCOUNT_DELETION
    }

    /**
     * Defaults to SIGN_UP; getSectionCount reads it, so callers set it before asking for a count.
     */
    var currentFlow: Flow = Flow.SIGN_UP

    private var flowDispatcher: FlowDispatcher? = null

    /**
     * Counts every Section value of the current flow's class; FIRST_ENABLEMENT has no branch and
     * falls to the else case, giving 0.
     */
    fun getSectionCount(): Int {
        return when (currentFlow) {
            Flow.SIGN_IN -> SignInFlow.Section.values().size
            // When the comms preference toggle is off, one section is left out, so the count is
            // the number of SignUpFlow sections minus one.
            Flow.SIGN_UP -> SignUpFlow.Section.values().size - if (isCommsPrefToggleEnabled()) 0 else 1
            Flow.RESET_PASSWORD -> ResetPasswordFlow.Section.values().size
            Flow.FORGOT_MEMBERSHIP_NUMBER -> ForgotMembershipNumberFlow.Section.values().size
            Flow.WELCOME_PAGE -> WelcomePageFlow.Section.values().size
            Flow.ACCOUNT_DELETION -> AccountDeletionFlow.Section.values().size
            else -> 0
        }
    }

    /**
     * @param flowData used to store reuse data for the flow
     * or other required data.
     * @return SignInFlow create a new sign-in flow start by [section]
     */
    fun createSignInFlow(section: SignInFlow.Section, flowData: FlowData? = null): SignInFlow {
        // A null flowData becomes a new empty FlowData, so the flow always holds a non-null
        // instance.
        return SignInFlow(section, flowData ?: FlowData())
    }

    /**
     * @return SignUpFlow create a new sign-up flow start by [section]
     * @param flowData used to store reuse data for the flow
     * or other required data.
     */
    fun createSignUpFlow(section: SignUpFlow.Section, flowData: FlowData? = null): SignUpFlow {
        return SignUpFlow(section, flowData ?: FlowData())
    }

    /**
     * @return SignUpFlow Create a new sign-up flow starting at the given [page] section.
     * If [flowData] is null, an empty [FlowData] will be used.
     */
    fun createSignUpFlowForPage(page: SignUpFlow.SignUpPage, flowData: FlowData?):
            SignUpFlow {
        return SignUpFlow(page, flowData ?: FlowData())
    }

    /**
     * @param flowData used to store reuse data for the flow
     * or other required data.
     * @return ResetPasswordFlow create a new reset password flow
     */
    fun createResetPasswordFlow(
        page: ResetPasswordFlow.Page,
        flowData: FlowData? = null
    ): ResetPasswordFlow {
        return ResetPasswordFlow(page, flowData ?: FlowData())
    }

    /**
     * @return ForgotMembershipNumberFlow create a new forgot membership number flow start by [section]
     */
    fun createForgotMembershipNumberFlow(section: ForgotMembershipNumberFlow.Section): ForgotMembershipNumberFlow {
        return ForgotMembershipNumberFlow(section)
    }

    /**
     * @return WelcomePageFlow create a new welcome page flow start by [section]
     */
    fun createWelcomePageFlow(section: WelcomePageFlow.Section): WelcomePageFlow {
        return WelcomePageFlow(section)
    }


    /**
     * @param section used to identify which step.
     * @param flowData used to store reuse data for the flow
     * or other required data.
     * @return AccountDeletionFlow create a new account deletion flow
     */
    fun createAccountDeletionFlow(
        section: AccountDeletionFlow.Section,
        flowData: FlowData? = null
    ): AccountDeletionFlow {
        return AccountDeletionFlow(section, flowData ?: FlowData())
    }

    /**
     * @return FlowDispatcher get or create a new flow dispatcher
     */
    fun getOrCreateFlowDispatcher(fragmentManager: FragmentManager): FlowDispatcher {
        // Created lazily on first call; after that the stored dispatcher is returned and the
        // fragmentManager argument is ignored, even if it differs.
        if (flowDispatcher == null) {
            flowDispatcher = FlowDispatcher(fragmentManager)
        }
        return flowDispatcher!!
    }

    fun getOrCreateFragmentFlowDispatcher(fragmentManager: FragmentManager): FlowDispatcher? {
        // Any stored dispatcher that is not a FragmentFlowDispatcher is replaced, so a plain
        // dispatcher never survives this call.
        if (flowDispatcher == null || flowDispatcher !is FragmentFlowDispatcher) {
            flowDispatcher = FragmentFlowDispatcher(fragmentManager)
        }
        return flowDispatcher
    }

    fun clearFlowDispatcher() {
        flowDispatcher = null
    }

    fun setFlowDispatcher(flowDispatcher: FlowDispatcher): FlowDispatcher? {
        // If a dispatcher with the same fragment manager is already stored, it is kept and
        // returned instead of the argument, so callers should use the return value.
        if (LRPFlowManager.flowDispatcher != null) {
            // Replace the dispatcher only when it belongs to another fragment manager
            if (LRPFlowManager.flowDispatcher!!.fragmentManager != flowDispatcher.fragmentManager) {
                LRPFlowManager.flowDispatcher = flowDispatcher
            }
        } else {
            LRPFlowManager.flowDispatcher = flowDispatcher
        }
        return LRPFlowManager.flowDispatcher
    }

    fun isReferralCodeToggleEnabled(): Boolean {
        // AMAPP reads the LS key, APP reads the TL key, and any other environment yields FALSE.
        val signUpEnvironment = when (LrpEnvironment.currentEnvironment()) {
            "AMAPP" -> LocalizedStrings.getString("newSignUp.referralCode.toggleLS")
            "APP" -> LocalizedStrings.getString("newSignUp.referralCode.toggleTL")
            else -> "FALSE"
        }
        // TextUtils.equals is case-sensitive and false for null, so only the exact string TRUE
        // enables the toggle; true or a missing string gives false.
        return TextUtils.equals(signUpEnvironment, "TRUE")
    }

    fun isCommsPrefToggleEnabled(): Boolean {
        val signUpEnvironment = when (LrpEnvironment.currentEnvironment()) {
            "AMAPP" -> LocalizedStrings.getString("newSignUp.commsPref.toggleLS")
            "APP" -> LocalizedStrings.getString("newSignUp.commsPref.toggleTL")
            else -> "FALSE"
        }
        return TextUtils.equals(signUpEnvironment, "TRUE")
    }
}
