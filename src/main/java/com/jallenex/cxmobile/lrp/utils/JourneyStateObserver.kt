package com.jallenex.cxmobile.lrp.utils

import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.cxmobile.lrp.activity.BaseComposeActivity
import com.jallenex.cxmobile.lrp.viewmodel.SignInActivityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import statusmessage.DialogData

/**
 * Follows a sign-in screen's journey (its view model's cxLoginJourney) for the screen: each wait
 * for the server shows the loading and its end hides it; a journey that signed the member in, or
 * that the member ended, closes the screen; a journey that failed asks the member to try again
 * (onRetry) or to leave (onFinish). The journey's page messages are shown by the view model's bind.
 */
object JourneyStateObserver {

    /** What the screen does for the journey. */
    interface Callbacks {
        fun setLoading(toShowLoading: Boolean)
        fun onFinish()
        fun onRetry()
    }

    /** Collects the journey's states in scope (the screen's lifecycle scope) until it ends. */
    fun observe(activity: BaseComposeActivity<out SignInActivityViewModel>, scope: CoroutineScope, callbacks: Callbacks): Job =
        scope.launch {
            var wasLoading = false
            activity.viewModel.cxLoginJourney.currentState.collect { state ->
                if (state.isLoading != wasLoading) {
                    wasLoading = state.isLoading
                    callbacks.setLoading(state.isLoading)
                }
                val failure = state.failure
                when {
                    state.success != null -> callbacks.onFinish()
                    failure == null -> Unit
                    failure.message.code == ErrorCode.JOURNEY_ENDED_MANUALLY.backendValue -> callbacks.onFinish()
                    else -> activity.showDialog(
                        DialogData(
                            title = LocalizedStrings.get("ccsi.common.genericErrorPopup.title"),
                            content = failure.message.text,
                            primaryButton = LocalizedStrings.get("ccsi.common.genericErrorPopup.retry"),
                            secondaryButton = LocalizedStrings.get("ccsi.common.genericErrorPopup.close"),
                            primaryAction = { callbacks.onRetry() },
                            secondaryAction = { callbacks.onFinish() }
                        )
                    )
                }
            }
        }
}
