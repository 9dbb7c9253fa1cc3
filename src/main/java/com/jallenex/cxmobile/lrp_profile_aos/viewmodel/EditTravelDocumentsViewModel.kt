/*
 * Backs a travel-document edit form: the UI listeners write each field into editedTravelDocData by
 * property name through reflection, and validateField reads the fields back the same way to check
 * regex rules and publish per-field state and message LiveData. loadFlowData must run first. It
 * seeds the document, the default lock, the restored picker date and the form type, and the form
 * type decides which fields are required. submit resets the error summary and validates the form's
 * required fields. It then builds one request and sends it to the add, edit or remove call chosen
 * by the document's action, shows a status message and routes back to the travel documents page.
 * If validation fails, it instead passes a joined error summary to the caller's callback.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.text.Editable
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.supplement
import com.jallenex.cxmobile.lrp.utils.LoadingOverlayController
import com.jallenex.cxmobile.lrp.utils.StatusMessages
import com.jallenex.cxmobile.lrp_profile_aos.enums.PersonalInfoRouteMapper
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocForm
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocValidity
import com.jallenex.cxmobile.lrp_profile_aos.enums.TravelDocumentsRoute
import com.jallenex.cxmobile.lrp_profile_aos.model.TravelDocAction
import com.jallenex.mobile.core.data.Selector
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.ApiFailure
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import requests.EditTravelDocumentRequest
import device.DeviceHelper
import helper.LoadingHelper
import statusmessage.StatusMessage
import event.Event
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.TravelDoc as TravelDocItem
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlinx.coroutines.launch

/**
 * ViewModel for the Edit Travel Documents screen: field validation, dropdown and date
 * selection, and add / edit / remove submission of the edited travel document.
 */
