/*
 * Names the rewards and lounge pass routes and the voucher section and index parameter keys.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

enum class RewardsRoute {
    NAV_REWARDS,
    NAV_LOUNGE_PASSES;

    companion object {
        const val PARAM_VOUCHER_SECTION = "voucherSection"
        const val PARAM_VOUCHER_INDEX = "voucherIndex"
    }
}
