/*
 * Handles the latest-stage case by reporting an error for the welcome page, then applying the
 * membership card with false and no card.
 */
package com.jallenex.cxmobile.lrp.fragment

import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.utils.ErrorFlowHandler
import failure.FailureReporter

internal class LatestStageCardLambda(private val failureReporter: FailureReporter, private val latestPageStage: StageType, private val fragment: WelcomePageFragment) {
    operator fun invoke() {
        // The error source comes from the reporter, and the activity, toast and dialog wrappers
        // are built fresh around this fragment for the handler.
        ErrorFlowHandler.showError(failureReporter.getErrorSource(), "WELCOME", latestPageStage, ActivityProviderLambda(fragment), ShowToastFunctionRef(fragment), ShowDialogFunctionRef(fragment))
        WelcomePageFragment.applyMembershipCard(fragment, false, null)
    }
}
