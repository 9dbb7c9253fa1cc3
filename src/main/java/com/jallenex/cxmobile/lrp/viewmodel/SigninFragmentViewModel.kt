/*
 * Holds the state for the main sign-in screen: the chosen sign-in method, the phone country code
 * and the phone validation flags. Construction fills signInMethodOptions from a localized toggle,
 * and canSwitchSignInMethod from the environment lock. A dropdown listener opens a dialog of
 * localized country codes and writes the choice to countryCode. A text-field listener validates
 * the phone number through validatePhoneNumber when focus leaves and shows tips while the field is
 * focused. Rules and ErrorMessageEnum pair each validation outcome with a regex and an error
 * message.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R as LrpResources
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder.SignInMethodEnum
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import java.util.regex.Pattern
import localization.LocalizedStrings

class SigninFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val countryCode = MutableLiveData("")
    val countryCodeState = MutableLiveData(0)
    private val mPassword = MutableLiveData("")
    private val mPhoneNumber = MutableLiveData("")
    val isPhoneNumberError = MutableLiveData(false)
    val isPhoneTipsShow = MutableLiveData(false)
    val isUserNameMethodShow = MutableLiveData(false)

    /**
     * Filled once in init, in display order; nothing in this class clears it.
     */
    val signInMethodOptions: MutableList<SignInMethodEnum> =
        ArrayList<SignInMethodEnum>()

    private val mCountryCodeListener: DropdownListener<CxLrpDropDown?> =
        object : DropdownListener<CxLrpDropDown?> {
            override fun afterTextChanged(view: CxLrpDropDown?, s: Editable?) {}

            // Builds a new dialog on every click from the localized country code list, using the
            // dropdown's own context; a pick maps its index back into that same list to get the
            // key.
            override fun onDropdownClick(view: CxLrpDropDown?) {
                view?.run {
                    val self: SigninFragmentViewModel = this@SigninFragmentViewModel
                    val countryCodes: List<String?> =
                        LocalizedStrings.getStringList("ibe.frmIbePassengerDetails.countryCode")
                    val adapter: ArrayAdapter<String?> = ArrayAdapter(
                        context,
                        LrpResources.layout.item_title_spinner_dropdown,
                        countryCodes
                    )
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setAdapter(adapter) { dialog, which ->
                        val key = countryCodes[which]
                        // The selected key is passed as an argument to the same localized
                        // resource, and that result, not the raw key, becomes countryCode.
                        val localizedING =
                            LocalizedStrings.getStringWithArg("ibe.frmIbePassengerDetails.countryCode", key)
                        self.countryCode.setValue(localizedING)
                    }
                    builder.create()
                    builder.show()
                }
            }

            override fun onEndIconClick(view: CxLrpDropDown?, v: View?) {}
            override fun onFocusChange(view: CxLrpDropDown?, hasFocus: Boolean) {
                countryCodeState.setValue(0)
            }
        }

    private val mPhoneNumberInputListener: TextFieldListener<CXLrpTextField?> =
        object : TextFieldListener<CXLrpTextField?> {
            override fun afterTextChanged(view: CXLrpTextField?, s: Editable?) {}

            override fun onEndIconClick(view: CXLrpTextField?, v: View?) {}

            // Validation happens only on focus loss, so errors appear after the user leaves the
            // field; tips show exactly while the field is focused, whatever the validation result.
            override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
                if (!hasFocus) {
                    view?.run {
                        val rules = validatePhoneNumber(textFieldInputText)
                        isPhoneNumberError.value = !rules.isMatch
                    }
                }
                isPhoneTipsShow.value = hasFocus
            }
        }
    val signInMethodViewType: MutableLiveData<SignInMethodEnum> =
        MutableLiveData<SignInMethodEnum>(SignInMethodEnum.PHONE_NUMBER)
    val canSwitchSignInMethod = MutableLiveData(true)

    /**
     * Init view logic
     */
    init {
        canSwitchSignInMethod.value = !LrpEnvironment.isSignInMethodLocked()
        isUserNameMethodShow.value =
            LocalizedStrings.getString("lrp.toggle.usernameSignIn").equals("Y")
        // USERNAME comes first only when the toggle is exactly "Y", giving USERNAME, MEMBERSHIP,
        // EMAIL, PHONE_NUMBER; otherwise the list holds the last three alone.
        if (isUserNameMethodShow.value == true) {
            signInMethodOptions.add(SignInMethodEnum.USERNAME)
        }
        signInMethodOptions.add(SignInMethodEnum.MEMBERSHIP)
        signInMethodOptions.add(SignInMethodEnum.EMAIL)
        signInMethodOptions.add(SignInMethodEnum.PHONE_NUMBER)
    }

    /**
     * Evaluate phone number input text
     *
     * @return Rules enum - NO_RULE means matched, others mean not matched
     */
    fun validatePhoneNumber(inputText: String): Rules {
        // Empty input fails early; otherwise the input must match PHONE_CUSTOM_RULE's regex, which
        // allows up to 13 characters other than line terminators, e.g. "98765432" (8) returns
        // NO_RULE while a 14-character string returns PHONE_CUSTOM_RULE.
        val rules: Rules
        if (inputText.length == 0) {
            rules = Rules.PHONE_CUSTOM_RULE
            return rules
        }
        rules = Rules.NO_RULE
        val phoneCustomRule: Rules = Rules.PHONE_CUSTOM_RULE
        val pattern: Pattern = Pattern.compile(phoneCustomRule.rule)
        return if (pattern.matcher(inputText).matches()) rules else phoneCustomRule
    }

    /**
     * index is -1 for the no-error case and 1 for the custom error; message holds fixed English
     * text.
     */
    enum class ErrorMessageEnum private constructor(
        val index: Int,
        var message: String
    ) {
        NO_ERROR(-1, ""),
        CUSTOM_ERROR(1, "Phone nember is incorrect");
    }

    /**
     * rule is the regular expression validatePhoneNumber compiles; only PHONE_CUSTOM_RULE carries
     * one, and isMatch is the flag the listener inverts to set isPhoneNumberError.
     */
    enum class Rules private constructor(
        var rule: String,
        var isMatch: Boolean,
        var errorMessage: ErrorMessageEnum
    ) {
        NO_RULE("", true, ErrorMessageEnum.NO_ERROR),
        PHONE_CUSTOM_RULE("^.{0,13}$", false, ErrorMessageEnum.CUSTOM_ERROR);
    }

    companion object {
        const val TAG = "SigninFragmentViewModel"
    }
}
