/*
 * Shows the detail screen for one air partner, whose id comes in through the fragment arguments.
 * onViewCreated binds the view model, builds the list and banner pager in initView and subscribes
 * to the view model streams in subscribe. Only after that does it ask the view model to load the
 * partner, so the first emissions find the adapter and handlers ready. Each subscription turns a
 * view model event into UI work: toggling a loading dialog, filling the list or banner, or opening
 * another screen or a call-to-action sheet. Every subscription is added to disposables, and stream
 * errors are only printed.
 */
package com.am.amlmobile.pillars.air

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.am.amlmobile.BaseFragment
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog
import com.am.amlmobile.databinding.AirPartnerDetailBinding
import com.am.amlmobile.faf.FlightAwardFinderActivity
import com.am.amlmobile.pillars.air.partner.AirPartnerDetailAdapter
import com.am.amlmobile.pillars.air.viewmodel.AirPartnerDetailViewModel
import com.am.amlmobile.pillars.common.activities.CommonPillarEarnOfferDetailsActivity
import com.am.amlmobile.pillars.adapters.EarnOffersPagerAdapter
import com.am.amlmobile.pillars.fragments.CallToActionFragment
import com.am.amlmobile.pillars.offerdetail.earn.ImageViewModel
import com.am.amlmobile.tools.airlineearncalculator.AECActivity
import com.am.amlmobile.tools.claimmissingmiles.ClaimMissingMilesActivity
import com.am.amlmobile.util.AppUtils
import com.am.amlmobile.util.IntentUtils
import com.am.amlmobile.webview.WebViewActivity
import com.am.amlmobile.webview.WebViewTemplateHelper
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.math.abs

class AirPartnerDetailFragment : BaseFragment() {

    companion object {
        /**
         * The id is stored under KEY_ID, and onViewCreated reads it back from there to start the
         * load.
         */
        fun newInstance(id: String): AirPartnerDetailFragment {
            val fragment = AirPartnerDetailFragment()
            val args = Bundle()
            args.putString(KEY_ID, id)
            fragment.arguments = args
            return fragment
        }

        const val KEY_ID = "KEY_ID"
    }

    private lateinit var binding: AirPartnerDetailBinding
    private lateinit var adapter: AirPartnerDetailAdapter
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider(this), so the
     * same instance outlives configuration changes.
     */
    private val viewModel: AirPartnerDetailViewModel by lazy {
        ViewModelProvider(this).get(AirPartnerDetailViewModel::class.java)
    }
    private lateinit var loadingDialog: LoadingDialog

    @Inject
    internal lateinit var webViewTemplateHelper: WebViewTemplateHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before goToNotes, which needs webViewTemplateHelper.
        getAppComponent().inject(this@AirPartnerDetailFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AirPartnerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val id = arguments?.getString(KEY_ID)

        initView()
        subscribe()

        // A missing id argument means no load request is made, and the screen keeps its empty
        // state.
        id?.let { viewModel.callAirPartnerDetail(id) }
    }

    private fun initView() {
        loadingDialog = LoadingDialog(context, true)
        binding.onBackClickListener = View.OnClickListener { fragmentManager?.popBackStack() }

        // Item and promotion clicks go to the view model, which turns them into the events handled
        // in subscribe.
        context?.let { context ->
            adapter = AirPartnerDetailAdapter(context)
            adapter.setOnItemClickListener(viewModel)
            adapter.setOnPromotionClickListener(viewModel)
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.adapter = adapter

            binding.viewPager.adapter = EarnOffersPagerAdapter(context)
            // Linking the indicator to the pager lets it follow page changes.
            binding.pageIndicator.setViewPager(binding.viewPager)
          }
    }

    private fun subscribe() {
        viewModel.eventShowProgressBar
            .subscribe({
                // True shows the dialog and false dismisses it.
                if (it) loadingDialog.show()
                else loadingDialog.dismiss()
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.eventLoadContent
            .subscribe({
                adapter.updateContentData(it)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.bannerItems
            .subscribe({
                // The List form, which tells the pager (the ArrayList one only swaps the list).
                (binding.viewPager.adapter as EarnOffersPagerAdapter).setData(it as List<ImageViewModel>)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)


        viewModel.goToOfferDetailsEvent
            .subscribe({
                goToOfferDetails(it)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.callToActionEvent
            .subscribe({
                // A null or empty list is ignored. Exactly one action is handled at once with that
                // action's count. Two or more actions open a CallToActionFragment, titled with the
                // current bottomButtonTitle value.
                it?.let { actions ->
                    if (actions.isNotEmpty()) {
                        if (actions.size == 1) {
                            AppUtils.handleCallToAction(activity, actions, actions[0].count)
                        } else {
                            val actionToolbar = viewModel.bottomButtonTitle.value
                            CallToActionFragment.newInstance(actions, actionToolbar)
                                .show(childFragmentManager, null)
                        }
                    }
                }
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.goToNotesEvent
            .subscribe({
                // The first part of the pair is the page title and the second is the HTML body.
                goToNotes(it.first, it.second)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.goToUrlEvent
            .subscribe({
                // The isExternal flag is handed on to IntentUtils.openUrl together with the URL.
                IntentUtils.openUrl(context, it.url, it.isExternal)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        // Only this stream is moved to the main thread. The other handlers run on whatever thread
        // their stream emits on.
        viewModel.showErrorEvent
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showError(it)
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.goToClaimMissingMilesEvent
            .subscribe({
                // Passes on the data URI of the intent that started the host activity, which is
                // null when there was none.
                startActivity(Intent(context!!, ClaimMissingMilesActivity::class.java).apply {
                   data = activity?.intent?.data
                })
            }, {
                it.printStackTrace()
            })
            .addTo(disposables)

        viewModel.goToAirEarnCalculator
                .subscribe({
                    startActivity(Intent(context, AECActivity::class.java))
                }, {
                    it.printStackTrace()
                })
                .addTo(disposables)

        viewModel.goToFlightAwartEvent
                .subscribe({
                    startActivity(Intent(context!!, FlightAwardFinderActivity::class.java).apply {
                        // The emitted value travels as the FLIGHT_AWARD_TYPE extra.
                        putExtra("FLIGHT_AWARD_TYPE", it)
                    })
                }, {
                    it.printStackTrace()
                })
                .addTo(disposables)

    }

    /**
     * Every entry of the view model's bundle is copied as an extra for the offer details activity.
     */
    private fun goToOfferDetails(bundle: Bundle) {
        val intent = Intent(context, CommonPillarEarnOfferDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fade the solid header in and the gradient header out as the app bar collapses
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The ratio is taken as an absolute value because the offset is zero when the bar
                // is expanded and negative as it collapses. For example, with totalScrollRange 300
                // and offset -150 the ratio is 0.5, so both headers are half visible. At offset
                // -300 the solid header is opaque and the gradient header is invisible.
                val percentageEdition = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                binding.rlHeader.alpha = percentageEdition
                binding.rlHeaderGradient.alpha = 1f - percentageEdition
            }

        })
    }

    /**
     * The HTML body is wrapped by webViewTemplateHelper before being passed as BUNDLE_KEY_HTML,
     * and WebViewActivity receives the title as BUNDLE_KEY_TITLE.
     */
    private fun goToNotes(title: String, htmlContent: String) {
        startActivity(
            Intent(
                context,
                WebViewActivity::class.java
            )
                .putExtra("BUNDLE_KEY_HTML", webViewTemplateHelper.applyTemplate(htmlContent))
                .putExtra("BUNDLE_KEY_TITLE", title)
        )
    }

}
