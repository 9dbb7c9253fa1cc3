/*
 * The event names the rewards summary tags a tap on a voucher with: the section, then what tells
 * the voucher apart (a lounge pass's cabin class, the benefit's entitlement type and sub code),
 * missing parts left out.
 */
package com.jallenex.cxmobile.lrp_profile_aos.tealium

object RewardsTealium {
    private const val PREFIX = "MY_REWARDS"

    private fun event(section: String, vararg parts: String?): String =
        (listOf(PREFIX, section) + parts.filterNot { it.isNullOrBlank() }.map { it!!.uppercase() }).joinToString("::")

    fun loungePassEvent(classType: String, benefitEntitlementType: String?, benefitEntitlementSubCode: String?): String =
        event("LOUNGE_PASS", classType, benefitEntitlementType, benefitEntitlementSubCode)

    fun sharedPassEvent(classType: String): String = event("SHARED_PASS", classType)

    fun upgradeEvent(benefitEntitlementType: String?, benefitEntitlementSubCode: String?): String =
        event("UPGRADE_VOUCHER", benefitEntitlementType, benefitEntitlementSubCode)

    fun otherEvent(benefitEntitlementType: String?, benefitEntitlementSubCode: String?): String =
        event("OTHERS", benefitEntitlementType, benefitEntitlementSubCode)
}
