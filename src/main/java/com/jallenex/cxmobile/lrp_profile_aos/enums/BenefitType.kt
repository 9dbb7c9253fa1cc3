/*
 * Enumerates five benefit type codes; each constant's name is its code.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class BenefitType { LP, BU, GO, LR, BP }
