/*
 * Pairs each of five OTP types with the label string kept in typeStr.
 */
package com.jallenex.cxmobile.lrp.model

enum class OtpType(val typeStr: String) {
    OTP_TYPE_EMAIL("Email"),
    OTP_TYPE_SMS("SMS"),
    OTP_TYPE_VOICE("Voice"),
    OTP_TYPE_GSMS("GSMS"),
    OTP_TYPE_GVOICE("GVoice")
}
