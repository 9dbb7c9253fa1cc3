package com.jallenex.cxmobile.lrp_profile_aos.utils

import localization.LocalizedStrings

/**
 * The text shown for a failed call: the server's message when it sent one, else the generic error
 * text of the sign-in and profile modules.
 */
object ErrorMessageFormatter {
    private const val GENERIC_ERROR_KEY = "cxmobileLrpErrorGeneric"

    fun format(errorMessage: String?): String =
        errorMessage?.trim()?.takeIf { it.isNotEmpty() } ?: LocalizedStrings.getString(GENERIC_ERROR_KEY)
}
