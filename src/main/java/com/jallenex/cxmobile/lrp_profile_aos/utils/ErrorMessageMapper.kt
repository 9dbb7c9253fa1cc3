package com.jallenex.cxmobile.lrp_profile_aos.utils

/** The text shown for a failed save; the same rule as ErrorMessageFormatter. */
object ErrorMessageMapper {
    fun map(errorMessage: String?): String = ErrorMessageFormatter.format(errorMessage)
}
