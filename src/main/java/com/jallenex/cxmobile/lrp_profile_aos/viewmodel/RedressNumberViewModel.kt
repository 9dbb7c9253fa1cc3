/*
 * Backs a screen that edits the traveller's redress number. loadFlowData copies the secure flight
 * data out of the shared FlowData, and text-field callbacks then mirror each edit into LiveData
 * for display and into that copy by reflection. Saving or removing validates the value, then sends
 * it through the injected submitter inside viewModelScope while the loading overlay is shown. Only
 * a successful call writes the edited copy back into FlowData, and both outcomes navigate to the
 * travel documents page. loadFlowData must run first, because both the copy and the
 * unchanged-value check come from it.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContextFactory
import com.jallenex.cxmobile.lrp.utils.TaggingHelper
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocumentsRoute
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import statusmessage.StatusMessage
import event.Event
import kotlinx.coroutines.launch
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import localization.LocalizedStrings
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.USSecureFlight as SecureFlightData
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern

/**
 * The delegate performs the actual submission, and the nested factory supplies it together with
 * the application and providers.
 */
class RedressNumberViewModel(
    application: Application,
    private val dependencies: AppProviders,
    private val delegate: RedressNumberSubmitter,
) : ProfileAndroidViewModel(application){
    private val logger = Logger.getLogger(RedressNumberViewModel::class.java.name)
    /**
     * This context carries the REDRESS_NUMBER sub-page and is used for the page view, button
     * actions and the failure event; the success event builds its own context without the
     * sub-page.
     */
    private val taggingContext = TaggingContextFactory.create(dependencies.getTaggingSettings()) {
        userType = "MEMBER"
        page("EDIT_PROFILE/TRAVEL_DOCS", "REDRESS_NUMBER")
    }

    /*
    * Field rules/error messages
    */
    enum class RulesErrorMessage(val groupId: Int, val rule: String, val errorMessage: String) {
        /**
         * The pattern becomes ^.{1,13}$, so any 1 to 13 characters pass. For example, "ABC"
         * matches, while an empty string or 14 characters fails and gets the length message with
         * 13 filled in.
         */
        THIRTEEN_CHARACTER_LIMIT(
            groupId = 1,
            rule = "^.{1,{{inputLength}}}\$".replace("{{inputLength}}", "13"),
            errorMessage = LocalizedStrings
                .getString("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}", "13")
        )
    }
    /*
    * Temp SecureFlightData holder for edit session
    */
    private var editedUSSecureFlightData = SecureFlightData()

    /*
    * Loading session for UI overlay control
    */
    private val loadingSession = dependencies.getLoadingOverlayController().startSession()

    // UI Data
    val redressNum = MutableLiveData("-")
    /**
     * Set to 0 when the field gains focus or passes validation, and to 2 when it fails.
     */
    val redressNumState = MutableLiveData(0)
    /**
     * Written only when validation fails; a later pass leaves the old text in place.
     */
    val redressNumErrMsg = MutableLiveData("")
    /**
     * True after loading when the stored number is not empty.
     */
    val hasRemoveBtn = MutableLiveData(false)

    /**
     * Looks up a property of the edited copy whose name equals the tag and sets it only if that
     * property is mutable; an unknown tag is just logged and nothing changes.
     */
    private fun setSecureFlightField(tag: String, newValue: Any?) {
        val property = editedUSSecureFlightData::class.memberProperties.find { it.name == tag }
        if (property is KMutableProperty<*>) {
            property.setter.call(editedUSSecureFlightData, newValue)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    private suspend fun submitRedressNumber(
        value:String?,
        flowData: FlowData,
        nextDestination: MutableLiveData<String?>,
        showStatusEvent: MutableLiveData<Event<StatusMessage?>>
    ) {
        loadingSession.showLoading()
        try {
        // A null value is sent as an empty string.
        when(val result = delegate.submitRedressNumber(value ?: "")) {
            is ApiSuccess -> {
                // pass updated data back through the flow data
                flowData.usSecureFlight = editedUSSecureFlightData

                // navigate back to the travel documents page
                nextDestination.value = PersonalInfoRouteMapper.toRoute(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)

                // Display success status message
                val statusMsg = StatusMessage(
                    status = LocalizedStrings.getString("profile.common.form.snackbar.defaultSuccess"),
                    type = StatusMessageType.SUCCESS,
                )
                showStatusEvent.value = Event(statusMsg)

                // Tagging
                val taggingContext = TaggingContextFactory.create(dependencies.getTaggingSettings()) {
                    userType = "MEMBER"
                    page("EDIT_PROFILE/TRAVEL_DOCS")
                }
                TaggingHelper.trackEvent(
                    tracker = dependencies.getTracker(),
                    taggingContext = taggingContext,
                    eventName = "EDIT_REDRESS_NUMBER::SUCCESS"
                )
            }

            is ApiFailure -> {
                val errorResponse = result.error.coreRetrofitErrorModel
                // Only the first error entry is used; a missing response, list or message yields
                // null, which is passed on to resolveErrorMessage.
                val errorMessage = errorResponse?.details?.getOrNull(0)

                // Display error status message from the API response
                val translation = CxJourney.resolveErrorMessage(
                    getApplication(), errorMessage?.code
                )
                dependencies.getStatusMessageHost().show(translation, StatusMessageType.ERROR)

                // send back to main page
                nextDestination.value = PersonalInfoRouteMapper.toRoute(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)

                // tagging
                TaggingHelper.trackEvent(
                    tracker = dependencies.getTracker(),
                    taggingContext = taggingContext,
                    eventName = "EDIT_REDRESS_NUMBER::FAILURE"
                )
            }
        }
        // Reached after either branch, so the overlay shown above is hidden for both success and
        // failure.
        } finally {
            loadingSession.hideLoading()
        }
    }

    /**
     * Returns the validity flag with its message, which is empty when valid; null is checked as an
     * empty string and therefore fails.
     */
    private fun validateRedressNumber(value: String?): Pair<Boolean, String> {
        val pattern = Pattern.compile(RulesErrorMessage.THIRTEEN_CHARACTER_LIMIT.rule)
        val matcher = pattern.matcher(value ?: "")
        var isValid = true
        var errMsg = ""

        if(!matcher.matches()){
            errMsg = RulesErrorMessage.THIRTEEN_CHARACTER_LIMIT.errorMessage
            isValid = false
        }

        return Pair(isValid, errMsg)
    }

    private fun validateFieldByName(name: String): Boolean {
        // Reads the named property from the edited copy; a missing property or a non-String value
        // gives null, which then fails validation.
        val value = editedUSSecureFlightData::class.memberProperties.find { it.name == name }?.getter?.call(editedUSSecureFlightData) as? String
        // an empty value needs no validation; a missing value is still checked
        if (value != null && value.isEmpty()) return true
        // A cleared field is stored as "-" by the text listener, and that single character
        // satisfies the rule.
        val (isValid, errMsg) = validateRedressNumber(value)
        if(isValid) redressNumState.value = 0
        else {
            redressNumState.value = 2
            redressNumErrMsg.value = errMsg
        }
        return isValid
    }


    /**
     * Holds the text shown right after loading; saveRedressNumber compares against it to skip
     * submitting an unchanged value.
     */
    private var rawValue: String = ""
    fun loadFlowData(flowData: FlowData) {
        // Working on a copy keeps edits out of FlowData until a submission succeeds.
        editedUSSecureFlightData = flowData.usSecureFlight?.copy() ?: SecureFlightData()
        // A stored "-" means no number, so the field starts empty.
        redressNum.value = if(editedUSSecureFlightData.redressNumber == "-") "" else editedUSSecureFlightData.redressNumber
        rawValue = redressNum.value ?: ""

        // The elvis binds tighter than the comparison, so this is (length or 0) > 0.
        hasRemoveBtn.value = redressNum.value?.length ?: 0 > 0
    }

    fun trackPageView(){
        TaggingHelper.trackPageView(dependencies.getTracker(), taggingContext)
    }

    fun removeRedressNumber(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage?>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // Clears the number in the copy, which becomes FlowData's value only if the removal call
        // succeeds.
        setSecureFlightField("redressNumber", "")
        viewModelScope.launch {
            submitRedressNumber(
                "",
                flowData,
                nextDestination,
                showStatusEvent
            )
        }

        // Runs right after the coroutine is launched, so the action is tracked before the
        // submission finishes.
        TaggingHelper.trackAction(dependencies.getTracker(), taggingContext, "REDRESS_NUMBER", "REMOVE_BTN")
    }

    fun saveRedressNumber(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage?>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // If the displayed text still equals the loaded text, for example "" loaded and never
        // typed into, the screen navigates back without a call.
        if(redressNum.value == rawValue){
            nextDestination.value = PersonalInfoRouteMapper.toRoute(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
            return
        }
        // validate the field first
        val isValid = validateFieldByName("redressNumber")

        // update necessary data
        if(isValid){
            TaggingHelper.trackAction(dependencies.getTracker(), taggingContext, "REDRESS_NUMBER", "SAVEDETAILS_BTN")
            viewModelScope.launch {
                // Sends the trimmed displayed text, while the copy written back on success holds
                // the trimmed text or "-".
                submitRedressNumber(
                    redressNum.value?.trim(),
                    flowData,
                    nextDestination,
                    showStatusEvent
                )
            }
        }
    }

    /**
     * Each text field's tag names the SecureFlightData property it edits.
     */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(cxTextField: CXLrpTextField?, isFocused: Boolean) {
            // Losing focus validates the field. A missing tag becomes "", finds no property, and
            // so fails as an empty value. Gaining focus clears the state back to 0.
            if(!isFocused) validateFieldByName(cxTextField?.tag as? String ?: "")
            else redressNumState.value = 0
        }
        override fun afterTextChanged(cxTextField: CXLrpTextField?, editable: Editable?) {
            val tag = cxTextField?.tag as? String
            if (tag != null) {
                // for UI display purpose
                redressNum.value = editable.toString()

                // update the entry data class when text change
                setSecureFlightField(tag, if (editable.toString().isEmpty()) "-" else editable.toString().trim())
            }
        }
    }
    /**
     * Abstracts the submission so the view model depends only on the returned ApiResult.
     */
    interface RedressNumberSubmitter {
        suspend fun submitRedressNumber(redressNumber: String): ApiResult<Any, APIServiceFailedModel>
    }

    class RedressNumberViewModelFactory(
        private val application: Application,
        private val dependencies: AppProviders,
        private val delegate: RedressNumberSubmitter,
    ): ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only RedressNumberViewModel and its supertypes are served; any other class throws.
            if (modelClass.isAssignableFrom(RedressNumberViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RedressNumberViewModel(application, dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
