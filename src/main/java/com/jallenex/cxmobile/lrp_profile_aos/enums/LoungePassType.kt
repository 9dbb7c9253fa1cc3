/*
 * Sharing states of a lounge pass, plus Unknown.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class LoungePassType {
    Sharable,
    NonSharable,
    Shared,
    Unknown,
}
