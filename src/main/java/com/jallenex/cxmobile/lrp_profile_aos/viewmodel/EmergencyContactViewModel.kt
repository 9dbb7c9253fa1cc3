/*
 * Backs the emergency contact edit form: it holds a working copy of the contact, checks each field
 * against regex rules, and saves it through a delegate. Text field and dropdown listeners find
 * their form field by the view's String tag and use reflection to read or write the
 * EmergencyContactData property of the same name. setFlowData must run first, because it loads the
 * copy and the country list that the dialog and saving rely on. Saving runs in viewModelScope. On
 * success or failure it shows a status message, logs an analytics event and sets nextDestination
 * to the travel documents route.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.text.Editable
import android.widget.ArrayAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContextFactory
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController
import com.jallenex.cxmobile.lrp.utils.StatusMessagePresenter
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocumentsRoute
import com.jallenex.mobile.core.data.CountryInfo
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import event.Event
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact as EmergencyContactData
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import statusmessage.StatusMessage
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

/**
 * Its save and remove actions all go through updateEmergencyContact, which calls the delegate with
 * the current copy of the contact.
 */
class EmergencyContactViewModel(
    application: Application,
    private val dependencies: AppProviders,
    private val delegate: EmergencyContactDelegate,
) : ProfileAndroidViewModel(application) {
    /**
     * Hands the network save to the caller. The ApiResult it returns decides whether the success
     * branch or the failure branch runs.
     */
    interface EmergencyContactDelegate {
        suspend fun save(emergencyContact: EmergencyContactData): ApiResult<Any, APIServiceFailedModel>
    }

    /**
     * Rules that share a groupId produce at most one message, because joinErrorMessages keys
     * messages by group and a later rule in the group overwrites an earlier one.
     */
    enum class RulesErrorMessage(
        val groupId: Int,
        val rule: String,
        val errorMessage: String,
    ) {
        /**
         * Once the placeholder is replaced by an empty string the pattern is "^.{1,}$", so the
         * value must have at least one character.
         */
        NOT_EMPTY_RULE(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", ""),
            LocalizedStrings.get("profile.common.form.requiredField")
        ),
        /**
         * After replacement the pattern is "^.{1,64}$", so a 65-character name fails. This rule is
         * in group 1 with NOT_EMPTY_RULE, but an empty value stops checking before it is reached.
         */
        SIXTY_FOUR_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "64"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}", "64")
        ),
        /**
         * The pattern also matches an empty string, which is why NOT_EMPTY_RULE comes before it in
         * the fullName rule list.
         */
        VALID_FULL_NAME_RULE(2, "^[A-Za-z ]*$", LocalizedStrings.get("profile.common.form.alphabeticOnly.inputError")),
        /**
         * The value needs a leading digit from 1 to 9 followed by 3 to 12 more digits, so 4 to 13
         * digits in total. "98765432" passes, while "0123" and "+852" fail.
         */
        VALID_PHONE_NUM_RULE(2, "^[1-9][0-9]{3,12}$", LocalizedStrings.get("profile.common.form.mobileNumber.inputFieldMobileMaxlengthValidation")),
    }

    private val logger: Logger = Logger.getLogger(EmergencyContactViewModel::class.java.name)
    /**
     * Filled by setFlowData. The country dialog lists entries in this order, and its click
     * position is used as an index back into this list.
     */
    private var countryList : List<CountryInfo> = emptyList()

    /**
     * Shared by the screen view, the click events and the failure event. The success event builds
     * its own context without the sub-page.
     */
    private val taggingContext =
        TaggingContextFactory.create(dependencies.baseTaggingContext()) {
            setMemberType("MEMBER")
            setPage("EDIT_PROFILE/TRAVEL_DOCS", "EMERGENCY_CONTACT")
        }

    /**
     * The working copy edited by the listeners. It only reaches FlowData through a copy made after
     * a successful save.
     */
    var emergencyContactData = EmergencyContactData()
        private set

    // Field states: 0 = default, 2 = validation error
    val fullNameState = MutableLiveData(0)
    val fullNameErrMsg = MutableLiveData("")
    val countryCodeState = MutableLiveData(0)
    val countryCodeErrMsg = MutableLiveData("")
    val mobileNumState = MutableLiveData(0)
    val mobileNumErrMsg = MutableLiveData("")
    /**
     * True when the loaded contact already has a full name, so there is something to remove.
     */
    val hasRemoveBtn = MutableLiveData<Boolean>(false)

    /**
     * Form fields are matched to properties by their tag, so a tag must equal the property name
     * ("fullName", "mobileNum" and so on). Otherwise updateField only logs.
     */
    val textFieldListener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(
            textField: CXLrpTextField?,
            editable: Editable?,
        ) {
            (textField?.tag as? String)?.let {
                updateField(it, editable.toString())
            }
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (hasFocus.not()) {
                // Checks the field when it loses focus. When the field gains focus, only its state
                // goes back to 0 and the old error text stays until the next failed check.
                validateField(textField?.tag as? String ?: "")
            } else {
                resetFieldState(textField?.tag as? String)
            }
        }
    }

    /**
     * Returns whether every rule matched, plus the joined messages of the rules that failed. With
     * null rules the loop does nothing, so the result is (true, "").
     */
    private fun validateRules(value: String?, rules: List<RulesErrorMessage>?): Pair<Boolean, String> {
        var valid = true
        val invalidRules = ArrayList<RulesErrorMessage>()
        // A failed NOT_EMPTY_RULE stops checking the remaining rules
        run rulesLoop@{
            rules?.forEach {
                val pattern = Pattern.compile(it.rule)
                // A null value is checked as "". Because "." does not match line breaks, a value
                // containing a newline fails the length rules.
                val matcher = pattern.matcher(value ?: "")
                if (!matcher.matches()) {
                    invalidRules.add(it)
                    if (it == RulesErrorMessage.NOT_EMPTY_RULE) {
                        valid = false
                        return@rulesLoop
                    }
                    valid = false
                }
            }
        }
        return Pair(valid, joinErrorMessages(invalidRules))
    }

    private fun validateField(tag: String):Boolean {
        // Looks up the property by name at runtime. A missing or non-String property gives a null
        // value, which then fails NOT_EMPTY_RULE when rules exist.
        val field = emergencyContactData::class.memberProperties.firstOrNull { it.name == tag }
        val value = field?.getter?.call(emergencyContactData) as? String
        val rules = when (tag) {
            "fullName" -> listOf(
                RulesErrorMessage.NOT_EMPTY_RULE,
                RulesErrorMessage.SIXTY_FOUR_CHARACTER_LIMIT,
                RulesErrorMessage.VALID_FULL_NAME_RULE
            )
            "countryCode" -> listOf(
                RulesErrorMessage.NOT_EMPTY_RULE
            )

            "mobileNum" -> listOf(
                RulesErrorMessage.NOT_EMPTY_RULE,
                RulesErrorMessage.VALID_PHONE_NUM_RULE
            )

            else -> null
        }
        // Values are trimmed before checking, so "   " fails as an empty field. The stored value
        // itself keeps its spaces.
        val (isValid, errorMessage) = validateRules(value?.trim(), rules)
        // The error message is written only on failure. A valid field just returns to state 0, and
        // its old message stays unused until the next error replaces it.
        when (tag) {
            "fullName" ->{
                if(isValid) fullNameState.value = 0
                else{
                    fullNameState.value = 2
                    fullNameErrMsg.value = errorMessage
                }
            }
            "mobileNum" -> {
                if(isValid) mobileNumState.value = 0
                else{
                    mobileNumState.value = 2
                    mobileNumErrMsg.value = errorMessage
                }
            }
            "countryCode" -> {
                if(isValid) countryCodeState.value = 0
                else{
                    countryCodeState.value = 2
                    countryCodeErrMsg.value = errorMessage
                }
            }
        }
        return isValid
    }

    // Keeps one message per rule group, joined by line breaks
    private fun joinErrorMessages(invalidRules: ArrayList<RulesErrorMessage>): String {
        // Example: a 70-letter name with a digit fails group 1 (length) and group 2 (alphabetic),
        // so the result is two messages separated by "\n".
        val errorMessage = StringBuilder("")
        val groupedRulesMap: HashMap<Int, String> = HashMap()
        invalidRules.forEach {
            groupedRulesMap[it.groupId] = it.errorMessage
        }
        groupedRulesMap.forEach { (_, value) ->
            if (errorMessage.isEmpty()) {
                errorMessage.append(value)
            } else {
                errorMessage.append("\n")
                errorMessage.append(value)
            }
        }
        return errorMessage.toString()
    }
    val dropdownListener: DropdownListener<CxLrpDropDown> =
        object : DropdownListener<CxLrpDropDown> {
            override fun onDropdownClick(dropdownView: CxLrpDropDown?) {
                // Clicking opens a dialog built from countryList, not from the dropdown's own
                // options.
                showCountryDialog(dropdownView)
            }

            override fun onFocusChange(dropdownView: CxLrpDropDown?, hasFocus: Boolean) {
                // Unlike the text fields, the dropdown only resets its state and runs no check
                // when focus changes. Its check happens when validateAll runs on save.
                resetFieldState(dropdownView?.tag as? String)
            }
        }

    private fun showCountryDialog(dropdownView: CxLrpDropDown?) {
        // Each label is "name (code)". onCountrySelected rebuilds the same format, so the stored
        // countryCode is this display label.
        val options = countryList.map { "${it.dialCode.name} (${it.dialCode.code})" }

        dropdownView?.let {
            val adapter = ArrayAdapter(it.context, R.layout.item_title_spinner_dropdown, options)
            val builder = AlertDialog.Builder(it.context)
            builder.setAdapter(adapter) { _, which -> onCountrySelected(it, which) }
            builder.create()
            builder.show()
        }
    }

    private fun onCountrySelected(dropdownView: CxLrpDropDown, position: Int) {
        // The click position is the index in options, which is built from countryList in the same
        // order.
        val countryItem = countryList.getOrNull(position)
        val countryData = "${countryItem?.dialCode?.name} (${countryItem?.dialCode?.code})"
        dropdownView.setTextFieldInputText(countryData)
        (dropdownView.tag as? String)?.let { updateField(it, countryData) }
    }

    private fun resetFieldState(tag: String?) {
        tag?.let {
            when (it) {
                "fullName" -> fullNameState.value = 0
                "countryCode" -> countryCodeState.value = 0
                "mobileNum" -> mobileNumState.value = 0
            }
        }
    }

    /**
     * Shows the loading overlay, waits for the delegate, and dismisses the overlay after either
     * branch. Both branches go to the travel documents page.
     */
    private suspend fun updateEmergencyContact(
        flowData: FlowData,
        nextDestination: MutableLiveData<String>,
    ) {
        val loadingController = LoadingOverlayController.show(dependencies.loadingProvider())
        try {
        val response = delegate.save(emergencyContactData)
        if (response is ApiFailure) {
            // Shows only the first server error's message, after CxJourney.resolveErrorMessage
            // turns it into display text.
            val coreErrorModel = (response.error as APIServiceFailedModel).coreRetrofitErrorModel
            val errorMessage = coreErrorModel?.details?.getOrNull(0)?.code
            StatusMessagePresenter.show(
                dependencies.statusMessageProvider(),
                CxJourney.resolveErrorMessage(getApplication(), errorMessage),
                StatusMessageType.ERROR,
            )
            nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
            TaggingHelper.trackEvent(dependencies.analyticsTracker(), taggingContext, "EDIT_EMERGENCY_CONTACT::FAILURE")
        } else if (response is ApiSuccess) {
            // Stores a copy, so later edits made through this view model do not change the saved
            // FlowData entry.
            flowData.emergencyContact = emergencyContactData.copy()
            nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
            StatusMessagePresenter.show(
                dependencies.statusMessageProvider(),
                LocalizedStrings.get("profile.common.form.snackbar.defaultSuccess"),
                StatusMessageType.SUCCESS,
            )
            TaggingHelper.trackEvent(
                dependencies.analyticsTracker(),
                TaggingContextFactory.create(
                    dependencies.baseTaggingContext(),
                ) {
                    setMemberType("MEMBER")
                    setPage("EDIT_PROFILE/TRAVEL_DOCS")
                },
                "EDIT_EMERGENCY_CONTACT::SUCCESS",
            )
        }
        } finally {
            loadingController.dismiss()
        }
    }

    // Sets the property of emergencyContactData whose name matches the field tag
    private fun updateField(
        tag: String,
        value: Any?,
    ) {
        // The property is found by name through reflection. A tag with no matching mutable
        // property is logged and ignored.
        val property = emergencyContactData::class.memberProperties.firstOrNull { it.name == tag }
        if (property is KMutableProperty<*>) {
            property.setter.call(emergencyContactData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    /**
     * validateField is called before the &&, so every property is checked and every failing field
     * shows its error, even after an earlier failure. Properties without a matching tag have no
     * rules and count as valid.
     */
    private fun validateAll(): Boolean =
        emergencyContactData::class.memberProperties.fold(true) { acc, property ->
            val isValid = validateField(property.name)
            acc && isValid
        }

    fun setFlowData(flowData: FlowData) {
        // Edits work on a copy, so FlowData changes only after a successful save. With no contact,
        // a blank EmergencyContactData is used.
        emergencyContactData = flowData.emergencyContact?.copy() ?: EmergencyContactData()
        val countryListTemp = mutableListOf<CountryInfo>()
        // Regular countries come first and default countries after them. Duplicates are kept, and
        // the dialog indexes into this combined order.
        flowData.countryCodeData?.let {
            it.countries?.let { countries -> countryListTemp.addAll(countries) }
            it.defaultCountries?.let { countries -> countryListTemp.addAll(countries) }
        }
        countryList = countryListTemp
        hasRemoveBtn.value = (emergencyContactData.fullName.isNotEmpty())
    }

    fun trackScreenView() {
        TaggingHelper.trackScreen(dependencies.analyticsTracker(), taggingContext)
    }

    /**
     * Removing saves a contact whose three fields are empty, without validation, through the same
     * save path as Save.
     */
    fun onRemoveClicked(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage>?>,
        nextDestination: MutableLiveData<String>,
    ) {
        updateField("fullName", "")
        updateField("countryCode", "")
        updateField("mobileNum", "")

        viewModelScope.launch {
            updateEmergencyContact(flowData, nextDestination)
        }
        TaggingHelper.trackClick(
            dependencies.analyticsTracker(),
            taggingContext,
            "EMERGENCY_CONTACT",
            "REMOVE_BTN",
        )
    }

    /**
     * When any field fails, nothing is saved or logged. The failing fields already show their
     * errors, because validateAll sets their state and message.
     */
    fun onSaveClicked(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage>?>,
        nextDestination: MutableLiveData<String>,
    ) {
        if (validateAll()) {
            TaggingHelper.trackClick(
                dependencies.analyticsTracker(),
                taggingContext,
                "EMERGENCY_CONTACT",
                "SAVEDETAILS_BTN",
            )
            viewModelScope.launch {
                updateEmergencyContact(flowData, nextDestination)
            }
        }
    }

    class EmergencyContactViewModelFactory(
        private val application: Application,
        private val dependencies: AppProviders,
        private val delegate: EmergencyContactDelegate,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, but it only runs after isAssignableFrom confirms the requested
         * class can hold this view model. Any other class throws.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(EmergencyContactViewModel::class.java)) {
                EmergencyContactViewModel(application, dependencies, delegate) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
    }
}
