/*
 * Maps the two benefit tabs to fixed page indices 0 and 1.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

enum class AllBenefitTabPage(val page: Int) {
    AllBenefit(0),
    Reward(1)
}
