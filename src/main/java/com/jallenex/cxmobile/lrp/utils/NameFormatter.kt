package com.jallenex.cxmobile.lrp.utils

/** A member's name for a greeting: title, given name and family name, the parts it has, spaced. */
object NameFormatter {
    fun format(title: String?, givenName: String?, familyName: String?): String =
        listOf(title, givenName, familyName).filterNot { it.isNullOrBlank() }.joinToString(" ") { it!!.trim() }
}
