package stepup

import com.jallenex.centricloginauth.journey.StepUpJourney
import model.JourneySuccess

/** A step-up journey that verified the member: its type, and the journey's success. */
data class StepUpSuccess(
    val type: StepUpJourney.Type,
    val success: JourneySuccess? = null
)
