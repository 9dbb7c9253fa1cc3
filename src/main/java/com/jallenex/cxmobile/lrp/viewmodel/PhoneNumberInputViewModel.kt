/*
 * Holds the LiveData state behind a country-code dropdown and a phone-number field.
 * updateCountryCodes fills countryList, which selectDefaultCountryCode and the dropdown dialog
 * both read, so it must run before either. The dropdown listener shows countryList as a dialog and
 * writes the picked title and its digits into mCountryCode and mCountryCodeValue. The text-field
 * listener runs validatePhoneNumber whenever the field is not focused and flips
 * mIsPhoneNumberError. It also shows the tip text only while the field has focus.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.text.Editable
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.mobile.core.data.CountryCodeData
import com.jallenex.mobile.core.data.CountryInfo
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localization.LocalizedStrings
import java.util.regex.Matcher
import java.util.regex.Pattern

open class PhoneNumberInputViewModel(application: Application) : AndroidViewModel(application) {

    private val hkCountryCodeValue = "852"
    /**
     * Fallback display title, in the same "name (+number)" form as the dropdown rows.
     */
    private val hkCountryCode = "Hong Kong SAR (China) (+$hkCountryCodeValue)"
    /**
     * isMatch tells callers whether the input passed, and rule is the regex that
     * validatePhoneNumber applies.
     */
    enum class Rules(
        var isMatch: Boolean,
        var errorMessage: ErrorMessageEnum,
        var rule: String
    ) {
        ALL_MATCH_NO_RULE(true, ErrorMessageEnum.NO_ERROR, ""),
        /**
         * Requires 4 to 12 digits with no leading zero. For example, "12345" passes, while "0123"
         * and "123" fail.
         */
        PHONE_CUSTOM_RULE(false, ErrorMessageEnum.CUSTOM_ERROR, "^[1-9][0-9]{3,11}\$")
    }
    enum class ErrorMessageEnum(val index: Int) {
        NO_ERROR(-1), CUSTOM_ERROR(1)
    }

    /**
     * Countries come first and otherCountries after them. Dialog row positions index this list
     * directly.
     */
    val countryList: MutableList<CountryInfo> = ArrayList()
    /**
     * mCountryCode holds the display title, while mCountryCodeValue holds the dial number with "+"
     * removed.
     */
    var mCountryCode = MutableLiveData<String>("")
    var mCountryCodeValue = MutableLiveData<String>("")
    /**
     * Any focus change resets this to 0. isCustomCountryCodeSelected treats 2 as a custom
     * selection.
     */
    var mCountryCodeState = MutableLiveData<Int>(0)
    var mPhoneNumber = MutableLiveData<String>("")
    var mPhoneNumberErrorMessage = MutableLiveData<String>("")
    var mIsPhoneNumberError = MutableLiveData<Boolean>(false)
    var mIsPhoneTipsShow = MutableLiveData<Boolean>(false)
    var mPhoneTips = MutableLiveData<String>("")

    /**
     * Error and tip texts are resolved once, when the ViewModel is built.
     */
    init {
        mPhoneNumberErrorMessage.value = LocalizedStrings.get("NewSignIn.mobile.mobileInvalid")
        mPhoneTips.value = LocalizedStrings.get("newsignin.mobile.phoneNumber.reminder")
    }

    val mCountryCodeListener = object : DropdownListener<CxLrpDropDown> {

        override fun onFocusChange(dropdown: CxLrpDropDown?, hasFocus: Boolean) {
            mCountryCodeState.value = 0
        }

        override fun onEndIconClick(dropdown: CxLrpDropDown?, view: View?) = Unit

        override fun afterTextChanged(dropdown: CxLrpDropDown?, editable: Editable?) = Unit

        override fun onDropdownClick(dropdown: CxLrpDropDown?) {
            val viewModel = this@PhoneNumberInputViewModel
            // Titles are built in countryList order, so the dialog's `which` indexes both lists
            // alike.
            val titleItems = viewModel.countryList.map {
                "${it.dialCode.name} (${it.dialCode.code})"
            }

            // A null dropdown shows no dialog.
            dropdown?.let {
                val spinnerAdapter =
                    ArrayAdapter(dropdown.context, R.layout.item_title_spinner_dropdown, titleItems)

                val builder = AlertDialog.Builder(dropdown.context)
                builder.setAdapter(spinnerAdapter) { dialog, which ->
                    onCountryCodeSelected(titleItems, viewModel, dialog, which)
                }
                builder.create()
                builder.show()
            }
        }

        private fun onCountryCodeSelected(
            titleItems: List<String>,
            viewModel: PhoneNumberInputViewModel,
            dialog: DialogInterface,
            which: Int
        ) {
            // An out-of-range index gives a null title and an empty code instead of throwing.
            val title = titleItems.getOrNull(which)
            val code = viewModel.countryList.getOrNull(which)?.dialCode?.code?.replace("+", "") ?: ""
            viewModel.mCountryCodeValue.value = code
            viewModel.mCountryCode.value = title
            // The tracked value is the digits-only code, for example "852".
            TealiumTracker.instance().track("CHANGE_COUNTRY_CODE", code)
        }
    }

    val mPhoneNumberInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(editText: CXLrpTextField?, editable: Editable?) {
            // Validation runs on text changes only when the field is unfocused, so typing does not
            // raise errors. A null field compares as null and is skipped.
            if (editText?.hasFocus() == false) {
                updatePhoneNumberError(editText)
            }
        }

        override fun onFocusChange(editText: CXLrpTextField?, hasFocus: Boolean) {
            // Validation runs on blur, and the tip stays visible only while the field is focused.
            if (!hasFocus) {
                updatePhoneNumberError(editText)
            }
            mIsPhoneTipsShow.value = hasFocus
        }

        override fun onEndIconClick(dropdown: CXLrpTextField?, view: View?) = Unit

    }

    fun isCustomCountryCodeSelected() : Boolean {
        return mCountryCodeState.value == 2
    }

    // An empty number is treated as failing the phone rule.
    fun validatePhoneNumber(inputText: String): Rules {
        if (inputText.isEmpty()) return Rules.PHONE_CUSTOM_RULE

        val allMatchNoRules = Rules.ALL_MATCH_NO_RULE
        val rule = Rules.PHONE_CUSTOM_RULE
        // matches() must cover the whole input, so "1234a" fails even though it starts with valid
        // digits.
        val p: Pattern = Pattern.compile(rule.rule)
        val m: Matcher = p.matcher(inputText)
        if (!m.matches()) {
            return rule
        }
        return allMatchNoRules
    }

    @SuppressLint("HardcodeTextDisplay")
    fun selectDefaultCountryCode() {
        // Picks the first country whose code equals the app's country setting. If none matches, it
        // falls back to the Hong Kong values.
        val selectedCountryCode = countryList.firstOrNull {
            it.code == AppSettingUtils.getCountry(getApplication())
        }
        if (selectedCountryCode != null) {
            // postValue hands the update to the main thread later, so this method can run off the
            // main thread.
            mCountryCodeValue.postValue(selectedCountryCode.dialCode.code.replace("+", ""))
            mCountryCode.postValue("${selectedCountryCode.dialCode.name} (${selectedCountryCode.dialCode.code})")
        } else {
            mCountryCodeValue.postValue(hkCountryCodeValue)
            mCountryCode.postValue(hkCountryCode)
        }
    }

    fun updateCountryCodes(countryCodeModel: CountryCodeData) {
        // Clearing first makes each call replace the list instead of adding to it.
        countryList.clear()
        countryList.addAll(countryCodeModel.countries.map(CountryInfo::parse))
        countryList.addAll(countryCodeModel.otherCountries.map(CountryInfo::parse))
    }

    fun updatePhoneNumberError(phoneNumberInput: CXLrpTextField?) {
        val inputText = phoneNumberInput?.textFieldInputText
        // A null field or null text leaves the current error flag unchanged.
        inputText?.run {
            // The error flag is the inverse of isMatch, so an empty input sets it to true.
            mIsPhoneNumberError.value = !validatePhoneNumber(this).isMatch
        }
    }

    companion object {
        const val TAG = "PhoneNumberInputViewModel"
    }

}
