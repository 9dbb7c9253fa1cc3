package com.jallenex.cxmobile.lrp.utils

import com.jallenex.centricloginauth.journey.StepUpJourney

/**
 * The flow name that a step-up screen's pages are tagged under, one per journey type (the names
 * the journeys' own success events use: VERIFY_MOBILE, VERIFY_GUARDIANMOBILE, CHANGE_PASSWORD, the
 * passkey transit's PASSKEY_TRANSIT and the two-factor pages' 2FA).
 */
object TaggingFlowNames {
    fun nameOf(type: StepUpJourney.Type): String = when (type) {
        StepUpJourney.Type.StepUp1, StepUpJourney.Type.StepUp2 -> "STEP_UP"
        StepUpJourney.Type.VerifyMobile, StepUpJourney.Type.EnforceVerifyMobile -> "VERIFY_MOBILE"
        StepUpJourney.Type.EnforceVerifyGuardianMobile -> "VERIFY_GUARDIANMOBILE"
        StepUpJourney.Type.VerifyEmail -> "VERIFY_EMAIL"
        StepUpJourney.Type.ChangePassword -> "CHANGE_PASSWORD"
        StepUpJourney.Type.Enable2fa -> "2FA"
        StepUpJourney.Type.StaySignInTransit -> "PASSKEY_TRANSIT"
    }
}
