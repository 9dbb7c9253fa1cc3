/*
 * Builds the "me" landing screen on top of CommonLandingFragment. It inflates a data-binding
 * layout and gives the base class its view model class, content recycler view and pull-to-refresh
 * layout. Once the activity exists, it wires the binding variables and listeners. A horizontal
 * ViewPager2 shows campaigns from the view model's campaign LiveData, and tapping one logs an
 * analytics action and opens a campaign deep link. Scrolling cross-fades a transparent header into
 * a white one, and theme LiveData set the banner image, text colours and shadows. The campaign
 * observer in subscribe uses campaignAdapter, so it depends on setupCampaignViewPager having run
 * first.
 */
package com.am.amlmobile.melanding.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import io.reactivex.functions.Consumer
import com.am.amlmobile.DeepLinks
import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2
import com.am.amlmobile.auth.inject.CommonLandingFragment
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout
import com.am.amlmobile.databinding.FragmentMeLandingBinding
import com.am.amlmobile.melanding.adapters.CampaignPagerAdapter
import com.am.amlmobile.melanding.viewmodels.MeLandingViewModel
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel
import com.am.amlmobile.theme.ThemeColors

class MeLandingFragment : CommonLandingFragment() {

    private lateinit var binding: FragmentMeLandingBinding
    private lateinit var campaignAdapter: CampaignPagerAdapter

    /**
     * Unchecked cast: the MeLandingViewModel class is returned whatever T the caller asks for, and
     * later code casts viewModel to MeLandingViewModel on the strength of this.
     */
    override fun <T> getViewModelClass(): Class<T> = MeLandingViewModel::class.java as Class<T>
    override fun getLandingContentRecyclerView(): RecyclerView = binding.contentRecyclerView
    override fun getPullToRefreshLayout(): PtrClassicFrameLayout = binding.ptrFrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is assigned here and read by every later method, so none of them may run before
        // onCreateView.
        binding = FragmentMeLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With viewLifecycleOwner set, LiveData used in layout expressions updates while the view
        // is alive and stops when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel as MeLandingViewModel
        // When the fragment has no activity, activityViewModel stays unset in the binding.
        activity?.let {
            binding.activityViewModel = ViewModelProviders.of(it).get(ActivityViewModel::class.java)
        }
        binding.headerEmailListener = headerEmailListener
        binding.headerMilesListener = headerMilesListener
        binding.onBarcodeClickListener = barcodeClickListener
        binding.headerSearchListener = getSearchBarOnClickListener("me")

