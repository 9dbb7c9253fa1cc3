/*
 * Lists the reward summary's voucher groups, each with the localization key of its title.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class VoucherSection(val acmcKey: String) {
    UpgradeVouchers("profile.rewardsSummary.upgradeVouchers.title"),
    LoungePasses("profile.rewardsSummary.loungePasses.title"),
    SharedPasses("profile.rewardsSummary.sharedPasses.title"),
    Others("profile.rewardsSummary.others.title");

    companion object {
        /**
         * Matches the constant name exactly and case-sensitively, and returns null instead of
         * throwing as valueOf would.
         */
        fun fromName(string: String): VoucherSection?{
            return values().find { it.name == string }
        }
    }
}
