package stepup

import com.jallenex.centricloginauth.journey.StepUpJourney
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The step-ups a flow has passed (a flow's stepUpState): a page that needs the member verified
 * again can see that this flow already did it.
 */
object StepUpTracker {
    /** Records that a step-up of the type passed; no type records nothing. */
    fun track(state: MutableStateFlow<Set<StepUpJourney.Type>>, type: StepUpJourney.Type?) {
        if (type != null) state.value = state.value + type
    }
}
