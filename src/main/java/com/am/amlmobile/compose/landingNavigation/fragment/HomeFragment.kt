/*
 * The landing's home tab: the member's own landing page.
 */
package com.am.amlmobile.compose.landingNavigation.fragment

import androidx.fragment.app.Fragment
import com.am.amlmobile.melanding.fragments.MeLandingFragment

class HomeFragment : LandingTabFragment() {
    override fun createPage(): Fragment = MeLandingFragment()
}
