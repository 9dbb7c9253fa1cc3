/*
 * Backs an edit screen for a known traveler number that is held in a secure-flight record.
 * loadFromFlowData copies the flow's record into a private working copy and fills the field. The
 * text-field listener writes each edit into that copy by reflection, keyed on the field's tag, and
 * checks it against a 25-character rule when focus is lost. Save and remove call the delegate's
 * submit inside viewModelScope while a loading session is shown. Both outcomes navigate to the
 * travel documents page, but only success writes the copy back to the flow data. loadFromFlowData
 * must run first, because it sets the working copy and the unchanged-value baseline.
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
import localization.LocalizedStrings
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.USSecureFlight as SecureFlightData
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * The delegate does the network submission. The dependencies provide the tracker, the loading
 * manager, the status message handler and the base tagging context.
 */
class KnowTravelerNumberViewModel(
    application: Application,
    private val dependencies: AppProviders,
    private val delegate: KnownTravelerNumberDelegate
) : ProfileAndroidViewModel(application) {

    interface KnownTravelerNumberDelegate {
        /**
         * This is the only remote step; submitTravelerNumber handles its ApiFailure and ApiSuccess
         * results.
         */
        suspend fun submit(knownTravelNumber: String): ApiResult<Any, APIServiceFailedModel>
    }

    private val logger: Logger = Logger.getLogger(KnowTravelerNumberViewModel::class.java.name)
    /**
     * Working copy that is replaced on each load and changed through reflection. It reaches
     * flowData only on ApiSuccess, so a failed submit leaves the flow data as it was.
     */
    private var editedUSSecureFlightData = SecureFlightData()

    // UI elements
    val travelerNum = MutableLiveData("-")

    /**
     * The placeholder substitution turns the rule into "^.{1,25}$", which accepts 1 to 25
     * characters other than line terminators. The message gets the same substitution.
     */
    enum class RulesErrorMessage(val groupId: Int, val rule: String, val errorMessage: String) {
        TWENTY_FIVE_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "25"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit")
                .replace("{{inputLength}}", "25")
        )
    }

    val travelerNumState = MutableLiveData(0)
    val travelerNumErrMsg = MutableLiveData("-")
    // UI
    fun loadFromFlowData(flowData: FlowData) {
        // The copy keeps field edits out of flowData until a submit succeeds. A null record
        // becomes an empty SecureFlightData.
        editedUSSecureFlightData = flowData.usSecureFlight?.copy() ?: SecureFlightData()
        // "-" is the placeholder for an empty number
        travelerNum.value = if (editedUSSecureFlightData.travelerNumber == "-") "" else editedUSSecureFlightData.travelerNumber
        // rawValue is the baseline that saveTravelerNumber compares against to skip a call when
        // nothing changed.
        rawValue = travelerNum.value ?: ""
        hasRemoveBtn.value = !travelerNum.value.isNullOrEmpty()
    }

    // Sets the property of the edited data whose name equals the field tag
    private fun setSecureFlightProperty(
        tag: String,
        value: Any,
    ) {
        // The tag must equal a property name exactly, for example "travelerNumber". An unknown tag
        // or a read-only property only logs and changes nothing.
        val prop = editedUSSecureFlightData::class.memberProperties.find { p -> p.name == tag }
        if (prop is KMutableProperty<*>) {
            prop.setter.call(editedUSSecureFlightData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    private fun validateTravelerNumber(tag: String): Boolean {
        val prop = editedUSSecureFlightData::class.memberProperties.find { p -> p.name == tag }
        // An unknown tag or a non-String value gives null, which validateAgainstRule checks as ""
        // and so fails, because the rule needs at least one character.
        val number = prop?.getter?.call(editedUSSecureFlightData)
        // Validate the structure and get error info
        val (validationResult, errorMsg) = validateAgainstRule(number as? String)
        // A pass resets the state to 0 but leaves the last error message in travelerNumErrMsg. A
        // fail sets the state to 2 along with the message.
        if(validationResult == true){
            travelerNumState.value = 0
        }else{
            travelerNumState.value = 2
            travelerNumErrMsg.value = errorMsg
        }
        return validationResult
    }


    private fun validateAgainstRule(value: String?): Pair<Boolean, String> {
        // Select the rule to check
        val checkRule =
            RulesErrorMessage.TWENTY_FIVE_CHARACTER_LIMIT
        val pattern = Pattern.compile(checkRule.rule)
        val result = if (value == null) {
            ""
        } else {
            value
        }
        // matches() tests the whole string: 25 characters pass, while 26 characters or "" fail.
        return when (pattern.matcher(result).matches()) {
            true -> Pair(true, "")
            false -> Pair(false, checkRule.errorMessage)
        }
    }


    fun trackScreen() {
        TaggingHelper.trackPageView(dependencies.tracker(), taggingContext)
    }

    private var rawValue = ""
    /**
     * One session per view model; submitTravelerNumber starts and stops it around each submit.
     */
    private val loadingSession = dependencies.loadingManager().createSession()
    /**
     * This context includes the "KTN" level. The success branch builds its own context without
     * that level.
     */
    private val taggingContext = TaggingContextFactory.supplement(dependencies.baseTaggingContext()) {
        siteSection("MEMBER")
        pageHierarchy("EDIT_PROFILE/TRAVEL_DOCS", "KTN")
    }

    val hasRemoveBtn = MutableLiveData(false)
    fun removeTravelerNumber(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage>>,
        nextDestination: MutableLiveData<String>
    ) {
        // The working copy is cleared before the submit, so on success flowData receives the
        // cleared record. The click is tracked at once, before the coroutine finishes.
        setSecureFlightProperty("travelerNumber", "")
        viewModelScope.launch {
            submitTravelerNumber("", flowData, nextDestination, showStatusEvent)
        }
        TaggingHelper.trackButtonClick(dependencies.tracker(), taggingContext, "KNOWN_TRAVELER_NUMBER", "REMOVE_BTN")
    }

    val textFieldListener: TextFieldListener<CXLrpTextField> =
        object : TextFieldListener<CXLrpTextField> {
            override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
                if (!hasFocus) {
                    // Lost focus
                    val tag = textField?.tag as? String
                    // A field with no String tag is validated with "". No property matches, so the
                    // check fails.
                    validateTravelerNumber(tag ?: "")
                } else {
                    // Got focus
                    travelerNumState.value = 0
                }
            }
            override fun afterTextChanged(textField: CXLrpTextField?, editable: Editable?) {
                val tag = textField?.tag as? String

                // Edits from a field without a tag are ignored entirely.
                tag?.let {
                    travelerNum.value = editable.toString()
                    val value = editable.toString()
                    // An empty field is stored as "-", which is one character long and so passes
                    // the rule. The stored value is trimmed, while travelerNum keeps the text
                    // exactly as typed.
                    val fixedValue = if (value.isEmpty()) "-" else value
                    val trimmedValue = fixedValue.trim()
                    setSecureFlightProperty(tag, trimmedValue)
                }
            }
        }

        fun saveTravelerNumber(
            flowData: FlowData,
            showStatusEvent: MutableLiveData<Event<StatusMessage>>,
            nextDestination: MutableLiveData<String>
        ) {
            // The field is compared with the loaded value. For example, a stored "-" loads as ""
            // into both, so saving without typing just navigates back, with no validation and no
            // call.
            if(travelerNum.value == rawValue){
                nextDestination.value = PersonalInfoRouteMapper.toRoute(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
            }else{
                // Validation reads the trimmed working copy, and the submit sends
                // travelerNum.value trimmed the same way. Nothing is submitted or tracked if validation fails.
                if(validateTravelerNumber("travelerNumber")){
                    viewModelScope.launch {
                        submitTravelerNumber(travelerNum.value?.trim(), flowData, nextDestination, showStatusEvent)
                    }
                    TaggingHelper.trackButtonClick(dependencies.tracker(), taggingContext, "KNOWN_TRAVELER_NUMBER", "SAVEDETAILS_BTN")
                }
            }
        }

    private suspend fun submitTravelerNumber(
        number: String?,
        flowData: FlowData,
        nextDestination: MutableLiveData<String>,
        showStatusEvent: MutableLiveData<Event<StatusMessage>>
    ) {
        // stopLoading runs after the when block, once either branch has finished, or when the call
        // is cancelled or fails.
        loadingSession.startLoading()
        try {
        val apiMapperResult = delegate.submit(number ?: "")
        when (apiMapperResult) {
            is ApiFailure<*> -> {
                // The error is cast to APIServiceFailedModel, and only the first error code is
                // used. With no codes, resolveErrorMessage gets a null code.
                val coreRetrofitErrorModel =
                    (apiMapperResult.error as APIServiceFailedModel).coreRetrofitErrorModel
                val mAPIServiceMessageErrorCodes =
                    coreRetrofitErrorModel?.details
                        ?.getOrNull(0)
                val errorMessage = CxJourney.resolveErrorMessage(
                    getApplication<Application>(),
                    mAPIServiceMessageErrorCodes?.code
                )
                dependencies.statusMessageHandler().showStatusMessage(
                    errorMessage,
                    StatusMessageType.ERROR
                )
                // Failure also navigates back, right after the error status message is shown.
                nextDestination.value = PersonalInfoRouteMapper.toRoute(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
                TaggingHelper.trackAction(dependencies.tracker(), taggingContext, "EDIT_KTN::FAILURE")
            }
            is ApiSuccess<*> -> {
                // The working copy itself is assigned, not a copy, so flowData now shares this
                // object with the view model.
                flowData.usSecureFlight = editedUSSecureFlightData
                nextDestination.value = PersonalInfoRouteMapper.toRoute(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
                // Show a successful status bar
                showStatusEvent.value = Event(
                    StatusMessage(
                        LocalizedStrings.get("profile.common.form.snackbar.defaultSuccess"),
                        StatusMessageType.SUCCESS
                    )
                )
                //tagging
                val taggingContext = TaggingContextFactory.supplement(dependencies.baseTaggingContext()) {
                    siteSection("MEMBER")
                    pageHierarchy("EDIT_PROFILE/TRAVEL_DOCS")
                }
                // The local taggingContext shadows the field, so success is tagged without the
                // "KTN" page level.
                TaggingHelper.trackAction(dependencies.tracker(), taggingContext, "EDIT_KTN::SUCCESS")
            }
        }
        } finally {
            loadingSession.stopLoading()
        }
    }



    // DI
    class KnowTravelerNumberViewModelFactory(
        private val application: Application,
        private val dependencies: AppProviders,
        private val delegate: KnownTravelerNumberDelegate
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model class or one of its supertypes is accepted. Any other class
            // throws IllegalArgumentException.
            if (modelClass.isAssignableFrom(KnowTravelerNumberViewModel::class.java)) {
                return KnowTravelerNumberViewModel(application, dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
