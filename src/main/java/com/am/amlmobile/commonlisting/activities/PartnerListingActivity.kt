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
import com.am.amlmobile.offerlisting.viewmodels.PartnerListViewModel
import com.am.amlmobile.pillars.common.activities.CommonPillarPartnerDetailsActivity

/**
 * The full list of partners of one category (the "CATEGORY" of the extras), loaded page by page
 * as the member scrolls. A partner opens its details page.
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
                // The next page is asked for once the last row is on screen.
                if (!viewModel.isEndOfList && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel.loadMoreData()
                }
            }
        })

        viewModel.title.observe(this) { title.text = it }
        viewModel.appendItemViewModels.observe(this) { items ->
            adapter.hideLoading()
            items?.let { adapter.appendData(it) }
        }
        viewModel.clearItemsEvent.observe(this) { adapter.clearData() }
        viewModel.partnerItemClickEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { CommonPillarPartnerDetailsActivity.startActivity(this, it) }
        }

        viewModel.setCategory(intent.getStringExtra("CATEGORY") ?: "")
        adapter.showLoading()
        viewModel.start()
        viewModel.trackScreen()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, bundle: Bundle) {
            context.startActivity(Intent(context, PartnerListingActivity::class.java).putExtras(bundle)
                    .addFlags(if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
