package converter

import com.jallenex.centricloginauth.journey.constants.OtpOperation

/** The OTP page's operation that a journey answer names by its backend value, or null for another value. */
fun String.toOtpOperation(): OtpOperation? = OtpOperation.values().firstOrNull { it.backendValue == this }
