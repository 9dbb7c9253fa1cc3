/*
 * Two title codes, FG and GF, for the local-language name.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class LocalLanguageNameTitle {
    FG,
    GF;
}
