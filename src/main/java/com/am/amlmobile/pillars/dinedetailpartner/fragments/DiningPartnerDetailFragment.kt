/*
 * Shows a dining partner's detail screen: banners in a pager, a content list, a collapsing header
 * and buttons that lead to other screens. onCreate injects the sharing and web view helpers.
 * onActivityCreated takes the view model scoped to the host activity, gives it the IDs from the
 * fragment arguments, binds the layout, registers the observers and the list adapter, and only
 * then asks for the partner data. Each observer turns a view model value or one-shot event into UI
 * work: starting an activity, adding a fragment on top of this one, showing a dialog, or sharing a
 * link.
 */
package com.am.amlmobile.pillars.dinedetailpartner.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.RelativeLayout
import com.am.R
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.branch.branchdetails.models.Branch
import com.am.amlmobile.databinding.DiningPartnerDetailBinding
import com.am.amlmobile.arch.Event
import com.am.amlmobile.pillars.common.activities.CommonPillarEarnOfferDetailsActivity
import com.am.amlmobile.pillars.adapters.EarnOffersPagerAdapter
import com.am.amlmobile.pillars.fragments.CallToActionFragment
import com.am.amlmobile.pillars.common.models.ValueBundle
import com.am.amlmobile.pillars.offerdetail.HtmlCardViewModel
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel
import com.am.amlmobile.pillars.dinedetailpartner.adapters.DiningPartnerDetailAdapter
import com.am.amlmobile.pillars.dinepartnerdetail.DiningPartnerDetailViewModel
import com.am.amlmobile.profile.MembershipCardActivity
import com.am.amlmobile.share.SharingManager
import com.am.amlmobile.util.AppUtils
import com.am.amlmobile.webview.WebViewActivity
import com.am.amlmobile.webview.WebViewTemplateHelper
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class DiningPartnerDetailFragment : BaseFragment() {
    private lateinit var binding: DiningPartnerDetailBinding
    /**
     * Scoped to the host activity, so it outlives this fragment's view and may still hold values
     * from an earlier load.
     */
    private lateinit var viewModel: DiningPartnerDetailViewModel
    private lateinit var adapter: DiningPartnerDetailAdapter

    @Inject
    internal lateinit var sharingManager: SharingManager

    @Inject
    internal lateinit var webViewTemplateHelper: WebViewTemplateHelper

    /**
     * The share result is ignored; the callback exists only because share needs one.
     */
    private object SharingCompletionListener : SharingManager.ShareCallback {
        override fun onComplete() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before any observer can reach sharingManager or webViewTemplateHelper.
        getAppComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DiningPartnerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupRecycleView() {
        adapter = DiningPartnerDetailAdapter(context!!)
        // Row and promotion clicks go to the view model, which answers with the events handled in
        // subscribe.
        adapter.setOnPromotionClickListener(viewModel)
        adapter.setOnItemClickListener(viewModel)

        // view is set only after onCreateView, so this must run from onActivityCreated or later.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            viewModel = ViewModelProvider(it).get(DiningPartnerDetailViewModel::class.java)
            // A missing argument becomes the literal text "null" here, while the branch ID and
            // distance stay nullable.
            viewModel.partnerID = arguments?.getString("PARTNER_ID").toString()
            viewModel.branchID = arguments?.getString("PARTNER_DETAIL_BRANCH_ID")
            viewModel.branchDistanceString = arguments?.getString("PARTNER_DETAIL_BRANCH_DISTANCE_STRING")
            binding.run {
                // Qualified because inside binding.run the bare name would mean the binding's own
                // viewModel variable.
                viewModel = this@DiningPartnerDetailFragment.viewModel

                // The pager starts with an empty adapter; the banners observer fills it.
                viewPager.adapter = EarnOffersPagerAdapter(context!!)
                pageIndicator.setViewPager(binding.viewPager)
                // Lets the bound layout observe the view model's LiveData itself.
                lifecycleOwner = this@DiningPartnerDetailFragment
                onBackClickListener = View.OnClickListener { this@DiningPartnerDetailFragment.activity?.onBackPressed() }
            }

            // Fade the solid header in and the gradient header out as the app bar collapses
            val rlHeader = view!!.findViewById<RelativeLayout>(R.id.rlHeader)!!
            val rlHeaderGradient = view!!.findViewById<RelativeLayout>(R.id.rlHeaderGradient)!!
            view!!.findViewById<AppBarLayout>(R.id.appBarLayout)!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val percent = Math.abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                rlHeader.alpha = percent
                rlHeaderGradient.alpha = 1 - percent
            })
            // The content observer uses adapter before setupRecycleView assigns it. This works
            // because LiveData delivers only once the fragment is started, which is after this
            // method returns.
            subscribe()
            setupRecycleView()

            // Requested last, so every observer and the adapter are ready for the results.
            viewModel.getDiningPartnerDetail()
        }
    }

    private fun subscribe() {
        viewModel.banners.observe(this, Observer<ArrayList<ImageViewModel>> {
            it?.let {
                with(binding.viewPager.adapter as EarnOffersPagerAdapter) {
                    // The List form, which tells the pager (the ArrayList one only swaps the list).
                    setData(it as List<ImageViewModel>)
                }
            }
        })

        viewModel.contentListLiveData.observe(this, Observer<ArrayList<Any>> {
            it?.let { list ->
                adapter.updateContentData(list)
            }
        })

        // The bundle comes ready-made from the view model and is passed on unchanged.
        viewModel.goToOfferDetailsEvent.observe(this, Observer<Event<Bundle>> { event ->
            event.getContentIfNotHandled()?.let { goToOfferDetails(it) }
        })

        viewModel.onClickEventLiveData.observe(this, Observer<Event<Any>> {
            it.getContentIfNotHandled()?.let { clickedObject ->
                if (clickedObject is HtmlCardViewModel) {
                    if (clickedObject.hasDivider) {
                        goToNotes(clickedObject.title.get(), clickedObject.htmlContent)
                    } else if (clickedObject.hasSpacing) {
                        goToTNC(clickedObject.title.get(), clickedObject.htmlContent)
                    }
                }
            }
        })

        viewModel.goToBranchDetailEvent.observe(this, Observer<Event<String>> { event ->
            event.getContentIfNotHandled()?.let { id -> goToBranchDetail(id) }
        })

        // The event's content is ignored; each emission opens the membership card once.
        viewModel.showMembershipCardEvent.observe(this, Observer<Event<Any>> {
            it.getContentIfNotHandled()?.let { startActivity(Intent(activity, MembershipCardActivity::class.java)) }
        })

        viewModel.showAllBranchesEvent.observe(this, Observer<Event<kotlin.collections.ArrayList<Branch>>> { allBranchesArray ->
            allBranchesArray?.getContentIfNotHandled()?.let { goToAllBranchList(it) }
        })

        viewModel.shareUrlLiveData.observe(this, Observer<String> {
            it?.let { s ->
                binding.btnShareLight.visibility = View.VISIBLE
                binding.btnShareDark.visibility = View.VISIBLE

                binding.onShareClickListener = View.OnClickListener {  shareAction(s) }
            }
        })

        viewModel.callToActionEvent.observe(this, Observer<Event<ArrayList<ValueBundle>>> {
            it?.getContentIfNotHandled()?.let { data ->
                if (data.size == 1) {
                    AppUtils.handleCallToAction(activity, data, data[0].count)
                } else {
                    CallToActionFragment.newInstance(data, viewModel.bottomButtonTitle.value).show(
                        childFragmentManager,
                        null
                    )
                }
            }
        })
    }

    /**
     * Does nothing when detached from a context. The list fragment is added over
     * fl_activity_content rather than replacing it, and is put on the back stack, so back returns
     * here.
     */
    private fun goToAllBranchList(list: kotlin.collections.ArrayList<Branch>) {
        context?.run {
            DiningPartnerBranchListFragment().run {
                diningPartnerName = this@DiningPartnerDetailFragment.viewModel.partnerName
                diningOfflinePartnerDetailBranchList = list
                this@DiningPartnerDetailFragment.fragmentManager?.let { it.beginTransaction()?.add(R.id.fl_activity_content, this)?.addToBackStack(null)?.commit() }
            }
        }
    }

    /**
     * Same as goToNotes apart from the tracking section name; the raw HTML is wrapped by the
     * template helper before it is sent.
     */
    private fun goToTNC(title: String?, htmlContent: String?) {
        Intent(context, WebViewActivity::class.java).apply {
            putExtra("BUNDLE_KEY_HTML", webViewTemplateHelper.applyTemplate(htmlContent))
            putExtra("BUNDLE_KEY_TITLE", title)
            putExtra("TRACK_SCREEN_PAGE_NAME", viewModel.getTrackScreenPageName())
            putExtra("TRACK_SCREEN_PAGE_SECTION", "partner_product_tnc")
            startActivity(this)
        }
    }

    private fun goToNotes(title: String?, htmlContent: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("BUNDLE_KEY_HTML", webViewTemplateHelper.applyTemplate(htmlContent))
        intent.putExtra("BUNDLE_KEY_TITLE", title)
        intent.putExtra("TRACK_SCREEN_PAGE_NAME", viewModel.getTrackScreenPageName())
        intent.putExtra("TRACK_SCREEN_PAGE_SECTION", "partner_product_notes")
        startActivity(intent)
    }

    /**
     * Added over this fragment and put on the back stack, like the branch list, but without the
     * context check.
     */
    private fun goToBranchDetail(branchId: String) {
        DiningPartnerBranchDetailFragment().run {
            this.branchId = branchId
            this@DiningPartnerDetailFragment.fragmentManager?.let { it.beginTransaction()?.add(R.id.fl_activity_content, this)?.addToBackStack(null)?.commit() }
        }
    }

    /**
     * The bundle from the view model becomes the extras of the offer details activity.
     */
    private fun goToOfferDetails(bundle: Bundle) {
        val intent = Intent(context, CommonPillarEarnOfferDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Shares the URL given by the latest shareUrlLiveData value.
     */
    private fun shareAction(url: String) {
        sharingManager.share(url, SharingCompletionListener)
    }
}
