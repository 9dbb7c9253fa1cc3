/*
 * Step-up journey callback that accepts any journey and does nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.centricloginauth.journey.StepUpJourney

private val EmptyStepUpJourneyHandler: (StepUpJourney) -> Unit = { _ ->
}
