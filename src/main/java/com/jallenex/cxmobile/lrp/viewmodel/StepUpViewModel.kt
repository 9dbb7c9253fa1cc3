package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.centricloginauth.journey.JourneyCallback
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.SessionManager
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.LocalizedStrings
import model.CxNode
import model.JourneyFailure
import model.JourneyState
import statusmessage.DialogData
import stepup.StepUpFailure
import stepup.StepUpSuccess

/**
 * The step-up screen's journey (CCSIStepUpActivity): a step-up journey of the type the screen was
 * started with, whose pages become the routes of the screen's navigation host (the page it starts
 * on is the stage it was started at). A wait for the server shows the screen's loading overlay;
 * each page shown is tagged; the journey's success closes the screen; a failure asks the member in
 * a dialog to try again (the journey starts anew) or to leave.
 */
class StepUpViewModel(
    application: Application,
    private val appProviders: AppProviders,
    val type: StepUpJourney.Type,
    val startRoute: String,
    private val taggingContext: TaggingContext?
) : AndroidViewModel(application), JourneyCallback {

    companion object {
        const val ROUTE_PASSWORD = "step_up_password"
        const val ROUTE_OTP = "step_up_otp"
        const val ROUTE_NEW_PASSWORD = "step_up_new_password"

        /** The page (route) that shows each stage a step-up can start at or reach. */
        fun stageMap(): Map<StageType, String> = mapOf(
            StageType.SignInPasswordWithPasskey to ROUTE_PASSWORD,
            StageType.SignInPasswordNoPasskey to ROUTE_PASSWORD,
            StageType.GetOtp to ROUTE_OTP,
            StageType.GetEmailOtp to ROUTE_OTP,
            StageType.InputNewOtpMobile to ROUTE_OTP,
            StageType.InputNewOtpEmail to ROUTE_OTP,
            StageType.InputNewPassword to ROUTE_NEW_PASSWORD,
        )
    }

    private val loading = appProviders.loadingOverlay().createSession()
    private val page = MutableStateFlow<CxNode?>(null)
    private val route = MutableStateFlow(startRoute)
    private val finished = MutableStateFlow(false)

    /**
     * Declared after the flows it reports into: its first state arrives while it is made. Set up
     * as the screen that started the step-up asked (SessionManager.startStepUpJourney).
     */
    val journey = StepUpJourney(type, application, viewModelScope, this).apply(SessionManager.stepUpConfig(type))

    /** The journey's last failure: the member left after it, so the step-up failed with it. */
    private var lastFailure: JourneyFailure? = null

    /** The page shown (its data and messages). */
    fun page(): StateFlow<CxNode?> = page
    /** The route of the page shown. */
    fun route(): StateFlow<String> = route
    /** True once the screen is to close: the journey succeeded or the member left after a failure. */
    fun finished(): StateFlow<Boolean> = finished

    init {
        SessionManager.setStepUpInProgress(true)
        journey.start()
    }

    override fun onStateChanged(state: JourneyState) {
        if (state.isLoading) loading.show() else loading.hide()
        val failure = state.failure
        when {
            state.success != null -> {
                SessionManager.setStepUpInProgress(false)
                SessionManager.stepUpEnded(StepUpSuccess(type, state.success), null)
                finished.value = true
            }
            failure != null -> if (failure.message.code != ErrorCode.JOURNEY_ENDED_MANUALLY.backendValue) {
                lastFailure = failure
                appProviders.statusMessageHost().showDialog(
                    DialogData(
                        content = failure.message.text,
                        primaryButton = LocalizedStrings.get("ccsi.common.genericErrorPopup.retry"),
                        secondaryButton = LocalizedStrings.get("ccsi.common.genericErrorPopup.close"),
                        primaryAction = ::retry,
                        secondaryAction = { finished.value = true }
                    )
                )
            }
            !state.isLoading && state.cxNode != null -> {
                page.value = state.cxNode
                stageMap()[state.cxNode.type]?.let { route.value = it }
                TaggingHelper.trackScreen(appProviders.tracker(), taggingContext ?: appProviders.baseTaggingContext())
            }
        }
    }

    /** Runs the journey again from its first page. */
    fun retry() {
        page.value = null
        route.value = startRoute
        journey.restart()
    }

    fun submitPassword(password: String) {
        journey.submitChoice(inputData = mutableMapOf(CxJourney.INPUT_DATA_KEY_PASSWORD to password))
    }

    fun verifyOtp(otp: String) {
        journey.verifyOtp(otp)
    }

    fun resendOtp() {
        journey.resendOtp { false }
    }

    /** A journey still on a page when the screen goes is ended. */
    override fun onCleared() {
        if (!finished.value) journey.end()
        loading.hide()
        SessionManager.setStepUpInProgress(false)
        // Left without success (a success was handed on already): the screen that started it hears the failure.
        SessionManager.stepUpEnded(null, StepUpFailure(type, lastFailure))
    }

    class StepUpViewModelFactory(
        private val application: Application,
        private val appProviders: AppProviders,
        private val type: StepUpJourney.Type,
        private val stage: String,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return StepUpViewModel(application, appProviders, type, stage, taggingContext) as T
        }
    }
}