        setupCampaignViewPager()
        setupFadeInHeader()
    }

    private fun setupCampaignViewPager() {
        campaignAdapter = CampaignPagerAdapter()
        // On a tap, a view intent is built from the campaign's deep link. The analytics action is
        // sent only when context is non-null, but the activity is started either way.
        campaignAdapter.onCampaignClickAction = Consumer { campaignVM ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(DeepLinks.getCampaignSummaryDeepLink(context, campaignVM))

            context?.let {
                val campaignEvent = AdobeAnalyticsEvent.createAction(it, campaignVM.campaignId, "blockchain_campaign", "", "landing")
                Analytics2.trackEvent(it, campaignEvent)
            }

            startActivity(intent)
        }
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = campaignAdapter
    }

    private fun setupFadeInHeader() {
        binding.transparentLandingHeaderLayout.alpha = 1f
        binding.whiteLandingHeaderLayout.alpha = 0f
        // Cross-fade from the transparent header to the white one while scrolling past the header height
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val headerHeight = binding.whiteLandingHeaderLayout.height
            // Fraction of the header height not yet scrolled past. For example, with headerHeight
            // 200 and scrollY 50 this is 0.75, so the transparent header gets alpha 0.75 and the
            // white one gets 0.25.
            var whiteCalculatedAlpha = (headerHeight - scrollY).toFloat() / headerHeight.toFloat()
            val calculatedAlpha: Float
            // Past the header height the fraction would go negative, so it is clamped: transparent
            // 0, white 1. At scrollY exactly 200, the else branch also gives 0 and 1.
            if (headerHeight < scrollY) {
                whiteCalculatedAlpha = 0f
                calculatedAlpha = 1f
            } else {
                calculatedAlpha = 1f - whiteCalculatedAlpha
            }

            binding.transparentLandingHeaderLayout.alpha = whiteCalculatedAlpha
            binding.whiteLandingHeaderLayout.alpha = calculatedAlpha
        }
    }

    /**
     * The dark theme uses white text with a shadow of radius 10. The light theme uses dark text
     * and radius 0, which turns the shadow off. Colours come from ThemeColors, and context is only
     * checked, not used.
     */
    private fun setDarkTheme(isDarkTheme: Boolean) {
        if (isDarkTheme) {
            context?.let {
                binding.bannerTitleTextView.setTextColor(ThemeColors.colorPrimaryWhite)
                binding.bannerSubtitleTextView.setTextColor(ThemeColors.colorPrimaryWhite)

                binding.bannerTitleTextView.setShadowLayer(10f, 0f, 0f, ThemeColors.colorPrimaryDark60)
                binding.bannerSubtitleTextView.setShadowLayer(10f, 0f, 0f, ThemeColors.colorPrimaryDark60)
                binding.ptrFrameLayout.setBackgroundColor(ThemeColors.colorPrimaryDark30)
            }
        } else {
            context?.let {
                binding.bannerTitleTextView.setTextColor(ThemeColors.colorPrimaryDark)
                binding.bannerSubtitleTextView.setTextColor(ThemeColors.colorPrimaryDark)

                binding.bannerTitleTextView.setShadowLayer(0f, 0f, 0f, ThemeColors.colorPrimaryDark)
                binding.bannerSubtitleTextView.setShadowLayer(0f, 0f, 0f, ThemeColors.colorPrimaryDark)
                binding.ptrFrameLayout.setBackgroundColor(ThemeColors.colorPrimaryDark10)
            }
        }
    }

    override fun onApplyWindowInsets(windowInsets: WindowInsets) {
        super.onApplyWindowInsets(windowInsets)

        // Adds the top system window inset to the current top padding so both headers sit below
        // the status bar. The value is added to whatever padding is already there.
        binding.transparentLandingHeaderLayout.setPadding(binding.transparentLandingHeaderLayout.paddingLeft,
                binding.transparentLandingHeaderLayout.paddingTop + windowInsets.systemWindowInsetTop,
                binding.transparentLandingHeaderLayout.paddingRight,
                binding.transparentLandingHeaderLayout.paddingBottom)

        binding.whiteLandingHeaderLayout.setPadding(binding.whiteLandingHeaderLayout.paddingLeft,
                binding.whiteLandingHeaderLayout.paddingTop + windowInsets.systemWindowInsetTop,
                binding.whiteLandingHeaderLayout.paddingRight,
                binding.whiteLandingHeaderLayout.paddingBottom)

    }

    override fun subscribe() {
        super.subscribe()
        (viewModel as MeLandingViewModel).campaignsLiveData.observe(
                viewLifecycleOwner,
                Observer { campaignsVM ->
                    if (campaignsVM.isEmpty().not()) {
                        // An empty list is ignored, so earlier pages stay shown. Setting the
                        // offscreen limit to the campaign count keeps every page alive. The
                        // indicator is shown only for two or more campaigns.
                        binding.viewPager.offscreenPageLimit = campaignsVM.count()
                        binding.pageIndicator.visibility = if (campaignsVM.count() > 1) View.VISIBLE else View.GONE
                        campaignAdapter.setData(campaignsVM)
                        // The indicator is attached after the adapter receives the new list.
                        binding.pageIndicator.setViewPager(binding.viewPager)
                    }
                })

        (viewModel as MeLandingViewModel).themeImageUrlLiveData.observe(
                viewLifecycleOwner,
                Observer { url ->
                    url?.apply {
                        // A null URL skips loading and leaves the current banner image in place.
                        Glide.with(requireContext())
                                .load(this)
                                .into(binding.bannerBackground)
                    }
                })

        (viewModel as MeLandingViewModel).themeIsDarkLiveData.observe(
                viewLifecycleOwner,
                Observer { isDark ->
                    setDarkTheme(isDark)

                    // The header view gets the same flag so its own styling follows the theme.
                    binding.landingHeaderView1.isDarkTheme = isDark
                })
    }

}
