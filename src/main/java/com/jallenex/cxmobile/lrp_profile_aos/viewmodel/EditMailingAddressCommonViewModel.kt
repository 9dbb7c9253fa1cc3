/*
 * Backs the home and business mailing-address edit screens with field validation, consent handling
 * and country data. Callers pass a field's tag and value with one of the rule lists to checkRules,
 * which tests the value against regex rules and then runs cross-field checks between area code and
 * number, or between the local-language lines. It reads the other fields from a HomeMailingData or
 * BizMailingData and returns a verdict per field tag. The class also builds the CN and KR consent
 * checkbox list, records accepted consent on a MailingIndicator, and exposes LiveData for consent
 * visibility and an invalid-address flag. updateFromFlowData must run first, because it fills
 * countryList and sets that flag.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Activity
import android.app.Application
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.utils.extension.hideKeyboard
import com.jallenex.cxmobile.lrp_profile_aos.enums.MailingType
import com.jallenex.cxmobile.lrp_profile_aos.utils.MailingUtils
import com.jallenex.mobile.core.data.CountryInfo
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import localization.LocalizedStrings
import com.jallenex.cxmobile.lrp_profile_aos.model.BizMailingAddressData as BizMailingData
import com.jallenex.cxmobile.lrp_profile_aos.model.HomeMailingAddressData as HomeMailingData
import com.jallenex.cxmobile.lrp_profile_aos.model.MailingAddressIndicator as MailingIndicator
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData as FlowData
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.full.memberProperties

open class EditMailingAddressCommonViewModel(application: Application) : ProfileAndroidViewModel(application) {
    val logger: Logger = Logger.getLogger(javaClass.name)

    /**
     * Loaded once when the view model is built; the public getters below hand out these same list
     * instances.
     */
    private val specialPostalCodeList = MailingUtils.getSpecialPostalCodeList()
    private val specialLocalLangList = MailingUtils.getSpecialLocalLangList()
    /**
     * Empty until updateFromFlowData replaces it; nothing else in this class writes it.
     */
    var countryList: List<CountryInfo> = listOf()
        private set
    /**
     * Starts false and is only set back to false here, by resetConsent; getShowConsent hands out
     * the mutable LiveData so the screen can switch it on.
     */
    private val isShowConsent = MutableLiveData(false)
    /**
     * A single shared instance: populateConsentList clears and refills it and returns it, so a
     * list returned earlier changes on the next call.
     */
    private val consentList = mutableListOf<ConsentCheckItem>()

    private val invalidMailingAddress = MutableLiveData(false)
    /**
     * Pairs of display text and an index; resetErrorMessages puts the header at index 0, and
     * addErrorMessage appends bullet lines with caller-chosen indexes.
     */
    val errorMessageList = mutableListOf<Pair<String, Int>>()

    /**
     * Each rule is a full-match regex with its localized message; groupId 1 marks length or
     * digit-count rules and groupId 2 marks character-set rules, and joinErrorMessages shows at
     * most one message per group.
     */
    enum class RulesErrorMessage(val groupId: Int, val rule: String, val errorMessage: String) {
        // Needs a first digit from 1 to 9 followed by 3 to 12 digits, so 4 to 13 digits in all;
        // "0123" fails, and "1234" passes.
        PHONE_CUSTOM_RULE(1, "^[1-9][0-9]{3,12}$", LocalizedStrings["profile.common.form.mobileNumber.inputFieldMobileMaxlengthValidation"]),
        THREE_CHARACTER_LIMIT(1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "3"), LocalizedStrings["profile.common.form.inputField.lengthLimit"].replace("{{inputLength}}", "3")),
        TEN_CHARACTER_LIMIT(1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "10"), LocalizedStrings["profile.common.form.inputField.lengthLimit"].replace("{{inputLength}}", "10")),
        THIRTY_TWO_CHARACTER_LIMIT(1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "32"), LocalizedStrings["profile.common.form.inputField.lengthLimit"].replace("{{inputLength}}", "32")),
        THIRTY_CHARACTER_LIMIT(1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "30"), LocalizedStrings["profile.common.form.inputField.lengthLimit"].replace("{{inputLength}}", "30")),
        FORTY_CHARACTER_LIMIT(1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "40"), LocalizedStrings["profile.common.form.inputField.lengthLimit"].replace("{{inputLength}}", "40")),
        VALID_MAILING_ADDRESS_RULE(2, "^[A-Za-z0-9\\- #/,.'&]*$", LocalizedStrings["profile.common.form.mailingAddress.inputError"]),
        VALID_POSTAL_CODE_RULE(2, "^[A-Za-z0-9\\- #]*", LocalizedStrings["profile.common.form.postalCode.inputError"]),
        VALID_STATE_PROVINCE_RULE(2, "^[A-Za-z\\- .,]*", LocalizedStrings["profile.common.form.stateProvince.inputError"])
    }

    /**
     * Compared with homeMailing.status in updateFromFlowData to set invalidMailingAddress.
     */
    private val addressInvalid = "I"
    private val krCountryCode = "KR"
    private val cnCountryCode = "CN"

    fun getSpecialPostalCodeList(): List<String> = specialPostalCodeList

    fun getSpecialLocalLangList(): List<String> = specialLocalLangList

    /**
     * Each field's list pairs one group-1 length limit with one group-2 character rule, so a
     * failing field gets one or two message lines; the getters return these same mutable lists.
     */
    private val addressRules = arrayListOf(RulesErrorMessage.FORTY_CHARACTER_LIMIT, RulesErrorMessage.VALID_MAILING_ADDRESS_RULE)
    private val cityRules = arrayListOf(RulesErrorMessage.THIRTY_TWO_CHARACTER_LIMIT, RulesErrorMessage.VALID_MAILING_ADDRESS_RULE)
    private val stateProvinceRules = arrayListOf(RulesErrorMessage.THIRTY_CHARACTER_LIMIT, RulesErrorMessage.VALID_STATE_PROVINCE_RULE)
    private val bizTitleRules = arrayListOf(RulesErrorMessage.THIRTY_CHARACTER_LIMIT, RulesErrorMessage.VALID_MAILING_ADDRESS_RULE)
    private val homePostalCodeRules = arrayListOf(RulesErrorMessage.TEN_CHARACTER_LIMIT, RulesErrorMessage.VALID_POSTAL_CODE_RULE)
    private val bizPostalCodeRules = arrayListOf(RulesErrorMessage.TEN_CHARACTER_LIMIT, RulesErrorMessage.VALID_POSTAL_CODE_RULE)

    /**
     * Maps a country code to its consent error text; any code other than the CN and KR ones gives
     * an empty string.
     */
    fun getConsentErrorMessage(consentValue: String): String {
        return when (consentValue) {
            cnCountryCode -> LocalizedStrings["newSignUp.password.CNConsentError"]
            krCountryCode -> LocalizedStrings["newSignUp.password.KRConsentOne.error"]
            else -> ""
        }
    }

    /**
     * Rebuilds the shared consentList with every item unchecked: four items for the CN code and
     * three for the KR code. Any other code leaves the list empty.
     */
    fun populateConsentList(consentValue: String): List<ConsentCheckItem> {
        consentList.clear()
        if (consentValue == cnCountryCode) {
            for (mailingConsentItem in listOf(
                    LocalizedStrings["newSignUp.password.CNConsentOne"],
                    LocalizedStrings["newSignUp.password.CNConsentTwo"],
                    LocalizedStrings["newSignUp.password.CNConsentThree"],
                    LocalizedStrings["newSignUp.password.CNConsentFour"]
            ))
                consentList.add(ConsentCheckItem(false, mailingConsentItem))
        } else if (consentValue == krCountryCode) {
            for (mailingConsentItem in listOf(
                    LocalizedStrings["newSignUp.password.KRConsentOne"],
                    LocalizedStrings["newSignUp.password.KRConsentThree"],
                    LocalizedStrings["newSignUp.password.KRConsentFour"]
            ))
                consentList.add(ConsentCheckItem(false, mailingConsentItem))
        }
        return consentList
    }

    /**
     * Keeps one message per groupId, the last rule of that group in the list, and joins them with
     * newlines. For example, if the 40-character limit and the address character rule both fail,
     * groups 1 and 2 give two lines. The line order follows HashMap iteration, not the order of
     * the rule list.
     */
    private fun joinErrorMessages(errorList: ArrayList<RulesErrorMessage>): String {
        val errorMessageListUnique = HashMap<Int, String>()
        val errorMessage = StringBuilder("")
        errorList.forEach { error ->
            errorMessageListUnique[error.groupId] = error.errorMessage
        }
        errorMessageListUnique.forEach { (_, value) ->
            if (errorMessage.isEmpty()) {
                errorMessage.append(value)
            } else {
                errorMessage.append("\n")
                errorMessage.append(value)
            }
        }
        return errorMessage.toString()
    }

    // Reads a String property of the mailing data by its name, or "" if absent or not a String
    private fun getHomeMailingValue(homeMailingData: HomeMailingData, tag: String): String {
        // Uses kotlin-reflect, so tag must be exactly the Kotlin property name; a missing property
        // or a non-String value yields an empty string.
        val property = homeMailingData::class.memberProperties.firstOrNull { it.name == tag }
        return property?.getter?.call(homeMailingData) as? String ?: ""
    }

    // Reads a String property of the mailing data by its name, or "" if absent or not a String
    private fun getBizMailingValue(bizMailingData: BizMailingData, tag: String): String {
        val property = bizMailingData::class.memberProperties.firstOrNull { it.name == tag }
        return property?.getter?.call(bizMailingData) as? String ?: ""
    }

    /**
     * Returns a list whose first entry is always the verdict for tag itself, as (passed, message,
     * tag); later entries are cross-field verdicts keyed by other field tags, which the caller
     * applies to those fields. When both data objects are given, only homeMailingData is used.
     */
    fun checkRules(tag: String, value: String?, isMandatory: Boolean, rules: ArrayList<RulesErrorMessage>?, homeMailingData: HomeMailingData? = null, bizMailingData: BizMailingData? = null): List<Triple<Boolean, String, String>> {
        // These helpers use !!, but they are only called inside the branch that has already
        // checked the matching data object is non-null.
        fun getHomeString(key: String) = getHomeMailingValue(homeMailingData!!, key)
        fun getBizString(key: String) = getBizMailingValue(bizMailingData!!, key)

        val validationTriple = mutableListOf<Triple<Boolean, String, String>>()
        // A mandatory field that is null or empty gets the required-field message, and its rules
        // are not run.
        if (value.isNullOrEmpty() && isMandatory) {
            validationTriple.add(Triple(false, LocalizedStrings["profile.common.form.requiredField"], tag))

        } else if (!value.isNullOrEmpty() || isMandatory) {
            val errorList: ArrayList<RulesErrorMessage> = arrayListOf()
            var isPassed = true
            rules?.forEach {
                if (!Pattern.compile(it.rule)
                                .matcher(value.toString())
                                .matches()
                ) {
                    errorList += it
                    isPassed = false
                }
            }
            validationTriple.add(Triple(isPassed, joinErrorMessages(errorList), tag))

        } else {
            // An optional field left empty passes with no message.
            validationTriple.add(Triple(true, "", tag))
        }

        // Cross-field checks between phone / fax area code and number, and between local language address fields
        if (validationTriple[0].first) {
            if (homeMailingData != null) {
                when (tag) {
                    "contactPhoneNumber" -> {
                        val phoneAC = getHomeString("contactAreaCode")
                        val phone = getHomeString("contactPhoneNumber")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldContactMaxlengthValidation"]

                        // The area code and number together may hold at most 13 characters. For
                        // example, area code "123" (3) with an 11-digit number makes 14, so both
                        // fields are flagged. With a 4-character area code and a 10-digit number,
                        // also 14, only the number is flagged.
                        if (phone.isNotEmpty() && phone.length < 14)

                            if (((phoneAC.length + phone.length) > 13)) {
                                if (phoneAC.length > 3) {
                                    validationTriple.add(Triple(false, errorMessage, "contactPhoneNumber"))
                                } else {
                                    validationTriple.add(Triple(false, errorMessage, "contactAreaCode"))
                                    validationTriple.add(Triple(false, errorMessage, "contactPhoneNumber"))
                                }
                            } else {
                                // Within the limit, the country code and number are marked as
                                // passing, which clears errors left by an earlier check; the area
                                // code is cleared only when it is under 4 characters.
                                validationTriple.add(Triple(true, "", "contactCountryCode"))
                                if (phoneAC.length < 4) {
                                    validationTriple.add(Triple(true, "", "contactAreaCode"))
                                    validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                                } else {
                                    validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                                }
                            }
                        else {
                            validationTriple.add(Triple(true, "", "contactCountryCode"))
                            validationTriple.add(Triple(true, "", "contactAreaCode"))
                            validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                        }
                    }

                    "contactAreaCode" -> {
                        val phoneAC = getHomeString("contactAreaCode")
                        val phone = getHomeString("contactPhoneNumber")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldContactMaxlengthValidation"]

                        // Flags the pair only when the area code has 1 to 3 characters and the
                        // combined length exceeds 13. For example, area code "12" with a 12-digit
                        // number makes 14, so both are flagged. When the combined length is under
                        // 14, all three fields are cleared; a longer area code over the limit adds
                        // no entries.
                        if (phoneAC.isNotEmpty() && phoneAC.length < 4 && (phoneAC.length + phone.length) > 13) {
                            if (phone.length < 14) {
                                validationTriple.add(Triple(false, errorMessage, "contactAreaCode"))
                                validationTriple.add(Triple(false, errorMessage, "contactPhoneNumber"))
                            } else {
                                validationTriple.add(Triple(false, errorMessage, "contactAreaCode"))
                            }

                        } else if ((phoneAC.length + phone.length) < 14) {
                            validationTriple.add(Triple(true, "", "contactCountryCode"))
                            validationTriple.add(Triple(true, "", "contactAreaCode"))
                            validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                        }
                    }

                    "contactFaxAreaCode" -> {
                        val faxPhoneAC = getHomeString("contactFaxAreaCode")
                        val fax = getHomeString("contactFax")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldFaxMaxlengthValidation"]

                        // Same combined 13-character limit as the phone area-code case, applied to
                        // the fax area code and fax number.
                        if (faxPhoneAC.isNotEmpty() && faxPhoneAC.length < 4 && (faxPhoneAC.length + fax.length) > 13) {
                            if (fax.length < 14) {
                                validationTriple.add(Triple(false, errorMessage, "contactFaxAreaCode"))
                                validationTriple.add(Triple(false, errorMessage, "contactFax"))
                            } else {
                                validationTriple.add(Triple(false, errorMessage, "contactFaxAreaCode"))
                            }
                        } else if ((faxPhoneAC.length + fax.length) < 14) {
                            validationTriple.add(Triple(true, "", "contactFaxCountryCode"))
                            validationTriple.add(Triple(true, "", "contactFaxAreaCode"))
                            validationTriple.add(Triple(true, "", "contactFax"))
                        }
                    }

                    "contactFax" -> {
                        val fasxAC = getHomeString("contactFaxAreaCode")
                        val fax = getHomeString("contactFax")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldFaxMaxlengthValidation"]
                        // Mirrors the phone-number branch: an empty fax, or one of 14 or more
                        // characters, adds only passing entries.
                        if (fax.isNotEmpty() && fax.length < 14) {
                            if ((fasxAC.length + fax.length) > 13) {
                                if (fasxAC.length > 3) {
                                    validationTriple.add(Triple(false, errorMessage, "contactFax"))
                                } else {
                                    validationTriple.add(Triple(false, errorMessage, "contactFaxAreaCode"))
                                    validationTriple.add(Triple(false, errorMessage, "contactFax"))
                                }
                            } else {
                                validationTriple.add(Triple(true, "", "contactFaxCountryCode"))
                                if (fasxAC.length < 4) {
                                    validationTriple.add(Triple(true, "", "contactFaxAreaCode"))
                                    validationTriple.add(Triple(true, "", "contactFax"))
                                } else {
                                    validationTriple.add(Triple(true, "", "contactFax"))
                                }
                            }
                        } else {
                            validationTriple.add(Triple(true, "", "contactFaxCountryCode"))
                            validationTriple.add(Triple(true, "", "contactFaxAreaCode"))
                            validationTriple.add(Triple(true, "", "contactFax"))
                        }
                    }

                    "localLanguageAddressLine2",
                    "localLanguageAddressLine3",
                    "localLanguagePostalCode" -> {
                        val allMandatoryHomeIsEmpty = getHomeString("localLanguageAddressLine1").isEmpty() &&
                                getHomeString("localLanguageAddressLine2").isEmpty() &&
                                getHomeString("localLanguageAddressLine3").isEmpty() &&
                                getHomeString("localLanguagePostalCode").isEmpty()

                        if (allMandatoryHomeIsEmpty) {
                            validationTriple.add(Triple(true, "", "localLanguageAddressLine1"))
                            validationTriple.add(Triple(true, "", "localLanguageAddressLine2"))
                            validationTriple.add(Triple(true, "", "localLanguageAddressLine3"))
                            validationTriple.add(Triple(true, "", "localLanguagePostalCode"))
                        }
                    }

                    else -> {}
                }
            } else if (bizMailingData != null) {
                // Business data gets the same checks as home data. Here the phone and fax branches
                // add nothing when the number is empty or 14 or more characters long.
                when (tag) {
                    "contactPhoneNumber" -> {
                        val phoneAC = getBizString("contactAreaCode")
                        val phone = getBizString("contactPhoneNumber")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldContactMaxlengthValidation"]

                        if (phone.isNotEmpty() && phone.length < 14)

                            // Same 13-character combined limit as the home branch; for example, a
                            // 2-character area code and a 12-digit number flag both fields.
                            if (((phoneAC.length + phone.length) > 13)) {
                                if (phoneAC.length > 3) {
                                    validationTriple.add(Triple(false, errorMessage, "contactPhoneNumber"))
                                } else {
                                    validationTriple.add(Triple(false, errorMessage, "contactAreaCode"))
                                    validationTriple.add(Triple(false, errorMessage, "contactPhoneNumber"))
                                }
                            } else {
                                validationTriple.add(Triple(true, "", "contactCountryCode"))

                                if (phoneAC.length < 4) {
                                    validationTriple.add(Triple(true, "", "contactAreaCode"))
                                    validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                                } else {
                                    validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                                }
                            }
                    }

                    "contactAreaCode" -> {
                        val phoneAC = getBizString("contactAreaCode")
                        val phone = getBizString("contactPhoneNumber")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldContactMaxlengthValidation"]

                        if (phoneAC.isNotEmpty() && phoneAC.length < 4 && (phoneAC.length + phone.length) > 13) {
                            if (phone.length < 14) {
                                validationTriple.add(Triple(false, errorMessage, "contactAreaCode"))
                                validationTriple.add(Triple(false, errorMessage, "contactPhoneNumber"))
                            } else {
                                validationTriple.add(Triple(false, errorMessage, "contactAreaCode"))
                            }
                        } else if ((phoneAC.length + phone.length) < 14) {
                            validationTriple.add(Triple(true, "", "contactCountryCode"))
                            validationTriple.add(Triple(true, "", "contactAreaCode"))
                            validationTriple.add(Triple(true, "", "contactPhoneNumber"))
                        }
                    }

                    "contactFaxAreaCode" -> {
                        val faxPhoneAC = getBizString("contactFaxAreaCode")
                        val fax = getBizString("contactFax")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldFaxMaxlengthValidation"]

                        // Same rule as the home fax area-code check, with the area code limited to
                        // 1 to 3 characters.
                        if (faxPhoneAC.isNotEmpty() && faxPhoneAC.length < 4 && (faxPhoneAC.length + fax.length) > 13) {
                            if (fax.length < 14) {
                                validationTriple.add(Triple(false, errorMessage, "contactFaxAreaCode"))
                                validationTriple.add(Triple(false, errorMessage, "contactFax"))
                            } else {
                                validationTriple.add(Triple(false, errorMessage, "contactFaxAreaCode"))
                            }
                        } else if ((faxPhoneAC.length + fax.length) < 14) {
                            validationTriple.add(Triple(true, "", "contactFaxCountryCode"))
                            validationTriple.add(Triple(true, "", "contactFaxAreaCode"))
                            validationTriple.add(Triple(true, "", "contactFax"))
                        }
                    }

                    "contactFax" -> {
                        val fasxAC = getBizString("contactFaxAreaCode")
                        val fax = getBizString("contactFax")
                        val errorMessage = LocalizedStrings["profile.common.form.inputFieldFaxMaxlengthValidation"]
                        if (fax.isNotEmpty() && fax.length < 14) {
                            // A combined length over 13 flags the fax number, and also the area
                            // code when it has 3 characters or fewer.
                            if ((fasxAC.length + fax.length) > 13) {
                                if (fasxAC.length > 3) {
                                    validationTriple.add(Triple(false, errorMessage, "contactFax"))
                                } else {
                                    validationTriple.add(Triple(false, errorMessage, "contactFaxAreaCode"))
                                    validationTriple.add(Triple(false, errorMessage, "contactFax"))
                                }
                            } else {
                                validationTriple.add(Triple(true, "", "contactFaxCountryCode"))
                                if (fasxAC.length < 4) {
                                    validationTriple.add(Triple(true, "", "contactFaxAreaCode"))
                                    validationTriple.add(Triple(true, "", "contactFax"))
                                } else {
                                    validationTriple.add(Triple(true, "", "contactFax"))
                                }
                            }
                        }
                    }

                    "localLanguageAddressLine2",
                    "localLanguageAddressLine3",
                    "localLanguagePostalCode" -> {
                        // Besides the four local-language fields, an all-empty business group also
                        // clears the local-language company name and title.
                        val allMandatoryBizIsEmpty = getBizString("localLanguageAddressLine1").isEmpty() &&
                                getBizString("localLanguageAddressLine2").isEmpty() &&
                                getBizString("localLanguageAddressLine3").isEmpty() &&
                                getBizString("localLanguagePostalCode").isEmpty()

                        if (allMandatoryBizIsEmpty) {
                            validationTriple.add(Triple(true, "", "localLanguageAddressLine1"))
                            validationTriple.add(Triple(true, "", "localLanguageAddressLine2"))
                            validationTriple.add(Triple(true, "", "localLanguageAddressLine3"))
                            validationTriple.add(Triple(true, "", "localLanguagePostalCode"))
                            validationTriple.add(Triple(true, "", "localLanguageCompanyName"))
                            validationTriple.add(Triple(true, "", "localLanguageTitle"))
                        }
                    }

                    else -> {}
                }
            }
        }
        return validationTriple
    }

    /**
     * Countries in the special postal-code list get the plain postal-code label, and others get
     * the optional label. The Int in the pair is always 0.
     */
    fun getPostalCodeLabel(addressCountryCode: String?): Pair<String, Int> {
        return if (!addressCountryCode.isNullOrEmpty() && addressCountryCode in specialPostalCodeList) {
            Pair(LocalizedStrings["profile.common.form.postalCode"], 0)
        } else {
            Pair(LocalizedStrings["profile.common.form.postalCode.optional"], 0)
        }
    }

    /**
     * Hides the consent section and unchecks every item and clears its error, but keeps the items
     * in the list.
     */
    fun resetConsent() {
        isShowConsent.value = false
        consentList.forEach {
            it.isConsentAccepted = false
            it.showError.value = false
        }
    }

    fun getConsentList(): List<ConsentCheckItem> = consentList

    /**
     * Only ever sets a flag to true, for the CN or KR code; other codes leave the indicator
     * unchanged.
     */
    fun setConsentIndicator(consentValue: String, mailingInd: MailingIndicator) {
        when (consentValue) {
            cnCountryCode -> mailingInd.cnConsent = true

            krCountryCode -> mailingInd.krConsent = true
        }
    }

    /**
     * Must run before addErrorMessage so that the header entry sits at index 0 of the list.
     */
    fun resetErrorMessages() {
        errorMessageList.clear()
        errorMessageList.add(Pair(LocalizedStrings["profile.common.form.inputErrorList"], 0))
    }

    /**
     * Prefixes the localized text with a bullet character and keeps the caller's index, so the
     * list can point back to the field.
     */
    fun addErrorMessage(key: String, index: Int) {
        errorMessageList.add(Pair("\u2022 " + LocalizedStrings[key], index))
    }

    /**
     * Open so that subclasses can extend it; an override has to keep these two assignments, or
     * countryList and the invalid flag stay unset.
     */
    open fun updateFromFlowData(flowData: FlowData) {
        fun combineCountryList(): List<CountryInfo> { // combining normal country list and special country list into a full country list
            val combinedList = mutableListOf<CountryInfo>()
            // Ordinary countries come first, followed by the special countries. Null lists are
            // skipped and duplicates are kept.
            flowData.countryCodeData?.countries.let { it?.let { countries -> combinedList.addAll(countries) } }
            flowData.countryCodeData?.specialCountries?.let { it?.let { countries -> combinedList.addAll(countries) } }
            return combinedList
        }
        countryList = combineCountryList()
        // True only for the HOME mailing type when the home status equals addressInvalid; business
        // mailing always gives false.
        invalidMailingAddress.value = flowData.mailingAddressIndicator.preferredMailingAddress == MailingType.HOME.value && flowData.homeMailingData.homeAddressInvalidInd == addressInvalid
    }

    fun isSpecialLocalLanguage(countryCode: String?) = specialLocalLangList.contains(countryCode)

    /**
     * For the CN code, it is true when cnConsent equals false; for the KR code, when krConsent
     * equals false. Any other code returns false.
     */
    fun needsConsent(countryCode: String?, mailingInd: MailingIndicator): Boolean {
        return (countryCode == cnCountryCode && mailingInd.cnConsent == false) || countryCode == krCountryCode && mailingInd.krConsent == false
    }

    /**
     * Sets the window to keep the soft keyboard hidden and closes one already open; a null
     * activity or window makes this do nothing.
     */
    fun adjustActivityForInput(activity: Activity?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        activity?.hideKeyboard()
    }

    /**
     * Returns the mutable LiveData itself, so observers and writers share one instance with
     * resetConsent.
     */
    fun getShowConsent(): MutableLiveData<Boolean> = isShowConsent

    /**
     * Returns the LiveData that updateFromFlowData sets, so the screen can observe the
     * invalid-address flag.
     */
    fun getInvalidMailingAddress(): MutableLiveData<Boolean> = invalidMailingAddress

    fun getAddressInvalid(): String = addressInvalid

    /**
     * The rule-list getters return the shared ArrayLists, so a caller that changes one changes
     * validation for every later checkRules call.
     */
    fun getAddressRules(): ArrayList<RulesErrorMessage> = addressRules

    fun getCityRules(): ArrayList<RulesErrorMessage> = cityRules

    fun getStateProvinceRules(): ArrayList<RulesErrorMessage> = stateProvinceRules

    fun getBizTitleRules(): ArrayList<RulesErrorMessage> = bizTitleRules

    fun getHomePostalCodeRules(): ArrayList<RulesErrorMessage> = homePostalCodeRules

    fun getBizPostalCodeRules(): ArrayList<RulesErrorMessage> = bizPostalCodeRules

}