class EditTravelDocumentsViewModel(
    application: Application,
    private val dependencies: AppProviders,
    private val delegate: TravelDocumentService,
) : ProfileAndroidViewModel(application) {

    /**
     * Abstraction over the travel-doc service.
     */
    interface TravelDocumentService {
        /**
         * Each call receives the same request shape. submit picks the call from
         * editedTravelDocData.travelDocAction and acts only on ApiFailure or ApiSuccess results; any other
         * result just hides the loading overlay.
         */
        suspend fun edit(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel>
        suspend fun add(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel>
        suspend fun remove(editTravelDocumentRequest: EditTravelDocumentRequest): ApiResult<Any, APIServiceFailedModel>
    }

    /**
     * checkBoxChangeListener and loadFlowData check these lock flags in this order: On wins over
     * Off, and either one overrides what the user ticks.
     */
    private var isLockDefaultOff = false
    private var isLockDefaultOn = false

    /**
     * Last picked expiry date in Calendar terms, with a zero-based month. It is seeded from the
     * loaded expiry date and updated on each pick, so the picker reopens on it. A year of 0 means
     * there is nothing to restore.
     */
    private var previouslySelectedDay = 0
    private var previouslySelectedMonth = 0
    private var previouslySelectedYear = 0

    private val logger = Logger.getLogger(EditTravelDocumentsViewModel::class.java.name)

    // ── Per-field error state ───────────────────────────────────────────────
    // {field}State / {field}ErrMsg are input-state driven; updated by validateField.

    var travelDocNumberState = MutableLiveData(0)
        private set
    var travelDocNumberErrMsg = MutableLiveData("")
        private set
    var permitNumberState = MutableLiveData(0)
        private set
    var permitNumberErrMsg = MutableLiveData("")
        private set
    var issuingSequenceNumberState = MutableLiveData(0)
        private set
    var issuingSequenceNumberErrMsg = MutableLiveData("")
        private set
    var familyNameState = MutableLiveData(0)
        private set
    var familyNameErrMsg = MutableLiveData("")
        private set
    var givenNamesState = MutableLiveData(0)
        private set
    var givenNamesErrMsg = MutableLiveData("")
        private set
    var nationalityState = MutableLiveData(0)
        private set
    var nationalityErrMsg = MutableLiveData("")
        private set
    var regionOfIssuanceState = MutableLiveData(0)
        private set
    var regionOfIssuanceErrMsg = MutableLiveData("")
        private set
    var expiryDateState = MutableLiveData(0)
        private set
    var expiryDateErrMsg = MutableLiveData("")
        private set
    private var mBirthdayState = MutableLiveData(0)

    /** Expired / expiring-soon reminder for the edited document. */
    val validityReminderMessage = MutableLiveData("")
    /**
     * True only when the loaded document already has a family name; loadFlowData sets it once.
     */
    val hasRemoveBtn = MutableLiveData(false)
    /**
     * Selected form variant. It decides which fields allRequiredFieldValid checks and whether the
     * mainland permit defaults apply. It stays OTHERS until loadFlowData or a type pick changes
     * it.
     */
    val travelDocForm = MutableLiveData(TravelDocForm.OTHERS)

    /**
     * One overlay session shared by every submit: shown before the service call and hidden after
     * the result is handled.
     */
    private val loadingSession: LoadingOverlayController.LoadingSession = dependencies.loadingOverlay().createSession()

    /**
     * Context for screen views, clicks and the failure event. The success event builds its own
     * context with a page call that passes no second argument.
     */
    private val taggingContext: TaggingContext =
        supplement(dependencies.taggingProvider()) {
            userType("MEMBER")
            page("EDIT_PROFILE/TRAVEL_DOCS", "EDIT")
        }

    /**
     * Error summary for submit; each pair holds a bullet line and an ordering index.
     * checkIsErrorsForGroup resets it to a heading at index 0, and validateField appends one entry
     * per failing field.
     */
    private val errorMessageList = ArrayList<Pair<String, Int>>()

    /** The travel doc being edited; its properties are read and written by tag name. */
    var editedTravelDocData = TravelDocItem()
        private set

    /** Travel doc type selector list: keeps labels and codes together. */
    private val travelDocTypeList: List<Selector> by lazy {
        // Loaded once on first use. A pick stores the code of the chosen entry while the field
        // shows its label, and the dropdown listener maps the shown label back to its code.
        LocalizedStrings.getSelectorList("profile.travelDocType.travelDocument")
    }

    /** Country / region selector list. */
    private val countryOfRezList: List<Selector> by lazy {
        // Shared by the nationality and region dropdowns; each formats the entries differently,
        // but both store the entry's code.
        LocalizedStrings.getSelectorList("profile.regionResidence.countryOfRez")
    }

    /**
     * Default checkbox change listener.
     *
     * Handle the lock logic for the default checkbox.
     */
    val checkBoxChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isLockDefaultOn) {
            // Setting the button back to checked fires this listener again with isChecked true,
            // which takes the same branch and leaves the document default.
            buttonView.isChecked = true
            editedTravelDocData.isDefault = true
        } else if (isLockDefaultOff) {
            buttonView.isChecked = false
            editedTravelDocData.isDefault = false
        } else {
            // With no lock, the document simply follows the checkbox.
            editedTravelDocData.isDefault = isChecked
        }
    }

    /**
     * Text field listener: stores typed text, clears the error on focus and validates on blur.
     */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        // The view tag names the TravelDocItem property to write, so a field whose tag matches no
        // mutable property is only logged by setTravelDocValue.
        override fun afterTextChanged(textFieldView: CXLrpTextField?, editable: Editable?) {
            (textFieldView?.tag as? String)?.let { tag ->
                setTravelDocValue(tag, editable.toString())
            }
        }

        // Gaining focus resets the field's state to 0 so the error hides while typing. Losing
        // focus runs validateField, which also appends to errorMessageList; submit clears that
        // list before its own pass.
        override fun onFocusChange(textFieldView: CXLrpTextField?, hasFocus: Boolean) {
            if (hasFocus) {
                clearTextField(textFieldView?.tag as? String)
            } else {
                validateField(textFieldView?.tag as? String ?: "")
            }
        }
    }

    /**
     * Dropdown listener: handle dropdown clicks and text changes.
     */
    var travelDocDropdownListener: DropdownListener<CxLrpDropDown> = object : DropdownListener<CxLrpDropDown> {
        // Only the type dropdown reacts to text changes. The label is mapped back to its code, an
        // unknown label yields an empty code, and TravelDocForm.fromType decides the form from
        // that code.
        override fun afterTextChanged(dropDownView: CxLrpDropDown?, editable: Editable?) {
            if (dropDownView?.tag == "type") {
                val label = editable.toString()
                val code = travelDocTypeList.firstOrNull { it.label == label }?.code ?: ""
                // Work happens only when the form actually changes, so re-entering the same type
                // leaves nationality and region untouched.
                if (travelDocForm.value != TravelDocForm.fromCode(code)) {
                    travelDocForm.value = TravelDocForm.fromCode(code)
                    if (travelDocForm.value == TravelDocForm.HK_AND_MC_TO_MAINLAND_PERMIT) {
                        // Returning here skips the resets below, so the mainland permit's fixed
                        // nationality and region keep state 3.
                        applyMainlandPermitDefaults()
                        return
                    }
                    // Switching to any other form resets both states to 0, which clears the 3 left
                    // by the permit defaults and any error shown.
                    nationalityState.value = 0
                    regionOfIssuanceState.value = 0
                }
            }
        }

        override fun onFocusChange(dropDownView: CxLrpDropDown?, hasFocus: Boolean) {
            if (hasFocus) {
                clearTextField(dropDownView?.tag as? String)
            }
        }

        // The tag picks the picker. Region entries render as code, a dash and label, so CHN and
        // China give "CHN - China", while nationality shows the label alone. Other tags open
        // nothing.
        override fun onDropdownClick(dropDownView: CxLrpDropDown?) {
            dropDownView?.tag.let { tag ->
                when (tag as? String) {
                    "type" -> showTravelDocType(dropDownView)
                    "nationality" -> showCountryOfRez(dropDownView) { label, _ -> label }
                    "regionOfIssuance" -> showCountryOfRez(dropDownView) { label, code ->
                        "$code - $label"
                    }
                    "expiryDateString" -> showDateOfBirthPicker(dropDownView)
                }
            }
        }
    }
        private set

    // ── Dropdown methods ────────────────────────────────────────────────

    /**
     * Travel doc [type] list: labels are shown, the matching code is stored.
     */
    private fun showTravelDocType(dropDownView: CxLrpDropDown?) {
        dropDownView?.let {
            val travelDocTypeAdapter = ArrayAdapter(
                it.context, R.layout.item_title_spinner_dropdown,
                travelDocTypeList.map { sel -> sel.label }
            )

            val builder = AlertDialog.Builder(it.context)
            // which is the tapped index into travelDocTypeList, because the adapter lists the
            // labels in that list's order.
            builder.setAdapter(travelDocTypeAdapter) { _, which ->
                val label = travelDocTypeList.getOrNull(which)?.label
                val code = travelDocTypeList.getOrNull(which)?.code

                it.setTextFieldInputText(label)
                (it.tag as? String)?.let { tag ->
                    // displayType shows the type label; the tag property stores the API code
                    setTravelDocValue("displayType", label ?: "")
                    // Written after displayType, so the tag property receives the code. With the
                    // tag "type", this fills the value that submit and getPrimaryFlag pass to
                    // TravelDocForm.fromType.
                    setTravelDocValue(tag, code ?: "")
                }
                it.clearFocus()
            }
            builder.create()
            builder.show()
        }
    }

    /**
     * Country/region selector list. The labels are country names and the codes are country codes.
     */
    private fun showCountryOfRez(dropDownView: CxLrpDropDown?, displayLabelFormatter: (label: String, code: String) -> String) {
        dropDownView?.let {
            val adapter = ArrayAdapter(
                it.context,
                R.layout.item_title_spinner_dropdown,
                countryOfRezList.map { sel -> displayLabelFormatter(sel.label, sel.code) }
            )

            val builder = AlertDialog.Builder(it.context)
            // The same formatter builds both the list entries and the text put into the field, so
            // the field shows exactly the tapped entry.
            builder.setAdapter(adapter) { _, which ->
                val selected = countryOfRezList.getOrNull(which)
                val fullText = displayLabelFormatter(selected?.label ?: "", selected?.code ?: "")
                val code = selected?.code

                it.setTextFieldInputText(fullText)
                (it.tag as? String)?.let { tag ->
                    when (tag) {
                        "nationality" -> setTravelDocValue("displayNationality", fullText)
                        "regionOfIssuance" -> setTravelDocValue("displayRegionOfIssuance", fullText)
                    }
                    // The formatted text goes to the matching display property and the bare code
                    // to the property named by the tag. For a region pick, "CHN - China" is shown
                    // and "CHN" is stored.
                    setTravelDocValue(tag, code ?: "")
                }
                it.clearFocus()
            }
            builder.create()
            builder.show()
        }
    }

    // ── Date picker ────────────────────────────────────────────────────────

    /**
     * Expiry date picker; dates before today cannot be chosen.
     */
    private fun showDateOfBirthPicker(dropDownView: CxLrpDropDown?) {
        mBirthdayState.value = 0
        dropDownView?.let { view ->
            val mCurrentDate = GregorianCalendar()
            // Today at midnight. Its time becomes the picker's minimum, so today stays selectable
            // while earlier days are blocked.
            mCurrentDate.set(Calendar.HOUR_OF_DAY, 0)
            mCurrentDate.set(Calendar.MINUTE, 0)
            mCurrentDate.set(Calendar.SECOND, 0)
            // Today's fields are the initial picker date when there is no earlier pick; Calendar
            // months are zero-based.
            val day = mCurrentDate.get(Calendar.DATE)
            val month = mCurrentDate.get(Calendar.MONTH)
            val year = mCurrentDate.get(Calendar.YEAR)
            val datePickerDialog = DatePickerDialog(
                view.context, AlertDialog.THEME_HOLO_LIGHT,
                DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
                    previouslySelectedYear = selectedYear
                    previouslySelectedMonth = selectedMonth
                    previouslySelectedDay = selectedDay
                    // Zero-pads day and month to two digits to fit the dd/MM/yyyy pattern used
                    // below. Day 5 and month index 2 give the prefix "05/03/".
                    var dayOfMonth = selectedDay.toString()
                    if (dayOfMonth.length == 1) {
                        dayOfMonth = "0$dayOfMonth"
                    }
                    var monthOfYear = (selectedMonth + 1).toString()
                    if (monthOfYear.length == 1) {
                        monthOfYear = "0$monthOfYear"
                    }
                    val text = "$dayOfMonth/$monthOfYear/$selectedYear"
                    view.setTextFieldInputText(text)
                    (view.tag as? String)?.let { tag ->
                        setTravelDocValue(tag, text)
                        // The text goes to the tag property, expiryDateString, and is also parsed
                        // back with the same pattern into expiryDate as a LocalDate. submit sends
                        // only the string form.
                        if (text.isNotEmpty()) {
                            val dtFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                            val localDate = LocalDate.parse(text, dtFormat)
                            setTravelDocValue("expiryDate", localDate)
                        }
                    }
                }, year, month, day
            )
            // Reopens on the last pick or on the loaded expiry date; a year of 0 keeps today as
            // the start.
            if (previouslySelectedYear > 0) {
                datePickerDialog.updateDate(
                    previouslySelectedYear,
                    previouslySelectedMonth,
                    previouslySelectedDay,
                )
            }
            datePickerDialog.datePicker.minDate = mCurrentDate.timeInMillis
            datePickerDialog.show()
        }
    }

    // ── Field clearing ─────────────────────

    private fun clearTextField(tagId: String?) {
        // Resets a field's state to 0 when it gains focus; unknown or null tags are ignored. The
        // error message text itself is left in place.
        when (tagId) {
            "travelDocNumber" -> travelDocNumberState.value = 0
            "familyName" -> familyNameState.value = 0
            "givenNames" -> givenNamesState.value = 0
            "nationality" -> nationalityState.value = 0
            "regionOfIssuance" -> regionOfIssuanceState.value = 0
            "expiryDateString" -> expiryDateState.value = 0
            "permitNumber" -> permitNumberState.value = 0
            "issuingSequenceNumber" -> issuingSequenceNumberState.value = 0
        }
    }

    /** Sets the property of the edited travel doc named by [tag] through reflection. */
    private fun setTravelDocValue(tag: String, value: Any) {
        // Looks up the property by name on every call. The value's runtime type must fit the
        // property's type, or the reflective setter call throws; expiryDate, for instance,
        // receives a LocalDate. Missing or read-only properties are only logged.
        val property = editedTravelDocData::class.memberProperties.firstOrNull { it.name == tag }
        if (property is KMutableProperty<*>) {
            property.setter.call(editedTravelDocData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    /** Mainland travel permits are always Chinese, so nationality and region are fixed. */
    private fun applyMainlandPermitDefaults() {
        // Sets both the shown texts and the stored codes. The region text uses the same
        // code-dash-label format as the region dropdown.
        setTravelDocValue("displayNationality", "China")
        setTravelDocValue("displayRegionOfIssuance", "CHN - China")
        setTravelDocValue("nationality", "CHN")
        setTravelDocValue("regionOfIssuance", "CHN")
        // State 3 stays until clearTextField on focus or a switch to another form sets 0.
        nationalityState.value = 3
        regionOfIssuanceState.value = 3
    }

    /**
     * The index orders the submit summary, which keeps one line per index. The text is localized
     * and prefixed with a bullet.
     */
    private fun addErrorMsg(key: String, code: Int) {
        errorMessageList.add(Pair("• ${LocalizedStrings.get(key)}", code))
    }

    // ── Validation ────────────────────

    private fun allRequiredFieldValid(): Boolean {
        // Every required field is validated even after one fails, so all their states and summary
        // entries are filled in one pass. With a null form nothing is checked and the result is
        // true.
        var isAllRequiredFieldValid = true
        travelDocForm.value?.let { form ->
            for (s in form.requiredFields()) {
                if (!validateField(s)) isAllRequiredFieldValid = false
            }
        }
        return isAllRequiredFieldValid
    }

    /**
     * PASSPORT and OTHERS share one list. The mainland permit replaces the document number with
     * the permit number and issuing sequence number, and drops nationality and region, which
     * applyMainlandPermitDefaults fills.
     */
    private fun TravelDocForm.requiredFields(): List<String> = when (this) {
        TravelDocForm.PASSPORT -> listOf("travelDocNumber", "familyName", "givenNames", "nationality", "regionOfIssuance", "expiryDateString")
        TravelDocForm.HK_AND_MC_TO_MAINLAND_PERMIT -> listOf("permitNumber", "issuingSequenceNumber", "familyName", "givenNames", "expiryDateString")
        TravelDocForm.OTHERS -> listOf("travelDocNumber", "familyName", "givenNames", "nationality", "regionOfIssuance", "expiryDateString")
    }

    /**
     * groupId ties rules to one error line: 1 for presence and length, 2 for allowed characters.
     * buildErrorMessage keeps one message per group.
     */
    enum class RulesErrorMessage(
        val groupId: Int,
        val rule: String,
        val errorMessage: String,
    ) {
        VALID_TRAVEL_DOC_NUMBER_RULE(
            2,
            "^[A-Za-z0-9\\- #/\\&`’‘'\\(\\),]*$",
            LocalizedStrings.get("profile.common.form.travelDoc.inputError"),
        ),
        VALID_NO_SPECIAL_CHARACTER_RULE(
            2,
            "^[A-Za-z ]*$",
            LocalizedStrings.get("profile.common.form.alphabeticOnly.inputError"),
        ),
        VALID_PERMIT_NUMBER_RULE(
            2,
            "^[A-Za-z][0-9]{8}\$",
            LocalizedStrings.get("profile.common.form.permitNumber.inputError"),
        ),
        VALID_NUMERIC_RULE(
            2,
            "^[0-9]+$",
            LocalizedStrings.get("profile.common.form.numericOnly.inputError"),
        ),
        /**
         * After the replace, the pattern means one or more of any character. checkRules stops at
         * this rule when it fails, so an empty field reports only the required message.
         */
        NOT_EMPTY_RULE(
            1,
            "^.{1,{{inputLength}}}$".replace("{{inputLength}}", ""),
            LocalizedStrings.get("profile.common.form.requiredField"),
        ),
        /**
         * Each limit rule fills the same placeholder in both its pattern and its message, so this
         * one becomes ^.{1,2}$ and its message shows 2. These limit rules also reject empty input.
         */
        TWO_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}\$".replace("{{inputLength}}", "2"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "2"),
        ),
        NINE_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}\$".replace("{{inputLength}}", "9"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "9"),
        ),
        TWENTY_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}\$".replace("{{inputLength}}", "20"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "20"),
        ),
        THIRTY_CHARACTER_LIMIT(
            1,
            "^.{1,{{inputLength}}}\$".replace("{{inputLength}}", "30"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "30"),
        ),
        /**
         * The lower bound is 0, so an empty value passes. givenNames uses this rule, which keeps
         * that field optional but still capped at 30 characters.
         */
        THIRTY_CHARACTER_LIMIT_NULLABLE(
            1,
            "^.{0,{{inputLength}}}\$".replace("{{inputLength}}", "30"),
            LocalizedStrings.get("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "30"),
        ),
    }

    /**
     * Applies the rules in list order. A null value is matched as an empty string, and matches()
     * needs the whole value to fit. A null rule list returns valid with an empty message.
     */
    private fun checkRules(value: String?, rules: List<EditTravelDocumentsViewModel.RulesErrorMessage>?): Pair<kotlin.Boolean, kotlin.String> {
        val textReport = ArrayList<EditTravelDocumentsViewModel.RulesErrorMessage>()
        var isValid = true
        rules?.forEach {
            val pattern = Pattern.compile(it.rule)
            if (!pattern.matcher(value ?: "").matches()) {
                textReport.add(it)
                // A failed NOT_EMPTY_RULE returns at once, so later rules add nothing. By
                // contrast, a 25-character travel doc number containing @ fails both the
                // 20-character limit and the character rule and yields two lines.
                if (it == EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE) {
                    return Pair(false, buildErrorMessage(textReport))
                } else {
                    isValid = false
                }
            }
        }
        return Pair(isValid, buildErrorMessage(textReport))
    }

    private fun validateField(tagId: String): Boolean {
        var isValidated = false
        // Reads the value by property name; a missing or non-String property gives null, which is
        // checked as empty. The value is trimmed first, so all-space input fails NOT_EMPTY_RULE.
        val editedValue = editedTravelDocData::class.memberProperties
            .firstOrNull { it.name == tagId }?.getter?.call(editedTravelDocData) as? String
        // Unknown tags get no rules, so they always pass and change no state.
        val rules = when (tagId) {
            "travelDocNumber" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE, EditTravelDocumentsViewModel.RulesErrorMessage.TWENTY_CHARACTER_LIMIT, EditTravelDocumentsViewModel.RulesErrorMessage.VALID_TRAVEL_DOC_NUMBER_RULE)
            "familyName" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE, EditTravelDocumentsViewModel.RulesErrorMessage.THIRTY_CHARACTER_LIMIT, EditTravelDocumentsViewModel.RulesErrorMessage.VALID_NO_SPECIAL_CHARACTER_RULE)
            "givenNames" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.THIRTY_CHARACTER_LIMIT_NULLABLE, EditTravelDocumentsViewModel.RulesErrorMessage.VALID_NO_SPECIAL_CHARACTER_RULE)
            "nationality" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE)
            "regionOfIssuance" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE)
            "expiryDateString" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE)
            "permitNumber" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE, EditTravelDocumentsViewModel.RulesErrorMessage.NINE_CHARACTER_LIMIT, EditTravelDocumentsViewModel.RulesErrorMessage.VALID_PERMIT_NUMBER_RULE)
            "issuingSequenceNumber" -> listOf(EditTravelDocumentsViewModel.RulesErrorMessage.NOT_EMPTY_RULE, EditTravelDocumentsViewModel.RulesErrorMessage.TWO_CHARACTER_LIMIT, EditTravelDocumentsViewModel.RulesErrorMessage.VALID_NUMERIC_RULE)
            else -> null
        }
        val (isValid, errorMessage) = checkRules(editedValue?.trim(), rules)
        isValidated = isValid
        // Each failing field sets its state to 2, stores its message and adds one summary entry.
        // The index numbers order the summary; travelDocNumber and permitNumber share 1 because no
        // form requires both.
        when (tagId) {
            "travelDocNumber" -> {
                if (isValidated) {
                    travelDocNumberState.value = 0  //Hide error
                } else {
                    travelDocNumberState.value = 2  //Show error message
                    travelDocNumberErrMsg.value = errorMessage
                    addErrorMsg("profile.common.form.travelDocNum", 1)
                }
            }
            "familyName" -> {
                if (isValidated) {
                    familyNameState.value = 0  //Hide error
                } else {
                    familyNameState.value = 2  //Show error message
                    familyNameErrMsg.value = errorMessage
                    addErrorMsg("profile.common.form.familyName", 3)
                }
            }
            "givenNames" -> {
                if (isValidated) {
                    givenNamesState.value = 0  //Hide error
                } else {
                    givenNamesState.value = 2  //Show error message
                    givenNamesErrMsg.value = errorMessage
                    addErrorMsg("profile.common.form.givenName.optional", 4)
                }
            }
            "nationality" -> {
                if (isValidated) {
                    nationalityState.value = 0  //Hide error
                } else {
                    nationalityState.value = 2  //Show error message
                    nationalityErrMsg.value = errorMessage
                    addErrorMsg("profile.common.form.documentNationality", 5)
                }
            }
            "regionOfIssuance" -> {
                if (isValidated) {
                    regionOfIssuanceState.value = 0  //Hide error
                } else {
                    regionOfIssuanceState.value = 2  //Show error message
                    regionOfIssuanceErrMsg.value = errorMessage
                    addErrorMsg("profile.common.form.regionIssuance", 6)

                }
            }
            "expiryDateString" -> {
                if (isValidated) {
                    expiryDateState.value = 0  //Hide error
                } else {
                    expiryDateState.value = 2  //Show error message
                    expiryDateErrMsg.value = errorMessage
                    addErrorMsg("profile.common.form.expiryDate", 7)
                }
            }
            "permitNumber" -> {
                if (isValidated) {
                    permitNumberState.value = 0  //Hide error
                } else {
                    permitNumberState.value = 2  //Show error message
                    permitNumberErrMsg.value = errorMessage
                    addErrorMsg("profile.travelDocuments.permitNumber", 1)
                }
            }
            "issuingSequenceNumber" -> {
                if (isValidated) {
                    issuingSequenceNumberState.value = 0  //Hide error
                } else {
                    issuingSequenceNumberState.value = 2  //Show error message
                    issuingSequenceNumberErrMsg.value = errorMessage
                    addErrorMsg("profile.travelDocuments.issueSeqNumber", 2)
                }
            }
        }
        return isValidated
    }

    /** Joins one error message per rule group, one per line. */
    private fun buildErrorMessage(errorGroupRules: List<EditTravelDocumentsViewModel.RulesErrorMessage>): String {
        val errorMessage = StringBuilder("")
        var groupErrorMap = HashMap<Int, String>()
        // A later rule in the same group overwrites an earlier one in the map, so each group
        // yields at most one line, in the map's iteration order.
        for (item in errorGroupRules) {
            groupErrorMap.put(item.groupId, item.errorMessage)
        }
        for (item in groupErrorMap.entries) {
            if (errorMessage.isEmpty()) {
                errorMessage.append(item.value)
            } else {
                errorMessage.append("\n")
                errorMessage.append(item.value)
            }
        }
        return errorMessage.toString()
    }

    /** "Y" when the edited document is a passport marked as default. */
    private fun getPrimaryFlag(): String =
        if (TravelDocForm.fromCode(editedTravelDocData.type) == TravelDocForm.PASSPORT && editedTravelDocData.isDefault) "Y" else ""

    // ── Init ───────────────────────────

    fun loadFlowData(flowData: FlowData) {

        // Keep an editable copy of the document being edited.
        editedTravelDocData = flowData.travelDocData?.copy() ?: TravelDocItem()

        // Restores the picker from the loaded expiry date. LocalDate months run 1 to 12 while
        // Calendar's are zero-based, so monthValue 3 becomes index 2. Without an expiry date all
        // three are 0 and the picker opens on today.
        previouslySelectedYear = editedTravelDocData.expiryDate?.year ?: 0
        previouslySelectedMonth = editedTravelDocData.expiryDate?.monthValue?.minus(1) ?: 0
        previouslySelectedDay = editedTravelDocData.expiryDate?.dayOfMonth ?: 0

        hasRemoveBtn.value = editedTravelDocData.familyName.isNotEmpty()
        // TravelDocValidity classifies the expiry date; only expired and expiring documents get
        // reminder text, and all others get an empty message.
        validityReminderMessage.value = when (TravelDocValidity.fromExpiryDate(editedTravelDocData.expiryDate)) {
            TravelDocValidity.EXPIRED -> LocalizedStrings.get("profile.travelDocuments.expired")
            TravelDocValidity.EXPIRING -> LocalizedStrings.get("profile.travelDocuments.expiringSoon")
            else -> ""
        }

        // Without any default travel doc, or when this doc is already the default, it stays default.
        val hasDefault = flowData.travelDocList?.any { it.isDefault } ?: false
        // For example, when no document is marked default, the edited one is locked on. When
        // another document is the default and this one is not, the lock stays off and the checkbox
        // is free.
        isLockDefaultOn = !hasDefault || editedTravelDocData.isDefault

        // Setting the form here does not pass through travelDocDropdownListener, so the permit
        // defaults are applied explicitly below.
        travelDocForm.value = TravelDocForm.fromCode(editedTravelDocData.type)
        if (travelDocForm.value == TravelDocForm.HK_AND_MC_TO_MAINLAND_PERMIT) {
            applyMainlandPermitDefaults()
        }
        // Applies the lock to the data as well as the checkbox, so a locked document is sent as
        // default even if the checkbox is never touched.
        if (isLockDefaultOn) {
            editedTravelDocData.isDefault = true
        } else if (isLockDefaultOff) {
            editedTravelDocData.isDefault = false
        }
    }

    // ── Remove ─────────────────────────────────────────────────────

    fun onRemoveClicked() {
        // Tagging hook for the remove button.
        com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackClick(
            dependencies.analytics(), taggingContext, "TRAVEL_DOC", "REMOVE_BTN",
        )
    }

    // Remove cancel
    fun onCancelRemoveClicked() {
        // Click events share taggingContext and differ only in the button name.
        com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackClick(
            dependencies.analytics(), taggingContext, "TRAVEL_DOC", "CANCELREMOVE_BTN",
        )
    }

    fun onScreenShown() {
        // Records the screen view with the same context used for the click events.
        com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackScreen(dependencies.analytics(), taggingContext)
    }

    fun onRemoveConfirmed(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage>>,
        nextDestination: MutableLiveData<String>,
    ) {
        // Setting isRemoved and the Remove action before submit makes submit skip the save-details
        // click event and call delegate.remove. The form's required fields are still validated
        // first.
        val previousRemoved = editedTravelDocData.isRemoved
        val previousAction = editedTravelDocData.travelDocAction
        editedTravelDocData.isRemoved = true
        editedTravelDocData.travelDocAction = TravelDocAction.Remove
        com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackClick(
            dependencies.analytics(), taggingContext, "TRAVEL_DOC", "CONFIRMREMOVE_BTN",
        )
        submit(flowData, showStatusEvent, nextDestination) { errorSummary ->
            editedTravelDocData.isRemoved = previousRemoved
            editedTravelDocData.travelDocAction = previousAction
            StatusMessages.show(dependencies.statusMessageHost(), errorSummary, StatusMessageType.ERROR)
        }
    }

    fun submit(
        flowData: FlowData,
        showStatusEvent: MutableLiveData<Event<StatusMessage>>,
        nextDestination: MutableLiveData<String>,
        onErrorCallBack: ((String) -> Unit)? = null,
    ) {
        // The summary must be reset before validation, because allRequiredFieldValid appends one
        // entry per failing field.
        checkIsErrorsForGroup()
        if (allRequiredFieldValid()) {
            // The service call and the result handling run in viewModelScope, so they are
            // cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                if (!editedTravelDocData.isRemoved) {
                    com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackClick(
                        dependencies.analytics(), taggingContext, "TRAVEL_DOC", "SAVEDETAILS_BTN",
                    )
                }
                loadingSession.show()
                try {
                // For a new document, the key joins type, displayNationality and travelDocNumber
                // with underscores; any other action uses buildKey. For the mainland permit, the
                // number is the permit number followed by the issuing sequence number, so
                // A12345678 and 03 give A1234567803. The expiry string drops its slashes, turning
                // dd/MM/yyyy into ddMMyyyy.
                val appRequest = EditTravelDocumentRequest(
                    "CX-Mobile",
                    DeviceHelper.getDeviceModel(getApplication()),
                    LoadingHelper.getAppVersion(getApplication()),
                    if (editedTravelDocData.travelDocAction == TravelDocAction.Add) editedTravelDocData.type + "_" + editedTravelDocData.displayNationality + "_" + editedTravelDocData.travelDocNumber else editedTravelDocData.buildKey(),
                    editedTravelDocData.type,
                    editedTravelDocData.familyName,
                    editedTravelDocData.givenNames,
                    editedTravelDocData.nationality,
                    editedTravelDocData.regionOfIssuance,
                    if (TravelDocForm.fromCode(editedTravelDocData.type) == TravelDocForm.HK_AND_MC_TO_MAINLAND_PERMIT) editedTravelDocData.permitNumber + editedTravelDocData.issuingSequenceNumber else editedTravelDocData.travelDocNumber,
                    editedTravelDocData.expiryDateString.replace("/", ""),
                    getPrimaryFlag(),
                    AppSettingUtils.getLocale(getApplication())
                )

                // The action alone picks the call; onRemoveConfirmed sets Remove, and loadFlowData
                // takes the action from the flow's document.
                val result = when (editedTravelDocData.travelDocAction) {
                    TravelDocAction.Add -> delegate.add(appRequest)
                    TravelDocAction.Edit -> delegate.edit(appRequest)
                    TravelDocAction.Remove -> delegate.remove(appRequest)
                }
                // The message comes from the first error detail, or from
                // CxJourney.resolveErrorMessage with that detail's code when the detail has no
                // message. Failure routes to the travel documents page just as success does.
                if (result is ApiFailure) {
                    // Route back to the travel documents page with an error message.
                    val detail = result.error.coreRetrofitErrorModel?.details?.getOrNull(0)
                    val localizedMsg = detail?.value
                        ?: CxJourney.resolveErrorMessage(
                            getApplication(),
                            detail?.code,
                        )
                    StatusMessages.show(dependencies.statusMessageHost(), localizedMsg, StatusMessageType.ERROR)
                    nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
                    com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackEvent(dependencies.analytics(), taggingContext, "EDIT_TRAVEL_DOC::FAILURE")
                } else if (result is ApiSuccess) {
                    // The list takes the saved document over from the flow (handleReturnedFlow),
                    // known from now on by its saved values.
                    flowData.travelDocData = editedTravelDocData.copy(travelDocAction = TravelDocAction.Edit, travelDocumentId = "")
                    onSaveSuccess(nextDestination)
                    // Success uses a separate tagging context whose page call has no second
                    // argument.
                    val successContext = supplement(dependencies.taggingProvider()) {
                        userType("MEMBER")
                        page("EDIT_PROFILE/TRAVEL_DOCS")
                    }
                    com.jallenex.cxmobile.lrp.utils.TaggingHelper.trackEvent(dependencies.analytics(), successContext, "EDIT_TRAVEL_DOC::SUCCESS")
                }
                // Runs after either result branch, so the overlay hides only once the result has
                // been handled.
                } finally {
                    loadingSession.hide()
                }
            }
        } else {
            // One summary line per field index, in index order, after the list heading.
            val actualErrList = arrayListOf("")
            // Sorts the distinct indexes and keeps the first entry for each one. Index 0 is the
            // heading from checkIsErrorsForGroup, so it leads. If familyName (3) and
            // expiryDateString (7) fail, the output is the heading, the family name line and the
            // expiry line, joined by </br>. The empty seed entry is filtered out before joining.
            val groupDistinctByCode = errorMessageList.groupBy { it.second }.keys.sorted()
            groupDistinctByCode.forEach {
                val errObj = errorMessageList.firstOrNull { filter ->
                    filter.second == it
                }
                actualErrList.add(errObj?.first ?: "")
            }
            onErrorCallBack?.invoke(actualErrList.filter { it.isNotEmpty() }.joinToString("</br>"))
        }
    }

    private fun onSaveSuccess(nextDestination: MutableLiveData<String>) {
        // Routes back to the travel documents page first, then shows the localized default success
        // message.
        nextDestination.value = PersonalInfoRouteMapper.map(TravelDocumentsRoute.NAV_TRAVEL_DOCUMENTS_PAGE)
        StatusMessages.show(
            dependencies.statusMessageHost(),
            LocalizedStrings.get("profile.common.form.snackbar.defaultSuccess"),
            StatusMessageType.SUCCESS,
        )
    }

    /** Resets the error summary list to its heading. */
    private fun checkIsErrorsForGroup() {
        // Called at the start of each submit, so entries from earlier passes or from blur
        // validation never reach the summary.
        errorMessageList.clear()
        errorMessageList.apply { add(Pair(LocalizedStrings.get("profile.common.form.inputErrorList"), 0)) }
    }

    class ViewModelFactory(
        private val application: Application,
        private val dependencies: AppProviders,
        private val delegate: TravelDocumentService,
    ) : ViewModelProvider.Factory {
        /**
         * Builds the ViewModel when the requested class is this class or one of its supertypes;
         * any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(EditTravelDocumentsViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return EditTravelDocumentsViewModel(application, dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
