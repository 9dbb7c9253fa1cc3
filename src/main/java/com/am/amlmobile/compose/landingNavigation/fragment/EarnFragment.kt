/*
 * The landing's earn tab: the earn partner categories.
 */
package com.am.amlmobile.compose.landingNavigation.fragment

import androidx.fragment.app.Fragment
import com.am.amlmobile.earncategories.EarnCategoriesFragment

class EarnFragment : LandingTabFragment() {
    override fun createPage(): Fragment = EarnCategoriesFragment()
}
