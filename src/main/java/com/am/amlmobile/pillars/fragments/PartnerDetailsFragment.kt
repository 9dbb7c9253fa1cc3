/*
 * Shows one partner's page: a banner pager with a page indicator over a vertical list of products
 * and promotions, both filled from a PartnerDetailsViewModel that reads the fragment arguments.
 * The view model publishes banner items, list rows and one-shot navigation events as LiveData, and
 * the fragment turns them into adapter updates or new screens. onActivityCreated sets up the view
 * model, pager, header, list and observers before calling loadData, so results reach views that
 * are ready.
 */
package com.am.amlmobile.pillars.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.databinding.FragmentCommonPillarPartnerDetailsBinding
import com.am.amlmobile.pillars.common.activities.CommonPillarEarnOfferDetailsActivity
import com.am.amlmobile.pillars.common.activities.CommonPillarProductDetailsActivity
import com.am.amlmobile.pillars.adapters.EarnOffersPagerAdapter
import com.am.amlmobile.pillars.common.adapters.CommonPillarPartnerDetailsAdapter
import com.am.amlmobile.pillars.partnerdetail.PartnerDetailsViewModel
import com.am.amlmobile.share.SharingManager
import com.am.amlmobile.util.IntentUtils
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.math.abs

/**
 * Fragment for rendering partner details information including partner banner and
 * related products and offers.
 */
class PartnerDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentCommonPillarPartnerDetailsBinding

    private lateinit var viewModel: PartnerDetailsViewModel

    /**
     * The list adapter routes product and promotion taps to the view model, which answers with
     * navigation events.
     */
    private lateinit var adapter: CommonPillarPartnerDetailsAdapter

    @Inject
    lateinit var sharingManager: SharingManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so sharingManager is set before the share button
        // can be tapped.
        getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonPillarPartnerDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PartnerDetailsViewModel::class.java)
        // Arguments go in before loadData, which runs later and needs them.
        viewModel.setData(arguments)

        // The bannerItems observer casts this adapter back to EarnOffersPagerAdapter,
        // so it must stay that type and be set before subscribe().
        binding.viewPager.adapter = EarnOffersPagerAdapter(context!!)
        // The indicator is bound after the pager has its adapter so it can count the pages.
        binding.pageIndicator.setViewPager(binding.viewPager)

        binding.run {
            this.viewModel = this@PartnerDetailsFragment.viewModel
            onBackClickListener = View.OnClickListener { activity!!.onBackPressed() }
            onShareClickListener = View.OnClickListener { shareAction() }
            // Lets the binding's expressions observe the view model's LiveData.
            lifecycleOwner = this@PartnerDetailsFragment

            // Fade the solid header in and the gradient header out as the app bar collapses
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val alpha: Float = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                // Alpha is the collapsed fraction; with a scroll range of 200 and an offset of -50
                // the solid header is 0.25 and the gradient 0.75.
                rlHeader.alpha = alpha
                rlHeaderGradient.alpha = 1f - alpha
            })
        }

        setupRecyclerView()
        subscribe()
        // Called last so every observer from subscribe() is already registered.
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from a details screen tracks the screen again.
        viewModel.trackScreen()
    }

    private fun setupRecyclerView() {
        adapter = CommonPillarPartnerDetailsAdapter(context!!)
        adapter.onProductClickListener = viewModel
        adapter.onPromotionClickListener = viewModel

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@PartnerDetailsFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@PartnerDetailsFragment.adapter
        }
    }

    private fun shareAction() {
        // Takes whatever share address the view model last posted.
        val url = viewModel.shareUrl.value
        sharingManager.share(url, ShareCompleteListener)
    }

    private fun subscribe() {
        viewModel.run {
            bannerItems.observe(this@PartnerDetailsFragment, Observer {
                it?.let {
                    (binding.viewPager.adapter as EarnOffersPagerAdapter).setData(it)
                }
            })
            itemViewModels.observe(this@PartnerDetailsFragment, Observer {
                it?.let {
                    adapter.setItemViewModels(it)
                }
            })
            goToProductDetailsEvent.observe(this@PartnerDetailsFragment, Observer {
                // getContentIfNotHandled hands the bundle out once, so a redelivered event does
                // not open the screen a second time.
                it?.getContentIfNotHandled()?.let { bundle ->
                    goToProductDetails(bundle)
                }
            })
            goToOfferDetailsEvent.observe(this@PartnerDetailsFragment, Observer {
                it?.getContentIfNotHandled()?.let { bundle ->
                    goToOfferDetails(bundle)
                }
            })
            goToUrlEvent.observe(this@PartnerDetailsFragment, Observer {
                // With no context, the fragment being detached, the address is dropped.
                it?.getContentIfNotHandled()?.let { url ->
                    context?.let { context -> IntentUtils.openUrlWithSso(context, url) }
                }
            })
        }
    }


    /**
     * The bundle the view model built is passed as the new activity's extras.
     */
    private fun goToOfferDetails(bundle: Bundle) {
        Intent(context, CommonPillarEarnOfferDetailsActivity::class.java).run {
            putExtras(bundle)
            startActivity(this)
        }
    }

    private fun goToProductDetails(bundle: Bundle) {
        Intent(context, CommonPillarProductDetailsActivity::class.java).run {
            putExtras(bundle)
            startActivity(this)
        }
    }

    /**
     * The share call needs a callback, but nothing is done when sharing completes.
     */
    private object ShareCompleteListener: SharingManager.ShareCallback {
        override fun onComplete() {}
    }
}
