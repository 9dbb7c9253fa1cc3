package com.am.amlmobile.commonlisting.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.am.R
import com.am.amlmobile.BaseActivity
import com.am.amlmobile.commonlisting.adapters.LandingOfferFilterAdapter
import com.am.amlmobile.commonlisting.adapters.LandingOffersAdapter
import com.am.amlmobile.offerlisting.viewmodels.OfferListViewModel
import com.am.amlmobile.pillars.common.activities.CommonPillarEarnOfferDetailsActivity
import com.am.amlmobile.util.IntentUtils

/**
 * The full list of offers of one landing ("hot", "go", "dine", "living"), with the section's
 * title, loaded page by page. An offer opens its details page, or its website in the app.
 */
class OfferListingActivity : BaseActivity() {

    private lateinit var viewModel: OfferListViewModel
    private lateinit var adapter: LandingOffersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_listing)
        val titleView = requireViewById<TextView>(R.id.tv_title)
        val list = requireViewById<RecyclerView>(R.id.rv_offer_list)
        requireViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }

        viewModel = ViewModelProvider(this)[OfferListViewModel::class.java]
        adapter = LandingOffersAdapter(this)
        adapter.listener = viewModel
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (viewModel.isNeedToLoadMore && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMoreData()
                }
            }
        })

        viewModel.title.observe(this) { titleView.text = it }
        viewModel.appendOffersLiveData.observe(this) { items ->
            adapter.hideLoading()
            items?.let { adapter.appendData(it) }
        }
        viewModel.clearDataEvent.observe(this) { event -> event?.getContentIfNotHandled()?.let { adapter.clearData() } }
        viewModel.goBackEvent.observe(this) { event -> event?.getContentIfNotHandled()?.let { finish() } }
        viewModel.goToOfferDetailEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { CommonPillarEarnOfferDetailsActivity.startActivity(this, it) }
        }
        viewModel.goToUrlEvent.observe(this) { event -> event?.getContentIfNotHandled()?.let { IntentUtils.openUrl(this, it) } }
        // With the category chips (the lifestyle listing), the list shows the chip the view model selects or the member taps.
        val filters = LandingOfferFilterAdapter().also { it.listener = viewModel }
        val filterRow = requireViewById<RecyclerView>(R.id.filter_recycler_view)
        filterRow.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        filterRow.adapter = filters
        viewModel.hasFilter.observe(this) { filterRow.visibility = if (it == true) android.view.View.VISIBLE else android.view.View.GONE }
        viewModel.filterItemViewModels.observe(this) { it?.let { list -> filters.updateData(list) } }
        viewModel.selectFilterEvent.observe(this) { it?.let { index -> viewModel.onFilterClick(index) } }

        viewModel.setTitle(intent.getStringExtra(EXTRA_TITLE) ?: "")
        viewModel.setCategory(intent.getStringExtra(EXTRA_CATEGORY) ?: "")
        viewModel.setHasFilter(intent.getBooleanExtra(EXTRA_IS_LIFESTYLE, false))
        adapter.showLoading()
        viewModel.loadOffers()
        viewModel.trackScreen()
    }

    companion object {
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_CATEGORY = "CATEGORY"
        const val EXTRA_IS_LIFESTYLE = "IS_LIFESTYLE"

        @JvmStatic
        fun startActivity(context: Context, title: String?, category: String, isLifestyle: Boolean) {
            context.startActivity(Intent(context, OfferListingActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_CATEGORY, category)
                    .putExtra(EXTRA_IS_LIFESTYLE, isLifestyle))
        }
    }
}
