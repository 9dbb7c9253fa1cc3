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
import com.am.amlmobile.commonlisting.adapters.PartnerListAdapter
import com.am.amlmobile.events.DiningFilterEvent
import com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel
import com.am.amlmobile.pillars.common.activities.CommonPillarPartnerDetailsActivity
import com.am.amlmobile.pillars.dinedetailpartner.activities.DiningPartnerDetailActivity
import com.am.amlmobile.pillars.dining.DiningFilterFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The full list of partners of one category (the "CATEGORY" of the extras), loaded page by page
 * as the member scrolls. A partner opens its details page, a dining partner its dining page; the
 * dining list has a filter, whose choice (DiningFilterEvent) lists the partners again from the first.
 */
class PartnerListingActivity : BaseActivity() {

    private lateinit var viewModel: PartnerListViewModel
    private lateinit var adapter: PartnerListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_partner_listing)
        val title = requireViewById<TextView>(R.id.tv_title)
        val list = requireViewById<RecyclerView>(R.id.rv_partner_list)
        requireViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }

        viewModel = ViewModelProvider(this)[PartnerListViewModel::class.java]
        adapter = PartnerListAdapter(this)
        adapter.listener = viewModel
        val layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row is on screen, unless a page is on its way (the loading row).
                if (!viewModel.isEndOfList && !adapter.isLoading() && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    adapter.showLoading()
                    viewModel.loadMoreData()
                }
            }
        })

        viewModel.title.observe(this) { title.text = it }
        viewModel.appendItemViewModels.observe(this) { items ->
            adapter.hideLoading()
            items?.let { adapter.appendData(it) }
        }
        // A new filter lists again from the first page, which is already asked for.
        viewModel.clearItemsEvent.observe(this) { adapter.clearData(); adapter.showLoading() }
        viewModel.partnerItemClickEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { CommonPillarPartnerDetailsActivity.startActivity(this, it) }
        }
        viewModel.dinePartnerItemClickEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { startActivity(Intent(this, DiningPartnerDetailActivity::class.java).putExtra("PARTNER_ID", it)) }
        }
        val filter = requireViewById<android.view.View>(R.id.btn_dine_filter)
        viewModel.isShowDineFilterButton.observe(this) { filter.visibility = if (it == true) android.view.View.VISIBLE else android.view.View.GONE }
        filter.setOnClickListener {
            supportFragmentManager.beginTransaction().add(android.R.id.content, DiningFilterFragment.newInstance(viewModel.searchCriteria))
                .addToBackStack(null).commit()
        }

        viewModel.setCategory(intent.getStringExtra("CATEGORY") ?: "")
        adapter.showLoading()
        viewModel.start()
        viewModel.trackScreen()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiningFilterEvent(event: DiningFilterEvent) {
        viewModel.applyFilter(event.searchCriteria)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, PartnerListingActivity::class.java).putExtras(bundle)
                    .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
