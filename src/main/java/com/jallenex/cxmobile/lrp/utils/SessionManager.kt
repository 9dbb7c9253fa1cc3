package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import com.jallenex.centricloginauth.handler.SessionHandler
import authflow.ApiFailure
import authflow.ApiResult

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

    // RESIGN: the step-up journeys' state across screens (CCSIStepUpActivity sets and clears it):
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
}
