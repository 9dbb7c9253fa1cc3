/*
 * Holds the state of a personal-information sign-up form (title, family and given name, birthday,
 * email and an email opt-in) as LiveData, and supplies the listener objects that the form's
 * dropdowns and text fields call. Names are checked against regex rule lists when a field loses
 * focus, and failures from the same group collapse into one message. Email goes through an ordered
 * chain of checks that stops at the first failure. The birthday picker writes a formatted date and
 * recomputes isDOBOver18. bindFlowData must run before saveToFlowData, because it stores the
 * FlowData that saveToFlowData writes the current field values back into.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.core.LRPFlowManager
import com.jallenex.cxmobile.lrp.utils.LrpDateUtils
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.mobile.core.utils.CXDateFormat
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import com.orhanobut.logger.Logger
import flowdata.FlowData
import localization.LocalizedStrings
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * As an AndroidViewModel it outlives the form's views, so the picker's previous selection and the
 * bound FlowData persist while the form is rebuilt.
 */
internal class InformationFragmentViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    companion object {
        /**
         * Age in whole years at or above which isDOBOver18 becomes true; the picker callback and
         * bindFlowData both compare against it.
         */
        const val DOB_DEFAULT_VALUE = 18
        /**
         * Years subtracted from today to get the latest selectable birthday in the date picker.
         */
        const val CALENDAR_2 = 2
        /**
         * Hour, minute and second (23, 59, 59) are set on that latest date so the whole final day
         * stays selectable.
         */
        const val CALENDAR_23 = 23
        const val CALENDAR_59 = 59
        /**
         * Earliest selectable birthday; Calendar months are zero-based, so month 0 with day 1 is
         * January 1, 1900.
         */
        const val MIN_DATE_YEAR = 1900
        const val MIN_DATE_MONTH = 0
        const val MIN_DATE_DAY = 1
        const val CALENDAR_100 = 100
        const val TAG = "Information"

