/*
 * The lounge pass detail page's card pager: one card fragment per pass, kept for the QR codes that
 * arrive after the pager is set up.
 */
package com.jallenex.cxmobile.lrp_profile_aos.adapter.lionRock

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LoungePassCardFragment

class LoungePassCardAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<LoungePassCardFragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun getFragments(): List<LoungePassCardFragment> = fragments

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
