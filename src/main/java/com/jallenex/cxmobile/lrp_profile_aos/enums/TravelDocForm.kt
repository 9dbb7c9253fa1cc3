/*
 * Classifies a travel document by its short type code.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class TravelDocForm {
    PASSPORT,
    HK_AND_MC_TO_MAINLAND_PERMIT,
    OTHERS;

    companion object {
        fun fromCode(type: String): TravelDocForm {
            // Codes are matched exactly and are case-sensitive; every other code maps to OTHERS.
            return when(type) {
                "P" -> PASSPORT
                "CC" -> HK_AND_MC_TO_MAINLAND_PERMIT
                else -> OTHERS
            }
        }
    }
}
