package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import callback.ApiCallback
import com.jallenex.cxmobile.lrp.model.OtpOrigin
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import event.Event
import flowdata.FlowData
import otp.OtpScreenArgs
import retrofit2.Response
import service.SignUpService

/**
 * The one-time-code page's state: the page's arguments (where the code goes, which flow opened the
 * page) and the flow's data. For a sign-up it sends the code to the new member's mobile and, with the
 * code entered, makes the account from the flow's data (accountCreated: the membership number); a
 * refused code is shown (errorMessage) and the field cleared. For the other flows the entered code
 * is handed to the screen (otpEntered), whose flow checks it.
 */
class OtpViewModel(application: Application) : AndroidViewModel(application) {

    var otpData: OtpScreenArgs? = null
        private set
    var flowData: FlowData? = null
        private set

    val isLoading = MutableLiveData(false)
    val otpRequested = MutableLiveData(false)
    val otpSentEvent = MutableLiveData<Event<Boolean?>>()
    val clearOtpEvent = MutableLiveData<Event<Boolean?>>()
    val requestOtpFocus = MutableLiveData(false)
    val errorMessage = MutableLiveData<Event<String>>()
    val accountCreated = MutableLiveData<Event<String>>()
    val otpEntered = MutableLiveData<Event<String>>()

    fun initOtpData(otpData: OtpScreenArgs?, flowData: FlowData?) {
        this.otpData = otpData
        this.flowData = flowData
        otpRequested.value = false
    }

    private val isSignUp: Boolean
        get() = otpData?.isFromSignUpFlow == true || otpData?.otpOrigin == OtpOrigin.SIGN_UP

    /** Sends a code to the sign-up's mobile (once per page unless resent). */
    fun requestOtp() {
        if (!isSignUp || otpRequested.value == true) return
        otpRequested.value = true
        isLoading.value = true
        SignUpService.sendOtp(
            SignUpService.OtpRequest(flowData?.countryCode, flowData?.phoneNumber),
            object : ApiCallback.ApiServiceCallback<SignUpService.OtpResponse> {
                override fun onSuccess(response: Response<SignUpService.OtpResponse>) {
                    otpSentEvent.postValue(Event(true))
                    requestOtpFocus.postValue(true)
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    otpRequested.postValue(false)
                    errorMessage.postValue(Event(ApiErrorMessageBuilder.message(serviceFailedModel)))
                }

                override fun onFinish() {
                    isLoading.postValue(false)
                }
            }
        )
    }

    fun resendOtp() {
        otpRequested.value = false
        clearOtpEvent.value = Event(true)
        requestOtp()
    }

    /** The complete code: a sign-up makes the account with it, another flow gets it. */
    fun verifyOtp(code: String) {
        if (!isSignUp) {
            otpEntered.value = Event(code)
            return
        }
        val data = flowData ?: FlowData()
        isLoading.value = true
        SignUpService.createMember(
            SignUpService.SignUpRequest(
                title = data.title,
                givenName = data.givenName,
                familyName = data.familyName,
                birthDate = data.birthday,
                email = data.email,
                emailOptIn = data.isEmailChecked || data.communicationPreference == true,
                mobileCountryCode = data.countryCode,
                mobileNumber = data.phoneNumber,
                password = data.password,
                referralCode = data.referralCode,
                otp = code
            ),
            object : ApiCallback.ApiServiceCallback<SignUpService.SignUpResponse> {
                override fun onSuccess(response: Response<SignUpService.SignUpResponse>) {
                    accountCreated.postValue(Event(response.body()?.memberId.orEmpty()))
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    errorMessage.postValue(Event(ApiErrorMessageBuilder.message(serviceFailedModel)))
                    clearOtpEvent.postValue(Event(true))
                }

                override fun onFinish() {
                    isLoading.postValue(false)
                }
            }
        )
    }
}
