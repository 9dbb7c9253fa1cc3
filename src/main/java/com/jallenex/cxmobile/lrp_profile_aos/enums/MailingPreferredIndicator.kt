/*
 * A two-value indicator whose constant names, Y and N, are its values.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class MailingPreferredIndicator {
    Y,
    N,
}
