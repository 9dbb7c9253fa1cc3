/*
 * Maps home and business mailing to the codes H and B.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class MailingType(val value: String) {
    HOME("H"),
    BUSINESS("B"),
}
