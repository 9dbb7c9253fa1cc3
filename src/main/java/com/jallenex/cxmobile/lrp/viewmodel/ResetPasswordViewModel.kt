package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.JourneyCallback
import com.jallenex.centricloginauth.journey.ResetPasswordJourney
import com.jallenex.centricloginauth.journey.constants.DobChoiceType
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.centricloginauth.journey.constants.PageType
import com.jallenex.centricloginauth.journey.constants.StageType
import com.jallenex.cxmobile.lrp.compose.identifierInputScreen.IdentifierInputViewModel
import event.Event
import flowdata.FlowData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import model.CxNode
import model.JourneyFailure
import model.JourneyState

/**
 * The Compose reset-password screen's journey (CCSIResetPasswordActivity): each page the journey
 * shows becomes a route of the screen's nav graph (forward pages are pushed, a page shown before is
 * gone back to), a wait for the server is the screen's loading, the test journeys' risk choice goes
 * to the screen's dialog, and the end is the way out: a failure sends the member back to the
 * identifier page with its message (or, when the journey says so, to the older reset flow), the
 * result page's button closes the flow home.
 */
class ResetPasswordViewModel(application: Application) : AndroidViewModel(application), JourneyCallback {

    companion object {
        const val ROUTE_INPUT_IDENTIFIER = "input_identifier"
        const val ROUTE_OTP = "otp"
        const val ROUTE_DOB = "dob"
        const val ROUTE_NEW_PASSWORD = "new_password"
        const val ROUTE_RESULT = "reset_result"
        /** Leaves the journey for the older reset flow (ResetPasswordActivity) with flowData(). */
        const val ROUTE_MLC_RESET_PASSWORD = "mlc_reset_pwd"

        /** The reset page that shows a journey stage. */
        fun pageTypeOf(stage: StageType?): PageType = when (stage) {
            StageType.Start, StageType.SignInMembershipNumber, StageType.SignInMobile, StageType.SignInEmail -> PageType.Entry
            StageType.GetOtp -> PageType.Get_OTP
            StageType.GetEmailOtp -> PageType.InputEmailOtp
            StageType.InputDob -> PageType.InputDob
            StageType.InputNewPassword -> PageType.InputNewPassword
            StageType.ResetPasswordResult -> PageType.ResetPasswordResult
            StageType.ChooseRiskLevel, StageType.GetUserRisk, StageType.Temp2FASelection -> PageType.TMP_TEST_DIRECT_PASS
            StageType.ErrorMessage -> PageType.Message
            else -> PageType.None
        }

        fun routeOf(page: PageType): String? = when (page) {
            PageType.Entry -> ROUTE_INPUT_IDENTIFIER
            PageType.Get_OTP, PageType.InputEmailOtp -> ROUTE_OTP
            PageType.InputDob -> ROUTE_DOB
            PageType.InputNewPassword -> ROUTE_NEW_PASSWORD
            PageType.ResetPasswordResult -> ROUTE_RESULT
            else -> null
        }
    }

    private val journey by lazy { ResetPasswordJourney(getApplication(), viewModelScope, this) }
    private val identifierInput by lazy { IdentifierInputViewModel(this) }

    private val navigationRoute = MutableLiveData<String>()
    private val backRoute = MutableLiveData<String>()
    private val closeFlow = MutableLiveData<Boolean>()
    private val riskLevelOptions = MutableLiveData<List<String>?>()
    private val resetPasswordRequested = MutableLiveData<Boolean>()
    private val openUrlEvents = MutableSharedFlow<Event<String?>>(extraBufferCapacity = 1)
    private val loading = MutableStateFlow(false)
    private val page = MutableStateFlow<CxNode?>(null)
    private val failureMessage = MutableStateFlow<String?>(null)

    /** The routes shown, from the identifier page up to the current page. */
    private val routes = ArrayDeque(listOf(ROUTE_INPUT_IDENTIFIER))
    private var currentPageType = PageType.None
    private var loadingPageType = PageType.None
    private var flowData: FlowData? = null
    /** The journey ended on the identifier page: the member's next submit starts it again first. */
    private var ended = false
    private var pendingIdentifier: (() -> Unit)? = null

