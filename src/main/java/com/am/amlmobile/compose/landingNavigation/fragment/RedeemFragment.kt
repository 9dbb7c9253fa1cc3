/*
 * The landing's redeem tab: the rewards landing page.
 */
package com.am.amlmobile.compose.landingNavigation.fragment

import androidx.fragment.app.Fragment
import com.am.amlmobile.rewardslanding.RewardsLandingFragment

class RedeemFragment : LandingTabFragment() {
    override fun createPage(): Fragment = RewardsLandingFragment()
}
