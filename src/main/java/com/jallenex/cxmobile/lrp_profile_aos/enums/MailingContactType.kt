/*
 * Separates phone from fax among mailing contact entries.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class MailingContactType {
    PHONE,
    FAX,
}
