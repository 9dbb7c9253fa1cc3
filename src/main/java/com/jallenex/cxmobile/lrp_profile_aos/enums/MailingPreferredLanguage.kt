/*
 * Maps English or local mailing language to the codes E and L.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class MailingPreferredLanguage(val value: String) {
    ENG("E"),
    LOCAL("L"),
}
