/*
 * Backs a form that adds a profile name in another language, made of a language dropdown, an
 * optional title dropdown, and family and given name text fields. Text and dropdown listeners copy
 * user input into LiveData fields and set per-field error states. The chosen language decides
 * whether a title is shown and mandatory. validateInputs re-checks every field before saveName
 * builds a NameData request and reports the outcome through the caller's loading and
 * status-message LiveData, while fillFlowData copies the entered name into the shared flow data.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import network.ApiService
import request.NameData
import request.ProfileRequest
import api.ApiServiceCaller
import localization.LocalizedStrings
import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.viewmodel.InformationFragmentViewModel
import com.jallenex.cxmobile.lrp.viewmodel.InformationFragmentViewModel.NameErrorMessage
import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageMapper
import com.jallenex.mobile.core.data.Selector
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import common.AppLanguage
import statusmessage.StatusMessage
import event.Event
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import retrofit2.Response
import unnamed.ProfileResponse

internal class AddLocalNameViewModel(application: Application) : ProfileAndroidViewModel(application) {
    /**
     * Language code of the chosen option, empty until a language is picked; validateInputs treats
     * empty as missing, and saveName upper-cases it before sending.
     */
    private val regionOfOtherName = MutableLiveData("")
    /**
     * Uses the same state codes as the dropdowns: 2 after a failed check with no language, and
     * reset to 0 when a language is chosen.
     */
    val languageErrorState = MutableLiveData(0)

    /**
     * Options for the language dropdown; each Selector's name is shown in the picker and its code
     * is stored in regionOfOtherName.
     */
    private val countryList: List<Selector> = LocalizedStrings.getSelectorList("profile.nameOtherLanguage.languageSelector")
    private val titleList: List<Selector> = LocalizedStrings.getSelectorList("profile.userTitle.titleSelector")
    val userTitle = MutableLiveData("")
    /**
     * Same state codes as languageErrorState; set to 2 only when the title is visible and still
     * empty at validation.
     */
    val userTitleErrorState = MutableLiveData(0)
    /**
     * Toggled by the language choice; it starts false, so the title is not checked until a
     * language turns it on.
     */
    var isShowUserTitle = MutableLiveData(false)

    val familyName = MutableLiveData("")
    /**
     * Regex rules checked against the family name in validateName; filled once in init.
     */
    private val familyNameRules = ArrayList<NameErrorMessage>()
    val familyNameErrorState = MutableLiveData(false)
    /**
     * Starts as the required-field text and is replaced by the joined rule messages when
     * validation fails.
     */
    val familyNameErrorMsg = MutableLiveData(LocalizedStrings.getString("profile.common.form.requiredField"))

    val givenName = MutableLiveData("")
    private val givenNameRules = ArrayList<NameErrorMessage>()
    val givenNameErrorState = MutableLiveData(false)
    val givenNameErrorMsg = MutableLiveData(LocalizedStrings.getString("profile.common.form.requiredField"))

    /**
     * Tags of dropdowns that must not be left blank. The language tag stays in the list, and
     * onCountrySelected adds or removes the title tag.
     */
    private val dropDownListMandatoryFields = mutableListOf(DropDownList.NameInOtherLanguage.name)

    init {
        familyNameRules.addAll(
            listOf(
                NameErrorMessage.FAMILY_NAME_LENGTH_LIMIT,
                NameErrorMessage.VALID_FAMILY_NAME_SINGLE_CHARACTER,
                NameErrorMessage.VALID_FAMILY_NAME_CHARACTERS
            )
        )
        givenNameRules.addAll(
            listOf(
                NameErrorMessage.GIVEN_NAME_LENGTH_LIMIT,
                NameErrorMessage.VALID_GIVEN_NAME_SINGLE_CHARACTER,
                NameErrorMessage.VALID_GIVEN_NAME_CHARACTERS,
            )
        )
    }

    companion object {
        enum class DropDownList {
            NameInOtherLanguage,
            UserTitle,
        }
    }

    /**
     * Joins rule messages one per line and keeps one message per groupId, so a later rule with the
     * same groupId replaces the earlier one. Lines follow HashMap iteration order, not rule order.
     * Two failing rules in different groups give "msgA\nmsgB".
     */
    private fun buildErrorMessage(nameErrorMessageList: List<NameErrorMessage>): String {
        val errors: StringBuilder = StringBuilder("")
        val hmap = HashMap<Int, String>()
        nameErrorMessageList.forEach { nameErrorMessage ->
            hmap[nameErrorMessage.groupId] = nameErrorMessage.errorMessage
        }
        hmap.forEach {
            if (errors.isEmpty()) {
                errors.append(it.value)
            } else {
                errors.append("\n")
                errors.append(it.value)
            }
        }
        return errors.toString()
    }

    /**
     * Validates only when focus leaves the field. A valid result leaves the error flag as it was;
     * the flag is cleared only when the field regains focus.
     */
    val familyNameInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            // The text is stored on every focus change, and after each edit (afterTextChanged), so
            // a save tapped while the field still holds the focus sees what was typed.
            familyName.value = view?.textFieldInputText
            if (!hasFocus) {
                view?.let {
                    val validateNameResult = validateName(isFamilyName = true, view.textFieldInputText)
                    if (!validateNameResult.isMatch) {
                        familyNameErrorState.value = true
                        familyNameErrorMsg.value = validateNameResult.errorMessage
                    }
                }
            } else {
                familyNameErrorState.value = false
            }
        }

        override fun afterTextChanged(view: CXLrpTextField?, s: Editable?) {
            familyName.value = view?.textFieldInputText
        }
    }

    /**
     * Mirrors familyNameInputListener, using the given-name rules and LiveData.
     */
    val givenNameInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            givenName.value = view?.textFieldInputText
            if (!hasFocus) {
                view?.let {
                    val validateNameResult = validateName(isFamilyName = false, view.textFieldInputText)
                    if (!validateNameResult.isMatch) {
                        givenNameErrorState.value = true
                        givenNameErrorMsg.value = validateNameResult.errorMessage
                    }
                }
            } else {
                givenNameErrorState.value = false
            }
        }

        override fun afterTextChanged(view: CXLrpTextField?, s: Editable?) {
            givenName.value = view?.textFieldInputText
        }
    }

    fun fillFlowData(flowActionViewModel: FlowActionViewModel) {
        // Family and given names are joined with no space, then the title follows after a space:
        // "Chan", "Tai Man" and "Mr" give "ChanTai Man Mr".
        flowActionViewModel.flowData.displayName = "${familyName.value}${givenName.value} ${userTitle.value}"
        flowActionViewModel.flowData.regionOfOtherName = regionOfOtherName.value.orEmpty()
    }

    // region DropDown
    val dropdownListener = object : DropdownListener<CxLrpDropDown> {
        override fun onDropdownClick(view: CxLrpDropDown?) {
            super.onDropdownClick(view)
            // Chooses the picker by the view's tag, which must equal a DropDownList name; any
            // other tag opens nothing.
            when (view?.tag) {
                DropDownList.NameInOtherLanguage.name -> showCountryPicker(view)
                DropDownList.UserTitle.name -> showTitlePicker(view)
            }
        }

        // Field state 0 clears the error, 2 marks a blank mandatory field as erroneous
        override fun onFocusChange(view: CxLrpDropDown?, hasFocus: Boolean) {
            if (hasFocus) {
                view?.setTextFieldState(0)
            } else {
                // On blur, a blank optional dropdown keeps its current state; only tags in
                // dropDownListMandatoryFields go to state 2.
                if (view?.getTextFieldInputText().isNullOrBlank()) {
                    if (dropDownListMandatoryFields.contains(view?.tag)) {
                        view?.setTextFieldState(2)
                    }
                } else {
                    view?.setTextFieldState(0)
                }
            }
        }
    }

    private fun showCountryPicker(view: CxLrpDropDown?) {
        if (view != null) {
            // Picker rows are the option names in list order, so the clicked position indexes
            // straight back into countryList.
            val adapter = ArrayAdapter(view.context, R.layout.item_title_spinner_dropdown, countryList.map { it.name })
            val builder = AlertDialog.Builder(view.context)
            builder.setAdapter(adapter) { _, position ->
                onCountrySelected(view, position)
            }
            builder.create()
            builder.show()
        }
    }

    private fun onCountrySelected(view: CxLrpDropDown, position: Int) {
        // getOrNull keeps an out-of-range position from throwing; in that case both the stored
        // code and the shown text become null.
        val selectedOption = countryList.getOrNull(position)
        regionOfOtherName.value = selectedOption?.code
        view.setTextFieldInputText(selectedOption?.name)
        // JA and KO hide the title and drop it from the mandatory tags. SC and ZH show the title
        // and add its tag once. Any other code leaves both as they were.
        when (selectedOption?.code?.uppercase()) {
            "JA", "KO" -> {
                dropDownListMandatoryFields.remove(DropDownList.UserTitle.name)
                isShowUserTitle.value = false
            }
            "SC", "ZH" -> {
                if (!dropDownListMandatoryFields.contains(DropDownList.UserTitle.name)) {
                    dropDownListMandatoryFields.add(DropDownList.UserTitle.name)
                }
                isShowUserTitle.value = true
            }
        }
        // Clears any earlier language error now that a pick has been made.
        languageErrorState.value = 0
    }

    private fun showTitlePicker(view: CxLrpDropDown?) {
        if (view != null) {
            val adapter = ArrayAdapter(view.context, R.layout.item_title_spinner_dropdown, titleList.map { it.name })
            val builder = AlertDialog.Builder(view.context)
            builder.setAdapter(adapter) { _, position ->
                onTitleSelected(position)
            }
            builder.create()
            builder.show()
        }
    }

    private fun onTitleSelected(position: Int) {
        val selectedOption = titleList.getOrNull(position)
        // Stores the title's display name, not its code, and saveName sends this value.
        userTitle.value = selectedOption?.name
        userTitleErrorState.value = 0
    }
    // endregion

    private fun submitProfileService(
        profileData: FlowData,
        onBeforeServiceCall: () -> Unit,
        onServiceCallSuccess: (Response<ProfileResponse>) -> Unit,
        onServiceCallFail: (APIServiceFailedModel) -> Unit
    ) {
        // Fields come straight from the LiveData, with null turned into empty strings.
        val nameData = NameData(
            nameType = "FG",
            title = userTitle.value.orEmpty(),
            familyName = familyName.value.orEmpty(),
            givenName = givenName.value.orEmpty(),
            languageCode = regionOfOtherName.value?.uppercase().orEmpty()
        )
        // The request language is the app's current language, which is separate from the name's
        // language code in nameData.
        val serviceInput = ProfileRequest(
            languageCode = AppLanguage.currentLanguage(),
            profileId = profileData.profileId,
            null,
            subProfileName = nameData
        )

        // Forwards the service callbacks to the three lambdas supplied by saveName.
        ApiService.call(
            getApplication(),
            serviceInput,
            "v1",
            callback = object : ApiServiceCaller.ApiServiceCallback<ProfileResponse> {
                override fun onBeforeCall() { onBeforeServiceCall() }
                override fun onSuccess(response: Response<ProfileResponse>) { onServiceCallSuccess(response) }
                override fun onFailure(serviceFailedModel: APIServiceFailedModel) { onServiceCallFail(serviceFailedModel) }
            }
        )
    }

    /**
     * Shows loading, submits the request, then clears loading in either callback; the success
     * message and onSuccessSave run only on success. Nothing here checks the fields, so
     * validateInputs is expected to pass first.
     */
    fun saveName(
        profileData: FlowData,
        isLoading: MutableLiveData<Boolean>,
        showStatusMessage: MutableLiveData<Event<StatusMessage>>,
        onSuccessSave: () -> Unit
    ) {
        isLoading.value = true

        val languageCode = regionOfOtherName.value?.uppercase()
        // For KO and JA the hidden title is replaced with a localized default title before the
        // request is built; other languages keep the picked title.
        userTitle.value = when (languageCode) {
            "KO" -> LocalizedStrings.getString("profile.userTitle.default.kr")
            "JA" -> LocalizedStrings.getString("profile.userTitle.default.jp")
            else -> userTitle.value
        }

        submitProfileService(
            profileData,
            {},
            { onRespSuccess: Response<ProfileResponse> ->
                isLoading.value = false
                showStatusMessage.value = Event(StatusMessage(LocalizedStrings.getString("profile.common.form.snackbar.defaultSuccess").orEmpty(), StatusMessageType.SUCCESS))
                onSuccessSave()
            },
            { onRespFail: APIServiceFailedModel ->
                isLoading.value = false
                // Only the first error in the response is mapped to a message; a missing model or
                // empty list passes null to ErrorMessageMapper.
                val errCode = onRespFail.coreRetrofitErrorModel?.details?.getOrNull(0)
                val errMsg = ErrorMessageMapper.map(errCode?.value)
                showStatusMessage.value = Event(StatusMessage(errMsg, StatusMessageType.ERROR))
            }
        )
    }

    /**
     * Every check runs rather than stopping at the first failure, so all invalid fields show their
     * errors at once.
     */
    fun validateInputs(): Boolean {
        var isValid = true

        val isRegionEmpty = regionOfOtherName.value.isNullOrEmpty()
        if (isRegionEmpty) {
            languageErrorState.value = 2
            isValid = false
        }

        if (isShowUserTitle.value == true && userTitle.value.isNullOrEmpty()) {
            userTitleErrorState.value = 2
            isValid = false
        }

        val familyNameValidateResult = validateName(true, familyName.value)
        if (!familyNameValidateResult.isMatch) {
            familyNameErrorState.value = true
            familyNameErrorMsg.value = familyNameValidateResult.errorMessage
            isValid = false
        }

        val givenNameValidateResult = validateName(false, givenName.value)
        if (!givenNameValidateResult.isMatch) {
            givenNameErrorState.value = true
            givenNameErrorMsg.value = givenNameValidateResult.errorMessage
            isValid = false
        }

        return isValid
    }

    /**
     * Returns the required-field message for null or blank input. Otherwise it tries every rule
     * for the chosen name type and joins the failing ones through buildErrorMessage.
     */
    fun validateName(isFamilyName: Boolean, input: String?): InformationFragmentViewModel.RuleMatchResult {
        if (input.isNullOrBlank()) {
            return InformationFragmentViewModel.RuleMatchResult.CustomizedResult.apply {
                isMatch = false
                errorMessage = LocalizedStrings.getString("profile.common.form.requiredField")
            }
        }

        val nameRules = if (isFamilyName) familyNameRules else givenNameRules
        val errorMessages = ArrayList<InformationFragmentViewModel.NameErrorMessage>()
        var allRulesMet = true

        // Each rule's pattern must match the whole input, because matches is used rather than
        // find.
        nameRules.forEach { nameRule ->
            val isMatch = nameRule.rule.toPattern().matcher(input).matches()
            if (!isMatch) {
                errorMessages.add(nameRule)
                allRulesMet = false
            }
        }

        val result = InformationFragmentViewModel.RuleMatchResult.CustomizedResult
        result.isMatch = allRulesMet
        // On success errorMessage is left untouched, and the callers here read it only when
        // isMatch is false.
        if (!allRulesMet) {
            result.errorMessage = buildErrorMessage(errorMessages)
        }
        return result
    }
}
