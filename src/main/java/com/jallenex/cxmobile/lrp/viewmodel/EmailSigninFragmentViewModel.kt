/*
 * Sign-in view model that adds password handling to the email input logic it inherits. At
 * construction it fills the inherited email reminder with localized text. A private password
 * listener validates when the field loses focus, or when its text changes while unfocused. That
 * validation sets mIsPasswordError from a simple emptiness check.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

class EmailSigninFragmentViewModel(application: Application) :
    EmailInputViewModel(application) {

    companion object {
        const val TAG = "EmailSigninFragmentViewModel"
    }

    private val mIsLoading = MutableLiveData(false)
    private val isMaskingEmail = MutableLiveData(false)
    val mPassword: MutableLiveData<String> = MutableLiveData("")
    private val mPasswordErrorMessage = MutableLiveData("")
    val mIsPasswordError: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Kept private, so only this class's own code can attach it to a field.
     */
    private val mPasswordInputListener: TextFieldListener<CXLrpTextField> =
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

    init {
        // Runs once, when the view model is created, so the reminder is in place before any view
        // observes it.
        emailReminder().value = LocalizedStrings.getString("newsignin.email.emailAddress.reminder")
    }

    //--- Validations ---
    private fun checkPasswordRules(password: String): PasswordRules {
        // The password is a non-null String here, so this reduces to an emptiness check: "" gives
        // CUSTOM_RULE and any other text gives ALL_MATCH_NO_RULE.
        return if (password.isNullOrEmpty()) {
            PasswordRules.CUSTOM_RULE
        } else {
            PasswordRules.ALL_MATCH_NO_RULE
        }
    }

    fun validatePasswordField(textField: CXLrpTextField?) {
        if (textField != null) {
            val passwordRuleResult = checkPasswordRules(textField.textFieldInputText)
            // For example, an empty field sets the flag to true, and "abc" sets it to false.
            mIsPasswordError.value = !passwordRuleResult.isMatch
        }
    }

    /**
     * Uses EmailInputViewModel's error enum, unlike the mobile password model, so these results
     * fit the inherited email error handling.
     */
    enum class PasswordRules(
        var isMatch: Boolean,
        var errorMessage: EmailInputViewModel.ErrorMessageEnum,
        var rule: String
    ) {
        ALL_MATCH_NO_RULE(true, EmailInputViewModel.ErrorMessageEnum.NO_ERROR, ""),
        CUSTOM_RULE(false, EmailInputViewModel.ErrorMessageEnum.CUSTOM_RULE, "")
    }
}
