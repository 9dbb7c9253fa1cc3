package com.jallenex.cxmobile.lrp.utils

/**
 * Formats and masks the contacts that an OTP is sent to, so a screen can say where the code went
 * without showing the whole address: "+852 12345678" becomes "+852 ****5678", and
 * "member@mail.example" becomes "m*****@mail.example".
 */
object ContactMasker {
    private const val VISIBLE_DIGITS = 4

    /** "+<country code> <number>", or the number alone when there is no country code. */
    @JvmStatic
    fun formatPhoneNumber(countryCode: String, phoneNumber: String): String {
        val code = countryCode.trim().removePrefix("+")
        return if (code.isEmpty()) phoneNumber.trim() else "+$code ${phoneNumber.trim()}"
    }

    /** Masks every digit of the number part but the last four; the country code stays. */
    @JvmStatic
    fun maskPhoneNumber(phoneNumber: String): String {
        val prefix = if (phoneNumber.startsWith("+") && phoneNumber.contains(' ')) phoneNumber.substringBefore(' ') + " " else ""
        val number = phoneNumber.removePrefix(prefix)
        val digits = number.count { it.isDigit() }
        var seen = 0
        val masked = number.map { c ->
            if (c.isDigit()) {
                seen++
                if (seen <= digits - VISIBLE_DIGITS) '*' else c
            } else c
        }.joinToString("")
        return prefix + masked
    }

    /** Keeps the first letter of the name and the whole domain. */
    @JvmStatic
    fun maskEmail(email: String): String {
        val at = email.indexOf('@')
        if (at <= 0) return email
        val name = email.substring(0, at)
        return name.first() + "*".repeat(name.length - 1) + email.substring(at)
    }
}
