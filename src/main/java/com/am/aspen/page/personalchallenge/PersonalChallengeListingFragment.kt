/*
 * Shows a three-page, tabbed pager of personal challenges (joined, available and history) and can
 * open on a page chosen by the navigation argument. onCreate turns that argument into a listing
 * type; onViewCreated builds the pages, links their tab-switch requests to the pager, attaches the
 * tab titles, starts the view model load and then applies the preselection. When a page is
 * selected and has no data yet, the page-change callback asks that page to reload. The binding
 * lives only between onCreateView and onDestroyView, so every later use goes through a null check.
 */
package com.am.aspen.page.personalchallenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.am.aspen.R as AppResources
import com.am.aspen.constant.Constants.PersonalChallengeListingType
import com.am.aspen.databinding.FragmentPersonalChallengeListingBinding
import com.am.aspen.page.base.BaseFragment
import com.am.aspen.viewmodel.PersonalChallengeListingViewModel
import com.jallenex.lsMobile.lsUicomponent.util.StatusBarUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PersonalChallengeListingFragment : BaseFragment() {
    private var binding: FragmentPersonalChallengeListingBinding? = null
    private val args: PersonalChallengeListingArgs by navArgs()

    lateinit var adapter: PersonalChallengeListingAdapter

    private lateinit var viewModel: PersonalChallengeListingViewModel

    private var preselectedListingType: PersonalChallengeListingType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)

        // Holds the type only until onViewCreated applies it. A null result from fromPosition
        // leaves the pager on its first page.
        preselectedListingType = PersonalChallengeListingType.fromId(args.type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPersonalChallengeListingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PersonalChallengeListingViewModel::class.java)
        binding?.let {
            it.viewModel = viewModel
            it.lifecycleOwner = this

            activity?.let { activity ->
                adapter = PersonalChallengeListingAdapter(activity)
                // The order of these calls sets each page's index: joined is 0, available is 1 and
                // history is 2. The casts in onPageSelected rely on this order.
                adapter.addFragment(PersonalChallengeListingJoinedFragment())
                adapter.addFragment(PersonalChallengeListingAvailableFragment())
                adapter.addFragment(PersonalChallengeListingHistoryFragment())

                // Any page can ask to switch tabs, and every request moves the pager to the
                // available page.
                for (fragment in adapter.pages) {
                    fragment.setOnSwitchTabRequested { unit ->
                        selectAvailableTab(
                            it,
                            unit
                        )
                    }
                }

                // The mediator below needs the pager to have an adapter already; without an
                // activity, no adapter is set.
                it.viewPager.adapter = adapter
            }
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()

            addListeners(it)

            viewModel.load()

            // JOINED is skipped because the pager already shows the joined page, which was added
            // first at index 0.
            preselectedListingType?.let { type ->
                if (type != PersonalChallengeListingType.JOINED) {
                    it.viewPager.currentItem = type.getPageIndex()
                }
            }
        }
    }

    /**
     * Applied on every resume, so the status bar colour is restored each time this screen comes
     * back to the front.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(
                requireContext(), AppResources.color.wellnessPlaceholderBackground
            ),
            true
        )
    }

    /**
     * Only the top padding changes; the other three sides keep their current values.
     */
    override fun onTopPaddingChanged(topPadding: Int) {
        binding?.let {
            it.llContainer.setPadding(
                it.llContainer.paddingLeft,
                topPadding,
                it.llContainer.paddingRight,
                it.llContainer.paddingBottom
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be freed, and later calls that use binding?. then do
        // nothing.
        binding = null
    }

    private fun addListeners(binding: FragmentPersonalChallengeListingBinding) {
        binding.setOnBackClick {
            onBackClicked()
        }

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reload the selected page if it has not loaded its data yet
                val page = adapter.pages.getOrNull(position)
                // A page that is not visible, or that already has data, is left alone. A position
                // outside the list gives null and is skipped.
                if (page?.isVisible == true && !page.isDataLoaded()) {
                    when (position) {
                        0 -> (page as PersonalChallengeListingJoinedFragment).reload()
                        1 -> (page as PersonalChallengeListingAvailableFragment).reload()
                        2 -> (page as PersonalChallengeListingHistoryFragment).reload()
                    }
                }
            }
        })
    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    /**
     * The unit argument is ignored, and the target is always the available page.
     */
    private fun selectAvailableTab(it: FragmentPersonalChallengeListingBinding, unit: Unit) {
        it.viewPager.currentItem = PersonalChallengeListingType.AVAILABLE.getPageIndex()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // fromPosition is given the tab index plus one, so tab 0 looks up fromPosition(1). If the
        // lookup gives null, the tab has no text.
        val type = PersonalChallengeListingType.fromId(position + 1)
        tab.text = type?.getPageName()
    }
}
