package com.jallenex.centricloginauth.journey

import android.app.Application
import com.jallenex.centricloginauth.config.ConfigManager
import com.jallenex.centricloginauth.journey.constants.LoginType
import com.jallenex.centricloginauth.journey.constants.StageType
import kotlinx.coroutines.CoroutineScope

/**
 * The password-reset journey (its name is the setting "resetPasswordJourney"): the member names the
 * account on its first page (membership number, mobile or e-mail), then passes the journey's checks
 * (the one-time code, the date of birth) and sets a new password. It keeps the identifier used, which
 * the screen hands to the older reset flow when the journey sends the member there.
 */
class ResetPasswordJourney(
    context: Application,
    scope: CoroutineScope,
    journeyCallback: JourneyCallback? = null
) : CxJourney(ConfigManager.getString("resetPasswordJourney", "ResetPassword"), context, scope, journeyCallback) {

    companion object {
        /** The first page's attribute inputs, one per way of naming the account. */
        const val INPUT_MEMBERSHIP_NUMBER = "username"
        const val INPUT_MOBILE_NUMBER = "mobileNumber"
        const val INPUT_COUNTRY_CODE = "countryCode"
        const val INPUT_EMAIL = "email"
        const val INPUT_DOB = "dob"
    }

    private var loginType: LoginType? = null
    private var memberId: String? = null
    private var mobileNumber: String? = null
    private var countryCode: String? = null
    private var email: String? = null

    fun loginType(): LoginType? = loginType
    fun memberId(): String? = memberId
    fun mobileNumber(): String? = mobileNumber
    fun countryCode(): String? = countryCode
    fun email(): String? = email

    /** The stage of the latest page shown; Start before the first one. */
    fun latestStage(): StageType = latestPageStage ?: StageType.Start

    /** Names the account on the first page: the identifier of the login type goes to its input. */
    fun submitIdentifier(type: LoginType, identifier: String, countryCode: String? = null): Boolean {
        loginType = type
        memberId = identifier.takeIf { type == LoginType.MemberId }
        mobileNumber = identifier.takeIf { type == LoginType.Mobile }
        this.countryCode = countryCode.takeIf { type == LoginType.Mobile }
        email = identifier.takeIf { type == LoginType.Email }
        val input = when (type) {
            LoginType.Mobile -> mutableMapOf(INPUT_MOBILE_NUMBER to identifier, INPUT_COUNTRY_CODE to countryCode.orEmpty())
            LoginType.Email -> mutableMapOf(INPUT_EMAIL to identifier)
            else -> mutableMapOf(INPUT_MEMBERSHIP_NUMBER to identifier)
        }
        return submitChoice(inputData = input)
    }

    /** Answers the current page with one of its choices alone (an OTP or date-of-birth page's Back). */
    fun submitAction(action: String): Boolean = submitChoice(action)

    /** The date-of-birth page's answer. */
    fun submitDob(dob: String, choice: String): Boolean = submitChoice(choice, mutableMapOf(INPUT_DOB to dob))

    /** The new-password page's answer. */
    fun submitNewPassword(password: String): Boolean =
        submitChoice(inputData = mutableMapOf(INPUT_DATA_KEY_PASSWORD to password))
}