        /**
         * Length rules accept any characters: 1 to 25 for a given name and 1 to 40 for a family
         * name.
         */
        const val GIVEN_NAME_LENGTH_LIMIT_RULE = "^.{1,25}$"
        const val FAMILY_NAME_LENGTH_LIMIT_RULE = "^.{1,40}$"
        /**
         * Rejects any letter repeated three times in a row, except i and I, which the character
         * class leaves out. For example aaa fails while iii passes, and because case matters Aaa
         * passes.
         */
        const val NAME_CHARACTERS_REPETITION_RULE = "^(?!.*([a-hj-zA-HJ-Z])\\1\\1.*\$).+\$"
        /**
         * Rejects three back-to-back doubled characters that all differ from each other, such as
         * aabbcc; aabbaa passes because the third pair repeats the first.
         */
        const val NAME_SINGLE_CHARACTER_REPETITION_RULE = "^(?!.*([a-zA-Z '-])\\1(?!\\1)([a-zA-Z '-])\\2(?!\\1)(?!\\2)([a-zA-Z '-])\\3.*\$).+\$"
        /**
         * Allows only letters, space, apostrophe and hyphen, and forbids a leading apostrophe or
         * hyphen.
         */
        const val NAME_GENERAL_APOSTROPHE = "^(?!'|-)([a-zA-Z '-])+\$"
        /**
         * Needs a non-whitespace first character, no two spaces in a row, and a word character at
         * the very end, so a trailing space, apostrophe or hyphen fails.
         */
        const val NAME_GENERAL_SPACE = "^\\S(?!.*  .*).*\\b\$"
    }

    /**
     * Last date picked in the dialog. Year 0 means nothing has been picked yet, which can be told
     * apart because the picker cannot go below 1900.
     */
    private var previouslySelectedYear: Int = 0
    private var previouslySelectedMonth: Int = 0
    private var previouslySelectedDay: Int = 0
    /**
     * Set by the picker callback and by bindFlowData; stays false until a birthday is known.
     */
    var isDOBOver18 = false

    /**
     * Set only through bindFlowData; saveToFlowData writes into whatever this holds and does
     * nothing while it is null.
     */
    var flowData: FlowData? = null
        private set
    var goNextStep = false

    val showFragmentTitle = MutableLiveData<Boolean>(true)

    /**
     * Wording switches to the priority variant whenever priorityOlci returns a non-empty value;
     * this is evaluated once, when the view model is created.
     */
    val fragmentTitle: MutableLiveData<String> = MutableLiveData(
        if (!LrpEnvironment.priorityOlci().isNullOrEmpty()) {
            LocalizedStrings.getString("newSignUp.personalInfo.priorityOLCI.header")
        } else {
            LocalizedStrings.getString("newSignUp.personalInfo.header")
        }
    )
    /**
     * Chosen by the same priorityOlci test as fragmentTitle, but as a plain String it is fixed for
     * the life of the view model.
     */
    val personalInfoDetails: String =
        if (!LrpEnvironment.priorityOlci().isNullOrEmpty()) {
            LocalizedStrings.getString("newSignUp.personalInfo.priorityOLCI.details")
        } else {
            LocalizedStrings.getString("newSignUp.personalInfo.details")
        }

    val givenNameTips: String =
        LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.tooltip")

    // Title dropdown
    val title = MutableLiveData<String>("")
    /**
     * Localized label shown in the field, while title holds the value that formatString builds
     * from that label.
     */
    val displayTitle = MutableLiveData<String>("")
    /**
     * Reset to 0 each time the title dropdown is opened.
     */
    val titleState = MutableLiveData<Int>(0)

    // Family name
    val familyName = MutableLiveData<String>("")
    val familyNameError = MutableLiveData<Boolean>(false)
    val familyNameErrorMessage = MutableLiveData<String>("")

    // Given name
    val givenName = MutableLiveData<String>("")
    val givenNameError = MutableLiveData<Boolean>(false)
    val givenNameErrorMessage = MutableLiveData<String>("")

    // Birthday
    val birthday = MutableLiveData<String>("")
    /**
     * Reset to 0 each time the birthday picker is opened.
     */
    val birthdayState = MutableLiveData<Int>(0)

    // Email
    val email = MutableLiveData<String>("")
    /**
     * Opt-in checkbox state, flipped by toggleEmailChecked and saved as false when null.
     */
    val mEmailChecked = MutableLiveData<Boolean>(false)

    //is show check box
    val isShowCheckBox = MutableLiveData<Boolean>(false)

    val isDobDisplay = MutableLiveData<Boolean>(true)

    /**
     * Each name rule pairs a regex with a message and a groupId. joinErrorMessages keeps at most
     * one message per groupId, so group 1 (length) and group 2 (content) give at most two lines.
     */
    enum class NameErrorMessage(val groupId: Int, val rule: String, val errorMessage: String) {
        FAMILY_NAME_LENGTH_LIMIT(
            groupId = 1,
            rule = FAMILY_NAME_LENGTH_LIMIT_RULE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.lengthLimit")
        ),
        GIVEN_NAME_LENGTH_LIMIT(
            groupId = 1,
            rule = GIVEN_NAME_LENGTH_LIMIT_RULE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.lengthLimit")
        ),
        VALID_FAMILY_NAME_APOSTROPHE(
            groupId = 2,
            rule = NAME_GENERAL_APOSTROPHE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        ),
        VALID_GIVEN_NAME_APOSTROPHE(
            groupId = 2,
            rule = NAME_GENERAL_APOSTROPHE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        ),
        VALID_FAMILY_NAME_SINGLE_CHARACTER(
            groupId = 2,
            rule = NAME_SINGLE_CHARACTER_REPETITION_RULE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.error")
        ),
        VALID_GIVEN_NAME_SINGLE_CHARACTER(
            groupId = 2,
            rule = NAME_SINGLE_CHARACTER_REPETITION_RULE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.error")
        ),
        VALID_FAMILY_NAME_CHARACTERS(
            groupId = 2,
            rule = NAME_CHARACTERS_REPETITION_RULE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.error")
        ),
        VALID_GIVEN_NAME_CHARACTERS(
            groupId = 2,
            rule = NAME_CHARACTERS_REPETITION_RULE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.error")
        ),
        VALID_FAMILY_GIVEN_NAME_SPACE(
            groupId = 2,
            rule = NAME_GENERAL_SPACE,
            errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.inputerror")
        )
    }

    /**
     * A single mutable constant: every validateName call overwrites and returns CustomizedResult,
     * so a caller must read it before the next call. errorMessage is written only on failure, so
     * it is meaningful only when isMatch is false.
     */
    enum class RuleMatchResult(var isMatch: Boolean, var errorMessage: String) {
        CustomizedResult(true, "")
    }

    /**
     * validateName checks these in this order and runs every rule, so several can fail for one
     * name.
     */
    private val familyNameRules = arrayListOf(
        NameErrorMessage.FAMILY_NAME_LENGTH_LIMIT,
        NameErrorMessage.VALID_FAMILY_NAME_APOSTROPHE,
        NameErrorMessage.VALID_FAMILY_NAME_SINGLE_CHARACTER,
        NameErrorMessage.VALID_FAMILY_NAME_CHARACTERS,
        NameErrorMessage.VALID_FAMILY_GIVEN_NAME_SPACE
    )

    private val givenNameRules = arrayListOf(
        NameErrorMessage.GIVEN_NAME_LENGTH_LIMIT,
        NameErrorMessage.VALID_GIVEN_NAME_APOSTROPHE,
        NameErrorMessage.VALID_GIVEN_NAME_SINGLE_CHARACTER,
        NameErrorMessage.VALID_GIVEN_NAME_CHARACTERS,
        NameErrorMessage.VALID_FAMILY_GIVEN_NAME_SPACE
    )

    /**
     * Maps each failed rule to its groupId, letting a later rule in the list replace an earlier
     * message of the same group. It then joins the surviving messages with newlines in HashMap
     * iteration order. Example: a family name of 41 letter a fails the length rule (group 1) and
     * the repetition rule (group 2), giving two lines.
     */
    private fun joinErrorMessages(errorList: List<NameErrorMessage>): String {
        val errorString = StringBuilder("")
        val joinErrorMap = HashMap<Int, String>()
        for (error in errorList) {
            joinErrorMap[error.groupId] = error.errorMessage
        }
        for (entry in joinErrorMap) {
            val errorValue = entry.value
            if (errorString.isEmpty()) {
                errorString.append(errorValue)
            } else {
                errorString.append("\n").append(errorValue)
            }
        }
        return errorString.toString()
    }

    //loading
    val showCtaLoading = MutableLiveData<Boolean>(false)

    /**
     * Filled from the bound FlowData in bindFlowData.
     */
    val isGDPR = MutableLiveData<Boolean>(false)

    val mIsEmailTipsShow = MutableLiveData<Boolean>(false)

    val titleListener = object : DropdownListener<CxLrpDropDown> {
        override fun onFocusChange(view: CxLrpDropDown?, hasFocus: Boolean) {
        }

        override fun onEndIconClick(view: CxLrpDropDown?, v: View?) {
        }

        override fun afterTextChanged(view: CxLrpDropDown?, text: Editable?) {
        }

        // Opens a list dialog of localized titles; choosing an item sets both displayTitle and
        // title.
        override fun onDropdownClick(view: CxLrpDropDown?) {
            titleState.value = 0
            view?.let {
                val mTitleItems = LocalizedStrings.getList("newSignUp.personalInfo.dropdownTitle")
                val titleAdapter = ArrayAdapter(view.context, R.layout.item_title_spinner_dropdown, mTitleItems)
                val alertDialogBuilder = android.app.AlertDialog.Builder(view.context)
                alertDialogBuilder.setAdapter(
                    titleAdapter
                ) { _, which ->
                    val displayValue = mTitleItems[which]
                    // The stored value comes from formatting the dropdown key with the chosen
                    // label, so it can differ from what is displayed.
                    val value = LocalizedStrings.formatString("newSignUp.personalInfo.dropdownTitle", displayValue)
                    displayTitle.value = displayValue
                    title.value = value
                }

                // 显示下拉框
                alertDialogBuilder.create()
                alertDialogBuilder.show()
            }
        }
    }

    val dateListener = object : DropdownListener<CxLrpDropDown> {
        override fun onFocusChange(view: CxLrpDropDown?, hasFocus: Boolean) {
        }

        override fun onEndIconClick(view: CxLrpDropDown?, v: View?) {
        }

        override fun afterTextChanged(view: CxLrpDropDown?, text: Editable?) {
        }

        override fun onDropdownClick(view: CxLrpDropDown?) {
            birthdayState.value = 0
            view?.let {
                // Latest selectable date is now minus two years, moved to 23:59:59 of that day; it
                // is also the default initial selection.
                val date = GregorianCalendar()
                date.add(
                    Calendar.YEAR,
                    -CALENDAR_2
                )
                date.set(Calendar.HOUR_OF_DAY, CALENDAR_23)
                date.set(Calendar.MINUTE, CALENDAR_59)
                date.set(Calendar.SECOND, CALENDAR_59)

                val minDate = GregorianCalendar(MIN_DATE_YEAR, MIN_DATE_MONTH, MIN_DATE_DAY)

                val datePickerDialog = DatePickerDialog(
                    view.context,
                    AlertDialog.THEME_HOLO_LIGHT,
                    { _, year, month, dayOfMonth ->
                        previouslySelectedYear = year
                        previouslySelectedMonth = month
                        previouslySelectedDay = dayOfMonth
                        val dateStringFormat = CXDateFormat.DATE_FORMAT_SLASH_FULL_DATE.format
                        // DatePicker months are zero-based while formatDate takes month + 1; for
                        // example, picking March 5, 1990 arrives as month 2 and passes 1990, 3, 5.
                        val selectedDate = LrpDateUtils.formatDate(year, month + 1, dayOfMonth, dateStringFormat)
                        birthday.value = selectedDate
                        // Age is computed from the formatted string in a UTC+8 zone. For example,
                        // a result of 17 leaves the flag false, while 18 or more sets it true.
                        val years = LrpDateUtils.yearsBetween(selectedDate, "UTC+8", dateStringFormat)
                        Logger.t(TAG).i("Years between  $years")
                        isDOBOver18 = years >= DOB_DEFAULT_VALUE
                    },
                    date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH)
                )
                // Limits are applied after construction, bounding the picker between January 1,
                // 1900 and the latest date above.
                datePickerDialog.datePicker.maxDate = date.timeInMillis
                datePickerDialog.datePicker.minDate = minDate.timeInMillis
                // Reopening the picker restores the last pick instead of the default latest date.
                if (previouslySelectedYear > 0) {
                    datePickerDialog.updateDate(
                        previouslySelectedYear,
                        previouslySelectedMonth,
                        previouslySelectedDay
                    )
                }

                // 显示下拉框
                datePickerDialog.show()
            }
        }
    }

    val familyNameListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            // Validation runs only on focus loss. A failure shows the message and raises
            // familyNameError, which afterTextChanged clears on the next edit.
            if (!hasFocus) {
                view?.let {
                    val nameText = view.textFieldInputText
                    val isFamilyName = true
                    val ruleResult = validateName(isFamilyName, nameText)
                    // check
                    if (!ruleResult.isMatch) {
                        view.setTextFieldNotifyMessage(ruleResult.errorMessage)
                        // Set View error
                        familyNameError.value = true
                    }
                }
            }
        }

        override fun onEndIconClick(view: CXLrpTextField?, v: View?) {
        }

        // Clears the error on any edit without revalidating; the next focus loss checks the name
        // again.
        override fun afterTextChanged(view: CXLrpTextField?, text: Editable?) {
            // Reset error status
            familyNameError.value = false
        }
    }

    val givenNameListener = object : TextFieldListener<CXLrpTextField> {
        // Same flow as the family-name listener, but it uses givenNameRules and raises
        // givenNameError.
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                view?.let {
                    val nameText = view.textFieldInputText
                    val isFamilyName = false
                    val ruleResult = validateName(isFamilyName, nameText)
                    // check
                    if (!ruleResult.isMatch) {
                        view.setTextFieldNotifyMessage(ruleResult.errorMessage)
                        // Set View error
                        givenNameError.value = true
                    }
                }
            }
        }

        override fun onEndIconClick(view: CXLrpTextField?, v: View?) {
        }

        override fun afterTextChanged(view: CXLrpTextField?, text: Editable?) {
            // Reset error status
            givenNameError.value = false
        }
    }

    /**
     * Looks up the input method service and hides the soft keyboard for the view's window; if the
     * service is not an InputMethodManager, nothing happens.
     */
    private fun hideKeyboard(v: View) {
        val systemService = v.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        val imm = if (systemService is InputMethodManager) {
            systemService
        } else {
            null
        }
        imm?.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    val emailListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(view: CXLrpTextField?, hasFocus: Boolean) {
            // Tips are visible exactly while the field has focus.
            mIsEmailTipsShow.value = hasFocus
            if (!hasFocus) {
                // A null view gives a null input, which validateEmail reports as a blank-field
                // error; the view?. calls then do nothing.
                val emailValidationResult = validateEmail(view?.textFieldInputText)
                if (emailValidationResult.isMatch) {
                    view?.setTextFieldIsError(false)
                } else {
                    view?.setTextFieldNotifyMessage(emailValidationResult.errorMessage)
                    view?.setTextFieldIsError(true)
                }
            }
        }

        override fun onEndIconClick(view: CXLrpTextField?, v: View?) {
        }

        override fun afterTextChanged(view: CXLrpTextField?, text: Editable?) {
        }
    }

    /**
     * Result of validateEmail. It defaults to a match with an empty message and changes only when
     * a check fails.
     */
    data class EmailError(
        var isMatch: Boolean = true,
        var errorMessage: String = ""
    )

    /**
     * Localized email messages, looked up once when the enum is first loaded; validateEmail reads
     * only message.
     */
    enum class ErrorMessageEnum(val index: Int, var message: String) {
        REQUIRED_FIELD_ERROR(1, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputBlank")),
        FIFTY_CHARACTER_ERROR(2, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputFieldEmailLength")),
        SPECIAL_CHARACTERS_ERROR(3, LocalizedStrings.getString("lrp.common.form.emailAddress.error.invalidFormat")),
        NOT_CONTAIN_AT_SYMBOL_ERROR(4, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputAtSign")),
        DOT_AFTER_AT_ERROR(5, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputLastDot")),
        NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_ERROR(5, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputAtSignPlusDot")),
        SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_ERROR(6, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputConsecutive")),
        NOT_CONTAIN_SPECIAL_CHARACTERS_IN_FIRST_LAST_ERROR(8, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputSpecialChar")),
        NOT_CONTAIN_POUND_IN_DOMAIN_NAME_ERROR(9, LocalizedStrings.getString("lrp.common.form.emailAddress.error.inputPoundDomain"))
    }

    fun validateEmail(emailInput: String?): EmailError {
        val emailValidationResult = EmailError()
        // must not empty
        if (emailInput.isNullOrEmpty()) {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.REQUIRED_FIELD_ERROR.message
            return emailValidationResult
        }
        // max is 50 characters
        val requirement1 = "^.{0,50}$"
        // Past the empty check the input is non-empty, so first() and last() below always have a
        // character to read.
        if (emailInput.length > 50) {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.FIFTY_CHARACTER_ERROR.message
            return emailValidationResult
        }
        // @ symbol required
        if (!emailInput.contains("@")) {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.NOT_CONTAIN_AT_SYMBOL_ERROR.message
            return emailValidationResult
        }
        // must not end with a dot
        if (emailInput.last() == '.') {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.DOT_AFTER_AT_ERROR.message
            return emailValidationResult
        }
        // no dot directly after @
        if (emailInput.contains("@.")) {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_ERROR.message
            return emailValidationResult
        }
        // # must not appear in the domain part
        if (emailInput.contains("@")) {
            // When # appears anywhere, the whole address must match domainNamePattern or the
            // pound-in-domain message is returned; without #, this check is skipped.
            if (emailInput.contains("#")) {
                val domainNamePattern = "^[^@#\\s]*?(?:#[^@\\s]*?)*?@[^@#\\s]+(?:\\.[^@#\\s]+)*$"
                val matcher = Pattern.compile(domainNamePattern).matcher(emailInput)
                if (!matcher.matches()) {
                    emailValidationResult.isMatch = false
                    emailValidationResult.errorMessage = ErrorMessageEnum.NOT_CONTAIN_POUND_IN_DOMAIN_NAME_ERROR.message
                    return emailValidationResult
                }
            }
        }
        // no consecutive @, -, . or #
        if (emailInput.contains("@@") || emailInput.contains("--") || emailInput.contains("..") || emailInput.contains("##")) {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_ERROR.message
            return emailValidationResult
        }
        // must not start or end with -, ., @ or #
        if (emailInput.first() == '-' || emailInput.first() == '.' || emailInput.first() == '@' || emailInput.first() == '#' || emailInput.last() == '-' || emailInput.last() == '.' || emailInput.last() == '@' || emailInput.last() == '#') {
            emailValidationResult.isMatch = false
            emailValidationResult.errorMessage = ErrorMessageEnum.NOT_CONTAIN_SPECIAL_CHARACTERS_IN_FIRST_LAST_ERROR.message
            return emailValidationResult
        }

        // only letters, digits and # @ . _ - are allowed
        val regexAllow = "[A-Za-z0-9#@._-]+"
        // exactly one @
        val regex2 = "^[^@]*@[^@]*$"
        // no consecutive dots, a dot followed by at least two characters, no trailing dot or single last character after a dot
        val regex3 = "((?!.*\\.\\.)(?=.*\\.[^\\.]{2,})(?!.*\\.$)(?!.*\\..{1}$)).+"
        // no dot directly after @
        val regex4 = "(?!.*@\\.).+"
        // no consecutive dots or @
        val regex5 = "((?!.*\\.\\.)((?!.*@@))).+"
        // @ must not be first or last
        val regex6 = "^((?!^@)(?!.*@\$)).+\$"
        // Each pattern uses matches(), so it must cover the whole input.
        val regexList = listOf(requirement1, regexAllow, regex2, regex3, regex4, regex5, regex6)
        // The first pattern that fails returns the generic invalid-format message.
        for (validCheck in regexList) {
            val matcher = Pattern.compile(validCheck).matcher(emailInput)
            if (!matcher.matches()) {
                emailValidationResult.isMatch = false
                emailValidationResult.errorMessage = ErrorMessageEnum.SPECIAL_CHARACTERS_ERROR.message
                return emailValidationResult
            }
        }
        return emailValidationResult
    }

    fun toggleEmailChecked(view: View) {
        hideKeyboard(view)
        // The keyboard is hidden first. A null value counts as unchecked, so the first toggle sets
        // true.
        mEmailChecked.value = mEmailChecked.value != true
    }

    /**
     * Copies the current field values into the bound FlowData. bindFlowData must have been called
     * first; otherwise every call is skipped.
     */
    fun saveToFlowData() {
        flowData?.title = title.value
        flowData?.familyName = familyName.value
        flowData?.givenName = givenName.value
        flowData?.birthday = birthday.value
        flowData?.email = email.value
        flowData?.isEmailChecked = mEmailChecked.value ?: false
    }

    /**
     * Stores the reference first so later saveToFlowData calls write back to the same object. It
     * then copies only non-empty saved fields, so fields with no saved value keep their
     * empty-string defaults.
     */
    fun bindFlowData(flowData: FlowData?) {
        this.flowData = flowData
        flowData?.apply {
            if (!this.title.isNullOrEmpty()) {
                this@InformationFragmentViewModel.title.value = this.title
            }
            if (!this.familyName.isNullOrEmpty()) {
                this@InformationFragmentViewModel.familyName.value = this.familyName
            }
            if (!this.givenName.isNullOrEmpty()) {
                this@InformationFragmentViewModel.givenName.value = this.givenName
            }
            if (!this.birthday.isNullOrEmpty()) {
                this@InformationFragmentViewModel.birthday.value = this.birthday
                // Recomputes isDOBOver18 from the restored birthday using the same 18-year
                // threshold as the picker; this call passes no zone argument.
                val years = LrpDateUtils.yearsBetween(this.birthday ?: "", format = CXDateFormat.DATE_FORMAT_SLASH_FULL_DATE.format)
                isDOBOver18 = years >= DOB_DEFAULT_VALUE
            }
            if (!this.email.isNullOrEmpty()) {
                this@InformationFragmentViewModel.email.value = this.email
            }
            // Reads through the stored property, which holds the same object that was just bound.
            this@InformationFragmentViewModel.isGDPR.value = this@InformationFragmentViewModel.flowData?.isGDPR
        }
    }

    /**
     * An empty name returns early with the field-specific required message. Otherwise every rule
     * in the chosen list is compiled and matched against the whole name, failures are collected,
     * and joinErrorMessages builds the text.
     */
    fun validateName(isFamilyName: Boolean, name: String): RuleMatchResult {
        if (name.isEmpty()) {
            val ruleMatchResult = RuleMatchResult.CustomizedResult
            ruleMatchResult.isMatch = false
            if (isFamilyName) {
                ruleMatchResult.errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.null")
            } else {
                ruleMatchResult.errorMessage = LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.null")
            }
            return ruleMatchResult
        }
        var isMatch = true
        val matchErrorList = ArrayList<NameErrorMessage>()
        val rules = if (isFamilyName) familyNameRules else givenNameRules
        for (allRule in rules) {
            val pattern: Pattern = Pattern.compile(allRule.rule)
            val matcher: Matcher = pattern.matcher(name)
            if (!matcher.matches()) {
                isMatch = false
                matchErrorList.add(allRule)
            }
        }
        val ruleMatchResult = RuleMatchResult.CustomizedResult
        ruleMatchResult.isMatch = isMatch
        if (!isMatch) ruleMatchResult.errorMessage = joinErrorMessages(matchErrorList)
        return ruleMatchResult
    }

    /**
     * The checkbox is shown only when the comms preference toggle is disabled.
     */
    init {
        isShowCheckBox.value = !LRPFlowManager.isCommsPrefToggleEnabled()
    }
}
