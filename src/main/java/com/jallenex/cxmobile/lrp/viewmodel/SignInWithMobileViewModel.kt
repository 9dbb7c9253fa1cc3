/*
 * Holds the LiveData state for signing in with a mobile number: password entry, the OTP page flags
 * and which method view is shown. The password field listener calls updatePasswordError, which
 * runs evaluatePasswordRules and stores the inverse of the match flag in isPasswordError.
 * loadOtpToggleState reads a platform-specific localized flag into otpToggleOn.
 * startPasswordSignIn selects the password view and records analytics events. Every field starts
 * with a non-null default except otpViewHolderInit, which starts empty.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInFragment
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInWithMobileMethodEnum
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInWithUnverifiedMobileMethodEnum
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

class SignInWithMobileViewModel(application: Application) : FlowActionViewModel(application) {
    val password = MutableLiveData("")
    val countryCode = MutableLiveData("")
    val mobileNumber = MutableLiveData("")
    val displayMobileNumber = MutableLiveData("")
    private val mOnSignInBtnClick = MutableLiveData(0)
    val signInWithMobileMethodViewType = MutableLiveData(SignInWithMobileMethodEnum.MOBILE_PASSWORD)
    val signInWithMobileUnverifiedMethodViewType =
        MutableLiveData(SignInWithUnverifiedMobileMethodEnum.UNVERIFIED_MEMBERSHIP)
    val isPasswordError = MutableLiveData(false)
    val isMaskingMobileNumber = MutableLiveData(true)
    val isMobileVerified = MutableLiveData(false)
    val otpViewHolderInit = MutableLiveData<Boolean>()
    val email = MutableLiveData("")
    val memberId = MutableLiveData("")
    val displayContent = MutableLiveData("")

    /**
     * Validation runs only when the field lacks focus, so a user who is typing sees no error until
     * they leave the field, while text set on an unfocused field is checked at once.
     */
    val passwordInputListener: TextFieldListener<CXLrpTextField> =
        object : TextFieldListener<CXLrpTextField> {
            override fun afterTextChanged(view: CXLrpTextField?, s: Editable?) {
                if (view != null && !view.hasFocus()) {
                    updatePasswordError(view)
                }
            }

            override fun onEndIconClick(view: CXLrpTextField?, v: View?) {}

            override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
                if (!hasFocus) {
                    updatePasswordError(view)
                }
            }
        }

    /**
     * A null view is ignored and leaves isPasswordError unchanged; otherwise the field's current
     * text decides it, e.g. empty text gives PASSWORD_CUSTOM_RULE, whose isMatch is false, so the
     * error flag becomes true.
     */
    fun updatePasswordError(view: CXLrpTextField?) {
        view?.run {
            val rules = evaluatePasswordRules(textFieldInputText)
            isPasswordError.value = !rules.isMatch
        }
    }

    /**
     * Evaluate password input text
     *
     * @return PasswordRules enum - NO_RULE means matched, others mean not matched
     */
    fun evaluatePasswordRules(inputText: String): PasswordRules {
        // Only emptiness is checked: "" fails, while any non-empty text such as "a" returns
        // NO_RULE.
        if (inputText.length == 0) {
            return PasswordRules.PASSWORD_CUSTOM_RULE
        }

        return PasswordRules.NO_RULE
    }

    val isOtpPage = MutableLiveData(false)
    val otpToggleOn = MutableLiveData(false)

    fun loadOtpToggleState() {
        val platform = LrpEnvironment.getPlatform()
        var toggleValue = "FALSE"
        // Only the platforms "AMAPP" and "APP" read a toggle, each from its own localized key, and
        // any other platform keeps "FALSE"; TextUtils.equals is case-sensitive, so only the exact
        // string "TRUE" turns the toggle on.
        if (platform == "AMAPP") {
            toggleValue = LocalizedStrings.getString("newSignin.mobile.otpSignIn.toggleLS")
        } else if (platform == "APP") {
            toggleValue = LocalizedStrings.getString("newSignin.mobile.otpSignIn.toggleTL")
        }
        otpToggleOn.value = TextUtils.equals(toggleValue, "TRUE")
    }

    fun startPasswordSignIn(context: Context) {
        isOtpPage.value = true
        signInWithMobileMethodViewType.value = SignInWithMobileMethodEnum.MOBILE_PASSWORD
        // for tealium
        SignInFragment.trackSignInMethod("MOBILE")
        // The event name is the current page name followed by
        // /MEMBER/SIGNIN/TRY_SIGN_IN_WITH_PASSWORD, e.g.
        // "Home/MEMBER/SIGNIN/TRY_SIGN_IN_WITH_PASSWORD" for a page named Home, and it is sent
        // with "MEMBER" as the last argument.
        TealiumTracker.getInstance().trackEvent(
            context,
            String.format(
                "%s/MEMBER/SIGNIN/%s", TealiumTracker.getInstance().getPageName(),
                "TRY_SIGN_IN_WITH_PASSWORD"
            ), "MEMBER"
        )
    }

    /**
     * Result of password validation: isMatch drives isPasswordError, and errorMessage pairs each
     * outcome with a phone-input error code; rule is empty for both entries.
     */
    enum class PasswordRules(
        var rule: String,
        var isMatch: Boolean,
        var errorMessage: PhoneNumberInputViewModel.ErrorMessageEnum
    ) {
        NO_RULE("", true, PhoneNumberInputViewModel.ErrorMessageEnum.NO_ERROR),
        PASSWORD_CUSTOM_RULE("", false, PhoneNumberInputViewModel.ErrorMessageEnum.CUSTOM_ERROR)
    }

    companion object {
        const val TAG = "PhoneNumberSigninFragmentViewModel"
    }
}
