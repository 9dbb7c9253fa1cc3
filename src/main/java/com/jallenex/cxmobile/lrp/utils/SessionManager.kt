package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.app.Application
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.JourneyCallback
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.cxmobile.lrp.activity.CCSIStepUpActivity
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.viewmodel.StepUpViewModel
import com.jallenex.mobile.basePresentation.BaseActivity
import authflow.ApiFailure
import authflow.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import model.JourneyState
import stepup.StepUpFailure
import stepup.StepUpSuccess

/**
 * The member's session tasks that run across screens (the welcome page's wallet pass). A task
 * tells its Callback when it waits for a service, how it ended, and asks it for the screen to act
 * on (a wallet opens from it).
 */
object SessionManager {
    interface Callback {
        fun onLoadingChanged(toShowLoading: Boolean)

        fun onFailure(fail: ApiFailure)

        fun onSuccess(result: ApiResult)

        fun currentActivity(): Activity
    }

    // The step-up journeys' state across screens (CCSIStepUpActivity sets and clears it):
    // whether one runs now, and whether home must open when it ends (a step-up standing in for
    // home).
    private var stepUpInProgress = false
    private var homeRequired = false

    /** The member holds a session (the tokens a journey signed in with). */
    fun isSessionActive(): Boolean = SessionHandler.getToken() != null

    /** A step-up runs that the home screen waits for. */
    fun isStepUpPending(): Boolean = stepUpInProgress && homeRequired

    fun setStepUpInProgress(inProgress: Boolean) {
        stepUpInProgress = inProgress
    }

    fun setHomeRequired(required: Boolean) {
        homeRequired = required
    }

    /**
     * Told how a step-up that a screen started (startStepUpJourney) goes: while it waits for the
     * journey service, and how it ended. getActivity is the screen the step-up screen opens over.
     */
    interface Listener {
        fun getActivity(): Activity

        fun onStepUpSuccess(result: StepUpSuccess)

        fun onStepUpFail(fail: StepUpFailure)

        fun onLoadingChanged(toShowLoading: Boolean)
    }

    /** The step-up a screen waits for: its type, who hears its end, and how its journey is set up. */
    private class PendingStepUp(
        val type: StepUpJourney.Type,
        val listener: Listener,
        val configBlock: StepUpJourney.() -> Unit
    )

    private var pendingStepUp: PendingStepUp? = null

    /**
     * Verifies the member again before a screen goes on (an edit of the profile): a step-up
     * journey of the type, set up by configBlock, runs until it asks the member for something,
     * while the screen shows its loading (onLoadingChanged). The step-up screen
     * (CCSIStepUpActivity) then opens over the screen at that page's stage and runs the journey;
     * its end comes back to the listener (stepUpEnded). A journey that ends before asking
     * anything, or asks for a page the step-up screen has none for, ends here.
     */
    fun startStepUpJourney(
        type: StepUpJourney.Type,
        taggingContext: TaggingContext?,
        application: Application,
        activity: Activity,
        baseActivity: BaseActivity,
        listener: Listener,
        configBlock: StepUpJourney.() -> Unit = {}
    ) {
        val pending = PendingStepUp(type, listener, configBlock)
        pendingStepUp = pending
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val firstPage = object : JourneyCallback {
            var started = false

            override fun onStateChanged(state: JourneyState) {
                if (!started) return
                if (pendingStepUp !== pending) {
                    scope.cancel()
                    return
                }
                listener.onLoadingChanged(state.isLoading)
                val stage = state.cxNode?.type
                when {
                    state.success != null -> stepUpEnded(StepUpSuccess(type, state.success), null)
                    state.failure != null -> stepUpEnded(null, StepUpFailure(type, state.failure))
                    state.isLoading || stage == null -> return
                    StepUpViewModel.stageMap().containsKey(stage) ->
                        CCSIStepUpActivity.start(listener.getActivity(), type, stage, taggingContext)
                    else -> stepUpEnded(null, StepUpFailure(type, null))
                }
                // The step-up screen runs the journey from here on (or it is over).
                scope.cancel()
            }
        }
        val journey = StepUpJourney(type, application, scope, firstPage)
        journey.configBlock()
        firstPage.started = true
        journey.start()
    }

    /** How the step-up screen sets up its journey: as the screen that started the step-up asked. */
    fun stepUpConfig(type: StepUpJourney.Type): StepUpJourney.() -> Unit =
        pendingStepUp?.takeIf { it.type == type }?.configBlock ?: {}

    /**
     * A step-up ended (on the step-up screen, or before it opened): the screen that started it
     * hears success or failure, once.
     */
    fun stepUpEnded(success: StepUpSuccess?, fail: StepUpFailure?) {
        val pending = pendingStepUp ?: return
        pendingStepUp = null
        pending.listener.onLoadingChanged(false)
        if (success != null) pending.listener.onStepUpSuccess(success)
        else pending.listener.onStepUpFail(fail ?: StepUpFailure(pending.type, null))
    }
}
