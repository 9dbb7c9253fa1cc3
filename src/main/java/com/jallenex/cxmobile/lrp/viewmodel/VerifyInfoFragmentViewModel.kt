/*
 * Backs a form that collects a family name and an email address. Each field has a
 * TextFieldListener that runs the matching validator when focus leaves the field, and clears the
 * error flag as the text changes. A validator runs a fixed list of regex rules, each checked with
 * Pattern.matches against the whole input, and collects the rules that fail. combineMessages then
 * keeps one message per rule group and joins them with new lines. setupFromViewModel must run
 * before saveFormData, because it stores the FlowData that saveFormData writes the entered values
 * into.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import flowdata.FlowData
import localization.LocalizedStrings
import java.util.regex.Pattern

class VerifyInfoFragmentViewModel(application: Application) : BaseViewModel(application) {

    /**
     *  Title
     */
    private var mTitle = MutableLiveData<String>()
    private var mSubTitle = MutableLiveData<String>()

    /**
     *  Cta
     */
    private var mCtaButtonText = MutableLiveData<String>("")
    private var mShowFragmentTitle = MutableLiveData<Boolean>(true)
    private var mShowCtaLoading = MutableLiveData<Boolean>(false)

    /**
     *  Family Name
     */
    private val mFamilyNameRules = ArrayList<NameErrorMessage>()
    private var mFamilyName = MutableLiveData<String>("")
    private var mIsFamilyNameError = MutableLiveData<Boolean>(false)
    private var mFamilyNameErrorMessage = MutableLiveData<String>("")

    /**
     * Returned by getFamilyNameInputListener. It validates only on blur, so a bad value typed
     * without leaving the field shows no message.
     */
    private var mFamilyNameInputListener =
        object : TextFieldListener<CXLrpTextField> {
            override fun onEndIconClick(textField: CXLrpTextField?, v: View?) = Unit

            override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
                // A passing value leaves the field's message and the error flag as they are. The
                // flag is cleared only by afterTextChanged.
                if (hasFocus.not() && textField != null) {
                    // Passes true so that an empty value gets the family-name wording rather than
                    // the given-name one.
                    val matchResult = validateFamilyName(true, textField.textFieldInputText)
                    if (matchResult.isMatch.not()) {
                        textField.setTextFieldNotifyMessage(matchResult.errorMessage)
                        mIsFamilyNameError.setValue(true)
                    }
                }
            }

            /**
             *  Clears the family name error state while the user is typing.
             */
            override fun afterTextChanged(textField: CXLrpTextField?, editable: Editable?) {
                mIsFamilyNameError.setValue(false)
            }
        }

    /**
     *  Email
     */
    private val mEmailAddressRules = ArrayList<EmailErrorMessage>()
    private var mEmailAddress = MutableLiveData<String>("")
    private var mIsEmailAddressError = MutableLiveData<Boolean>(false)
    private var mEmailAddressErrorMessage = MutableLiveData<String>("")

    private var mEmailAddressInputListener =
        object : TextFieldListener<CXLrpTextField> {
            override fun onEndIconClick(textField: CXLrpTextField?, v: View?) = Unit

            override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
                // Uses the same blur-only check as the family name field, but with the email rule
                // list.
                if (hasFocus.not() && textField != null) {
                    val matchResult = validateEmailAddress(textField.textFieldInputText)
                    if (matchResult.isMatch.not()) {
                        textField.setTextFieldNotifyMessage(matchResult.errorMessage)
                        mIsEmailAddressError.setValue(true)
                    }
                }
            }

            /**
             *  Clears the email address error state while the user is typing.
             */
            override fun afterTextChanged(textField: CXLrpTextField?, editable: Editable?) {
                mIsEmailAddressError.setValue(false)
            }
        }

    /**
     * Stays null until setupFromViewModel runs, and saveFormData does nothing while it is null.
     */
    private var mFlowData: FlowData? = null

    /**
     * Order matters for names. combineMessages keeps the last message seen for each group, so a
     * later group 2 rule's text replaces an earlier one's.
     */
    init {
        mFamilyNameRules.add(NameErrorMessage.FAMILY_NAME_LENGTH_LIMIT)
        mFamilyNameRules.add(NameErrorMessage.VALID_FAMILY_NAME_APOSTROPHE)
        mFamilyNameRules.add(NameErrorMessage.VALID_FAMILY_NAME_SINGLE_CHARACTER)
        mFamilyNameRules.add(NameErrorMessage.VALID_FAMILY_NAME_CHARACTERS)
        mFamilyNameRules.add(NameErrorMessage.VALID_FAMILY_NAME_SPACE)

        mEmailAddressRules.add(EmailErrorMessage.LENGTH_LIMIT)
        mEmailAddressRules.add(EmailErrorMessage.SPECIAL_CHARACTERS)
        mEmailAddressRules.add(EmailErrorMessage.NOT_CONTAIN_AT_SYMBOL)
        mEmailAddressRules.add(EmailErrorMessage.TWO_CHARACTERS_AFTER_DOC_SYMBOL)
        mEmailAddressRules.add(EmailErrorMessage.NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC)
        mEmailAddressRules.add(EmailErrorMessage.SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT)
        mEmailAddressRules.add(EmailErrorMessage.SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT)
    }

    /**
     * Stores the flow data for saveFormData and fills the header, subheader and button label from
     * localized strings.
     */
    fun setupFromViewModel(viewModel: FlowActionViewModel) {
        mFlowData = viewModel.flowData

        mTitle.setValue(LocalizedStrings.getString("newSignIn.forgotmembershipNumber.header"))
        mSubTitle.setValue(LocalizedStrings.getString("newSignIn.forgotmembershipNumber.message"))

        mCtaButtonText.setValue(LocalizedStrings.getString("newSignIn.forgotmembershipNumber.enterDOBCTA"))
    }

    /**
     * Copies the current field values into the flow data.
     */
    fun saveFormData() {
        mFlowData?.familyName = mFamilyName.value
        mFlowData?.emailAddress = mEmailAddress.value
    }

    fun getTitle(): MutableLiveData<String> {
        return mTitle
    }

    fun getSubTitle(): MutableLiveData<String> {
        return mSubTitle
    }

    fun getCtaButtonText(): MutableLiveData<String> {
        return mCtaButtonText
    }

    fun getShowFragmentTitle(): MutableLiveData<Boolean> {
        return mShowFragmentTitle
    }

    fun getShowCtaLoading(): MutableLiveData<Boolean> {
        return mShowCtaLoading
    }

    fun getFamilyName(): MutableLiveData<String> {
        return mFamilyName
    }

    fun getFamilyNameErrorMessage(): MutableLiveData<String> {
        return mFamilyNameErrorMessage
    }

    fun getIsFamilyNameError(): MutableLiveData<Boolean> {
        return mIsFamilyNameError
    }

    fun getFamilyNameInputListener(): TextFieldListener<CXLrpTextField> {
        return mFamilyNameInputListener
    }

    fun getEmailAddress(): MutableLiveData<String> {
        return mEmailAddress
    }

    fun getEmailAddressErrorMessage(): MutableLiveData<String> {
        return mEmailAddressErrorMessage
    }

    fun getIsEmailAddressError(): MutableLiveData<Boolean> {
        return mIsEmailAddressError
    }

    fun getEmailAddressInputListener(): TextFieldListener<CXLrpTextField> {
        return mEmailAddressInputListener
    }

    /**
     * The isFamilyName flag only picks the message for empty input. Non-empty input is always
     * checked against the family name rules.
     */
    fun validateFamilyName(isFamilyName: Boolean, name: String): RuleMatchResult {
        // Empty input returns at once without running any rule.
        if (name.isNullOrEmpty()) {
            return RuleMatchResult.CustomizedResult.apply {
                isMatch = false
                if (isFamilyName) {
                    errorMessage =
                        LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.null")
                } else {
                    errorMessage =
                        LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.null")
                }
            }
        }

        val invalidRules = ArrayList<NameErrorMessage>()
        var isWholeMatch = true
        // Every rule is tried even after one fails, so all broken rules are collected. Each
        // pattern is compiled again on every call.
        mFamilyNameRules.forEach {
            val pattern: Pattern = Pattern.compile(it.rule)
            val result: Boolean = pattern.matcher(name).matches()
            if (result.not()) {
                invalidRules.add(it)
                isWholeMatch = false
            }
        }

        // errorMessage is set only on failure, so read it only when isMatch is false.
        return RuleMatchResult.CustomizedResult.apply {
            isMatch = isWholeMatch
            if (isWholeMatch.not()) {
                errorMessage = combineMessages(invalidRules)
            }
        }
    }

    fun validateEmailAddress(email: String): RuleMatchResult {
        // Empty input returns the general invalid-email message, which is also the text every
        // email rule carries.
        if (email.isNullOrEmpty()) {
            return RuleMatchResult.CustomizedResult.apply {
                isMatch = false
                errorMessage = LocalizedStrings.getString("NewSignIn.email.emailInvalidError")
            }
        }

        val invalidRules = ArrayList<EmailErrorMessage>()
        var isWholeMatch = true
        mEmailAddressRules.forEach {
            val pattern: Pattern = Pattern.compile(it.rule)
            val result: Boolean = pattern.matcher(email).matches()
            if (result.not()) {
                invalidRules.add(it)
                isWholeMatch = false
            }
        }

        return RuleMatchResult.CustomizedResult.apply {
            isMatch = isWholeMatch
            if (isWholeMatch.not()) {
                errorMessage = combineMessages(invalidRules)
            }
        }
    }

    /**
     * This is a single mutable constant. Each validate call sets its fields and returns it, so
     * read a result before the next validation overwrites it.
     */
    enum class RuleMatchResult(var isMatch: Boolean, var errorMessage: String) {

        CustomizedResult(true, "")
    }

    /**
     * The shared view of both error enums; combineMessages groups rules by id and reads their
     * message.
     */
    interface RuleMessage {
        val id: Int
        val message: String
    }

    companion object {
        const val TAG = "DateOfBirthFragmentViewModel"
        /**
         * Needs a non-space first character, no two spaces in a row after it, and a word character
         * last, because \b at the end follows only a letter, digit or underscore. "Lee ", "Lee
         * Wong" and "Smith-" fail; "O'Neil" passes.
         */
        const val NAME_GENERAL_SPACE = "^\\S(?!.*  .*).*\\b\$"
        /**
         * Allows only ASCII letters, space, apostrophe and hyphen, and the name may not start with
         * an apostrophe or hyphen. "'Neil" and "Chan2" fail.
         */
        const val NAME_GENERAL_APOSTROPHE = "^(?!'|-)([a-zA-Z '-])+\$"
        /**
         * Rejects three doubled characters in a row that are all different, matching case by case.
         * "aabbcc" fails, but "aabbaa" passes because the third pair may not repeat the first.
         */
        const val NAME_SINGLE_CHARACTER_REPETITION_RULE =
            "^(?!.*([a-zA-Z '-])\\1(?!\\1)([a-zA-Z '-])\\2(?!\\1)(?!\\2)([a-zA-Z '-])\\3.*\$).+\$"
        const val NAME_CHARACTERS_REPETITION_RULE =
            """^(?!.*([a-hj-zA-HJ-Z])\1\1.*$).+$"""
        /**
         * Allows 1 to 40 characters. Since . does not match line terminators, a name containing
         * one fails.
         */
        const val FAMILY_NAME_LENGTH_LIMIT_RULE = "^.{1,40}\$"

        /**
         * Allows up to 50 characters. Empty input never reaches this rule because
         * validateEmailAddress returns first.
         */
        const val EMAIL_ADDRESS_LENGTH_LIMIT_RULE ="^.{0,50}\$"
        const val EMAIL_ADDRESS_SPECIAL_CHARACTERS_RULE ="[A-Za-z0-9#@._-]+"
        const val EMAIL_ADDRESS_NOT_CONTAIN_AT_SYMBOL_RULE ="^[^@]*@[^@]*\$"
        /**
         * Rejects a dot right after the @, as in "a@.com".
         */
        const val EMAIL_ADDRESS_NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE ="(?!.*@\\.).+"
        const val EMAIL_ADDRESS_TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE ="((?!.*\\.\\.)(?=.*\\.[^\\.]{2,})(?!.*\\.\$)(?!.*\\..{1}\$)).+"
        /**
         * Rejects ".." or "@@" anywhere in the address.
         */
        const val EMAIL_ADDRESS_SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE ="((?!.*\\.\\.)((?!.*@@))).+"
        /**
         * The address may neither start nor end with @.
         */
        const val EMAIL_ADDRESS_SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE ="^((?!^@)(?!.*@\$)).+\$"
    }

    /**
     * Group 1 is the length rule; group 2 covers the character and spacing rules, which
     * combineMessages reports as one line.
     */
    enum class NameErrorMessage(
            val groupId: Int,
            val errorMessage: String,
            val rule: String
    ) : RuleMessage {
        /**
         * Each errorMessage is looked up once, when the enum class is first initialised.
         */
        FAMILY_NAME_LENGTH_LIMIT(
                1,
                LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.lengthLimit"),
                FAMILY_NAME_LENGTH_LIMIT_RULE
        ),

        VALID_FAMILY_NAME_APOSTROPHE(
                2,
                LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.error"),
                NAME_GENERAL_APOSTROPHE
        ),

        VALID_FAMILY_NAME_SINGLE_CHARACTER(
                2,
                LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.error"),
                NAME_SINGLE_CHARACTER_REPETITION_RULE
        ),

        VALID_FAMILY_NAME_CHARACTERS(
                2,
                LocalizedStrings.getString("newSignUp.personalInfo.inputFieldFamilyName.error"),
                NAME_CHARACTERS_REPETITION_RULE
        ),

        /**
         * This rule shares group 2 but carries the given-name error text. Because it is last in
         * mFamilyNameRules, its text becomes the group 2 line whenever it fails.
         */
        VALID_FAMILY_NAME_SPACE(
                2,
                LocalizedStrings.getString("newSignUp.personalInfo.inputFieldGivenName.inputerror"),
                NAME_GENERAL_SPACE
        );

        override val id: Int
            get() = groupId

        override val message: String
            get() = errorMessage
    }

    /**
     *  Keeps one message per rule group and joins them with new lines.
     */
    private fun combineMessages(rules: List<RuleMessage>): String {
        // Worked case: a 41-letter run of a's fails the length rule (group 1) and the
        // triple-letter rule (group 2), giving two lines. The lines follow HashMap iteration
        // order, not rule order.
        val mergeMessage = StringBuilder("")
        val messageCache: HashMap<Int, String> = HashMap<Int, String>()
        // A later rule with the same id replaces the earlier message, so each id gives one line.
        rules.forEach { rule ->
            messageCache[rule.id] = rule.message
        }
        // A new line goes before every message except the first.
        messageCache.entries.forEach {
            if (mergeMessage.isNullOrEmpty()) {
                mergeMessage.append(it.value)
            } else {
                mergeMessage.append("\n")
                mergeMessage.append(it.value)
            }
        }

        return mergeMessage.toString()
    }

    /**
     * All email rules share group 1 and the same message, so combineMessages gives at most one
     * line however many rules fail.
     */
    enum class EmailErrorMessage(
        val groupId: Int,
        val errorMessage: String,
        val rule: String
    ) : RuleMessage {
        LENGTH_LIMIT(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_LENGTH_LIMIT_RULE
        ),

        SPECIAL_CHARACTERS(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_SPECIAL_CHARACTERS_RULE
        ),

        NOT_CONTAIN_AT_SYMBOL(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_NOT_CONTAIN_AT_SYMBOL_RULE
        ),

        NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_NOT_CONTAIN_CHARACTERS_BETWEEN_AT_DOC_RULE
        ),

        TWO_CHARACTERS_AFTER_DOC_SYMBOL(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_TWO_CHARACTERS_AFTER_DOC_SYMBOL_RULE
        ),

        SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_SHOULD_NOT_CONTAIN_CONSECUTIVE_DOC_AT_RULE
        ),

        SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT(
            1,
            LocalizedStrings.getString("NewSignIn.email.emailInvalidError"),
            EMAIL_ADDRESS_SHOULD_CONTAIN_CHARACTERS_BEFORE_AFTER_AT_RULE
        );

        override val id: Int
            get() = groupId

        override val message: String
            get() = errorMessage
    }
}
