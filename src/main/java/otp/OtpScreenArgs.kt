package otp

import com.jallenex.cxmobile.lrp.model.OtpOrigin
import com.jallenex.cxmobile.lrp.model.OtpType
import java.io.Serializable

/**
 * What the sign-in module's one-time-code page (OtpFragment) is opened with: where the code goes (the
 * mobile number with its country code, or the e-mail address), which flow opened the page (sign-up,
 * account deletion, ...) and the sign-up's tagging of its marketing preferences. The page carries it
 * in its arguments, hence Serializable.
 */
data class OtpScreenArgs(
    val mobilePhoneCountryCode: String? = null,
    val mobilePhoneNumber: String? = null,
    val email: String? = null,
    val isDeviceBtnDisplayed: Boolean? = null,
    val otpOrigin: OtpOrigin = OtpOrigin.SIGN_UP,
    val otpType: OtpType = OtpType.OTP_TYPE_SMS,
    val isMarketingPreferencesPage: Boolean? = null,
    val analyticsCTAString: String? = null,
    val analyticsCTADestination: String? = null,
    val isFromSignUpFlow: Boolean = false
) : Serializable
