/*
 * The tabs of the personal challenge listing in its ViewPager2, in the order they are added (joined,
 * available, history). Pages are the activity's fragments, so the wellness screen can find them by
 * their tags ("f0", "f1", ...).
 */
package com.am.aspen.page.personalchallenge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PersonalChallengeListingAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val pages = ArrayList<PersonalChallengeListFragment>()

    fun addFragment(fragment: PersonalChallengeListFragment) {
        pages.add(fragment)
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