    fun journey(): ResetPasswordJourney = journey
    fun identifierInput(): IdentifierInputViewModel = identifierInput
    fun navigationRoute(): LiveData<String> = navigationRoute
    fun backRoute(): LiveData<String> = backRoute
    fun closeFlow(): LiveData<Boolean> = closeFlow
    fun riskLevelOptions(): LiveData<List<String>?> = riskLevelOptions
    fun resetPasswordRequested(): LiveData<Boolean> = resetPasswordRequested
    fun openUrlEvents(): SharedFlow<Event<String?>> = openUrlEvents
    fun isLoading(): StateFlow<Boolean> = loading
    /** The page shown (its data, messages and choices), for the route's screen. */
    fun page(): StateFlow<CxNode?> = page
    /** Why the last journey ended, shown on the identifier page until the member tries again. */
    fun failureMessage(): StateFlow<String?> = failureMessage
    fun currentPageType(): PageType = currentPageType
    /** The page the member waits on (the screen blocks the new-password page in its own way). */
    fun loadingPageType(): PageType = loadingPageType
    fun flowData(): FlowData? = flowData

    fun setFlowData(data: FlowData) {
        flowData = data
    }

    /** Past the identifier page: back then steps through the journey instead of leaving. */
    fun isJourneyActive(): Boolean = currentPageType != PageType.None && currentPageType != PageType.Entry

    override fun onStateChanged(state: JourneyState) = updateState(state)

    /** Takes the journey's state; null forgets the last one (before the journey starts again). */
    fun updateState(state: JourneyState?) {
        if (state == null) {
            currentPageType = PageType.None
            page.value = null
            loading.value = false
            return
        }
        if (state.isLoading) loadingPageType = currentPageType
        loading.value = state.isLoading
        when {
            state.failure != null -> onFailure(state.failure)
            state.success != null -> closeFlow.value = true
            !state.isLoading && state.cxNode != null -> onPage(state.cxNode)
        }
    }

    private fun onPage(node: CxNode) {
        val type = pageTypeOf(node.type)
        if (type == PageType.TMP_TEST_DIRECT_PASS) {
            riskLevelOptions.value = node.choices
            return
        }
        currentPageType = type
        page.value = node
        if (type == PageType.Entry) pendingIdentifier?.let { pendingIdentifier = null; it() }
        val route = routeOf(type) ?: return
        when {
            routes.last() == route -> Unit
            routes.contains(route) -> {
                while (routes.last() != route) routes.removeLast()
                backRoute.value = route
            }
            else -> {
                routes.addLast(route)
                navigationRoute.value = route
            }
        }
    }

    private fun onFailure(failure: JourneyFailure) {
        when (failure.message.code) {
            ErrorCode.JOURNEY_ENDED_MANUALLY.backendValue -> return
            ErrorCode.NEED_RESET_PASSWORD_FLOW.backendValue -> {
                resetPasswordRequested.value = true
                return
            }
        }
        failureMessage.value = failure.message.text
        if (isJourneyActive()) {
            // The activity goes back to the identifier page and starts the journey again; a journey
            // that ends on the identifier page starts again when the member submits it.
            while (routes.size > 1) routes.removeLast()
            backRoute.value = ROUTE_INPUT_IDENTIFIER
        } else {
            ended = true
        }
    }

    /** Asks the screen to go back to a route (ROUTE_MLC_RESET_PASSWORD leaves for the older flow). */
    fun navigateBack(route: String) {
        backRoute.value = route
    }

    fun submitIdentifier(type: LoginType, identifier: String, countryCode: String?) {
        failureMessage.value = null
        if (ended) {
            ended = false
            pendingIdentifier = { journey.submitIdentifier(type, identifier, countryCode) }
            updateState(null)
            journey.restart()
        } else {
            journey.submitIdentifier(type, identifier, countryCode)
        }
    }

    fun verifyOtp(otp: String) {
        journey.verifyOtp(otp)
    }

    fun resendOtp() {
        journey.resendOtp { false }
    }

    fun submitDob(dob: String) {
        journey.submitDob(dob, DobChoiceType.VerifyDOB.backendValue)
    }

    fun submitNewPassword(password: String) {
        journey.submitNewPassword(password)
    }

    fun selectRiskLevel(option: String) {
        riskLevelOptions.value = null
        journey.submitAction(option)
    }

    /** A link in a page's text opens in the screen's web page. */
    fun openUrl(url: String?) {
        openUrlEvents.tryEmit(Event(url))
    }

    /** The result page's button: the password is changed, the flow closes home. */
    fun finishFlow() {
        closeFlow.value = true
    }
}

/**
 * Sends the member to the older reset flow (ResetPasswordActivity) with the account the journey
 * was given: the screen leaves through its "mlc_reset_pwd" route, which opens home and that flow
 * with this flow data.
 */
fun startResetPasswordFlow(viewModel: ResetPasswordViewModel, activity: Activity, flowData: FlowData) {
    viewModel.setFlowData(flowData)
    activity.runOnUiThread { viewModel.navigateBack(ResetPasswordViewModel.ROUTE_MLC_RESET_PASSWORD) }
}
