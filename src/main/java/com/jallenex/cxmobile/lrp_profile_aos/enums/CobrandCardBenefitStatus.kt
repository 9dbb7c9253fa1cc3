/*
 * Three states of a cobrand card benefit: unlocked, applicable or unavailable.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class CobrandCardBenefitStatus { UNLOCKED, APPLICABLE, UNAVAILABLE }
