/*
 * Enumerates three identifier kinds: phone number, email address and membership number.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

enum class Method {
    PhoneNumber,
    EmailAddress,
    MembershipNumber
}
