/*
 * Enumerates the two fax type codes, used by name as they stand.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class FaxType {
    BF,
    HF;
}
