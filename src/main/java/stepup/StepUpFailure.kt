package stepup

import com.jallenex.centricloginauth.journey.StepUpJourney
import model.JourneyFailure

/**
 * A step-up journey that ended without verifying the member: its type, and the journey's failure
 * (its message); null when the member left the step-up.
 */
data class StepUpFailure(
    val type: StepUpJourney.Type,
    val failure: JourneyFailure? = null
)
