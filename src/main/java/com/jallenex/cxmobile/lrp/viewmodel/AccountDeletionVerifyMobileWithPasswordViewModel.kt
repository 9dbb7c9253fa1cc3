/*
 * Backs the account-deletion step that checks a password for a mobile login. The password listener
 * validates the field when it loses focus, or when its text changes while it is unfocused. It
 * writes the result to mIsPasswordError for the UI to observe. verifyPassword builds a request
 * from session data and the given step id, and hands it to AccountApiService with the caller's
 * callback. Validation only checks that the password is not empty.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import callback.ApiCallback
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import request.VerifyPasswordRequest
import response.VerifyPasswordResponse
import service.AccountApiService

class AccountDeletionVerifyMobileWithPasswordViewModel(application: Application) :
    FlowActionViewModel(application) {
    companion object {
        const val TAG = "AccountDeletionVerifyMobileWithPasswordViewModel"
    }

    private val fragmentTitle: MutableLiveData<String> = MutableLiveData("")
    val mPassword: MutableLiveData<String> = MutableLiveData("")
    private val countryCode: MutableLiveData<String> = MutableLiveData("")
    private val mobileNumber: MutableLiveData<String> = MutableLiveData("")
    val displayMobileNumber: MutableLiveData<String> = MutableLiveData("")
    val mIsPasswordError: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isMaskingMobileNumber: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * While the field has focus, typing never triggers validation, so an error only appears or
     * clears after the user leaves the field.
     */
    val mPasswordInputListener: TextFieldListener<CXLrpTextField> =
        object : TextFieldListener<CXLrpTextField> {
            override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
                if (!hasFocus) {
                    validatePasswordField(textField)
                }
            }

            override fun onEndIconClick(textField: CXLrpTextField?, view: View?) {
                //no need
            }

            override fun afterTextChanged(textField: CXLrpTextField?, s: Editable?) {
                if (textField != null) {
                    if (!textField.hasFocus()) {
                        validatePasswordField(textField)
                    }
                }
            }
        }

    private val mIsOtpPage = MutableLiveData(false)

    fun verifyPassword(pwdStepUid: String, listener: ApiCallback.ApiServiceCallback<VerifyPasswordResponse?>) {
        // Client id and name are always equal: an app type of "APP" gives "CXAPP", and any other
        // value gives "AMAPP".
        val clientId = if (LrpEnvironment.appType().equals("APP")) "CXAPP" else "AMAPP"
        val clientName = if (LrpEnvironment.appType().equals("APP")) "CXAPP" else "AMAPP"
        // Missing session values are sent as empty strings rather than null.
        val countryCode = sessionData().countryCode() ?: ""
        val mobileNumber = sessionData().mobileNumber() ?: ""
        val otpStepUid = sessionData().otpStepUid() ?: ""

        // Arguments are positional, so their order must match the VerifyPasswordRequest
        // constructor; the fixed literals are passed unchanged on every call.
        val verifyPasswordRequest = VerifyPasswordRequest(
            clientId,
            clientName,
            "",
            mobileNumber,
            countryCode,
            "MPO",
            otpStepUid,
            pwdStepUid
        )
        // The response reaches the caller only through listener; this view model keeps no copy of
        // it.
        AccountApiService.verifyPassword(getApplication<Application>(), verifyPasswordRequest, "v1", "", listener, false)
    }

    fun validatePasswordField(textField: CXLrpTextField?) {
        if (textField != null) {
            // An empty input maps to PASSWORD_CUSTOM_RULE, whose isMatch is false, so "" sets the
            // error flag to true and "abc" sets it to false. A null field leaves the flag
            // untouched.
            val passwordRuleResult = checkPasswordRules(textField.textFieldInputText)
            mIsPasswordError.value = !passwordRuleResult.isMatch
        }
    }

    fun checkPasswordRules(password: String): PasswordRules {
        return if (password.isNullOrEmpty()) {
            PasswordRules.PASSWORD_CUSTOM_RULE
        } else {
            PasswordRules.NO_RULE
        }
    }

    /**
     * Only isMatch is read by this class; errorMessage and rule are carried for callers that
     * display the result.
     */
    enum class PasswordRules(
        var isMatch: Boolean,
        var errorMessage: PhoneNumberInputViewModel.ErrorMessageEnum,
        var rule: String
    ) {
        NO_RULE(true, PhoneNumberInputViewModel.ErrorMessageEnum.NO_ERROR, ""),
        PASSWORD_CUSTOM_RULE(false, PhoneNumberInputViewModel.ErrorMessageEnum.CUSTOM_ERROR, "")
    }

}
