/*
 * The pages of the health questionnaire in its ViewPager2, in the order the questionnaire sets them.
 */
package com.am.aspen.page.questionnaire.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class QuestionnaireViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var fragments: List<Fragment> = emptyList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
